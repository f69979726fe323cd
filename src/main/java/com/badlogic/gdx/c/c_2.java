package com.badlogic.gdx.c;

import com.badlogic.gdx.graphics.g2d.i;
import integrity.runtime.guard.TamperGuard;

public class c_2 extends com.badlogic.gdx.r.a.b_2 {
    i a;

    public c_2(i paticleEffect) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.a = paticleEffect;
        this.g(12.0F, 12.0F);
    }

    public void a() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.a.b();
    }

    @Override
    public void a(float delta) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        super.a(delta);
        this.a.a(this.E(), this.F());
        this.a.a(delta);
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.a.a(batch);
    }
}
