/*
 * Send button of the feedback page. It reads the input, rejects empty or whitespace-only text with
 * a toast, and otherwise submits it.
 */
package com.vallarex.app.fragment;

import android.view.View;

import com.vallarex.app.helper.ToastHelper;

class SendClickListener implements View.OnClickListener {

    private final FeedbackFragment fragment;

    SendClickListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String feedback = fragment.suggestionInput.getText().toString();
        if (feedback.trim().isEmpty()) {
            ToastHelper.getInstance(fragment.context).showToast("请输入反馈内容");
            return;
        }
        // The text is submitted as typed, without trimming.
        fragment.submitFeedback(feedback);
    }
}
