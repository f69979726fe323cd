package com.badlogic.gdx.scenes.scene2d;

/**
 * Stand-in for libGDX scene2d Actor under its real name; all behaviour is in the scrambled
 * r.a.b_2, which carries both the scrambled and the real member names.
 */
public class Actor extends com.badlogic.gdx.r.a.b_2 {
    public Actor() {
    }
}
