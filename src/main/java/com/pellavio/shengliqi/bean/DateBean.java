package com.pellavio.shengliqi.bean;

/**
 * One bar of the home chart: the date label of a cycle and its length in days. An array of these
 * is kept as JSON under the prefs key "bardata".
 */
public class DateBean {
    private String date;
    private int days;

    public DateBean(String date, int days) {
        this.date = date;
        this.days = days;
    }

    public String getDate() {
        return date;
    }

    public int getDays() {
        return days;
    }
}
