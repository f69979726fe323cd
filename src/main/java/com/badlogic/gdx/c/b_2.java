package com.badlogic.gdx.c;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h_2;
import com.badlogic.gdx.p.h;
import integrity.runtime.guard.TamperGuard;

public class b_2 extends com.badlogic.gdx.r.a.b_2 {
    float a = 0.0F;
    private boolean e = false;
    private com.badlogic.gdx.graphics.g2d.a_2<o> b_5;
    private o[] c;
    private Runnable d;

    public b_2(String file, float frameDuration, int rows, int columns) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        o[][] keyFrames = h.b().a(file).a(rows, columns);
        this.c = new o[keyFrames.length * keyFrames[0].length];

        for(int i = 0; i < keyFrames.length; ++i) {
            for(int j = 0; j < keyFrames[i].length; ++j) {
                this.c[keyFrames[0].length * i + j] = keyFrames[i][j];
            }
        }

        this.b_5 = new com.badlogic.gdx.graphics.g2d.a_2<>(frameDuration, this.c);
        this.g(this.c[0].n(), this.c[0].o());
        this.g(1);
    }

    public b_2(String file, int number, float frameDuration) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.c = new o[number];

        for(int i = 0; i < number; ++i) {
            this.c[i] = h.b().a(file + (i + 1));
        }

        this.b_5 = new com.badlogic.gdx.graphics.g2d.a_2<>(frameDuration, this.c);
        this.g(this.c[0].n(), this.c[0].o());
        this.g(1);
    }

    public void a(Runnable completionListener) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.d = completionListener;
    }

    public com.badlogic.gdx.graphics.g2d.a_2 a() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return this.b_5;
    }

    public boolean b() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return this.b_5.c(this.a);
    }

    public void a(com.badlogic.gdx.graphics.g2d.a_2.a_3 mode) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.b_5.a(mode);
    }

    public void a(boolean looping) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.e = looping;
    }

    public void c() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.a = 0.0F;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        super.a(batch, parentAlpha);
        com.badlogic.gdx.graphics.b_2 color = this.R();
        batch.a(color.I, color.J, color.K, color.L * parentAlpha);
        this.a += h_2.b.e();
        o frame = this.b_5.a(this.a);
        batch.a(frame, this.E(), this.F(), this.N(), this.O(), this.G(), this.H(), this.P(), this.Q(), this.r());
        if (this.b_5.c(this.a)) {
            if (this.d != null) {
                this.d.run();
            }

            if (this.e) {
                this.t();
            }
        }

    }
}
