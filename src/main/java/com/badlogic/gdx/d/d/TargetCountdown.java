/*
 * Shows a target icon with a remaining count at its lower right, and a hidden completion image in
 * the same corner. Each tick() call plays a pop and then lowers the count by one. The decrement
 * happens in the animation's final callback, so the label and the remaining field change only
 * after the 0.5 s scale finishes. When the count reaches zero or below, the completion image
 * replaces the label.
 */
package com.badlogic.gdx.d.d;

import app.runtime.guard.TamperGuard;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.v.ImageFactory;

public class TargetCountdown extends Group {
    Image targetImage, completeImage;
    Label countLabel;
    private int targetType;
    /**
     * Changed only inside tick()'s callback. Two quick tick() calls queue two sequences side by
     * side, and each one decrements once when its own animation ends.
     */
    private int remaining;

    public TargetCountdown(int targetType, int nb) {
        super();
        TamperGuard.report(TamperGuard.check() ? 1 : 0);

        this.remaining = nb;
        this.targetType = targetType;

        this.targetImage = ImageFactory.createImage(targetType == 5 ? "keybirdtarget" : (targetType == 4 ? "birdtarget" : (targetType == 3 ? "cagetarget" : (targetType == 2 ? "icetarget" : (targetType == 1 ? "stonetarget" : "")))));
        // The group takes the target image's size, so the offsets used below for the label and
        // completion image are measured from this image's edges.
        this.setSize(targetImage.getWidth(), targetImage.getHeight());
        // A centred origin makes the 1.5 scale in tick() grow around the middle instead of the
        // lower-left corner.
        this.setOrigin(Align.center);
        this.targetImage.setPosition(0.0F, 0.0F);
        this.addActor(this.targetImage);

        this.countLabel = LabelFactory.createTitleLabel("" + nb);
        this.countLabel.setFontScale(0.5f);
        this.countLabel.setAlignment(Align.topLeft);
        this.countLabel.pack();
        // The label's top-left corner sits 10 units left of the image's right edge and 20 units
        // above its bottom, so the count overlaps the lower-right corner.
        this.countLabel.setPosition(this.targetImage.getRight() - 10, this.targetImage.getY() + 20, Align.topLeft);
        this.addActor(this.countLabel);

        this.completeImage = ImageFactory.createImage("wancheng");
        this.completeImage.setPosition(this.targetImage.getRight() - 20, this.targetImage.getY() + 20, Align.topLeft);
        this.completeImage.setVisible(false);
        this.addActor(this.completeImage);
    }

    public void tick() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.addAction(Actions.sequence(
            Actions.scaleTo(1.5f, 1.5f, 0.3f, Interpolation.pow2),
            Actions.scaleTo(1f, 1f, 0.2f, Interpolation.pow2),
            Actions.run(new Runnable() {
                {
                    TamperGuard.report(TamperGuard.check() ? 1 : 0);
                }

                public void run() {
                    TamperGuard.report(TamperGuard.check() ? 1 : 0);
                    TargetCountdown.this.remaining--;
                    // Worked example: with remaining at 3, the label shows "2". With remaining at
                    // 1, it drops to 0, the label hides and the completion image shows. A count
                    // built as 0 still shows its label until the first tick takes it to -1.
                    if (TargetCountdown.this.remaining > 0) {
                        TargetCountdown.this.completeImage.setVisible(false);
                        TargetCountdown.this.countLabel.setVisible(true);
                        TargetCountdown.this.countLabel.setText("" + TargetCountdown.this.remaining);
                    } else {
                        TargetCountdown.this.completeImage.setVisible(true);
                        TargetCountdown.this.countLabel.setVisible(false);
                    }
                }
            })
        ));

    }

}
