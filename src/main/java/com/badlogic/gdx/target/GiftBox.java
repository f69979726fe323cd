/*
 * Draws a gift box from two regions picked by index: the body, with the lid on top until open() is
 * called. The actor takes the body region's size, and both regions are drawn with the actor's
 * position, origin, size, scale and rotation, so the lid is stretched to the body's size and both
 * move together. Once opened is set, nothing here resets it.
 */
package com.badlogic.gdx.target;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

public class GiftBox extends Actor {
    private Assets assets = Assets.getInstance();
    private TextureRegion boxTexture;
    private TextureRegion lidTexture;
    private boolean opened = false;
    private int index;

    public GiftBox(int index) {
        super();
        this.index = index;
        this.boxTexture = assets.getRegion("common/lihe-hezi" + index);
        this.lidTexture = assets.getRegion("common/lihe-gaizi" + index);
        this.setSize(this.boxTexture.getRegionWidth(), this.boxTexture.getRegionHeight());
        this.setOrigin(Align.center);
    }

    public void open() {
        opened = true;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(this.boxTexture, this.getX(), this.getY(), this.getOriginX(), this.getOriginY(), this.getWidth(), this.getHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());
        // The lid is drawn after the body, so it covers the body until the box is opened.
        if(!opened) {
            batch.draw(this.lidTexture, this.getX(), this.getY(), this.getOriginX(), this.getOriginY(), this.getWidth(), this.getHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());
        }
    }
}
