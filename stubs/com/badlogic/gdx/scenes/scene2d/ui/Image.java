package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Stand-in for libGDX scene2d Image. Shows a texture region or a drawable. It starts at the size
 * of what it shows (its preferred size, getPrefWidth() / getPrefHeight()); the scaling decides how
 * the picture fits the actor's size (stretch by default, or fillX / fillY keeping the aspect
 * ratio), centred in the actor.
 */
public class Image extends Actor implements Layout {
    private TextureRegion region;
    private Drawable drawable;
    private Scaling scaling = Scaling.stretch;
    private int align = Align.center;
    private float imageX;
    private float imageY;
    private float imageWidth;
    private float imageHeight;

    /** An image showing the texture region. */
    public Image(TextureRegion region) {
        this.region = region;
        setSize(getPrefWidth(), getPrefHeight());
    }

    /** An image showing the whole texture. */
    public Image(Texture texture) {
        this(new TextureRegion(texture));
    }

    /** An image showing the drawable. */
    public Image(Drawable drawable) {
        this.drawable = drawable;
        setSize(getPrefWidth(), getPrefHeight());
    }

    /** setScaling. */
    public void setScaling(Scaling scaling) {
        this.scaling = scaling;
    }

    /** getPrefWidth: the width of the region or the drawable's minimum width. */
    public float getPrefWidth() {
        if (drawable != null) {
            return drawable.getMinWidth();
        }
        return region != null ? region.getRegionWidth() : 0;
    }

    /** getPrefHeight: the height of the region or the drawable's minimum height. */
    public float getPrefHeight() {
        if (drawable != null) {
            return drawable.getMinHeight();
        }
        return region != null ? region.getRegionHeight() : 0;
    }

    /** Works out where the picture sits inside the actor, from the scaling and the alignment. */
    public void layout() {
        float sourceWidth = getPrefWidth();
        float sourceHeight = getPrefHeight();
        float width = getWidth();
        float height = getHeight();
        if (sourceWidth <= 0 || sourceHeight <= 0) {
            imageWidth = width;
            imageHeight = height;
        } else {
            Vector2 size = scaling.apply(sourceWidth, sourceHeight, width, height);
            imageWidth = size.x;
            imageHeight = size.y;
        }
        if ((align & Align.left) != 0) {
            imageX = 0;
        } else if ((align & Align.right) != 0) {
            imageX = (int) (width - imageWidth);
        } else {
            imageX = (int) (width / 2 - imageWidth / 2);
        }
        if ((align & Align.top) != 0) {
            imageY = (int) (height - imageHeight);
        } else if ((align & Align.bottom) != 0) {
            imageY = 0;
        } else {
            imageY = (int) (height / 2 - imageHeight / 2);
        }
    }

    /** Draws the picture tinted with the actor's colour, with the alpha times parentAlpha. */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        layout();
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        float x = getX();
        float y = getY();
        float scaleX = getScaleX();
        float scaleY = getScaleY();
        float rotation = getRotation();
        if (drawable != null) {
            drawable.draw(batch, x + imageX, y + imageY, imageWidth * scaleX, imageHeight * scaleY);
        } else if (region != null) {
            batch.draw(region, x + imageX, y + imageY, getOriginX() - imageX, getOriginY() - imageY, imageWidth, imageHeight, scaleX,
                    scaleY, rotation);
        }
    }
}
