/*
 * Stand-in for the ad SDK's constants (see TTAdSdk).
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
