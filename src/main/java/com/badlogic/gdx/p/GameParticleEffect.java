package com.badlogic.gdx.p;

import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.utils.Array;

/**
 * Particle effect: loaded from an effect file whose particle images come from the atlas (under an
 * optional folder prefix), started, moved and drawn each frame. The stand-in reads no effect file:
 * the effect has one emitter, drawing the atlas region named after the file, that emits for one
 * second; the effect is complete once every particle has died.
 */
public class GameParticleEffect {
	private final Array<i> emitters = new Array<>();

	/** Loads the effect, with its images from the atlas root. */
	public void load(com.badlogic.gdx.k.a_2 file) {
		load(file, "");
	}

	/** Loads the effect, with its images from the atlas folder given by the prefix (e.g. "common/"). */
	public void load(com.badlogic.gdx.k.a_2 file, String imagePrefix) {
		String image = file.file().getName();
		int dot = image.lastIndexOf('.');
		if (dot > 0) {
			image = image.substring(0, dot);
		}
		emitters.clear();
		emitters.add(new i(Assets.getInstance().getRegion(imagePrefix + image)));
	}

	/** Starts (or restarts) the effect. */
	public void start() {
		for (i emitter : emitters) {
			emitter.b();
		}
	}

	public void setPosition(float x, float y) {
		for (i emitter : emitters) {
			emitter.a(x, y);
		}
	}

	/** Moves the effect on by delta seconds and draws it. */
	public void draw(com.badlogic.gdx.graphics.g2d.b_2 batch, float delta) {
		for (i emitter : emitters) {
			emitter.a(delta);
			emitter.a(batch);
		}
	}

	public boolean isComplete() {
		for (i emitter : emitters) {
			if (!emitter.isComplete()) {
				return false;
			}
		}
		return true;
	}

	/** The emitters. */
	public Array<i> getEmitters() {
		return emitters;
	}
}
