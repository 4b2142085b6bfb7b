/*
 * Holds one option as four values, which can be set all at once through the four-argument
 * constructor or one by one through the setters.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

/**
 * 充值档位（本地列出）：支付方式 type、名称 name、价格 price、到账数量 count。
 */
public class Recharge implements Serializable {
    private int type;
    private String name;
    /**
     * An int, so fractional amounts cannot be stored here.
     */
    private int price;
    private int count;

    /**
     * Leaves type, price and count at 0 and name null until the setters run.
     */
    public Recharge() {
    }

    public Recharge(int type, String name, int price, int count) {
        this.type = type;
        this.name = name;
        this.price = price;
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
