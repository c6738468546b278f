/*
 * Dialog button listener that only dismisses the dialog. It keeps no reference to the DialogHelper
 * argument.
 */
package com.vallarex.app.helper;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    CancelClickListener(DialogHelper helper) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
