/*
 * Moves an actor along a quadratic curve to an end point given by setPosition. begin() takes the
 * start and derives a control point, and each update() places the actor's alignment point on the
 * curve at the interpolated percent.
 */
package com.badlogic.gdx.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import integrity.runtime.guard.TamperGuard;
import com.badlogic.gdx.math.Bezier;

public class BezierMoveToAction extends TemporalAction {
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private float controlX;
    private float controlY;
    /**
     * 12 is Align.bottomLeft, libGDX's default anchor.
     */
    private int alignment = 12;
    Vector2 position;
    Vector2 tmp;

    public BezierMoveToAction() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        position = new Vector2();
        tmp = new Vector2();
    }

    @Override
    protected void begin() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.startX = actor.getX(this.alignment);
        this.startY = actor.getY(this.alignment);
        // The control point is 100 toward the end and 100 below the start. Start (0,0) and end
        // (200,50) give (100,-100), and at percent 0.5 the actor sits at (100,-37.5).
        if (this.endX > this.startX) {
            this.controlX = this.startX + 100.0F;
        } else {
            this.controlX = this.startX - 100.0F;
        }

        this.controlY = this.startY - 100.0F;
    }

    @Override
    protected void update(float percent) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        Bezier.quadratic(this.position, percent, new Vector2(this.startX, this.startY), new Vector2(this.controlX, this.controlY), new Vector2(this.endX, this.endY), this.tmp);
        actor.setPosition(this.position.x, this.position.y, this.alignment);
    }

    @Override
    public void reset() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        super.reset();
        this.alignment = 12;
    }

    /**
     * Call before the action starts, since begin() and update() read the end; slot is the
     * alignment used both to read the start and to place the actor.
     */
    public void setPosition(float x, float y, int slot) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.alignment = slot;
        this.endX = x;
        this.endY = y;
    }
}
