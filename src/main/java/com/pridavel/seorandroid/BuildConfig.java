package com.pridavel.seorandroid;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
