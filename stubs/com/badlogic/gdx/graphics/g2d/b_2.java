package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.glutils.q;

/**
 * Stand-in for libGDX's Batch under its scrambled names (the real name Batch extends it):
 * a(r, g, b, a) and a(Color) = setColor, a(float) = setPackedColor, c() = getColor, e() =
 * getPackedColor, a(region, x, y, w, h) and a(region, x, y, originX, originY, w, h, scaleX,
 * scaleY, rotation) = draw, a(ShaderProgram) = setShader (null = the default shader).
 */
public interface b_2 {
    void a(float r, float g, float b, float a);

    void a(com.badlogic.gdx.graphics.b_2 color);

    void a(float packedColor);

    com.badlogic.gdx.graphics.b_2 c();

    float e();

    void a(o region, float x, float y, float width, float height);

    void a(o region, float x, float y, float originX, float originY, float width, float height, float scaleX,
            float scaleY, float rotation);

    void a(q shader);
}
