package com.badlogic.gdx.u;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.GL20;

/**
 * Base of the game's screens. The game shows one screen at a time: show() when it is shown,
 * resize(width, height) when the window is sized, render(delta) once per frame.
 */
public abstract class BaseScreen {
	/** Shown: input goes nowhere until the screen hands it its own stage. */
	public void show() {
		Gdx.input.setInputProcessor((InputProcessor) null);
	}

	/** Sized to the window: each screen updates its stage's viewport here. */
	public abstract void resize(int width, int height);

	/** One frame: clears the screen to black; screens draw their stage after this. */
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		// color buffer bit
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}
}
