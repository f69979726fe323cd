package com.badlogic.gdx.utils;

import com.badlogic.gdx.math.Vector2;

/**
 * Stand-in for libGDX's Scaling under its scrambled name. Enums cannot be related, so this is a
 * second enum with the same constants; apply() hands over to the Scaling constant of the same name.
 */
public enum af {
    fillX,
    fillY,
    stretch;

    public Scaling toScaling() {
        return Scaling.valueOf(name());
    }

    public Vector2 apply(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
        return toScaling().apply(sourceWidth, sourceHeight, targetWidth, targetHeight);
    }
}
