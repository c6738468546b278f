package com.vallarex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.vallarex.service.store.db.Question;

import java.util.List;

public class FeedbackAdapter extends ArrayAdapter<Question> {

    public FeedbackAdapter(Context context, List<Question> feedbacks) {
        super(context, 0, feedbacks);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(getItem(position).getContent());
        return row;
    }
}
