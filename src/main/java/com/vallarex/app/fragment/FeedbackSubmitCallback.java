/*
 * Handles the reply to a feedback submission. On success it clears the input, confirms with a
 * toast and reloads the list. A non-zero code and a network failure both show the failure toast.
 */
package com.vallarex.app.fragment;

import com.vallarex.app.framework.util.JsonUtils;
import com.vallarex.app.helper.ToastHelper;

import org.kymjs.aframe.http.HttpCallBack;

class FeedbackSubmitCallback extends HttpCallBack {

    private final FeedbackFragment fragment;

    FeedbackSubmitCallback(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String t) {
        if (null == JsonUtils.getData(t, Object.class)) {
            onFailure(null, 0, t);
            return;
        }
        fragment.suggestionInput.setText("");
        ToastHelper.getInstance(fragment.context).showToast("反馈已提交，谢谢");
        // Reloads so the newly submitted entry appears in the list.
        fragment.loadFeedbacks();
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        ToastHelper.getInstance(fragment.context).showToast("提交失败，请稍后再试");
    }
}
