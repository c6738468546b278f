/*
 * A ListView that asks its OnRefreshListener for more rows when scrolling comes to rest with the
 * last row in view. The loading flag then blocks further requests until stopLoadMore is called.
 * Nothing is requested until setPullLoadEnable(true).
 */
package com.vallarex.app.ui.extendviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/** 上拉加载：滚动停在最后一项时通知，stopLoadMore 前不再通知 */
public class CustomListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onLoadMore();
    }

    private OnRefreshListener listener;
    private boolean pullLoadEnable;
    private boolean loading;

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 不设 adapter：表头须先于 setAdapter 加入 */
    public void init(Context context, ListAdapter adapter) {
        // Without this call, onScrollStateChanged is never reached and load-more never fires.
        setOnScrollListener(this);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    /** 不提供下拉刷新 */
    public void setPullRefreshEnable(boolean enable) {
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void stopLoadMore() {
        loading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes header and footer rows. On an empty list both sides are -1, so an idle
        // event there still asks for a page.
        if (scrollState == SCROLL_STATE_IDLE && pullLoadEnable && !loading && listener != null
                && getLastVisiblePosition() == getCount() - 1) {
            loading = true;
            listener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
