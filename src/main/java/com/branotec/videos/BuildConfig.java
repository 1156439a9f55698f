package com.branotec.videos;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
