package com.badlogic.gdx.graphics;

import com.badlogic.gdx.k.a_2;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stand-in for libGDX's Texture under its scrambled name. There is no GL, so no pixels are loaded:
 * a texture only has a size, taken from the PNG header when the file is a readable PNG and 64x64
 * otherwise (a missing file is not an error here). h() = bind().
 */
public class m {
    private static final int DEFAULT_SIZE = 64;

    private final int width;
    private final int height;
    private boolean disposed;

    public m(a_2 file) {
        int[] size = pngSize(file);
        this.width = size[0];
        this.height = size[1];
    }

    public m(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Width and height from the IHDR chunk, which a PNG file must start with.
    private static int[] pngSize(a_2 file) {
        if (file != null && file.e() && file.file().isFile()) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(file.file()))) {
                byte[] head = new byte[16];
                in.readFully(head);
                boolean png = (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G'
                        && head[12] == 'I' && head[13] == 'H' && head[14] == 'D' && head[15] == 'R';
                if (png) {
                    int w = in.readInt();
                    int h = in.readInt();
                    if (w > 0 && h > 0) {
                        return new int[] {w, h};
                    }
                }
            } catch (IOException ignored) {
                // Not a readable PNG: fall back to the default size.
            }
        }
        return new int[] {DEFAULT_SIZE, DEFAULT_SIZE};
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** bind(): there is no GL texture unit to bind to; binding a disposed texture is an error. */
    public void h() {
        if (disposed) {
            throw new IllegalStateException("Texture is disposed");
        }
    }

    public void dispose() {
        disposed = true;
    }
}
