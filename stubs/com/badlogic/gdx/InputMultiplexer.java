package com.badlogic.gdx;

/**
 * Stand-in for libGDX's InputMultiplexer under its real name; all behaviour is in m_2.
 */
public class InputMultiplexer extends m_2 {
    public InputMultiplexer() {
    }
}
