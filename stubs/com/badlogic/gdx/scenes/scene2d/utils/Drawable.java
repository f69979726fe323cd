package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Stand-in for libGDX scene2d Drawable (scrambled name): something that can draw itself into a
 * rectangle. a(batch, x, y, width, height) = draw; e() / f() = getMinWidth / getMinHeight, the
 * size an Image showing it takes by default.
 */
public interface Drawable {
    void draw(Batch batch, float x, float y, float width, float height);

    float getMinWidth();

    float getMinHeight();
}
