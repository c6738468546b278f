/*
 * One feedback entry; toString returns just its content.
 */
package com.vallarex.service.store.db;

public class Question {

    private String content;

    public String getContent() { return content; }

    @Override
    public String toString() { return content; }
}
