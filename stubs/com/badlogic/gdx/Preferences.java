package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Preferences under its scrambled names (the real name Preferences extends
 * it). b(key, default) reads, a(key, value) writes and returns the store for chaining, a() flushes.
 */
public interface Preferences {

    int getInteger(String key);

    int getInteger(String key, int defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    long getLong(String key, long defaultValue);

    Preferences putInteger(String key, int value);

    Preferences putBoolean(String key, boolean value);

    Preferences putLong(String key, long value);

    void flush();
}
