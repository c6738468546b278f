/*
 * Handles the login reply. On a zero code it cancels the pending toast, saves the user locally
 * with KJDB and toasts success. A non-zero code or a network failure cancels the toast and asks
 * the user to retry.
 */
package com.vallarex.app.helper;

import android.app.Activity;
import android.widget.Toast;

import com.vallarex.app.framework.util.JsonUtils;
import com.vallarex.service.store.db.User;

import org.kymjs.aframe.database.KJDB;
import org.kymjs.aframe.http.HttpCallBack;

class UserInfoHttpCallback extends HttpCallBack {

    private final Activity activity;
    private final User user;
    /**
     * A toast supplied by the caller, cancelled on either outcome before the result toast appears.
     */
    private final Toast toast;

    UserInfoHttpCallback(Activity activity, User user, Toast toast) {
        this.activity = activity;
        this.user = user;
        this.toast = toast;
    }

    @Override
    public void onSuccess(String t) {
        if (null == JsonUtils.getData(t, Object.class)) {
            onFailure(null, 0, t);
            return;
        }
        toast.cancel();
        // The user is saved only after the server reply has code 0.
        KJDB.create(activity).save(user);
        ToastHelper.getInstance(activity).showToast("登录成功");
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        toast.cancel();
        ToastHelper.getInstance(activity).showToast("登录失败，请重试");
    }
}
