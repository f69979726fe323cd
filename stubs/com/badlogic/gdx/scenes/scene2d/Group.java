package com.badlogic.gdx.scenes.scene2d;

/**
 * Stand-in for libGDX scene2d Group under its real name; all behaviour is in the scrambled
 * r.a.e_2, which carries both the scrambled and the real member names.
 */
public class Group extends com.badlogic.gdx.r.a.e_2 {
    public Group() {
    }
}
