package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.o;

/**
 * Stand-in for libGDX scene2d Image under its real name; all behaviour is in the scrambled
 * r.a.b.c_2, which carries both the scrambled and the real member names.
 */
public class Image extends com.badlogic.gdx.r.a.b.c_2 {
    /** An image showing the texture region (a TextureRegion or its scrambled o). */
    public Image(o region) {
        super(region);
    }
}
