package com.vallarex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.vallarex.app.ui.extendviews.CustomListView;
import com.vallarex.service.store.model.ChannelVideo;
import com.vallarex.service.store.model.Video;

import java.util.List;

public class HomeVideoAdapter extends ArrayAdapter<ChannelVideo> {

    public HomeVideoAdapter(Context context, List<ChannelVideo> channelVideos, CustomListView listView) {
        super(context, 0, channelVideos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        ChannelVideo channelVideo = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(channelVideo.getChannel().getCidName());
        StringBuilder titles = new StringBuilder();
        for (Video video : channelVideo.getVideos()) {
            titles.append(titles.length() == 0 ? "" : "\n").append(video.getTitle());
        }
        ((TextView) row.findViewById(android.R.id.text2)).setText(titles);
        return row;
    }
}
