package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Color;

/**
 * Stand-in for libGDX's Batch under its scrambled names (the real name Batch extends it):
 * a(r, g, b, a) and a(Color) = setColor, a(float) = setPackedColor, c() = getColor, e() =
 * getPackedColor, a(region, x, y, w, h) and a(region, x, y, originX, originY, w, h, scaleX,
 * scaleY, rotation) = draw, a(ShaderProgram) = setShader (null = the default shader).
 */
public interface Batch {
    void setColor(float r, float g, float b, float a);

    void setColor(Color color);

    void setPackedColor(float packedColor);

    Color getColor();

    float getPackedColor();

    void draw(TextureRegion region, float x, float y, float width, float height);

    void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX,
            float scaleY, float rotation);

    void setShader(ShaderProgram shader);

    void begin();

    void end();
}
