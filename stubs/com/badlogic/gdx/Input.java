package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Input. The game passes setInputProcessor(InputProcessor) an
 * InputMultiplexer.
 */
public interface Input {
    void setInputProcessor(InputProcessor processor);

    void setCatchBackKey(boolean catchBack);
}
