/*
 * Stand-in for the Umeng common SDK (a remote analytics service, not served here): init only
 * records which application initialised it; nothing is collected or sent.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static Context sInitApp;
    private static boolean sLogEnabled;

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sInitApp = context.getApplicationContext();
    }

    /**
     * Whether init ran for this context's application.
     */
    public static boolean isInit(Context context) {
        return sInitApp != null && sInitApp == context.getApplicationContext();
    }
}
