package com.badlogic.gdx.utils;

/**
 * Stand-in for libGDX's Scaling under its scrambled name. Enums cannot be related, so this is a
 * second enum with the project's constants; toScaling() gives the Scaling constant of the same name.
 */
public enum af {
    fillX,
    fillY;

    public Scaling toScaling() {
        return Scaling.valueOf(name());
    }
}
