package com.badlogic.gdx.p;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Particle effect: loaded from an effect file whose particle images come from the atlas (under an
 * optional folder prefix), started, moved and drawn each frame. The stand-in reads no effect file:
 * the effect has one emitter, drawing the atlas region named after the file, that emits for one
 * second; the effect is complete once every particle has died.
 */
public class GameParticleEffect {
	private final Array<ParticleEmitter> emitters = new Array<>();

	/** Loads the effect, with its images from the atlas root. */
	public void load(FileHandle file) {
		load(file, "");
	}

	/** Loads the effect, with its images from the atlas folder given by the prefix (e.g. "common/"). */
	public void load(FileHandle file, String imagePrefix) {
		String image = file.file().getName();
		int dot = image.lastIndexOf('.');
		if (dot > 0) {
			image = image.substring(0, dot);
		}
		emitters.clear();
		emitters.add(new ParticleEmitter(Assets.getInstance().getRegion(imagePrefix + image)));
	}

	/** Starts (or restarts) the effect. */
	public void start() {
		for (ParticleEmitter emitter : emitters) {
			emitter.start();
		}
	}

	public void setPosition(float x, float y) {
		for (ParticleEmitter emitter : emitters) {
			emitter.setPosition(x, y);
		}
	}

	/** Moves the effect on by delta seconds and draws it. */
	public void draw(Batch batch, float delta) {
		for (ParticleEmitter emitter : emitters) {
			emitter.update(delta);
			emitter.draw(batch);
		}
	}

	public boolean isComplete() {
		for (ParticleEmitter emitter : emitters) {
			if (!emitter.isComplete()) {
				return false;
			}
		}
		return true;
	}

	/** The emitters. */
	public Array<ParticleEmitter> getEmitters() {
		return emitters;
	}
}
