package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

/**
 * Stand-in for libGDX's Files. getExternalStoragePath() is the external storage root and
 * absolute(String) a handle on the path as given.
 */
public interface Files {
    String getExternalStoragePath();

    FileHandle absolute(String path);

    FileHandle internal(String path);
}
