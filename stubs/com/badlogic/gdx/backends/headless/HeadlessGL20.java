package com.badlogic.gdx.backends.headless;

import com.badlogic.gdx.GL20;

/**
 * Stand-in for the headless backend's GL20: there is no GL context, so the calls have nothing to
 * act on and are ignored, as libGDX's headless mock GL does.
 */
final class HeadlessGL20 implements GL20 {
    @Override
    public void glClearColor(float red, float green, float blue, float alpha) {
    }

    @Override
    public void glClear(int mask) {
    }

    @Override
    public void glEnable(int capability) {
    }

    @Override
    public void glBlendFunc(int sourceFactor, int destinationFactor) {
    }
}
