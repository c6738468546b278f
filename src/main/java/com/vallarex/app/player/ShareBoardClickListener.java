/*
 * Called when the share board is shown and again when it is dismissed, in that order.
 */
package com.vallarex.app.player;

public interface ShareBoardClickListener {

    void onShareBoardShow();

    void onShareBoardDismiss();
}
