/*
 * Stand-in for the Umeng analytics SDK (a remote analytics service, not served here): it only
 * keeps the page collection mode it is given and sends nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    private static PageMode sPageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        sPageMode = mode;
    }
}
