package com.torvimex.fallseasonlv;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
