package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

/**
 * Stand-in for libGDX's Texture. There is no GL, so no pixels are loaded:
 * it reads no file and is a blank placeholder of one fixed size, 64x64.
 */
public class Texture {
    private static final int DEFAULT_SIZE = 64;

    private final int width;
    private final int height;
    private boolean disposed;

    public Texture(FileHandle file) {
        this(DEFAULT_SIZE, DEFAULT_SIZE);
    }

    public Texture(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** bind(): there is no GL texture unit to bind to; binding a disposed texture is an error. */
    public void bind() {
        if (disposed) {
            throw new IllegalStateException("Texture is disposed");
        }
    }

    public void dispose() {
        disposed = true;
    }
}
