package com.pellavio.shengliqi.bean;

/**
 * The user's cycle settings, kept as JSON under the prefs key "periodBean". Dates are yyyy/MM/dd;
 * a period of 0 means no cycle has been set up yet.
 */
public class PeriodBean {
    private int period;
    private int duration;
    private String last;
    private String birth;
    private String firstUse;

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getFirstUse() {
        return firstUse;
    }

    public void setFirstUse(String firstUse) {
        this.firstUse = firstUse;
    }
}
