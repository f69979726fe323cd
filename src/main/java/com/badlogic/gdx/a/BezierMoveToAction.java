package com.badlogic.gdx.a;

import com.badlogic.gdx.math.m;
import com.badlogic.gdx.r.a.a.q;
import integrity.runtime.guard.TamperGuard;

public class BezierMoveToAction extends q {
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private float controlX;
    private float controlY;
    private int alignment = 12;
    m position;
    m tmp;

    public BezierMoveToAction() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        position = new m();
        tmp = new m();
    }

    @Override
    protected void a() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.startX = e.e(this.alignment);
        this.startY = e.f(this.alignment);
        if (this.endX > this.startX) {
            this.controlX = this.startX + 100.0F;
        } else {
            this.controlX = this.startX - 100.0F;
        }

        this.controlY = this.startY - 100.0F;
    }

    @Override
    protected void b(float percent) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        com.badlogic.gdx.math.b_2.a(this.position, percent, new m(this.startX, this.startY), new m(this.controlX, this.controlY), new m(this.endX, this.endY), this.tmp);
        e.a(this.position.d, this.position.e, this.alignment);
    }

    @Override
    public void b() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        super.b();
        this.alignment = 12;
    }

    public void setPosition(float x, float y, int slot) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.alignment = slot;
        this.endX = x;
        this.endY = y;
    }
}
