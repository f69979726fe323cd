package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for libGDX's Animation under its real name; the behaviour is in a_2. Enums cannot be
 * extended, so PlayMode is a holder whose constants ARE the a_2.a_3 values: Animation.PlayMode.LOOP
 * can be passed wherever an a_2.a_3 is expected (as FrameAnimationActor's a(a_3) does).
 */
public class Animation<T> extends a_2<T> {
    public static final class PlayMode {
        public static final a_3 LOOP = a_3.LOOP;

        private PlayMode() {
        }
    }

    @SafeVarargs
    public Animation(float frameDuration, T... keyFrames) {
        super(frameDuration, keyFrames);
    }

    public T getKeyFrame(float stateTime) {
        return a(stateTime);
    }

    public boolean isAnimationFinished(float stateTime) {
        return c(stateTime);
    }

    public void setPlayMode(a_3 mode) {
        a(mode);
    }
}
