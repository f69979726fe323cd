package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.math.Vector2;

/**
 * Stand-in for libGDX's ExtendViewport (libGDX Viewport subclass; the project only reaches it
 * through Stage.getViewport()). The world keeps at least its minimum size and is extended along one axis
 * so that it fills the whole screen without black bars. The camera looks at the centre of the
 * minimum world, so any extra room is split evenly between both sides: on a wide screen the
 * visible x runs from -(worldWidth - minWorldWidth) / 2 on (the project's base stage relies on
 * this). Screen coordinates have y pointing down from the top of the screen, world coordinates
 * y up.
 */
public class Viewport {
    private final float minWorldWidth;
    private final float minWorldHeight;
    private float worldWidth;
    private float worldHeight;
    private int screenX;
    private int screenY;
    private int screenWidth;
    private int screenHeight;
    private int fullScreenHeight;
    private float cameraX;
    private float cameraY;

    public Viewport(float minWorldWidth, float minWorldHeight) {
        this.minWorldWidth = minWorldWidth;
        this.minWorldHeight = minWorldHeight;
        this.worldWidth = minWorldWidth;
        this.worldHeight = minWorldHeight;
        update(Math.round(minWorldWidth), Math.round(minWorldHeight), true);
    }

    /**
     * update: fits the minimum world into the screen, keeping its aspect, then extends the world
     * along the axis that has room left. With centerCamera the camera moves back to the centre of
     * the minimum world.
     */
    public void update(int screenWidth, int screenHeight, boolean centerCamera) {
        float width = minWorldWidth;
        float height = minWorldHeight;
        float scale = Math.min(screenWidth / width, screenHeight / height);
        int viewportWidth = Math.round(width * scale);
        int viewportHeight = Math.round(height * scale);
        if (viewportWidth < screenWidth) {
            float toWorld = height / viewportHeight;
            float lengthen = (screenWidth - viewportWidth) * toWorld;
            width += lengthen;
            viewportWidth += Math.round(lengthen / toWorld);
        } else if (viewportHeight < screenHeight) {
            float toWorld = width / viewportWidth;
            float lengthen = (screenHeight - viewportHeight) * toWorld;
            height += lengthen;
            viewportHeight += Math.round(lengthen / toWorld);
        }
        this.worldWidth = width;
        this.worldHeight = height;
        this.screenX = (screenWidth - viewportWidth) / 2;
        this.screenY = (screenHeight - viewportHeight) / 2;
        this.screenWidth = viewportWidth;
        this.screenHeight = viewportHeight;
        this.fullScreenHeight = screenHeight;
        if (centerCamera) {
            cameraX = minWorldWidth / 2;
            cameraY = minWorldHeight / 2;
        }
    }

    /** Turns a screen point (y down) into a world point (y up), in place. */
    public Vector2 unproject(Vector2 screenCoords) {
        float localX = screenCoords.x - screenX;
        float localY = fullScreenHeight - screenCoords.y - screenY;
        return screenCoords.set(localX * worldWidth / screenWidth + cameraX - worldWidth / 2,
                localY * worldHeight / screenHeight + cameraY - worldHeight / 2);
    }

    public float getWorldWidth() {
        return worldWidth;
    }

    public float getWorldHeight() {
        return worldHeight;
    }
}
