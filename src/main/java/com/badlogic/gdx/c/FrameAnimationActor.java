package com.badlogic.gdx.c;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h_2;
import com.badlogic.gdx.p.Assets;
import integrity.runtime.guard.TamperGuard;

public class FrameAnimationActor extends com.badlogic.gdx.r.a.b_2 {
    float stateTime = 0.0F;
    private boolean removeOnFinish = false;
    private com.badlogic.gdx.graphics.g2d.a_2<o> animation;
    private o[] frames;
    private Runnable completionListener;

    public FrameAnimationActor(String file, float frameDuration, int rows, int columns) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        o[][] keyFrames = Assets.getInstance().getRegion(file).a(rows, columns);
        this.frames = new o[keyFrames.length * keyFrames[0].length];

        for(int i = 0; i < keyFrames.length; ++i) {
            for(int j = 0; j < keyFrames[i].length; ++j) {
                this.frames[keyFrames[0].length * i + j] = keyFrames[i][j];
            }
        }

        this.animation = new com.badlogic.gdx.graphics.g2d.a_2<>(frameDuration, this.frames);
        this.g(this.frames[0].n(), this.frames[0].o());
        this.g(1);
    }

    public FrameAnimationActor(String file, int number, float frameDuration) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.frames = new o[number];

        for(int i = 0; i < number; ++i) {
            this.frames[i] = Assets.getInstance().getRegion(file + (i + 1));
        }

        this.animation = new com.badlogic.gdx.graphics.g2d.a_2<>(frameDuration, this.frames);
        this.g(this.frames[0].n(), this.frames[0].o());
        this.g(1);
    }

    public void setCompletionListener(Runnable completionListener) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.completionListener = completionListener;
    }

    public com.badlogic.gdx.graphics.g2d.a_2 getAnimation() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return this.animation;
    }

    public boolean isFinished() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return this.animation.c(this.stateTime);
    }

    public void setPlayMode(com.badlogic.gdx.graphics.g2d.a_2.a_3 mode) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.animation.a(mode);
    }

    public void setRemoveOnFinish(boolean looping) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.removeOnFinish = looping;
    }

    public void restart() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.stateTime = 0.0F;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        super.a(batch, parentAlpha);
        com.badlogic.gdx.graphics.b_2 color = this.R();
        batch.a(color.I, color.J, color.K, color.L * parentAlpha);
        this.stateTime += h_2.b.e();
        o frame = this.animation.a(this.stateTime);
        batch.a(frame, this.E(), this.F(), this.N(), this.O(), this.G(), this.H(), this.P(), this.Q(), this.r());
        if (this.animation.c(this.stateTime)) {
            if (this.completionListener != null) {
                this.completionListener.run();
            }

            if (this.removeOnFinish) {
                this.t();
            }
        }

    }
}
