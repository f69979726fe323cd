package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

/**
 * Stand-in for libGDX's Sprite: a TextureRegion with its own bounds, origin, rotation, scale and
 * colour.
 */
public class Sprite extends TextureRegion {
    private final Color color = new Color(1.0f, 1.0f, 1.0f, 1.0f);
    private float x;
    private float y;
    private float width;
    private float height;
    private float originX;
    private float originY;
    private float rotation;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;

    /** Sized to the region, origin at its centre. */
    public Sprite(TextureRegion region) {
        super(region);
        width = region.getRegionWidth();
        height = region.getRegionHeight();
        originX = width / 2.0f;
        originY = height / 2.0f;
    }

    public Sprite(Sprite sprite) {
        super(sprite);
        color.set(sprite.color);
        x = sprite.x;
        y = sprite.y;
        width = sprite.width;
        height = sprite.height;
        originX = sprite.originX;
        originY = sprite.originY;
        rotation = sprite.rotation;
        scaleX = sprite.scaleX;
        scaleY = sprite.scaleY;
    }

    /** A copy of the tint, so a caller can keep it and set it back later. */
    public Color getColor() {
        return color.cpy();
    }

    public void setColor(Color tint) {
        color.set(tint);
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setBounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** Draws with the sprite's own tint; the batch colour is restored afterwards. */
    public void draw(Batch batch) {
        float oldColor = batch.getPackedColor();
        batch.setColor(color);
        batch.draw(this, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
        batch.setPackedColor(oldColor);
    }
}
