/*
 * Serializable row of five values: title, type, time, getNumber and symbol.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class WelfareEarningsInfo implements Serializable {
    private String title;
    private String type;
    private String time;
    /**
     * The field's own name starts with "get", which makes its getter getGetNumber.
     */
    private String getNumber;
    /**
     * Primitive int, so it stays 0 until set; every other value here is text.
     */
    private int symbol;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getGetNumber() {
        return getNumber;
    }

    public void setGetNumber(String getNumber) {
        this.getNumber = getNumber;
    }

    public int getSymbol() {
        return symbol;
    }

    public void setSymbol(int symbol) {
        this.symbol = symbol;
    }
}
