package com.vallarex.app.player;

/** 分享面板打开与关闭时通知播放页 */
public interface ShareBoardClickListener {

    void onShareBoardShow();

    void onShareBoardDismiss();
}
