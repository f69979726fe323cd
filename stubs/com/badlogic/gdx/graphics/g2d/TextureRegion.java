package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.m;

/**
 * Stand-in for libGDX's TextureRegion under its real name; the behaviour is in o.
 */
public class TextureRegion extends o {
    public TextureRegion(m texture) {
        super(texture);
    }

    public TextureRegion(m texture, int x, int y, int width, int height) {
        super(texture, x, y, width, height);
    }

    public TextureRegion(TextureRegion region) {
        super(region);
    }

    public int getRegionWidth() {
        return n();
    }

    public int getRegionHeight() {
        return o();
    }

    public m getTexture() {
        return k();
    }

    public void flip(boolean x, boolean y) {
        a(x, y);
    }

    public TextureRegion[][] split(int tileWidth, int tileHeight) {
        return (TextureRegion[][]) a(tileWidth, tileHeight);
    }
}
