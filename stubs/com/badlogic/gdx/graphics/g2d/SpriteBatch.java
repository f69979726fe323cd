package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Texture;

/**
 * Stand-in for libGDX's SpriteBatch. Nothing reaches a screen; the batch
 * keeps its colour and counts its render calls the way SpriteBatch does: draws with one
 * texture are batched, and a texture or shader change or end() flushes them as one call.
 * renderCalls is reset by begin(). createDefaultShader() is static; with no GL to compile
 * for, that program has no real sources.
 */
public class SpriteBatch implements Batch {
    /** Render calls since the last begin(). */
    public int renderCalls;

    private final Color color = new Color(1.0f, 1.0f, 1.0f, 1.0f);
    private boolean drawing;
    private Texture lastTexture;
    private int pending;

    public SpriteBatch() {
    }

    public static ShaderProgram createDefaultShader() {
        return new ShaderProgram("default vertex shader", "default fragment shader");
    }

    @Override
    public void begin() {
        if (drawing) {
            throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        }
        renderCalls = 0;
        pending = 0;
        lastTexture = null;
        drawing = true;
    }

    @Override
    public void end() {
        if (!drawing) {
            throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        }
        flush();
        lastTexture = null;
        drawing = false;
    }

    private void flush() {
        if (pending > 0) {
            renderCalls++;
            pending = 0;
        }
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    @Override
    public void setColor(Color tint) {
        color.set(tint);
    }

    @Override
    public void setPackedColor(float packedColor) {
        Color.abgr8888ToColor(color, packedColor);
    }

    /**
     * A copy of the batch colour, so callers that keep it and set it back later get the old value
     * back, as the game's draw methods expect.
     */
    @Override
    public Color getColor() {
        return color.cpy();
    }

    @Override
    public float getPackedColor() {
        return color.toFloatBits();
    }

    @Override
    public void draw(TextureRegion region, float x, float y, float width, float height) {
        draw(region.getTexture());
    }

    @Override
    public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX,
            float scaleY, float rotation) {
        draw(region.getTexture());
    }

    // One more vertex quad; a new texture first flushes what was batched with the old one.
    private void draw(Texture texture) {
        if (texture != lastTexture) {
            flush();
            lastTexture = texture;
        }
        pending++;
    }

    @Override
    public void setShader(ShaderProgram shader) {
        if (drawing) {
            flush();
        }
    }
}
