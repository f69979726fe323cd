/*
 * Jumps an actor to an end point along an arc: x moves linearly with percent, while y is stepped
 * once per update by a velocity that falls as percent grows. begin() solves the launch speed so
 * the steps add up to the height change, and end() snaps to the exact end.
 */
package com.badlogic.gdx.a;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import integrity.runtime.guard.TamperGuard;

public class JumpToAction extends TemporalAction {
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
    protected void update(float percent) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.updatePosition(percent);
    }

    private void updatePosition(float percent) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);

        float target = this.startX;
        target += (this.endX - this.startX) * percent;
        actor.setPosition(target, this.currentY, this.alignment);
        // The velocity is added once per call, not scaled by time, so the arc's height depends on
        // updates arriving at the 60 per second assumed by frames.
        this.velocityY = this.startVelocityY - this.gravity * this.frames * percent;
        this.currentY += this.velocityY;
    }

    @Override
    protected void begin() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.currentY = actor.getY();
        this.startX = actor.getX(this.alignment);
        this.startY = actor.getY(this.alignment);
        // This equals frames*gravity/2 + (endY-startY)/frames. Duration 0.5 gives 30 frames, and
        // damping 10 gives gravity 1, so a level jump starts at 15 and falls to -15, ending near
        // its start height.
        this.startVelocityY = (this.frames / 2.0F + (this.endY - this.startY) / (this.frames * this.gravity)) * this.gravity;
    }

    @Override
    protected void end() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        actor.setPosition(this.endX, this.endY, this.alignment);
    }

    public void setPosition(float x, float y) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.endX = x;
        this.endY = y;
    }

    @Override
    public void setDuration(float duration) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        super.setDuration(duration);
        // Frames assume 60 updates per second; a zero duration gives 0, and begin() divides by it.
        this.frames = 60.0F * duration;
    }

    @Override
    public void reset() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        super.reset();
        this.alignment = 12;
    }

    public void setGravity(float damping) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.gravity = damping / 10.0F;
    }
}
