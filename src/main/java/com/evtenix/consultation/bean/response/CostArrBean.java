/*
 * Holds one cost option with a String cost_id, an int time, and double price and commission. The
 * numbers default to 0 until set and are stored without rounding, so sums inherit double rounding
 * error.
 */
package com.evtenix.consultation.bean.response;

public class CostArrBean {

    private double commission;
    private String cost_id;
    private double price;
    private int time;

    public double getCommission() {
        return commission;
    }

    public String getCost_id() {
        return cost_id;
    }

    public double getPrice() {
        return price;
    }

    public int getTime() {
        return time;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public void setCost_id(String cost_id) {
        this.cost_id = cost_id;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
