package com.vallarex.service.store.db;

/** 用户反馈 */
public class Question {

    private String content;

    public String getContent() { return content; }
}
