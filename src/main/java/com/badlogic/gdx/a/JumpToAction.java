package com.badlogic.gdx.a;

import com.badlogic.gdx.r.a.a.q;
import integrity.runtime.guard.TamperGuard;

public class JumpToAction extends q {
    private float velocityY;
    private float currentY;
    private float frames;
    private float endX;
    private float endY;
    private float startX;
    private float startY;
    private float startVelocityY;
    private float gravity;
    private int alignment;

    public JumpToAction() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.gravity = 1.0F;
        this.alignment = 12;
    }

    @Override
    protected void b(float percent) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.updatePosition(percent);
    }

    private void updatePosition(float percent) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);

        float target = this.startX;
        target += (this.endX - this.startX) * percent;
        e.a(target, this.currentY, this.alignment);
        this.velocityY = this.startVelocityY - this.gravity * this.frames * percent;
        this.currentY += this.velocityY;
    }

    @Override
    protected void a() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.currentY = e.F();
        this.startX = e.e(this.alignment);
        this.startY = e.f(this.alignment);
        this.startVelocityY = (this.frames / 2.0F + (this.endY - this.startY) / (this.frames * this.gravity)) * this.gravity;
    }

    @Override
    protected void c() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        e.a(this.endX, this.endY, this.alignment);
    }

    public void setPosition(float x, float y) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.endX = x;
        this.endY = y;
    }

    @Override
    public void c(float duration) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        super.c(duration);
        this.frames = 60.0F * duration;
    }

    @Override
    public void b() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        super.b();
        this.alignment = 12;
    }

    public void setGravity(float damping) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.gravity = damping / 10.0F;
    }
}
