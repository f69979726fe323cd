package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Preferences under its scrambled names (the real name Preferences extends
 * it). b(key, default) reads, a(key, value) writes and returns the store for chaining, a() flushes.
 */
public interface s_2 {
    int b(String key, int defaultValue);

    boolean b(String key, boolean defaultValue);

    int a(String key);

    s_2 a(String key, int value);

    s_2 a(String key, boolean value);

    s_2 a(String key, long value);

    void a();
}
