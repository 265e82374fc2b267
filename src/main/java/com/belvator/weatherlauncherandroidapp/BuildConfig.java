package com.belvator.weatherlauncherandroidapp;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.belvator.weatherlauncherandroidapp";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 32;
    public static final String VERSION_NAME = "1.0.3";
}
