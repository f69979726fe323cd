package com.badlogic.gdx.d.d;

import app.runtime.guard.TamperGuard;
import com.badlogic.gdx.utils.LabelFactory;

/**
 * Target panel that counts down from nb and swaps the number for the "wancheng" image once the
 * count reaches zero.
 */
public class TargetCountdown extends com.badlogic.gdx.r.a.e_2 {
    com.badlogic.gdx.r.a.b.c_2 targetImage, completeImage;
    com.badlogic.gdx.r.a.b.d_2 countLabel;
    private int targetType;
    private int remaining;

    public TargetCountdown(int targetType, int nb) {
        super();
        TamperGuard.report(TamperGuard.check() ? 1 : 0);

        this.remaining = nb;
        this.targetType = targetType;

        // Types 1 to 5 each select their own target image; any other value falls through to an
        // empty image name.
        this.targetImage = com.badlogic.gdx.v.ImageFactory.createImage(targetType == 5 ? "keybirdtarget" : (targetType == 4 ? "birdtarget" : (targetType == 3 ? "cagetarget" : (targetType == 2 ? "icetarget" : (targetType == 1 ? "stonetarget" : "")))));
        this.g(targetImage.G(), targetImage.H());
        this.g(1);
        this.targetImage.e(0.0F, 0.0F);
        this.c(this.targetImage);

        this.countLabel = LabelFactory.createTitleLabel("" + nb);
        this.countLabel.j(0.5f);
        this.countLabel.a(10);
        this.countLabel.h();
        this.countLabel.a(this.targetImage.J() - 10, this.targetImage.F() + 20, 10);
        this.c(this.countLabel);

        this.completeImage = com.badlogic.gdx.v.ImageFactory.createImage("wancheng");
        this.completeImage.a(this.targetImage.J() - 20, this.targetImage.F() + 20, 10);
        this.completeImage.c(false);
        this.c(this.completeImage);
    }

    public void tick() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.a(com.badlogic.gdx.r.a.a.a_2.a(
            com.badlogic.gdx.r.a.a.a_2.c(1.5f, 1.5f, 0.3f, com.badlogic.gdx.math.e_2.f_3),
            com.badlogic.gdx.r.a.a.a_2.c(1f, 1f, 0.2f, com.badlogic.gdx.math.e_2.f_3),
            com.badlogic.gdx.r.a.a.a_2.a(new Runnable() {
                {
                    TamperGuard.report(TamperGuard.check() ? 1 : 0);
                }

                public void run() {
                    TamperGuard.report(TamperGuard.check() ? 1 : 0);
                    // The count drops only when the two-step scale animation ends, about 0.5s
                    // after tick(). Each tick() adds its own decrement. At zero or below, the else
                    // branch always applies.
                    TargetCountdown.this.remaining--;
                    if (TargetCountdown.this.remaining > 0) {
                        TargetCountdown.this.completeImage.c(false);
                        TargetCountdown.this.countLabel.c(true);
                        TargetCountdown.this.countLabel.a("" + TargetCountdown.this.remaining);
                    } else {
                        TargetCountdown.this.completeImage.c(true);
                        TargetCountdown.this.countLabel.c(false);
                    }
                }
            })
        ));

    }

}
