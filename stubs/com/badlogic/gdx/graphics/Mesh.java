package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * Stand-in for libGDX's Mesh, with the nested VertexDataType. setVertices(float[], int, int)
 * copies into the mesh's own buffer; render(shader, primitiveType, offset, count), without GL,
 * only checks that the requested vertices are there.
 */
public class Mesh {
    public enum VertexDataType {
        VertexArray
    }

    private final int vertexSize;
    private final float[] vertices;
    private int vertexFloats;

    /**
     * This stub ignores isStatic and maxIndices and keeps no index buffer, whereas libGDX
     * allocates indices and chooses static or dynamic buffers from them.
     */
    public Mesh(VertexDataType type, boolean isStatic, int maxVertices, int maxIndices, VertexAttribute... attributes) {
        int size = 0;
        for (VertexAttribute attribute : attributes) {
            size += attribute.sizeInFloats();
        }
        this.vertexSize = size;
        this.vertices = new float[maxVertices * size];
    }

    public Mesh setVertices(float[] source, int offset, int count) {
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

    public void render(ShaderProgram shader, int primitiveType, int offset, int count) {
        if (shader == null) {
            throw new IllegalArgumentException("shader cannot be null");
        }
        if (offset < 0 || count < 0 || offset + count > getNumVertices()) {
            throw new IllegalArgumentException("Mesh has " + getNumVertices() + " vertices, asked to render "
                    + count + " from " + offset);
        }
    }
}
