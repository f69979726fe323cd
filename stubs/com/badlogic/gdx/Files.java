package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

/**
 * Stand-in for libGDX's Files. b() is the external storage root (getExternalStoragePath) and c()
 * the scrambled absolute(String).
 */
public interface Files {
    String getExternalStoragePath();

    FileHandle absolute(String path);

    FileHandle internal(String path);
}
