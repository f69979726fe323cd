package com.badlogic.gdx.utils;

import com.badlogic.gdx.math.Vector2;

/**
 * Stand-in for libGDX's Scaling. apply() gives the size a source of the given size takes in the
 * target area: fillX scales to the target width, fillY to the target height (both keep the aspect
 * ratio), stretch takes the target size.
 */
public enum Scaling {
    fillX,
    fillY,
    stretch;

    public Vector2 apply(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
        switch (this) {
            case fillX: {
                float scale = targetWidth / sourceWidth;
                return new Vector2(sourceWidth * scale, sourceHeight * scale);
            }
            case fillY: {
                float scale = targetHeight / sourceHeight;
                return new Vector2(sourceWidth * scale, sourceHeight * scale);
            }
            default:
                return new Vector2(targetWidth, targetHeight);
        }
    }
}
