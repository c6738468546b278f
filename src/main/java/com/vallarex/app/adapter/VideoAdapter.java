/*
 * Builds each video row with the title, the length and a cache button whose label and enabled
 * state come from VideoHelper. It also tags several row views with the video's id so they can be
 * found again by tag. Tapping the button queues that video for offline caching through
 * VideoHelper, then redraws the list.
 */
package com.vallarex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.vallarex.app.helper.VideoHelper;
import com.vallarex.app.ui.extendviews.CustomListView;
import com.vallarex.oycq.guangchangwu.R;
import com.vallarex.service.store.model.Channel;
import com.vallarex.service.store.model.Video;

import java.util.ArrayList;

/** 视频行：标题、时长、缓存状态，及 updateDownloadItem 所找的标签 */
public class VideoAdapter extends ArrayAdapter<Video> implements View.OnClickListener {

    /**
     * Passed unchanged to VideoHelper.addToOfflineQueue on every button tap.
     */
    private final int type;
    /**
     * Only stored; setPage replaces it.
     */
    private int page;

    public VideoAdapter(Context context, CustomListView listView, ArrayList<Video> videos, Channel channel, int type, int page) {
        super(context, 0, videos);
        this.type = type;
        this.page = page;
    }

    /**
     * Re-runs getView for the visible rows, so button labels pick up changed cache states.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Length is minutes plus zero-padded seconds, so 125 seconds shows as 2:05.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.video_item, parent, false);
        Video video = getItem(position);
        // The id keys both the view tags and the VideoHelper cache checks below.
        Long id = video.getItemId();
        TextView title = (TextView) row.findViewById(R.id.video_title);
        title.setText(video.getTitle());
        // Each tag is a prefix plus the id, so id 42 gives "title42". These strings must stay
        // identical to the ones used to look the views up.
        title.setTag("title" + id);
        row.findViewById(R.id.video_memo).setTag("memo" + id);
        row.findViewById(R.id.video_progress).setTag("progressBar" + id);
        row.findViewById(R.id.video_offline).setTag("offlienImag" + id);
        ((TextView) row.findViewById(R.id.video_length)).setText(String.format("%d:%02d", video.getSeconds() / 60, video.getSeconds() % 60));
        Button download = (Button) row.findViewById(R.id.video_download);
        // Three outcomes: cacheable shows 缓存 and is enabled; otherwise it shows 已缓存 if already
        // downloaded, else 缓存中. Only the first case leaves the button clickable.
        boolean can = VideoHelper.canDownload(id);
        download.setText(can ? "缓存" : VideoHelper.isDownloaded(id) ? "已缓存" : "缓存中");
        download.setEnabled(can);
        // The button carries its own Video, so this one listener serves every row and onClick
        // reads the video back from the tag.
        download.setTag(video);
        download.setOnClickListener(this);
        return row;
    }

    @Override
    public void onClick(View v) {
        VideoHelper.addToOfflineQueue(getContext(), (Video) v.getTag(), type);
        refresh();
    }
}
