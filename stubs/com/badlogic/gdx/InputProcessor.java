package com.badlogic.gdx;

/**
 * Stand-in for libGDX's InputProcessor (real method names). Screen coordinates: origin top left,
 * y down. Each method returns true when the event was handled.
 */
public interface InputProcessor {
    boolean keyDown(int keycode);

    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean touchUp(int screenX, int screenY, int pointer, int button);

    boolean touchDragged(int screenX, int screenY, int pointer);
}
