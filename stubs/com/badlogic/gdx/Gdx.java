package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Gdx: the application sets these to its own parts.
 */
public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Input input;
    public static Files files;
    public static GL20 gl;
    public static GL20 gl20;
}
