package com.badlogic.gdx.scenes.scene2d.ui;

/**
 * Stand-in for libGDX scene2d Label under its real name; all behaviour is in the scrambled
 * r.a.b.d_2, which carries both the scrambled and the real member names.
 */
public class Label extends com.badlogic.gdx.r.a.b.d_2 {
    public Label(CharSequence text, com.badlogic.gdx.r.a.b.d_2.a_2 style) {
        super(text, style);
    }
}
