package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Input. a(InputProcessor) is the scrambled setInputProcessor (the game
 * passes an m_2 multiplexer), a(boolean) the scrambled setCatchBackKey.
 */
public interface Input {
    void setInputProcessor(InputProcessor processor);

    void setCatchBackKey(boolean catchBack);
}
