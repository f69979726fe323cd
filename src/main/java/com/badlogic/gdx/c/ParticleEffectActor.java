package com.badlogic.gdx.c;

import com.badlogic.gdx.graphics.g2d.i;
import integrity.runtime.guard.TamperGuard;

public class ParticleEffectActor extends com.badlogic.gdx.r.a.b_2 {
    i effect;

    public ParticleEffectActor(i paticleEffect) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.effect = paticleEffect;
        this.g(12.0F, 12.0F);
    }

    public void start() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.effect.b();
    }

    @Override
    public void a(float delta) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        super.a(delta);
        this.effect.a(this.E(), this.F());
        this.effect.a(delta);
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.effect.a(batch);
    }
}
