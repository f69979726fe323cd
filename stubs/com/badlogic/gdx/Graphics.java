package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Graphics.
 */
public interface Graphics {
    float getDeltaTime();

    int getWidth();

    int getHeight();
}
