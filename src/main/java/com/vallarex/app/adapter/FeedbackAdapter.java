/*
 * Thin ArrayAdapter over the caller's list. FeedbackListCallback refills that same list and calls
 * notifyDataSetChanged instead of building a new adapter.
 */
package com.vallarex.app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.vallarex.service.store.db.Question;

import java.util.List;

/** 每行一条反馈（Question.toString 为其内容） */
public class FeedbackAdapter extends ArrayAdapter<Question> {

    public FeedbackAdapter(Context context, List<Question> feedbacks) {
        super(context, android.R.layout.simple_list_item_1, feedbacks);
    }
}
