package com.vallarex.app.helper;

import android.content.DialogInterface;

class DeleteClickListener implements DialogInterface.OnClickListener {

    private final DialogHelper helper;
    private final DeleteConfirmCallback callback;

    DeleteClickListener(DialogHelper helper, DeleteConfirmCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onDelete();
    }
}
