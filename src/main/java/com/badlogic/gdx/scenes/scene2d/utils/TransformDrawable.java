package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * A drawable that can also be drawn with an origin, a scale and a rotation.
 */
public interface TransformDrawable extends Drawable {
    void draw(Batch batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation);
}
