package com.pellavio.shengliqi;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.pellavio.shengliqi";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "huawei";
    public static final int VERSION_CODE = 22;
    public static final String VERSION_NAME = "12.3.0";
}
