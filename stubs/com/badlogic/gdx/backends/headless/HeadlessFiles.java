package com.badlogic.gdx.backends.headless;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.k.a_2;

import java.io.File;

/**
 * Stand-in for the headless backend's Files. Folders, from system properties read when a handle
 * is made: internal files under gdx.assets.dir (default "assets"), external under gdx.external.dir
 * (default user.home). b() is the external root.
 */
final class HeadlessFiles implements Files {
    private static File folder(String property, String fallback) {
        return new File(System.getProperty(property, fallback));
    }

    @Override
    public String b() {
        return folder("gdx.external.dir", System.getProperty("user.home")).getPath();
    }

    @Override
    public a_2 c(String path) {
        return absolute(path);
    }

    @Override
    public a_2 internal(String path) {
        return new a_2(new File(folder("gdx.assets.dir", "assets"), path));
    }

    public a_2 absolute(String path) {
        return new a_2(new File(path));
    }
}
