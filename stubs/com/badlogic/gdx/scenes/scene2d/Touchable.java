package com.badlogic.gdx.scenes.scene2d;

/**
 * Stand-in for libGDX scene2d Touchable. enabled: the actor and its children get touch input;
 * disabled: neither does; childrenOnly: only the children do.
 */
public enum Touchable {
    enabled, disabled, childrenOnly
}
