package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Graphics. e() is the scrambled name of getDeltaTime().
 */
public interface Graphics {
    float getDeltaTime();

    int getWidth();

    int getHeight();
}
