package com.badlogic.gdx.a;

import com.badlogic.gdx.math.m;
import com.badlogic.gdx.r.a.a.q;
import integrity.runtime.guard.TamperGuard;

public class b_2 extends q {
    private float c;
    private float f;
    private float g;
    private float h;
    private float i;
    private float j;
    private int k = 12;
    m a;
    m b_5;

    public b_2() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        a = new m();
        b_5 = new m();
    }

    @Override
    protected void a() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.c = e.e(this.k);
        this.f = e.f(this.k);
        if (this.g > this.c) {
            this.i = this.c + 100.0F;
        } else {
            this.i = this.c - 100.0F;
        }

        this.j = this.f - 100.0F;
    }

    @Override
    protected void b(float percent) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        com.badlogic.gdx.math.b_2.a(this.a, percent, new m(this.c, this.f), new m(this.i, this.j), new m(this.g, this.h), this.b_5);
        e.a(this.a.d, this.a.e, this.k);
    }

    @Override
    public void b() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        super.b();
        this.k = 12;
    }

    public void a(float x, float y, int slot) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.k = slot;
        this.g = x;
        this.h = y;
    }
}
