package com.vallarex.app.helper;

/**
 * 确认对话框中点了"删除"
 */
public interface DeleteConfirmCallback {

    void onDelete();
}
