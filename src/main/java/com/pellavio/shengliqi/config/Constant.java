package com.pellavio.shengliqi.config;

/**
 * Lookup tables for the app. DURATION runs 2 to 14 (13 entries), PERIOD runs 17 to 45 (29 entries)
 * and LOVE runs 0 to 7 (8 entries). In each, index = value minus first entry, so PERIOD[11] is 28.
 * Every age group has 15 易孕 values peaking at index 7, a single 月经 value, and 28 填充 values. Keep
 * those lengths when editing a group so all groups stay aligned. In each 填充 table the first 14
 * values never rise and the last 14 never fall. The 25 and 30 groups are separate arrays with
 * identical values, so an edit to one must be copied to the other. final fixes only the array
 * references, so elements stay writable.
 */
public class Constant {

    /**
     * 经期天数
     */
    public static final int[] DURATION = {
            2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14
    };
    /**
     * 月经周期
     */
    public static final int[] PERIOD = {
            17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45
    };
    /**
     * 爱爱
     */
    public static final int[] LOVE = {
            0, 1, 2, 3, 4, 5, 6, 7
    };
    /**
     * 易孕
     */
    public static final float[] AGE_20_YIYUN = {
            20.4f, 24.8f, 38.8f, 48.6f, 62.8f, 66.6f, 69, 71.3f, 57.4f, 43.6f, 36.8f, 26.5f, 25.1f, 20.8f, 16.7f
    };
    /**
     * 月经
     */
    public static final float[] AGE_20_YUEJING = {
            3.2f
    };
    /**
     * 填充
     */
    public static final float[] AGE_20_TIANCHONG = {
            8.1f, 7.8f, 7.5f, 7.2f, 6.9f, 6.6f, 6.3f, 6.0f, 5.7f, 5.4f, 5.1f, 4.8f, 4.2f, 3.6f, 8.4f, 8.7f, 9.0f, 9.3f, 9.6f, 9.9f, 10.2f, 10.5f, 10.8f, 11.1f, 11.4f, 11.7f, 12.0f, 12.3f
    };

    /**
     * 易孕
     */
    public static final float[] AGE_25_YIYUN = {
            18.3f, 22.2f, 34.8f, 43.5f, 56.3f, 59.7f, 61.8f, 63.9f, 51.4f, 39.1f, 33f, 23.7f, 22.5f, 18.6f, 15f
    };
    /**
     * 月经
     */
    public static final float[] AGE_25_YUEJING = {
            2.9f
    };
    /**
     * 填充
     */
    public static final float[] AGE_25_TIANCHONG = {
            7.3f, 7.1f, 6.8f, 6.5f, 6.3f, 6.0f, 5.7f, 5.4f, 5.2f, 4.9f, 4.6f, 4.3f, 3.8f, 3.3f, 7.6f, 7.9f, 8.2f, 8.4f, 8.7f, 9.0f, 9.2f, 9.5f, 9.8f, 10.1f, 10.3f, 10.6f, 10.9f
            , 11.1f
    };

    /**
     * 易孕
     */
    public static final float[] AGE_30_YIYUN = {
            18.3f, 22.2f, 34.8f, 43.5f, 56.3f, 59.7f, 61.8f, 63.9f, 51.4f, 39.1f, 33f, 23.7f, 22.5f, 18.6f, 15f
    };
    /**
     * 月经
     */
    public static final float[] AGE_30_YUEJING = {
            2.9f
    };
    /**
     * 填充
     */
    public static final float[] AGE_30_TIANCHONG = {
            7.3f, 7.1f, 6.8f, 6.5f, 6.3f, 6.0f, 5.7f, 5.4f, 5.2f, 4.9f, 4.6f, 4.3f, 3.8f, 3.3f, 7.6f, 7.9f, 8.2f, 8.4f, 8.7f, 9.0f, 9.2f, 9.5f, 9.8f, 10.1f, 10.3f, 10.6f, 10.9f
            , 11.1f
    };

    /**
     * 易孕
     */
    public static final float[] AGE_35_YIYUN = {
            16.6f, 20.2f, 31.5f, 39.5f, 51.0f, 54.1f, 56.1f, 57.9f, 46.6f, 35.4f, 29.9f, 21.5f, 20.4f, 16.9f, 13.6f
    };
    /**
     * 月经
     */
    public static final float[] AGE_35_YUEJING = {
            2.6f
    };
    /**
     * 填充
     */
    public static final float[] AGE_35_TIANCHONG = {
            6.4f, 6.1f, 5.9f, 5.7f, 5.4f, 5.2f, 5.0f, 4.7f, 4.5f, 4.3f, 4.0f, 3.8f, 3.3f, 2.8f, 6.6f, 6.9f, 7.1f, 7.3f, 7.6f, 7.8f, 8.0f, 8.3f, 8.5f, 8.7f, 9.0f, 9.2f, 9.5f
            , 9.7f
    };

    /**
     * 易孕
     */
    public static final float[] AGE_40_YIYUN = {
            4.3f, 5.2f, 8.1f, 10.1f, 13.1f, 13.9f, 14.4f, 14.9f, 12.0f, 9.1f, 7.7f, 5.5f, 5.2f, 4.3f, 3.5f
    };
    /**
     * 月经
     */
    public static final float[] AGE_40_YUEJING = {
            0.7f
    };
    /**
     * 填充
     */
    public static final float[] AGE_40_TIANCHONG = {
            1.7f, 1.7f, 1.6f, 1.5f, 1.5f, 1.4f, 1.3f, 1.3f, 1.2f, 1.1f, 1.1f, 1.0f, 0.9f, 0.8f, 1.8f, 1.8f, 1.9f, 2.0f, 2.0f, 2.1f, 2.2f, 2.2f, 2.3f, 2.4f, 2.4f, 2.5f, 2.5f
            , 2.6f
    };

    /**
     * 易孕
     */
    public static final float[] AGE_45_YIYUN = {
            1.1f, 1.3f, 2.0f, 2.5f, 3.3f, 3.5f, 3.6f, 3.7f, 3.0f, 2.3f, 1.9f, 1.4f, 1.3f, 1.1f, 0.9f
    };
    /**
     * 月经
     */
    public static final float[] AGE_45_YUEJING = {
            0.2f
    };
    /**
     * 填充
     */
    public static final float[] AGE_45_TIANCHONG = {
            0.5f, 0.5f, 0.5f, 0.4f, 0.4f, 0.4f, 0.4f, 0.4f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 0.2f, 0.5f, 0.5f, 0.5f, 0.6f, 0.6f, 0.6f, 0.6f, 0.6f, 0.7f, 0.7f, 0.7f, 0.7f, 0.7f
            , 0.7f
    };
}
