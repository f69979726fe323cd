package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.r.a.i;

/**
 * Stand-in for libGDX scene2d Touchable under its real name. An enum cannot be extended, so this
 * holder hands out the constants of the scrambled enum r.a.i, and setTouchable takes r.a.i.
 */
public final class Touchable {
    public static final i enabled = i.enabled;
    public static final i disabled = i.disabled;

    private Touchable() {
    }
}
