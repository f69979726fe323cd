/*
 * Declares only a few of the many methods of libGDX's Batch.
 */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Color;

/**
 * Stand-in for libGDX's Batch. setShader(null) = the default shader.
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
