package com.badlogic.gdx.backends.headless;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;

/**
 * Stand-in for the headless backend's Files. Folders, from system properties read when a handle
 * is made: internal files under gdx.assets.dir (default "assets"), external under gdx.external.dir
 * (default user.home). getExternalStoragePath() is the external root.
 */
final class HeadlessFiles implements Files {
    private static File folder(String property, String fallback) {
        return new File(System.getProperty(property, fallback));
    }

    @Override
    public String getExternalStoragePath() {
        return folder("gdx.external.dir", System.getProperty("user.home")).getPath();
    }

    @Override
    public FileHandle internal(String path) {
        return new FileHandle(new File(folder("gdx.assets.dir", "assets"), path));
    }

    @Override
    public FileHandle absolute(String path) {
        return new FileHandle(new File(path));
    }
}
