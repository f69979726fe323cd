/*
 * Wraps a particle emitter as an actor: act() moves the emitter to the actor's bottom-left corner
 * and advances it, and draw() renders it, ignoring the actor's colour and parentAlpha.
 */
package com.badlogic.gdx.c;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import integrity.runtime.guard.TamperGuard;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ParticleEffectActor extends Actor {
    ParticleEmitter effect;

    public ParticleEffectActor(ParticleEmitter paticleEffect) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.effect = paticleEffect;
        // The size is fixed and unrelated to the particles' extent.
        this.setSize(12.0F, 12.0F);
    }

    /**
     * Restarts the emitter's duration and emission.
     */
    public void start() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.effect.start();
    }

    @Override
    public void act(float delta) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        super.act(delta);
        this.effect.setPosition(this.getX(), this.getY());
        this.effect.update(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.effect.draw(batch);
    }
}
