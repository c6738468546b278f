/*
 * Dialog button listener that runs the DeleteConfirmCallback's onDelete. It does not dismiss the
 * dialog itself and keeps no DialogHelper reference.
 */
package com.vallarex.app.helper;

import android.content.DialogInterface;

class DeleteClickListener implements DialogInterface.OnClickListener {

    private final DeleteConfirmCallback callback;

    DeleteClickListener(DialogHelper helper, DeleteConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onDelete();
    }
}
