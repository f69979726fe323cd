package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.r.a.c.e_2;

/**
 * Stand-in for libGDX scene2d Image under its real name; all behaviour is in the scrambled
 * r.a.b.c_2, which carries both the scrambled and the real member names.
 */
public class Image extends com.badlogic.gdx.r.a.b.c_2 {
    /** An image showing the texture region (a TextureRegion or its scrambled o). */
    public Image(o region) {
        super(region);
    }

    /** An image showing the whole texture. */
    public Image(com.badlogic.gdx.graphics.m texture) {
        super(texture);
    }

    /** An image showing the drawable. */
    public Image(e_2 drawable) {
        super(drawable);
    }
}
