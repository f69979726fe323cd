package com.badlogic.gdx.scenes.scene2d.utils;

/**
 * Stand-in for libGDX scene2d Layout, reduced to what the containers here ask of a widget: the
 * size it would like to have.
 */
public interface Layout {
    float getPrefWidth();

    float getPrefHeight();
}
