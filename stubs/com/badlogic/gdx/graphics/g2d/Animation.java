package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for libGDX's Animation, with the play mode enum PlayMode.
 */
public class Animation<T> {
    public enum PlayMode {
        NORMAL,
        LOOP
    }

    private final T[] keyFrames;
    private final float frameDuration;
    private PlayMode playMode = PlayMode.NORMAL;

    @SafeVarargs
    public Animation(float frameDuration, T... keyFrames) {
        if (keyFrames.length == 0) {
            throw new IllegalArgumentException("An animation needs at least one key frame");
        }
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames.clone();
    }

    /** getKeyFrame(stateTime): NORMAL stops on the last frame, LOOP starts over. */
    public T getKeyFrame(float stateTime) {
        return keyFrames[frameIndex(stateTime)];
    }

    private int frameIndex(float stateTime) {
        if (keyFrames.length == 1 || frameDuration <= 0.0f) {
            return 0;
        }
        int frame = (int) (stateTime / frameDuration);
        if (frame < 0) {
            frame = 0;
        }
        if (playMode == PlayMode.LOOP) {
            return frame % keyFrames.length;
        }
        return Math.min(keyFrames.length - 1, frame);
    }

    /** isAnimationFinished(stateTime): the last frame has run its full time (never, when looping). */
    public boolean isAnimationFinished(float stateTime) {
        if (playMode == PlayMode.LOOP) {
            return false;
        }
        return (int) (stateTime / frameDuration) > keyFrames.length - 1;
    }

    public void setPlayMode(PlayMode mode) {
        if (mode == null) {
            throw new IllegalArgumentException("mode cannot be null");
        }
        this.playMode = mode;
    }
}
