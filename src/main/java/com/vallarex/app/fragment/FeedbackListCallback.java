/*
 * Handles the feedback list reply. It refills the fragment's feedbacks list in place, creates and
 * attaches the adapter on the first success, then switches between the list and the empty view.
 */
package com.vallarex.app.fragment;

import com.vallarex.app.adapter.FeedbackAdapter;
import com.vallarex.app.framework.util.JsonUtils;
import com.vallarex.service.store.db.Question;

import java.util.ArrayList;

import org.kymjs.aframe.http.HttpCallBack;

class FeedbackListCallback extends HttpCallBack {

    private final FeedbackFragment fragment;

    FeedbackListCallback(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String t) {
        ArrayList<Question> feedbacks = JsonUtils.getList(t, Question.class);
        // A non-zero code goes to onFailure, so both failure paths share the empty-view logic.
        if (null == feedbacks) {
            onFailure(null, 0, t);
            return;
        }
        // The list is refilled rather than reassigned because the adapter holds this same list
        // object.
        fragment.feedbacks.clear();
        fragment.feedbacks.addAll(feedbacks);
        if (null == fragment.feedbackAdapter) {
            fragment.feedbackAdapter = new FeedbackAdapter(fragment.context, fragment.feedbacks);
            fragment.feedbackList.setAdapter(fragment.feedbackAdapter);
        }
        fragment.feedbackAdapter.notifyDataSetChanged();
        // The empty view shows whenever the reply has no entries.
        fragment.toggleEmpty(fragment.feedbacks.isEmpty());
    }

    /**
     * Whatever was loaded before stays on screen. The empty view shows only if nothing has loaded
     * yet.
     */
    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        fragment.toggleEmpty(fragment.feedbacks.isEmpty());
    }
}
