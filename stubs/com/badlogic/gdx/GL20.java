package com.badlogic.gdx;

/**
 * Stand-in for libGDX's GL20: the few GL calls the game makes. The headless stand-in has no GL
 * context, so the implementation ignores them.
 */
public interface GL20 {
    int GL_SRC_ALPHA = 0x0302;
    int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
    int GL_TEXTURE_2D = 0x0DE1;
    int GL_BLEND = 0x0BE2;
    int GL_COLOR_BUFFER_BIT = 0x4000;

    void glClearColor(float red, float green, float blue, float alpha);

    void glClear(int mask);

    void glEnable(int capability);

    void glBlendFunc(int sourceFactor, int destinationFactor);
}
