package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Stand-in for libGDX scene2d Drawable: something that can draw itself into a rectangle.
 * getMinWidth / getMinHeight give the size an Image showing it takes by default.
 */
public interface Drawable {
    void draw(Batch batch, float x, float y, float width, float height);

    float getMinWidth();

    float getMinHeight();
}
