/*
 * Serializable wrapper around one nested Balence object, which in turn holds a single double
 * balance.
 */
package com.galnenia.bicyclerental2.data.user.bean;

import java.io.Serializable;

public class AccounsBean implements Serializable {

    // sent under the JSON key "余额" (balance account)
    private Balence 余额;

    public Balence get余额() {
        return 余额;
    }

    public void set余额(Balence 余额) {
        this.余额 = 余额;
    }

    /**
     * Static nested, so it can be built without an outer instance, and Serializable itself, which
     * the outer class needs for its field to serialize.
     */
    public static class Balence implements Serializable {

        private double balance;

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }
    }
}
