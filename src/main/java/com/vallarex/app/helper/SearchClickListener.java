/*
 * Drives a search dialog with one listener. A click on any other view inflates the dialog and
 * wires its search button back to this object; a click on that button sends the trimmed keyword
 * through VideoListLoader. As the DataCallback it shows results in the dialog's list, clears the
 * list with a toast when nothing is found, and toasts on failure.
 */
package com.vallarex.app.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.vallarex.app.adapter.VideoAdapter;
import com.vallarex.app.ui.extendviews.CustomListView;
import com.vallarex.oycq.guangchangwu.R;
import com.vallarex.service.api.ApiParamsBuilder;
import com.vallarex.service.store.model.Video;

import java.util.ArrayList;
import java.util.HashMap;

class SearchClickListener implements View.OnClickListener, DataCallback {

    private final Context context;
    /**
     * Both views belong to the most recently opened dialog and are replaced each time a new one
     * opens.
     */
    private EditText input;
    private CustomListView results;

    SearchClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The search button exists only inside an opened dialog, so input is already set when this
        // branch runs.
        if (v.getId() == R.id.bt_search) {
            search(input.getText().toString().trim());
            return;
        }
        // The parent is null because the AlertDialog supplies the container for this view.
        View view = LayoutInflater.from(context).inflate(R.layout.search_dialog, null);
        input = (EditText) view.findViewById(R.id.et_search);
        results = (CustomListView) view.findViewById(R.id.search_list);
        view.findViewById(R.id.bt_search).setOnClickListener(this);
        new AlertDialog.Builder(context).setView(view).show();
    }

    private void search(String words) {
        if (words.isEmpty()) {
            ToastHelper.getInstance(context).showToast("请输入搜索内容");
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("keyword", words);
        VideoListLoader.getInstance().loadVideoList(ApiParamsBuilder.SEARCH_METHOD, params, results, this);
    }

    @Override
    public void onEmpty() {
        // A null adapter clears the results of an earlier search.
        results.setAdapter(null);
        ToastHelper.getInstance(context).showToast("没有找到相关视频");
    }

    @Override
    public void onSuccess(ArrayList<Video> videos) {
        // Each search builds a new adapter with no channel, type 0 and page 1.
        results.setAdapter(new VideoAdapter(context, results, videos, null, 0, 1));
    }

    @Override
    public void showState(boolean show) {
        // A successful load shows nothing here; only a failure produces a toast.
        if (!show) {
            ToastHelper.getInstance(context).showToast("搜索失败，请稍后再试");
        }
    }
}
