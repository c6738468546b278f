package com.umeng.socialize.controller;

/** Share service stand-in (not served). */
public interface ShareBoardListener {

    void onShow();

    void onDismiss();
}
