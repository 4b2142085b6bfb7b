/*
 * Holds a sign-in screen's title, a continuous_sign string and a list of entries, each with a
 * name, an int number_type and a double monetary_amount.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class SignInfo implements Serializable {
    private String title;
    /**
     * A string, so counting or comparing it needs parsing first.
     */
    private String continuous_sign;
    private ArrayList<List> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContinuous_sign() {
        return continuous_sign;
    }

    public void setContinuous_sign(String continuous_sign) {
        this.continuous_sign = continuous_sign;
    }

    public ArrayList<List> getList() {
        return list;
    }

    public void setList(ArrayList<List> list) {
        this.list = list;
    }

    /**
     * Inside SignInfo the name List means this nested class, so java.util.List would have to be
     * written out in full here.
     */
    public static class List implements Serializable {
        private String name;
        private int number_type;
        /**
         * A double, so sums of amounts can pick up binary rounding error; it reads 0.0 when unset.
         */
        private double monetary_amount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNumber_type() {
            return number_type;
        }

        public void setNumber_type(int number_type) {
            this.number_type = number_type;
        }

        public double getMonetary_amount() {
            return monetary_amount;
        }

        public void setMonetary_amount(double monetary_amount) {
            this.monetary_amount = monetary_amount;
        }
    }
}
