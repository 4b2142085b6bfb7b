/*
 * Serializable holder of a money text, a desc text, an Account and a config_list of entries. The
 * Account holds alipay_account and alipay_username; each list entry holds rmb and status strings.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class WithdrawListInfo implements Serializable {
    private String money;
    private String desc;
    /**
     * Null when never set, so callers check it before reading the alipay fields.
     */
    private Account account;
    /**
     * Null until set. Its element type is the nested List class below.
     */
    private ArrayList<List> config_list;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public ArrayList<List> getConfig_list() {
        return config_list;
    }

    public void setConfig_list(ArrayList<List> config_list) {
        this.config_list = config_list;
    }

    /**
     * Static nested class, Serializable because the outer object serializes it as a field.
     */
    public static class Account implements Serializable {
        private String alipay_account;
        private String alipay_username;

        public String getAlipay_account() {
            return alipay_account;
        }

        public void setAlipay_account(String alipay_account) {
            this.alipay_account = alipay_account;
        }

        public String getAlipay_username() {
            return alipay_username;
        }

        public void setAlipay_username(String alipay_username) {
            this.alipay_username = alipay_username;
        }
    }

    /**
     * Shadows java.util.List by simple name throughout this file, so the ArrayList<List> above
     * holds these entries.
     */
    public static class List implements Serializable {
        /**
         * rmb is text and must be parsed before numeric use.
         */
        private String rmb;
        /**
         * status is compared as text; this class gives no meaning to its values.
         */
        private String status;

        public String getRmb() {
            return rmb;
        }

        public void setRmb(String rmb) {
            this.rmb = rmb;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
