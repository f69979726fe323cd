package com.badlogic.gdx.graphics.glutils;

/**
 * Stand-in for libGDX's glutils.ShaderProgram under its scrambled name. Without GL there is
 * nothing to compile: the program keeps its two sources and counts as compiled when both are
 * non-empty.
 */
public class q {
    private final String vertexShaderSource;
    private final String fragmentShaderSource;

    public q(String vertexShader, String fragmentShader) {
        if (vertexShader == null || fragmentShader == null) {
            throw new IllegalArgumentException("shader sources cannot be null");
        }
        this.vertexShaderSource = vertexShader;
        this.fragmentShaderSource = fragmentShader;
    }

    public boolean isCompiled() {
        return !vertexShaderSource.isEmpty() && !fragmentShaderSource.isEmpty();
    }
}
