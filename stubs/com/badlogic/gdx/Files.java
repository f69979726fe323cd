package com.badlogic.gdx;

import com.badlogic.gdx.k.a_2;

/**
 * Stand-in for libGDX's Files. b() is the external storage root (getExternalStoragePath) and c()
 * the scrambled absolute(String).
 */
public interface Files {
    String b();

    a_2 c(String path);

    a_2 internal(String path);
}
