package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.glutils.q;

/**
 * Stand-in for libGDX's Mesh under its scrambled name, with the nested VertexDataType i.a_2.
 * a(float[], int, int) = setVertices (copied into the mesh's own buffer), a(ShaderProgram, int,
 * int, int) = render(shader, primitiveType, offset, count). Without GL, render only checks that
 * the requested vertices are there.
 */
public class i {
    public enum a_2 {
        VertexArray
    }

    private final int vertexSize;
    private final float[] vertices;
    private int vertexFloats;

    public i(a_2 type, boolean isStatic, int maxVertices, int maxIndices, com.badlogic.gdx.graphics.q... attributes) {
        int size = 0;
        for (com.badlogic.gdx.graphics.q attribute : attributes) {
            size += attribute.sizeInFloats();
        }
        this.vertexSize = size;
        this.vertices = new float[maxVertices * size];
    }

    public i a(float[] source, int offset, int count) {
        if (count > vertices.length) {
            throw new IllegalArgumentException("Mesh holds " + vertices.length + " floats, got " + count);
        }
        System.arraycopy(source, offset, vertices, 0, count);
        vertexFloats = count;
        return this;
    }

    public int getNumVertices() {
        return vertexSize == 0 ? 0 : vertexFloats / vertexSize;
    }

    public void a(q shader, int primitiveType, int offset, int count) {
        if (shader == null) {
            throw new IllegalArgumentException("shader cannot be null");
        }
        if (offset < 0 || count < 0 || offset + count > getNumVertices()) {
            throw new IllegalArgumentException("Mesh has " + getNumVertices() + " vertices, asked to render "
                    + count + " from " + offset);
        }
    }
}
