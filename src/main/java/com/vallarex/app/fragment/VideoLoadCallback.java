/*
 * Receives one batch of channel videos for ChannelVideoFragment and writes the results straight
 * into that fragment's fields. The first batch creates and attaches the adapter, later batches are
 * appended to the same list, and each success moves the page on. showState swaps the list for the
 * reload view, but only while loading is showing.
 */
package com.vallarex.app.fragment;

import android.view.View;

import com.vallarex.app.adapter.VideoAdapter;
import com.vallarex.app.helper.DataCallback;
import com.vallarex.oycq.guangchangwu.R;
import com.vallarex.service.store.model.Video;

import java.util.ArrayList;

class VideoLoadCallback implements DataCallback {

    final ChannelVideoFragment fragment;

    VideoLoadCallback(ChannelVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
        // A later empty page leaves the videos already shown in place. Only an empty first load
        // brings up the reload view.
        if(null==fragment.videos || fragment.videos.size() == 0) {
            this.showState(false);
        }
    }

    @Override
    public void onSuccess(ArrayList<Video> videos) {
        // The adapter being null means this is the first batch, so the received list becomes the
        // fragment's list.
        if(null==this.fragment.adapter){
            fragment.videos = videos;
            fragment.adapter = new VideoAdapter(fragment.context, fragment.videoList,
                    fragment.videos, fragment.channel, fragment.type,
                    fragment.page);
            fragment.videoList.setAdapter(fragment.adapter);

        }else{
            // Later batches are added to fragment.videos, and then refresh is called.
            fragment.videos.addAll(videos);
            fragment.adapter.refresh();
            fragment.adapter.setPage(fragment.page);
        }

        // Reached only on success, so with pages 1 and 2 loaded, the next request asks for page 3.
        fragment.page++;
    }

    @Override
    public void showState(boolean show) {
        // Acts only while the loading layout is visible, and hides it here, so repeated calls
        // after the first do nothing until loading is shown again.
        if(fragment.rootView.findViewById( R.id.loading_layout ).getVisibility() == View.VISIBLE){
            fragment.rootView.findViewById(R.id.video_list).setVisibility( show ? View.VISIBLE : View.GONE );
            fragment.rootView.findViewById( R.id.reload_layout ).setVisibility( show ? View.GONE: View.VISIBLE);
            fragment.rootView.findViewById( R.id.loading_layout ).setVisibility( View.GONE );
        }
    }
}
