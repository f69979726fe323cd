/*
 * Keeps each store as a plain Properties text file, read when opened and written on flush, not the
 * XML properties format that libGDX's headless backend uses.
 */
package com.badlogic.gdx.backends.headless;

import com.badlogic.gdx.Preferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Stand-in for the headless backend's Preferences: a java.util.Properties kept in the file named
 * after the store, in the folder gdx.prefs.dir (default user.home/.prefs). The file is read when
 * the store is opened; puts change only memory until flush() writes the file.
 */
final class HeadlessPreferences implements Preferences {
    private final Properties values = new Properties();
    private final File file;

    HeadlessPreferences(String name) {
        String folder = System.getProperty("gdx.prefs.dir", System.getProperty("user.home") + "/.prefs");
        this.file = new File(folder, name);
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ex) {
                throw new UncheckedIOException("Error reading preferences: " + file, ex);
            }
        }
    }

    @Override
    public int getInteger(String key) {
        return getInteger(key, 0);
    }

    @Override
    public int getInteger(String key, int defaultValue) {
        String value = values.getProperty(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            // Text that is not a whole number gives the default in this stub, whereas libGDX's
            // parse throws NumberFormatException.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    @Override
    public long getLong(String key, long defaultValue) {
        String value = values.getProperty(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    @Override
    public Preferences putInteger(String key, int value) {
        values.setProperty(key, Integer.toString(value));
        return this;
    }

    @Override
    public Preferences putBoolean(String key, boolean value) {
        values.setProperty(key, Boolean.toString(value));
        return this;
    }

    @Override
    public Preferences putLong(String key, long value) {
        values.setProperty(key, Long.toString(value));
        return this;
    }

    @Override
    public void flush() {
        File folder = file.getAbsoluteFile().getParentFile();
        if (folder != null) {
            folder.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException ex) {
            throw new UncheckedIOException("Error writing preferences: " + file, ex);
        }
    }
}
