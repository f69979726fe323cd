package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Input. The game passes setInputProcessor(InputProcessor) an
 * InputMultiplexer.
 */
public interface Input {
    /** Key codes. */
    class Keys {
        public static final int BACK = 4;
        public static final int ESCAPE = 131;
    }

    void setInputProcessor(InputProcessor processor);

    void setCatchBackKey(boolean catchBack);
}
