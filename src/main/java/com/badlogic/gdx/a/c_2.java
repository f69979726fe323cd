package com.badlogic.gdx.a;

import com.badlogic.gdx.r.a.a.q;
import integrity.runtime.guard.TamperGuard;

public class c_2 extends q {
    private float a;
    private float b_5;
    private float f;
    private float g;
    private float h;
    private float i;
    private float j;
    private float k;
    private float c;
    private int l;

    public c_2() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.c = 1.0F;
        this.l = 12;
    }

    @Override
    protected void b(float percent) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.e(percent);
    }

    private void e(float percent) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);

        float target = this.i;
        target += (this.g - this.i) * percent;
        e.a(target, this.b_5, this.l);
        this.a = this.k - this.c * this.f * percent;
        this.b_5 += this.a;
    }

    @Override
    protected void a() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.b_5 = e.F();
        this.i = e.e(this.l);
        this.j = e.f(this.l);
        this.k = (this.f / 2.0F + (this.h - this.j) / (this.f * this.c)) * this.c;
    }

    @Override
    protected void c() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        e.a(this.g, this.h, this.l);
    }

    public void a(float x, float y) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.g = x;
        this.h = y;
    }

    @Override
    public void c(float duration) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        super.c(duration);
        this.f = 60.0F * duration;
    }

    @Override
    public void b() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        super.b();
        this.l = 12;
    }

    public void d(float damping) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.c = damping / 10.0F;
    }
}
