/*
 * Top HUD panel for a level, showing the score and a target area chosen by level type. Type 0
 * shows the target score, type 1 shows a TargetCountdown for each ball kind the level asks for,
 * and type 2 shows a "Clear All Ball" caption. Types 1 and 2 also get a progress bar that act
 * recomputes each frame from the level's total balls and the value given to setRemaining; a
 * pulsing glow follows the bar's filled end. The collect methods tick the matching counter and ask
 * the GameStage to check chains, so the panel must be on a GameStage when they run. updateScore
 * runs a one-time animation when the type-0 target is reached.
 */
package com.badlogic.gdx.target;

import com.badlogic.gdx.level.LevelData;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.d.d.TargetCountdown;
import com.badlogic.gdx.s.GameStage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.v.ImageFactory;
import com.badlogic.gdx.widget.PercentBar;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.p.AudioManager;

public class ScorePanel extends Group {
    private Label scoreLabel;
    private Label scoreValue;

    /**
     * targetGroup is set only for type 0, ballIcons only for type 1 and clearAllLabel only for
     * type 2. For other types they stay null.
     */
    public Group targetGroup;
    public Array<TargetCountdown> ballIcons;
    /**
     * Each counter stays null unless the level targets that ball kind; the collect methods rely on
     * that.
     */
    private TargetCountdown stoneCounter;
    private TargetCountdown iceCounter;
    private TargetCountdown cageCounter;
    private TargetCountdown birdCounter;
    private TargetCountdown keyBirdCounter;
    public Label clearAllLabel;

    /**
     * Balls still left; it starts at the level's total and feeds the progress percentage.
     */
    private int remaining = 0;
    /**
     * Makes the target-reached animation run at most once.
     */
    private boolean scoreReached = false;
    private LevelData level;

    private PercentBar progressBar;
    private Image progressGlow;

    public ScorePanel(LevelData level) {
        super();
        this.level = level;
        setTransform(false);

        Image bg = ImageFactory.createImage("renwu-di");
        setSize(bg.getWidth(), bg.getHeight());
        bg.setPosition(0, 0);
        addActor(bg);

        this.scoreLabel = LabelFactory.createScoreLabel("Score:");
        this.scoreLabel.setFontScale(0.7f);
        this.scoreLabel.setAlignment(Align.left);
        this.scoreLabel.setSize(this.scoreLabel.getPrefWidth(), this.scoreLabel.getPrefHeight());
        this.scoreLabel.setPosition(110, bg.getHeight()-15, Align.topLeft);
        addActor(this.scoreLabel);

        // Created with five digits so its preferred width, fixed by setSize, leaves room for large
        // scores. The text is then reset to "0".
        this.scoreValue = LabelFactory.createDigitLabel("99999");
        this.scoreValue.setFontScale(0.7f);
        this.scoreValue.setAlignment(Align.left);
        this.scoreValue.setSize(this.scoreValue.getPrefWidth(), this.scoreValue.getPrefHeight());
        this.scoreValue.setPosition(this.scoreLabel.getRight()+4, this.scoreLabel.getY(Align.center), Align.left);
        addActor(this.scoreValue);
        this.scoreValue.setText("0");

        this.remaining = level.getTotalBalls();

        // mode 0: reach a target score
        if(level.getLevelType() == 0) {
            targetGroup = new Group();
            targetGroup.setTransform(false);

            Label targetLabel = LabelFactory.createScoreLabel("Target:" + level.getScoreTarget());
            targetLabel.setFontScale(0.7f);
            targetLabel.setAlignment(Align.left);
            targetLabel.setSize(targetLabel.getPrefWidth(), targetLabel.getPrefHeight());
            targetGroup.setSize(targetLabel.getWidth(), targetLabel.getHeight());
            targetGroup.addActor(targetLabel);
            targetGroup.setPosition(390, bg.getHeight()-15, Align.topLeft);

            // The label moves left for longer targets. For example, a target of 25000 passes both
            // checks and ends at x 370, while a target of 500 stays at 390.
            if(level.getScoreTarget() >= 1000) targetGroup.setPosition(380, bg.getHeight()-15, Align.topLeft);
            if(level.getScoreTarget() >= 10000) targetGroup.setPosition(370, bg.getHeight()-15, Align.topLeft);

            addActor(targetGroup);
        }

        // mode 1: collect the listed balls
        if(level.getLevelType() == 1) {
            this.ballIcons = new Array<TargetCountdown>();

            if(level.isStoneTarget()) {
                // Counters are added in a fixed order (stone, ice, cage, bird, key), and that
                // order decides which layout slot each one takes.
                this.stoneCounter = new TargetCountdown(1, level.getStoneNum());
                addActor(this.stoneCounter);
                this.ballIcons.add(this.stoneCounter);
            }

            if(level.isIceTarget()) {
                this.iceCounter = new TargetCountdown(2, level.getIceNum());
                addActor(this.iceCounter);
                this.ballIcons.add(this.iceCounter);
            }

            if(level.isCageTarget()) {
                this.cageCounter = new TargetCountdown(3, level.getCageNum());
                addActor(this.cageCounter);
                this.ballIcons.add(this.cageCounter);
            }

            if(level.isBirdTarget()) {
                this.birdCounter = new TargetCountdown(4, level.getBirdNum());
                addActor(this.birdCounter);
                this.ballIcons.add(this.birdCounter);
            }

            if(level.isKeyTarget()) {
                this.keyBirdCounter = new TargetCountdown(5, level.getKeyNum());
                addActor(this.keyBirdCounter);
                this.ballIcons.add(this.keyBirdCounter);
            }

            // Counters sit 30 px below the top: one at x 480, two at 440 and 520, three at 410,
            // 480 and 550.
            if(this.ballIcons.size == 1) {
                this.ballIcons.get(0).setPosition(480, bg.getHeight()-30, Align.center);
            }

            if(this.ballIcons.size == 2) {
                this.ballIcons.get(0).setPosition(440, bg.getHeight()-30, Align.center);
                this.ballIcons.get(1).setPosition(520, bg.getHeight()-30, Align.center);
            }

            if(this.ballIcons.size == 3) {
                this.ballIcons.get(0).setPosition(410, bg.getHeight()-30, Align.center);
                this.ballIcons.get(1).setPosition(480, bg.getHeight()-30, Align.center);
                this.ballIcons.get(2).setPosition(550, bg.getHeight()-30, Align.center);
            }

        }

        // mode 2: clear every ball
        if(level.getLevelType() == 2) {
            this.clearAllLabel = LabelFactory.createScoreLabel("Clear All Ball");
            this.clearAllLabel.setAlignment(Align.left);
            this.clearAllLabel.setFontScale(0.8f);
            this.clearAllLabel.setSize(this.clearAllLabel.getPrefWidth(), this.clearAllLabel.getPrefHeight());
            this.clearAllLabel.setPosition(370, bg.getHeight()-15, Align.topLeft);
            addActor(this.clearAllLabel);
        }

        if(level.getLevelType() == 1 || level.getLevelType() == 2) {
            Image progressFrame = ImageFactory.createImage("qiu-jindu");
            progressFrame.setPosition(bg.getWidth() / 2, bg.getY() + 20, Align.bottom);
            addActor(progressFrame);

            this.progressBar = new PercentBar(Assets.getInstance().getRegion("qiu-jindutiao"));
            this.progressBar.setPosition(progressFrame.getX(Align.center), progressFrame.getY(Align.center), Align.center);
            // The bar starts empty; act sets the real fill each frame.
            this.progressBar.setRange(0, 0);
            addActor(this.progressBar);

            this.progressGlow = ImageFactory.createImage("jindutiao-guang");
            // The glow stays hidden until act sees the bar partly filled.
            this.progressGlow.setVisible(false);
            this.progressGlow.setPosition(0, progressFrame.getY(Align.center), Align.right);
            addActor(this.progressGlow);
        }
    }

    public void collectStone() {
        // If stone is not a target here, the tick is skipped, but the sound still plays and the
        // stage check still runs.
        if(this.stoneCounter != null) this.stoneCounter.tick();
        AudioManager.getInstance().playSound(AudioNames.Sounds.collectstone);
        ((GameStage)getStage()).checkChainsCleared();
    }

    public void collectIce() {
        if(this.iceCounter != null) this.iceCounter.tick();
        ((GameStage)getStage()).checkChainsCleared();
    }

    public void collectCage() {
        if(this.cageCounter != null) this.cageCounter.tick();
        ((GameStage)getStage()).checkChainsCleared();
    }

    public void collectBird() {
        if(this.birdCounter != null) this.birdCounter.tick();
        ((GameStage)getStage()).checkChainsCleared();
    }

    public void collectKeyBird() {
        if(this.keyBirdCounter != null) this.keyBirdCounter.tick();
        ((GameStage)getStage()).checkChainsCleared();
    }

    /**
     * Without a bird counter, this falls back to a point at the stage's horizontal centre, 100 px
     * above its margin. Otherwise it returns the counter's centre in stage-root coordinates.
     */
    public Vector2 getBirdTargetPosition() {
        if(birdCounter == null) {
            GameStage screen = (GameStage) getStage();
            return new Vector2(screen.getWidth()/2, screen.getMarginY()+100);
        } else {
            return birdCounter.localToActorCoordinates(getStage().getRoot(), new Vector2(birdCounter.getWidth()/2, birdCounter.getHeight()/2));
        }
    }

    /**
     * This follows the same fallback rule as getBirdTargetPosition, using the key counter.
     */
    public Vector2 getKeyBirdTargetPosition() {
        if(keyBirdCounter == null) {
            GameStage screen = (GameStage) getStage();
            return new Vector2(screen.getWidth()/2, screen.getMarginY()+100);
        } else {
            return keyBirdCounter.localToActorCoordinates(getStage().getRoot(), new Vector2(keyBirdCounter.getWidth()/2, keyBirdCounter.getHeight()/2));
        }
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if(this.progressBar != null) {
            // Integer percentage of balls removed. For example, 40 total with 30 remaining gives
            // 10*100/40 = 25. This assumes getTotalBalls() is not zero.
            this.progressBar.setRange(0, (level.getTotalBalls() - remaining) * 100 / level.getTotalBalls());

            // pulse the glow once the bar has started filling
            if(!this.progressGlow.hasActions() && this.progressBar.endPercent > 0) {
                // The hasActions check stops a new endless pulse from being added every frame. The
                // loop fades between 0.7 and full alpha over 4 seconds.
                this.progressGlow.addAction(Actions.forever(
                        Actions.sequence(Actions.alpha(0.7f, 2, Interpolation.sine), Actions.alpha(1, 2, Interpolation.sine))
                ));
            }

            // The glow shows only while the fill is strictly between 0 and 100 percent.
            if(this.progressBar.endPercent != 100 && this.progressBar.endPercent != 0) {
                this.progressGlow.setVisible(true);
            } else {
                this.progressGlow.setVisible(false);
            }

            // Keeps the glow's right edge 7 px past the bar's visible fill end, at the same
            // vertical centre.
            this.progressGlow.setPosition(this.progressBar.getX() + this.progressBar.visibleWidth + 7, this.progressGlow.getY(Align.center), Align.right);
        }
    }

    public void updateScore(int score) {
        this.scoreValue.setText("" + score);

        // Fires only for type-0 levels, and only the first time the score reaches the target.
        if(score >= level.getScoreTarget() && !scoreReached && level.getLevelType() == 0) {
            scoreReached = true;

            Image special = ImageFactory.createImage("fenshu");
            // Centres the badge roughly over the score label and value, 10 px further right. It
            // then opens horizontally to 0.9 in 0.3 s, collapses vertically in 0.2 s, swaps the
            // label and removes itself.
            special.setPosition((this.scoreLabel.getWidth() + this.scoreValue.getPrefWidth()) / 2 + (this.scoreLabel.getX()) + 10, this.scoreLabel.getY(Align.center), Align.center);
            special.setScale(0f, 1f);
            addActor(special);
            special.addAction(
                Actions.sequence(
                    Actions.scaleTo(0.9f, 1f, 0.3f),
                    Actions.scaleTo(0.9f, 0f, 0.2f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // replace the score with the reached target value
                            scoreValue.remove();
                            // The field now points at the new label, so later updateScore calls
                            // set the text on this replacement.
                            scoreValue = LabelFactory.createScoreLabel("" + level.getScoreTarget());
                            scoreValue.setFontScale(0.7f);
                            scoreValue.setAlignment(Align.left);
                            scoreValue.setSize(scoreValue.getPrefWidth(), scoreValue.getPrefHeight());
                            scoreValue.setPosition(scoreLabel.getRight()+4, scoreLabel.getY(Align.center), Align.left);
                            addActor(scoreValue);

                        }
                    }),
                    Actions.removeActor()
                )
            );
        }
    }
}
