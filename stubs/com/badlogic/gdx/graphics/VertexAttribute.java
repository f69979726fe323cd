package com.badlogic.gdx.graphics;

/**
 * Stand-in for libGDX's VertexAttribute: usage bits (1 = position, 4 =
 * packed colour, 16 = texture coordinates), component count and shader alias.
 */
public class VertexAttribute {
    public static final int USAGE_COLOR_PACKED = 4;

    private final int usage;
    private final int numComponents;

    public VertexAttribute(int usage, int numComponents, String alias) {
        this.usage = usage;
        this.numComponents = numComponents;
    }

    /** Floats this attribute takes in a vertex: a packed colour is four bytes in one float. */
    public int sizeInFloats() {
        return usage == USAGE_COLOR_PACKED ? 1 : numComponents;
    }
}
