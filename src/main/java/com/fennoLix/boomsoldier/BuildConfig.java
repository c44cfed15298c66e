package com.fennoLix.boomsoldier;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
