/*
 * Serializable holder of two counts kept as text and a list of ask_type strings.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoStyleInfo implements Serializable {
    /**
     * reply_count and all_ask_count must be parsed before any numeric use.
     */
    private String reply_count;
    private String all_ask_count;
    /**
     * Null when never set; callers iterating it must check first.
     */
    private ArrayList<String> ask_type;

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public String getAll_ask_count() {
        return all_ask_count;
    }

    public void setAll_ask_count(String all_ask_count) {
        this.all_ask_count = all_ask_count;
    }

    public ArrayList<String> getAsk_type() {
        return ask_type;
    }

    public void setAsk_type(ArrayList<String> ask_type) {
        this.ask_type = ask_type;
    }
}
