package com.badlogic.gdx.r.a.b;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.r.a.c.e_2;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.af;

/**
 * Stand-in for libGDX scene2d Image (scrambled name; scenes.scene2d.ui.Image extends it). Shows a
 * texture region or a drawable. It starts at the size of what it shows (its preferred size, d() /
 * e()); the scaling decides how the picture fits the actor's size (stretch by default, or fillX /
 * fillY keeping the aspect ratio), centred in the actor. It extends the real-named Actor, so that
 * images can be passed where the project asks for an Actor.
 */
public class c_2 extends com.badlogic.gdx.scenes.scene2d.Actor implements Layout {
    private o region;
    private e_2 drawable;
    private Scaling scaling = Scaling.stretch;
    private int align = Align.center;
    private float imageX;
    private float imageY;
    private float imageWidth;
    private float imageHeight;

    /** An image showing the texture region (a TextureRegion or its scrambled o). */
    public c_2(o region) {
        this.region = region;
        g(d(), e());
    }

    /** An image showing the whole texture. */
    public c_2(com.badlogic.gdx.graphics.m texture) {
        this(new o(texture));
    }

    /** An image showing the drawable. */
    public c_2(e_2 drawable) {
        this.drawable = drawable;
        g(d(), e());
    }

    /** setScaling. */
    public void a(af scaling) {
        this.scaling = scaling.toScaling();
    }

    /** setScaling. */
    public void a(Scaling scaling) {
        this.scaling = scaling;
    }

    /** getPrefWidth: the width of the region or the drawable's minimum width. */
    public float d() {
        if (drawable != null) {
            return drawable.e();
        }
        return region != null ? region.n() : 0;
    }

    /** getPrefHeight: the height of the region or the drawable's minimum height. */
    public float e() {
        if (drawable != null) {
            return drawable.f();
        }
        return region != null ? region.o() : 0;
    }

    @Override
    public float getPrefWidth() {
        return d();
    }

    @Override
    public float getPrefHeight() {
        return e();
    }

    /** Works out where the picture sits inside the actor, from the scaling and the alignment. */
    public void layout() {
        float sourceWidth = d();
        float sourceHeight = e();
        float width = G();
        float height = H();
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
        Color color = R();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        float x = E();
        float y = F();
        float scaleX = P();
        float scaleY = Q();
        float rotation = r();
        if (drawable != null) {
            drawable.a(batch, x + imageX, y + imageY, imageWidth * scaleX, imageHeight * scaleY);
        } else if (region != null) {
            batch.a(region, x + imageX, y + imageY, N() - imageX, O() - imageY, imageWidth, imageHeight, scaleX,
                    scaleY, rotation);
        }
    }
}
