/*
 * Per-day drink record persisted through LitePal, because extending LitePalSupport gives it the
 * library's save and query operations. It holds the millilitres taken, a day string, that day's
 * target, whether the target was met and a count of consecutive days.
 */
package com.pellavio.shengliqi.bean;

import org.litepal.crud.LitePalSupport;

public class DrinkRecord extends LitePalSupport {
    /**
     * ID
     */
    private Long id;
    /**
     * 取水多少，单位ml
     */
    private int ml;
    /**
     * 时间
     */
    private String day;
    /**
     * 当日水量目标
     */
    private int todayTarget;
    /**
     * 当日目标是否完成
     */
    private boolean isGet;

    /**
     * 连续饮用天数
     */
    private int continueDays;

    public int getContinueDays() {
        return continueDays;
    }

    public void setContinueDays(int continueDays) {
        this.continueDays = continueDays;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMl() {
        return ml;
    }

    public void setMl(int ml) {
        this.ml = ml;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getTodayTarget() {
        return todayTarget;
    }

    public void setTodayTarget(int todayTarget) {
        this.todayTarget = todayTarget;
    }

    /**
     * The getter and setter for the target-met flag are named isGet and setGet, so the setter
     * drops the field's is prefix.
     */
    public boolean isGet() {
        return isGet;
    }

    public void setGet(boolean get) {
        isGet = get;
    }
}
