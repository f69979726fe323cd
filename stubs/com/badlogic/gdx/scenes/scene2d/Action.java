package com.badlogic.gdx.scenes.scene2d;

/**
 * Stand-in for libGDX scene2d Action under its real name; all behaviour is in the scrambled
 * r.a.a_2. Override act(delta) (or a(delta)) to give an action its work.
 */
public class Action extends com.badlogic.gdx.r.a.a_2 {
    public Action() {
    }
}
