/*
 * Builds a score panel with three parts: a time or move count, a star progress bar and three star
 * markers placed on a quarter circle at angles set by each star's score threshold. The bar is
 * recomputed every frame in act() from gameStage.displayedScore. The count is set from outside
 * through updateCount(), which, on levels of type 0, starts a repeating pulse once the number is
 * 10 or less. The three onStarNTapped methods run the same steps on their own star and flash pair.
 * Each one flies a flash image from a tap point onto the star, hides the star, and leaves a
 * short-lived burst image there.
 */
package com.badlogic.gdx.d.d;

import app.runtime.guard.TamperGuard;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.d.f.StarProgressBar;
import com.badlogic.gdx.level.LevelData;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.s.GameStage;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.v.ImageFactory;

public class TimePanel extends Group {
    GameStage gameStage;
    LevelData levelInfo;
    Label countLabel;
    /**
     * A transform-enabled Container around countLabel so that the pulse's scale and rotation apply
     * to the label. Its origin is set to its centre below.
     */
    public Container<Label> pulseGroup;
    StarProgressBar timeBar;

    Image star1, star2, star3;
    Image star1Flash, star2Flash, star3Flash;

    public TimePanel(GameStage gameState, LevelData levelInfo) {
        super();
        TamperGuard.report(TamperGuard.check() ? 1 : 0);

        this.gameStage = gameState;
        this.levelInfo = levelInfo;

        // In scene2d, a group with transform off ignores its own scale and rotation when drawing,
        // so only child actors such as pulseGroup and the flashes animate visibly.
        this.setTransform(false);

        Image background = ImageFactory.createImage("shijian-di");
        this.setSize(background.getWidth(), background.getHeight());
        background.setPosition(0.0F, 0.0F);
        this.addActor(background);

        Label timeLabel = LabelFactory.createTextLabel("Times");
        timeLabel.setAlignment(Align.center);
        timeLabel.setFontScale(0.7f);
        timeLabel.setPosition(10.0F, background.getHeight() - 5, Align.topLeft);
        this.addActor(timeLabel);

        // The "999" text sizes pulseGroup below from a three-digit preferred size before the text
        // is replaced, so the container keeps that box for shorter numbers.
        this.countLabel = LabelFactory.createTitleLabel("999");
        this.countLabel.setFontScale(0.75f);

        this.pulseGroup = new Container<>(this.countLabel);
        this.pulseGroup.setTransform(true);
        this.pulseGroup.setSize(this.countLabel.getPrefWidth(), this.countLabel.getPrefHeight());
        this.pulseGroup.setOrigin(this.pulseGroup.getWidth() / 2, this.pulseGroup.getHeight() / 2);
        // Places the container's centre 8 units left of the "Times" label's centre and 25 units
        // below that label's bottom edge.
        this.pulseGroup.setPosition(timeLabel.getX(Align.center) - 8, timeLabel.getY() - 25, Align.center);

        this.addActor(this.pulseGroup);

        this.countLabel.setText("0");
        // When levelInfo.getLevelType() is 0 the label starts at levelInfo.getTime(); otherwise it
        // keeps "0".
        if (this.levelInfo.getLevelType() == 0) {
            this.countLabel.setText("" + this.levelInfo.getTime());
        }
        this.timeBar = new StarProgressBar();
        this.timeBar.setPosition(0.0F, 0.0F);

        // Actors added later draw on top, so the stars and flashes added after this appear over
        // the bar.
        this.addActor(this.timeBar);

        // Star 1, 2 and 3
        this.star1 = ImageFactory.createImage("xingxing2");
        this.star2 = ImageFactory.createImage("xingxing2");
        this.star3 = ImageFactory.createImage("xingxing2");

        // Each star's angle is 90 * threshold / levelInfo.getMaxScore(). For example,
        // getStar1Score() = 30 and getMaxScore() = 120 give 22.5 degrees. A getMaxScore() of 0
        // gives an Infinity or NaN angle, not an exception.
        Vector2 pos1 = this.pointOnArc(90f * (((float) levelInfo.getStar1Score()) / (float) levelInfo.getMaxScore()));
        this.star1.setPosition(pos1.x, pos1.y, Align.center);
        this.addActor(this.star1);

        Vector2 pos2 = this.pointOnArc(90f * (((float) levelInfo.getStar2Score()) / (float) levelInfo.getMaxScore()));
        this.star2.setPosition(pos2.x, pos2.y, Align.center);
        this.addActor(this.star2);

        Vector2 pos3 = this.pointOnArc(90f * (((float) levelInfo.getStar3Score()) / (float) levelInfo.getMaxScore()));
        this.star3.setPosition(pos3.x, pos3.y, Align.center);
        this.addActor(this.star3);

        this.star1Flash = ImageFactory.createImage("xingxing1");
        // The flash copies the star's lower-left corner, not its centre. A tap replaces this
        // position anyway before the flash is shown.
        this.star1Flash.setPosition(this.star1.getX(), this.star1.getY());
        this.star1Flash.setVisible(false);
        this.addActor(this.star1Flash);

        this.star2Flash = ImageFactory.createImage("xingxing1");
        this.star2Flash.setPosition(this.star2.getX(), this.star2.getY());
        this.star2Flash.setVisible(false);
        this.addActor(this.star2Flash);

        this.star3Flash = ImageFactory.createImage("xingxing1");
        this.star3Flash.setPosition(this.star3.getX(), this.star3.getY());
        this.star3Flash.setVisible(false);
        this.addActor(this.star3Flash);
    }

    /**
     * Runs the flash sequence for the first star. The flash grows to 0.5 in 0.2 s, then spins,
     * grows to 1 and moves to star1's lower-left corner over dist seconds. Finally the callback
     * hides star1 and adds a burst. Nothing in this class hides star1Flash again, so after one tap
     * later taps return at the guard.
     */
    public void onStar1Tapped(float p_x, float p_y) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        // A tap is ignored while star1Flash.isVisible() or star1Flash.hasActions() is true.
        // Otherwise the flash is moved to the tap point and restarted.
        if (this.star1Flash.isVisible() || this.star1Flash.hasActions()) {
            return;
        }
        // The tap point is shifted down by 54 before the stageToLocalCoordinates(...) conversion.
        Vector2 pos = this.stageToLocalCoordinates(new Vector2(p_x, p_y - 54));
        this.star1Flash.setPosition(pos.x, pos.y, Align.center);
        this.star1Flash.setScale(0.0F);
        this.star1Flash.setVisible(true);

        // pos.dst(...) / 300 is clamped to [0.5, 1] and shared by the three parallel steps. For
        // example, 240 gives 0.8, 90 gives 0.5 and 600 gives 1.
        float dist = (pos.dst(this.star1.getX(), this.star1.getY()) / 300);
        if (dist < 0.5f) {dist = 0.5f;}
        if (dist > 1) {dist = 1;}

        // Total flight time is 0.2 + dist seconds. For example, a distance of 240 gives 0.2 + 0.8
        // = 1.0 s.
        this.star1Flash.addAction(Actions.sequence(
            Actions.scaleTo(0.5f, 0.5f, 0.2f, Interpolation.pow2),
            Actions.parallel(
                Actions.rotateTo(360.0F, dist),
                Actions.scaleTo(1.0F, 1.0F, dist),
                Actions.moveTo(this.star1.getX(), this.star1.getY(), dist, Interpolation.pow2)
            ),
            Actions.run(new Runnable() {
                {
                    TamperGuard.report(TamperGuard.check() ? 1 : 0);
                }

                public void run() {
                    TamperGuard.report(TamperGuard.check() ? 1 : 0);
                    // The static star is hidden only once the flash has arrived, so the flash
                    // takes its place on screen.
                    TimePanel.this.star1.setVisible(false);
                    Image flash = ImageFactory.createImage("xingxing-liang");
                    // The burst is centred on the flash's final centre. It scales to 3 while
                    // fading to alpha 0 over 0.5 s, then removeActor() takes it off the panel.
                    flash.setPosition(TimePanel.this.star1Flash.getX(Align.center), TimePanel.this.star1Flash.getY(Align.center), Align.center);
                    TimePanel.this.addActor(flash);
                    flash.addAction(Actions.sequence(Actions.parallel(
                        Actions.scaleTo(3.0F, 3.0F, 0.5f, Interpolation.pow2),
                        Actions.alpha(0.0F, 0.5f)
                    ), Actions.removeActor()));
                }
            })
        ));
    }

    /**
     * Same steps as onStar1Tapped, using star2 and star2Flash, with the same 54-unit shift and the
     * same [0.5, 1] clamp on the flight time.
     */
    public void onStar2Tapped(float p_x, float p_y) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        if (this.star2Flash.isVisible() || this.star2Flash.hasActions()) {
            return;
        }
        Vector2 pos = this.stageToLocalCoordinates(new Vector2(p_x, p_y - 54));
        this.star2Flash.setPosition(pos.x, pos.y, Align.center);
        this.star2Flash.setScale(0.0F);
        this.star2Flash.setVisible(true);

        float dist = (pos.dst(this.star2.getX(), this.star2.getY()) / 300);
        if (dist < 0.5f) {dist = 0.5f;}
        if (dist > 1) {dist = 1;}
        this.star2Flash.addAction(Actions.sequence(
                Actions.scaleTo(0.5f, 0.5f, 0.2f, Interpolation.pow2),
                Actions.parallel(
                        Actions.rotateTo(360.0F, dist),
                        Actions.scaleTo(1.0F, 1.0F, dist),
                        Actions.moveTo(this.star2.getX(), this.star2.getY(), dist, Interpolation.pow2)
                ),
                Actions.run(new Runnable() {
                    {
                        TamperGuard.report(TamperGuard.check() ? 1 : 0);
                    }

                    public void run() {
                        TamperGuard.report(TamperGuard.check() ? 1 : 0);
                        TimePanel.this.star2.setVisible(false);
                        Image flash = ImageFactory.createImage("xingxing-liang");
                        flash.setPosition(TimePanel.this.star2Flash.getX(Align.center), TimePanel.this.star2Flash.getY(Align.center), Align.center);
                        TimePanel.this.addActor(flash);
                        flash.addAction(Actions.sequence(Actions.parallel(
                            Actions.scaleTo(3.0F, 3.0F, 0.5f, Interpolation.pow2),
                            Actions.alpha(0.0F, 0.5f)
                        ), Actions.removeActor()));
                    }
                })
        ));
    }

    /**
     * Same steps as onStar1Tapped, using star3 and star3Flash.
     */
    public void onStar3Tapped(float p_x, float p_y) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        if (this.star3Flash.isVisible() || this.star3Flash.hasActions()) {
            return;
        }
        Vector2 pos = this.stageToLocalCoordinates(new Vector2(p_x, p_y - 54));
        this.star3Flash.setPosition(pos.x, pos.y, Align.center);
        this.star3Flash.setScale(0.0F);
        this.star3Flash.setVisible(true);

        float dist = (pos.dst(this.star3.getX(), this.star3.getY()) / 300);
        if (dist < 0.5f) {dist = 0.5f;}
        if (dist > 1) {dist = 1;}
        this.star3Flash.addAction(Actions.sequence(
                Actions.scaleTo(0.5f, 0.5f, 0.2f, Interpolation.pow2),
                Actions.parallel(
                        Actions.rotateTo(360.0F, dist),
                        Actions.scaleTo(1.0F, 1.0F, dist),
                        Actions.moveTo(this.star3.getX(), this.star3.getY(), dist, Interpolation.pow2)
                ),
                Actions.run(new Runnable() {
                    {
                        TamperGuard.report(TamperGuard.check() ? 1 : 0);
                    }

                    public void run() {
                    TamperGuard.report(TamperGuard.check() ? 1 : 0);
                    TimePanel.this.star3.setVisible(false);
                    Image flash = ImageFactory.createImage("xingxing-liang");
                    flash.setPosition(TimePanel.this.star3Flash.getX(Align.center), TimePanel.this.star3Flash.getY(Align.center), Align.center);
                    TimePanel.this.addActor(flash);
                    flash.addAction(Actions.sequence(Actions.parallel(
                        Actions.scaleTo(3.0F, 3.0F, 0.5f, Interpolation.pow2),
                        Actions.alpha(0.0F, 0.5f)
                    ), Actions.removeActor()));
                    }
                })
        ));
    }

    /**
     * Radius 140 around (0, getHeight()). An angle of 0 gives (0, getHeight() - 140). An angle of
     * 90 gives (140, getHeight()), so 0 to 90 degrees sweeps a quarter circle.
     */
    private Vector2 pointOnArc(float angle) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        float circleCenterX = 0;
        float circleCenterY = this.getHeight();
        // The 90-degree shift makes angle 0 point straight down from the centre. For example,
        // angle 45 gives about (99, getHeight() - 99). A threshold above getMaxScore() gives an
        // angle over 90, which carries the star past the quarter arc, e.g. 180 reaches (0,
        // getHeight() + 140).
        float x = circleCenterX + 140 * (float) Math.cos(Math.toRadians(angle - 90));
        float y = circleCenterY + 140 * (float) Math.sin(Math.toRadians(angle - 90));
        return new Vector2(x, y);
    }

    /**
     * Sets the shown count. For levels of type 0, it also starts or stops the pulse. Negative
     * input is shown as "0", e.g. -3 displays "0".
     */
    public void updateCount(int nb) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        if (nb <= 0) {nb = 0;}
        this.countLabel.setText("" + nb);
        // Only the getLevelType() == 0 case pulses; other levels just show the number.
        if (this.levelInfo.getLevelType() != 0) {
            return;
        }

        // The pulse is only added while pulseGroup.hasActions() is false, so repeated updates at 10
        // or below don't stack copies. Each round scales to 2.5, shakes by 8 four times, returns to
        // 1, then waits 2.
        if (nb <= 10 && !this.pulseGroup.hasActions()) {
            // repeat(-1) loops until clearActions() is called. One round lasts 0.3 + 4 × 0.05 +
            // 0.3 + 2 = 2.8 s. rotateTo(0) has no duration, so the tilt snaps back instantly
            // before the shrink.
            this.pulseGroup.addAction(
                Actions.repeat(-1, Actions.sequence(
                    Actions.scaleTo(2.5f, 2.5f, 0.3f, Interpolation.pow2),
                    Actions.repeat(4, Actions.sequence(
                        Actions.rotateTo(-8.0F, 0.025f),
                        Actions.rotateTo(8.0F, 0.025f)
                    )),
                    Actions.rotateTo(0.0F),
                    Actions.scaleTo(1.0F, 1.0F, 0.3f, Interpolation.pow2),
                    Actions.delay(2.0F)
                ))
            );
        }
        // At zero the same pulseGroup.clearActions() call as stopPulse() is made.
        if (nb <= 0) {
            // This check comes after the pulse step, so a call with 0 may first add the pulse and
            // then clear it in the same call, leaving no pulse running.
            this.pulseGroup.clearActions();
        }
    }

    public void stopPulse() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        // A later updateCount() with a number from 1 to 10 on a type 0 level starts the pulse
        // again, because pulseGroup then has no actions.
        this.pulseGroup.clearActions();
    }

    @Override
    public void act(float deltaTime) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        super.act(deltaTime);

        // Bar value = gameStage.displayedScore / levelInfo.getMaxScore() * 91, truncated. For
        // example, 60 / 120 gives 45.5, which becomes 45. A getMaxScore() of 0 makes the cast give
        // 0 for NaN or Integer.MAX_VALUE for +Infinity.
        float per = (((float) this.gameStage.displayedScore) / (float) this.levelInfo.getMaxScore());
        this.timeBar.setTargetCount((int) (per * 91));
    }
}
