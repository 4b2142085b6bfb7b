/*
 * Serializable holder of an info text and a list of records. Each record keeps withdrawal_amount,
 * order_status, create_time and memo as strings.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class WelfareRecordInfo implements Serializable {
    private String info;
    /**
     * Here List means the nested class below, not java.util.List. A member class's simple name
     * takes precedence in this file, so adding java.util.List code would need the full name.
     */
    private ArrayList<List> list;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public ArrayList<List> getList() {
        return list;
    }

    public void setList(ArrayList<List> list) {
        this.list = list;
    }

    /**
     * Static and Serializable so it can be built on its own and serialized inside the outer list.
     */
    public static class List implements Serializable {
        /**
         * The amount is text and must be parsed before any sum or comparison.
         */
        private String withdrawal_amount;
        /**
         * Status is compared as text; no value set is fixed in this class.
         */
        private String order_status;
        private String create_time;
        private String memo;

        public String getWithdrawal_amount() {
            return withdrawal_amount;
        }

        public void setWithdrawal_amount(String withdrawal_amount) {
            this.withdrawal_amount = withdrawal_amount;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }
    }
}
