package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Both draw methods undo their changes at the end: the sprite gets back the value held in color
 * and the batch gets back oldPacked. Without this, the value set from batch.getColor() would carry into
 * the next frame and into later draws on the same batch.
 */
public class SpriteDrawable extends BaseDrawable implements TransformDrawable {
    private Sprite sprite;

    public SpriteDrawable() {
    }

    public SpriteDrawable(Sprite sprite) {
        setSprite(sprite);
    }

    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
        Color color = this.sprite.getColor().cpy();
        float oldPacked = batch.getPackedColor();
        this.sprite.setColor(batch.getColor().mul(color));
        // This overload always draws with rotation 0 and scale 1. The other overload sets both
        // from its arguments, and the sprite keeps whichever values were set last.
        this.sprite.setRotation(0.0f);
        this.sprite.setScale(1.0f, 1.0f);
        this.sprite.setBounds(x, y, width, height);
        this.sprite.draw(batch);
        this.sprite.setColor(color);
        batch.setPackedColor(oldPacked);
    }

    @Override
    public void draw(Batch batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
        Color color = this.sprite.getColor().cpy();
        float oldPacked = batch.getPackedColor();
        this.sprite.setColor(batch.getColor().mul(color));
        this.sprite.setOrigin(originX, originY);
        this.sprite.setRotation(rotation);
        this.sprite.setScale(scaleX, scaleY);
        this.sprite.setBounds(x, y, width, height);
        this.sprite.draw(batch);
        this.sprite.setColor(color);
        batch.setPackedColor(oldPacked);
    }

    public void setSprite(Sprite sprite) {
        this.sprite = sprite;
        setMinWidth(sprite.getWidth());
        setMinHeight(sprite.getHeight());
    }

    /**
     * The tint is applied to a copy, so this drawable's sprite keeps its color. An AtlasSprite is
     * copied as an AtlasSprite so its atlas data is kept. The copy is sized to this drawable's getMinWidth()
     * and getMinHeight(), and getLeftWidth() through getBottomHeight() are carried over.
     */
    public SpriteDrawable tint(Color tint) {
        Sprite sprite2;
        if (this.sprite instanceof TextureAtlas.AtlasSprite) {
            sprite2 = new TextureAtlas.AtlasSprite((TextureAtlas.AtlasSprite) this.sprite);
        } else {
            sprite2 = new Sprite(this.sprite);
        }
        sprite2.setColor(tint);
        sprite2.setSize(getMinWidth(), getMinHeight());
        SpriteDrawable drawable = new SpriteDrawable(sprite2);
        drawable.setLeftWidth(getLeftWidth());
        drawable.setRightWidth(getRightWidth());
        drawable.setTopHeight(getTopHeight());
        drawable.setBottomHeight(getBottomHeight());
        return drawable;
    }
}
