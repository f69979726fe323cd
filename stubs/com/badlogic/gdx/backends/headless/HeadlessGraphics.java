package com.badlogic.gdx.backends.headless;

import com.badlogic.gdx.Graphics;

/**
 * Stand-in for the headless backend's Graphics: a fixed 1280x720 screen and the loop's fixed
 * frame time.
 */
final class HeadlessGraphics implements Graphics {
    static final int WIDTH = 1280;
    static final int HEIGHT = 720;

    private final float deltaTime;

    HeadlessGraphics(float deltaTime) {
        this.deltaTime = deltaTime;
    }

    @Override
    public float getDeltaTime() {
        return deltaTime;
    }

    @Override
    public int getWidth() {
        return WIDTH;
    }

    @Override
    public int getHeight() {
        return HEIGHT;
    }
}
