/*
 * An ArrayAdapter with no rows and layout resource 0; the Handler argument is not kept.
 */
package com.vallarex.app.ui.extendviews;

import android.content.Context;
import android.os.Handler;
import android.widget.ArrayAdapter;

/** 暂无数据；频道推荐由 HomeVideoAdapter 显示 */
public class ChannelGroupAdapter extends ArrayAdapter<Object> {

    public ChannelGroupAdapter(Context context, Handler handler) {
        super(context, 0);
    }
}
