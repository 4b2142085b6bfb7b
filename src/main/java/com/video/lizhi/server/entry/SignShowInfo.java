/*
 * Carries a single monetary_amount double, the same type that SignInfo entries use; it reads 0.0
 * until set.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class SignShowInfo implements Serializable {
    private double monetary_amount;

    public double getMonetary_amount() {
        return monetary_amount;
    }

    public void setMonetary_amount(double monetary_amount) {
        this.monetary_amount = monetary_amount;
    }
}
