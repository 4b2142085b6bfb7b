/*
 * Holds four integer settings with public getters and setters and no other logic; a fresh instance
 * reports applock as 1 and the other three as 0 until a setter changes them.
 */
package com.video.lizhi.server.entry;

public class APPInit_Info {
    /**
     * Starts at 1 rather than 0, so getApplock returns 1 when nothing sets it.
     */
    private int applock = 1;
    private int ask_news_reply_count = 0;
    private int isloadrelese = 0;
    private int appstyle = 0;

    public int getApplock() {
        return applock;
    }

    public int getAppstyle() {
        return appstyle;
    }

    public int getAsk_news_reply_count() {
        return ask_news_reply_count;
    }

    public int getIsLoadRelese() {
        return isloadrelese;
    }

    public void setApplock(int applock) {
        this.applock = applock;
    }

    public void setAppstyle(int appstyle) {
        this.appstyle = appstyle;
    }

    public void setAsk_news_reply_count(int ask_news_reply_count) {
        this.ask_news_reply_count = ask_news_reply_count;
    }

    public void setIsLoadRelese(int isloadrelese) {
        this.isloadrelese = isloadrelese;
    }
}
