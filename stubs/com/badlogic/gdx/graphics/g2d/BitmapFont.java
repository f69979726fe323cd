package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for libGDX's BitmapFont under its real name; the behaviour is in c_2.
 */
public class BitmapFont extends c_2 {
    public BitmapFont() {
    }
}
