package com.badlogic.gdx.r.a.c;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * A drawable that can also be drawn with an origin, a scale and a rotation.
 */
public interface l extends e_2 {
    void a(Batch batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation);
}
