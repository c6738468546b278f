/*
 * Action run when the user confirms a deletion, called from DeleteClickListener.
 */
package com.vallarex.app.helper;

public interface DeleteConfirmCallback {

    void onDelete();
}
