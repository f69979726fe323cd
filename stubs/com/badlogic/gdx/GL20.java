package com.badlogic.gdx;

/**
 * Stand-in for libGDX's GL20: the few GL calls the game makes. The headless stand-in has no GL
 * context, so the implementation ignores them.
 */
public interface GL20 {
    void glClearColor(float red, float green, float blue, float alpha);

    void glClear(int mask);

    void glEnable(int capability);

    void glBlendFunc(int sourceFactor, int destinationFactor);
}
