/*
 * Renders home list rows using the platform's two-text layout: the channel name, with the titles
 * of that channel's videos below it, one per line.
 */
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
import java.util.stream.Collectors;

public class HomeVideoAdapter extends ArrayAdapter<ChannelVideo> {

    /**
     * Resource 0 is passed because getView inflates its own layout. The list is the one
     * RecommendCallback later appends to.
     */
    public HomeVideoAdapter(Context context, List<ChannelVideo> channelVideos, CustomListView listView) {
        super(context, 0, channelVideos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given one. Otherwise it inflates with the parent for layout
        // params but without attaching.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        // A channel with videos titled A and B shows "A\nB" in the second line. An empty video
        // list leaves that line blank.
        ChannelVideo channelVideo = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(channelVideo.getChannel().getCidName());
        ((TextView) row.findViewById(android.R.id.text2)).setText(
                channelVideo.getVideos().stream().map(Video::getTitle).collect(Collectors.joining("\n")));
        return row;
    }
}
