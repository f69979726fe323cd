package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

/**
 * Stand-in for libGDX's Batch under its real names. The real names route to the scrambled ones
 * of b_2; c() returns the real Color. Drawing happens between begin() and end().
 */
public interface Batch extends b_2 {
    void begin();

    void end();

    @Override
    Color c();

    default void setColor(float r, float g, float b, float a) {
        a(r, g, b, a);
    }

    default void setColor(Color color) {
        a(color);
    }

    default void draw(TextureRegion region, float x, float y, float width, float height) {
        a(region, x, y, width, height);
    }

    default void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
            float height, float scaleX, float scaleY, float rotation) {
        a(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }
}
