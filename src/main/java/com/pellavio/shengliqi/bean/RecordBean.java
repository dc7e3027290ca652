/*
 * Serializable pair of two ints, loveTime and painLevel, with a readable toString.
 */
package com.pellavio.shengliqi.bean;

import java.io.Serializable;

public class RecordBean implements Serializable {
    private int loveTime;
    private int painLevel;


    public RecordBean(int loveTime, int painLevel) {
        this.loveTime = loveTime;
        this.painLevel = painLevel;
    }

    /**
     * The no-argument form leaves both values at 0 until the setters are called.
     */
    public RecordBean() {

    }

    public int getLoveTime() {
        return loveTime;
    }

    public void setLoveTime(int loveTime) {
        this.loveTime = loveTime;
    }

    public int getPainLevel() {
        return painLevel;
    }

    public void setPainLevel(int painLevel) {
        this.painLevel = painLevel;
    }


    @Override
    public String toString() {
        // For values 2 and 1 the output is RecordBean{loveTime=2, painLevel=1}.
        return "RecordBean{" +
                "loveTime=" + loveTime +
                ", painLevel=" + painLevel +
                '}';
    }
}
