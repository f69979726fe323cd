package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Preferences under its real names. The scrambled s_2 methods route to the
 * real ones, so an implementation only writes the real ones. Values written are kept in memory
 * until flush() saves them.
 */
public interface Preferences extends s_2 {
    int getInteger(String key);

    int getInteger(String key, int defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    long getLong(String key, long defaultValue);

    Preferences putInteger(String key, int value);

    Preferences putBoolean(String key, boolean value);

    Preferences putLong(String key, long value);

    void flush();

    @Override
    default int b(String key, int defaultValue) {
        return getInteger(key, defaultValue);
    }

    @Override
    default boolean b(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    @Override
    default int a(String key) {
        return getInteger(key);
    }

    @Override
    default Preferences a(String key, int value) {
        return putInteger(key, value);
    }

    @Override
    default Preferences a(String key, boolean value) {
        return putBoolean(key, value);
    }

    @Override
    default Preferences a(String key, long value) {
        return putLong(key, value);
    }

    @Override
    default void a() {
        flush();
    }
}
