package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Preferences. getInteger/getBoolean/getLong(key, default) read,
 * putInteger/putBoolean/putLong(key, value) write and return the store for chaining, flush() flushes.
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
