/*
 * Serializable holder of gold, money and exchange_rate, all kept as text, plus a list of
 * WelfareEarningsInfo rows.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class WelfareEarningsListInfo implements Serializable {
    private String gold;
    private String money;
    /**
     * Any conversion that uses the rate must parse it first. Nothing here checks that gold, money
     * and exchange_rate agree with each other.
     */
    private String exchange_rate;
    /**
     * Null until set, so callers check before iterating.
     */
    private ArrayList<WelfareEarningsInfo> list;

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getExchange_rate() {
        return exchange_rate;
    }

    public void setExchange_rate(String exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    public ArrayList<WelfareEarningsInfo> getList() {
        return list;
    }

    public void setList(ArrayList<WelfareEarningsInfo> list) {
        this.list = list;
    }
}
