package com.pelvatix.dingduoduo;

/**
 * Build constants (Gradle generates this class; the Maven build keeps it as source).
 */
public final class BuildConfig {
    /** Mixed (test) environment build: environment choice on the login screens, local crash log. */
    public static final boolean IS_MIX_ENVIRONMENT = false;
}
