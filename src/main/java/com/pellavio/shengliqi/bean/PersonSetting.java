/*
 * Stores the user's settings as a row persisted through LitePal: two reminder switches, a
 * first-open flag, a notify flag, a per-cup amount kept in the field named duration, the drink
 * target and a denial time. The name column is unique with a default of client, so the table holds
 * at most one row per name value. Gson maps the id field under the key id.
 */
package com.pellavio.shengliqi.bean;

import com.google.gson.annotations.SerializedName;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class PersonSetting extends LitePalSupport {

    /**
     * ID
     */
    @SerializedName("id")
    private int id;

    /**
     * name
     */
    @Column(defaultValue = "client", unique = true)
    private String name;

    /**
     * 是否提示喝水
     */
    private boolean isDrinkRemind;
    /**
     * 是否定时提示
     */
    private boolean isTimeRemind;
    /**
     * 是否首次进入app
     */
    private boolean isFirstOpen;
    /**
     * 通知提醒
     */
    private boolean isNotify;
    /**
     * 一杯多少毫升
     */
    private int duration;
    /**
     * 目标值
     */
    private int drinkTarget;

    /**
     * 拒绝通知时间
     */
    private long onDeniedTime;

    /**
     * The denial time is held as a long and reads 0 until it is set.
     */
    public long getOnDeniedTime() {
        return onDeniedTime;
    }

    public void setOnDeniedTime(long onDeniedTime) {
        this.onDeniedTime = onDeniedTime;
    }

    public boolean isFirstOpen() {
        return isFirstOpen;
    }

    public void setFirstOpen(boolean firstOpen) {
        isFirstOpen = firstOpen;
    }

    public int getDrinkTarget() {
        return drinkTarget;
    }

    public void setDrinkTarget(int drinkTarget) {
        this.drinkTarget = drinkTarget;
    }

    /**
     * duration holds the per-cup millilitre amount described on the field, not a span of time.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * The name is stored as given; the unique constraint on the column applies when the row is
     * saved, so two settings with the same name cannot both be stored.
     */
    public void setName(String name) {
        this.name = name;
    }


    public boolean isDrinkRemind() {
        return isDrinkRemind;
    }

    public void setDrinkRemind(boolean drinkRemind) {
        isDrinkRemind = drinkRemind;
    }

    public boolean isTimeRemind() {
        return isTimeRemind;
    }

    public void setTimeRemind(boolean timeRemind) {
        isTimeRemind = timeRemind;
    }

    public boolean isNotify() {
        return isNotify;
    }

    public void setNotify(boolean notify) {
        isNotify = notify;
    }
}
