/*
 * Handles the category list reply for HomeFragment. It fills the category grid with channel names
 * and, as the grid's click listener, opens the tapped channel through MainActivity.
 */
package com.vallarex.app.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.vallarex.app.MainActivity;
import com.vallarex.app.framework.util.JsonUtils;
import com.vallarex.service.store.model.Channel;

import java.util.ArrayList;

import org.kymjs.aframe.http.HttpCallBack;

class CategoryCallback extends HttpCallBack implements AdapterView.OnItemClickListener {

    private final HomeFragment fragment;
    /**
     * Kept so a grid position maps back to its Channel object.
     */
    private ArrayList<Channel> categories;

    CategoryCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String t) {
        // This is null when the reply code is non-zero; the grid is then left unchanged.
        categories = JsonUtils.getList(t, Channel.class);
        if (null == categories) {
            return;
        }
        // The names are in the same order as categories, so one position indexes both.
        fragment.categoryGrid.setAdapter(new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_list_item_1,
                categories.stream().map(Channel::getCidName).toArray()));
        fragment.categoryGrid.setOnItemClickListener(this);
    }

    /**
     * The cast assumes the fragment is hosted by MainActivity.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((MainActivity) fragment.getActivity()).openChannel(categories.get(position));
    }
}
