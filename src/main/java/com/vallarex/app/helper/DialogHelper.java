/*
 * Shows a confirmation alert through one shared instance whose context is replaced on every
 * getInstance call. The positive button is labelled "取消" and wired to a CancelClickListener; the
 * negative button is labelled "删除" and wired to a DeleteClickListener that holds the caller's
 * callback.
 */
package com.vallarex.app.helper;

import android.app.AlertDialog;
import android.content.Context;

import com.vallarex.oycq.guangchangwu.R;

/**
 * 对话框辅助类，用于显示确认对话框
 */
public class DialogHelper {
    private static DialogHelper instance;
    private Context context;
    private String lastMessage = "";
    private long lastTime = 0;
    
    /**
     * Creates the shared instance lazily, then always overwrites its context, so the next dialog
     * is built on whatever context was passed last.
     */
    public static DialogHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DialogHelper();
        }
        instance.context = context;
        return instance;
    }
    
    /**
     * 显示确认对话框
     * @param message 对话框消息
     * @param callback 确认回调
     */
    public void showConfirmDialog(String message, final DeleteConfirmCallback callback) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(context);
        normalDialog.setIcon(R.drawable.toast_icon);
        normalDialog.setTitle("提示");
        normalDialog.setMessage(message);
        normalDialog.setPositiveButton("取消", new CancelClickListener(this));
        normalDialog.setNegativeButton("删除", new DeleteClickListener(this, callback));
        normalDialog.create().show();
    }
}
