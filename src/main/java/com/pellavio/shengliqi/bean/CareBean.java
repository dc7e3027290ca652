/*
 * Plain mutable holder pairing an int image value, a description and an HTML path; each field
 * stays at 0 or null until its setter runs.
 */
package com.pellavio.shengliqi.bean;

public class CareBean {
    private int mIv;
    private String mDesc;
    private String mHtmlPath;

    public int getIv() {
        return mIv;
    }

    public void setIv(int iv) {
        mIv = iv;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public String getHtmlPath() {
        return mHtmlPath;
    }

    public void setHtmlPath(String htmlPath) {
        mHtmlPath = htmlPath;
    }
}
