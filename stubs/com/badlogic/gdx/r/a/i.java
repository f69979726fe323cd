package com.badlogic.gdx.r.a;

/**
 * Stand-in for libGDX scene2d Touchable (scrambled name; scenes.scene2d.Touchable holds the same
 * constants). enabled: the actor and its children get touch input; disabled: neither does;
 * childrenOnly: only the children do.
 */
public enum i {
    enabled, disabled, childrenOnly
}
