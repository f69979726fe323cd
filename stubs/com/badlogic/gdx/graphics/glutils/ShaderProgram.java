package com.badlogic.gdx.graphics.glutils;

/**
 * Stand-in for libGDX's glutils.ShaderProgram. Without GL there is
 * nothing to compile: the program only checks that it is given both sources.
 */
public class ShaderProgram {
    public ShaderProgram(String vertexShader, String fragmentShader) {
        if (vertexShader == null || fragmentShader == null) {
            throw new IllegalArgumentException("shader sources cannot be null");
        }
    }
}
