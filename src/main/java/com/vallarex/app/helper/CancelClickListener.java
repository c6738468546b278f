package com.vallarex.app.helper;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    private final DialogHelper helper;

    CancelClickListener(DialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
