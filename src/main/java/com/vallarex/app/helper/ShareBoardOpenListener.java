/*
 * Forwards the share library's board show and dismiss events to the matching
 * ShareBoardClickListener methods.
 */
package com.vallarex.app.helper;

import com.umeng.socialize.controller.ShareBoardListener;
import com.vallarex.app.player.ShareBoardClickListener;

class ShareBoardOpenListener implements ShareBoardListener {

    private final ShareBoardClickListener shareBoardClickListener;

    ShareBoardOpenListener(ShareBoardClickListener shareBoardClickListener) {
        this.shareBoardClickListener = shareBoardClickListener;
    }

    @Override
    public void onShow() {
        shareBoardClickListener.onShareBoardShow();
    }

    @Override
    public void onDismiss() {
        shareBoardClickListener.onShareBoardDismiss();
    }
}
