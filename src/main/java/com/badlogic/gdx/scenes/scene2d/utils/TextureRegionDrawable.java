/*
 * Draws a texture region through the batch, either stretched to a rectangle or with origin, scale
 * and rotation. setRegion stores the region and takes its pixel size as the minimum size. tint
 * wraps a copy of the region in a sprite-based drawable that keeps that size and the padding. The
 * no-argument constructor leaves the region unset, so setRegion has to come before draw or tint.
 */
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable extends BaseDrawable implements TransformDrawable {
    private TextureRegion region;

    public TextureRegionDrawable() {
    }

    public TextureRegionDrawable(TextureRegion region) {
        setRegion(region);
    }

    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
        // The region is stretched to width x height and takes the batch's current colour, since it
        // has no colour of its own.
        batch.draw(this.region, x, y, width, height);
    }

    @Override
    public void draw(Batch batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
        batch.draw(this.region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }

    public void setRegion(TextureRegion region) {
        this.region = region;
        // A 64 x 32 region gives a minimum size of 64 x 32.
        setMinWidth(region.getRegionWidth());
        setMinHeight(region.getRegionHeight());
    }

    /**
     * This returns a sprite-based j rather than a k, because the tint is stored on the sprite. An
     * AtlasRegion becomes an AtlasSprite so its atlas data is kept. The region held here is left
     * unchanged.
     */
    public Drawable tint(Color tint) {
        Sprite sprite2;
        if (this.region instanceof TextureAtlas.AtlasRegion) {
            sprite2 = new TextureAtlas.AtlasSprite((TextureAtlas.AtlasRegion) this.region);
        } else {
            sprite2 = new Sprite(this.region);
        }
        sprite2.setColor(tint);
        // The minimum size is used rather than the region size, so a minimum changed after
        // setRegion also sizes the tinted copy.
        sprite2.setSize(getMinWidth(), getMinHeight());
        SpriteDrawable drawable = new SpriteDrawable(sprite2);
        // The four paddings are copied one by one so layout around the tinted drawable matches
        // this one.
        drawable.setLeftWidth(getLeftWidth());
        drawable.setRightWidth(getRightWidth());
        drawable.setTopHeight(getTopHeight());
        drawable.setBottomHeight(getBottomHeight());
        return drawable;
    }
}
