package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Gdx under its real field names. The application sets these and h_2's
 * fields to the same objects.
 */
public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Input input;
}
