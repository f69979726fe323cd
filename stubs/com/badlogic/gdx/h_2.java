package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Gdx under its scrambled field names: a = app, b = graphics, d = input,
 * e = files, g = gl, h = gl20. The application sets these and Gdx's fields to the same objects.
 */
public class h_2 {
    public static Application a;
    public static Graphics b;
    public static Input d;
    public static Files e;
    public static GL20 g;
    public static GL20 h;
}
