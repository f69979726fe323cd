/*
 * Runs one level of a ball-chain shooter. The constructor builds the scenery, path markers,
 * shooter and HUD, and startLevel() then makes one or two BallChain objects from the level's
 * rails. Those chains go through a path preview, a roll-in and a timed advance, and each phase is
 * a Timer.Task that calls a step method on every chain. The chains report back through
 * onPathFinished, onRollFinished, onChainCleared, onWinBonusDone and onLoseRunOutDone, and each of
 * these counts the calls before it moves on. When paused, each task that notices cancels itself
 * and sets a pending flag, and resumeGame() reschedules every flagged task. act() moves the fired
 * bullets, runs the clock and eases the shown score.
 */
package com.badlogic.gdx.s;

import app.guard.runtime.TamperGuard;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Point;
import com.badlogic.gdx.effects2.Shooter;
import com.badlogic.gdx.d.PathStarts;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.GoalHighlight;
import com.badlogic.gdx.utils.WorldScenery;
import com.badlogic.gdx.utils.TutorialGuide;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.utils.LifeTimer;
import com.badlogic.gdx.utils.ImageFileCache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.GameConfig;
import com.badlogic.gdx.c.FrameAnimationActor;
import com.badlogic.gdx.d.BonusCoin;
import com.badlogic.gdx.d.PathHoles;
import com.badlogic.gdx.d.a.GameActor;
import com.badlogic.gdx.d.a.RollBall;
import com.badlogic.gdx.d.b.ContinueDialog;
import com.badlogic.gdx.d.b.VictoryDialog;
import com.badlogic.gdx.d.d.TimePanel;
import com.badlogic.gdx.d.e.Whirlwind;
import com.badlogic.gdx.d.revive.LoseDialog;
import com.badlogic.gdx.d.revive.PauseDialog;
import com.badlogic.gdx.effect.BallBombEffect;
import com.badlogic.gdx.effect.BaopoEffect;
import com.badlogic.gdx.effect.DileiEffect;
import com.badlogic.gdx.effect.FireballEffect;
import com.badlogic.gdx.effect.LaserEffect;
import com.badlogic.gdx.effects2.ArrowEffect;
import com.badlogic.gdx.effects2.BallActor;
import com.badlogic.gdx.effects2.BombEffect;
import com.badlogic.gdx.effects2.FireballActor;
import com.badlogic.gdx.effects2.LaserBallEffect;
import com.badlogic.gdx.effects2.MagicCircleActor;
import com.badlogic.gdx.i.BallChain;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.level.LevelData;
import com.badlogic.gdx.o.OnClickListener;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.target.LevelDialog;
import com.badlogic.gdx.target.ScorePanel;
import com.badlogic.gdx.u.BaseStage;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.u.GameButton;
import com.badlogic.gdx.utils.ActionHelper;
import com.badlogic.gdx.utils.BallFactory;
import com.badlogic.gdx.v.ImageFactory;

public class GameStage extends BaseStage
{
    private int score;
    /**
     * Drives the path preview. It is made once on first use and is rescheduled by resumeGame() if
     * a pause cancelled it.
     */
    private Timer.Task pathPreviewTask;
    private Timer.Task rollInTask;
    /**
     * Advances the chains that are not rushing, at the level's tick interval. It is created in
     * onRollFinished(), and the skill tasks, onChainCleared() and loseLevel() dereference it, so
     * they rely on the roll-in having finished.
     */
    Timer.Task crawlTask;
    /**
     * Advances the rushing chains every 0.015 s. It is scheduled next to crawlTask wherever
     * crawlTask is scheduled.
     */
    Timer.Task rushTask;
    private Timer.Task loseRunOutTask;
    private Timer.Task winBonusTask;
    private Timer.Task stopSkillTask;
    private Timer.Task backSkillTask;
    private Timer.Task slowSkillTask;
    Timer.Task randomEventTask;
    private Image slowEffect;
    private Image snowEffect;
    /**
     * Counts the balls still to be fed into the chains, starting from getTotalBalls(). Level type
     * 0 sets it to 99999 so a timed level does not run out. nextChainBall() decrements it.
     */
    private int ballsLeft = 0;
    private int bestCombo = 0;
    private int totalCollected = 0;
    /**
     * For level type 0 this is the seconds left, counting down from getTime(). For other types it
     * is the seconds elapsed, counting up from 0.
     */
    float timeLeft = 0.0f;
    /**
     * Counts consecutive scoring shots. It is reset to 0 when a shot is resolved or leaves the
     * stage without any hit, and again after a revive.
     */
    public int comboCount = 0;
    public boolean inputEnabled = false;
    /**
     * Set while a meteor barrage or rapid fire is running. LockTask, UnlockTask, RandomEventTask,
     * FadeTask and FadeOutTask skip their work while it holds. act() clears it once the shooter is
     * idle, no barrage is running and keepFiring is false.
     */
    public boolean waiting = false;
    public boolean tutorialMode = false;
    /**
     * Maps each bullet in flight to the shooter angle, in degrees, at which it was fired. act()
     * moves every entry each frame and removes it on a hit or once it is more than 600 units
     * outside the stage.
     */
    private HashMap<GameActor, Float> activeBullets = new HashMap<GameActor, Float>();
    Assets assets = Assets.getInstance();
    /**
     * The score shown in the HUD, which act() moves toward score. The time-up check and the star
     * count in showWinScreen() read this value rather than score.
     */
    public int displayedScore = 0;
    boolean paused = false;
    /**
     * Set when the level has ended by time-up, win or loss. LockTask and UnlockTask keep input off
     * while it holds, and showPauseDialog() is ignored.
     */
    boolean finished = false;
    public boolean keepFiring = false;
    /**
     * Makes the 10-second warning appear once; startLevel() does not reset it.
     */
    boolean countdownWarned = false;
    /**
     * Becomes true once every chain has rolled in. Before that, showPauseDialog() does nothing.
     */
    private boolean rolledIn = false;
    /**
     * Each *Pending flag is set by a task that cancelled itself because the stage was paused. It
     * tells resumeGame() to reschedule that task.
     */
    boolean pathPreviewPending = false;
    /**
     * Counts the chains that have finished the path preview; the phase ends when the count equals
     * chains.length.
     */
    private int pathPreviewDoneCount = 0;
    int rollInDoneCount = 0;
    /**
     * Seconds left on a skill; a value above 0 means the skill is active. The start methods keep
     * stop, back and slow from running at the same time.
     */
    float stopSkillTimer = 0.0f;
    float backSkillTimer = 0.0f;
    float slowSkillTimer = 0.0f;
    float speedSkillTimer = 0.0f;
    boolean reviving = false;
    boolean slowSkillPending = false;
    boolean backSkillPending = false;
    boolean stopSkillPending = false;
    boolean rollInPending = false;
    boolean chainAdvancePending = false;
    boolean loseRunOutPending = false;
    boolean winBonusPending = false;
    private boolean loseRunOutActive = false;
    boolean randomEventPending = false;
    /**
     * Seconds until RandomEventTask tries to mark a ball. MathUtils.random(int, int) gives a whole
     * number from 8 to 15 inclusive.
     */
    float specialBallDelay = MathUtils.random(8, 15);
    /**
     * Seconds until RandomEventTask spawns a bonus coin: a whole number from 15 to 30 inclusive.
     */
    float bonusDelay = MathUtils.random(15, 30);
    public boolean timerRunning = false;
    /**
     * Counts the chains that have reported being cleared; the win sequence starts when it equals
     * chains.length.
     */
    int clearedChainCount = 0;
    Preferences saveData = MainGame.instance.getPreferences();
    int winBonusDoneCount = 0;
    int runOutDoneCount = 0;
    /**
     * The 4 x 4 grid of meteor landing points. It is filled on the first startBarrage() and reused
     * afterwards.
     */
    Array<Vector2> meteorTargets = new Array<Vector2>();
    private boolean barrageActive = false;
    /**
     * A float counter that is compared with meteorTargets.size to find when the last meteor has
     * landed.
     */
    float meteorsLanded = 0.0f;
    /**
     * A static combo total shared by every GameStage. startLevel() and the static initialiser
     * reset it, and showWinScreen() hands it to VictoryDialog.
     */
    public static int comboTotal = 0;
    Image shooterBase1;
    Image shooterBase2;
    public LevelData level;
    public ScorePanel scorePanel;
    public TimePanel timeStarPanel;
    public PathHoles pathHoles;
    public BallChain[] chains;
    public PathStarts pathStarts;
    public Shooter shooter;
    public BallFactory ballFactory;
    public BonusCoin bonus;
    /**
     * One or two points where the shooter can sit. Index 0 is the starting spot, and index 1 is
     * read only when there are two.
     */
    Point[] shooterPositions;
    
    /**
     * Adds actors from back to front: world background, an overlay (half transparent in world 2),
     * the level's path image, decoration, world scenery, the hidden shooter bases, the hole and
     * start markers, the shooter at position 0, and finally the HUD. Play does not begin until
     * startLevel() is called.
     */
    public GameStage(final LevelData lvl) {
        super();
        this.level = lvl;
        // The visible height divided by the stage height. Above 1 the background fills by height,
        // otherwise it fills by width.
        final float scrW = getVisibleHeight() / getHeight();
        final Image climb = ImageFactory.createImage("gamebg" + lvl.getWorld() + "/world" + lvl.getWorld() + "");
        // The background is never smaller than 1280 x 960, so it still covers the screen on wider
        // or taller displays.
        climb.setSize(Math.max(1280.0f, getVisibleWidth()), Math.max(960.0f, getVisibleHeight()));
        climb.setScaling((scrW > 1.0f) ? Scaling.fillY : Scaling.fillX);
        climb.setPosition(GameConfig.width / 2, GameConfig.height / 2, Align.center);
        this.addActor(climb);
        final Image climb2 = ImageFactory.createImage("");
        climb2.setPosition(GameConfig.width / 2, GameConfig.height / 2, Align.center);
        this.addActor(climb2);
        if (lvl.getWorld() == 2) {
            climb2.getColor().a = 0.5f;
        }
        // The path drawing is a loose PNG chosen by level number, for example paths/path12.png for
        // level 12.
        final TextureRegion tex = ImageFileCache.getInstance().getRegion("paths/path" + lvl.getLevelNumber() + ".png");
        final Image climb3 = new Image(tex);
        climb3.setPosition(0.0f, 0.0f);
        this.addActor(climb3);
        this.image("gamebg1/zhuangshi-renwudi").at(this.getWidth() / 2.0f, this.getTopEdge(), Align.top).addToStage();
        if (lvl.getWorld() == 1) {
            WorldScenery.addBambooScenery(this);
        }
        else if (lvl.getWorld() == 2) {
            WorldScenery.addCloudScenery(this);
        }
        this.shooterBase1 = new Image(this.assets.getRegion("shooter-di1"));
        this.shooterBase2 = new Image(this.assets.getRegion("shooter-di1"));
        this.shooterBase1.setVisible(false);
        this.shooterBase2.setVisible(false);
        this.addActor(this.shooterBase1);
        this.addActor(this.shooterBase2);
        this.pathHoles = new PathHoles(1);
        this.addActor(this.pathHoles);
        (this.pathStarts = new PathStarts(1)).setName("stActor");
        this.addActor(this.pathStarts);
        this.shooter = new Shooter(this);
        this.ballFactory = new BallFactory(lvl);
        this.shooterPositions = lvl.getShooterPositions();
        this.shooter.createBase();
        // Centres the shooter on shooterPositions[0] by subtracting half its width and height from
        // the point.
        this.shooter.placeWithSize(this.shooterPositions[0].x - this.shooter.getWidth() / 2.0f, this.shooterPositions[0].y - this.shooter.getHeight() / 2.0f, this.shooter.getWidth(), this.shooter.getHeight());
        this.addActor(this.shooter);
        this.buildHud();
    }
    
    public boolean isPaused() {
        return this.paused;
    }
    
    /**
     * Ignored once the level has ended, before the roll-in finishes, or during the tutorial.
     */
    public void showPauseDialog() {
        if (!this.finished && this.rolledIn && !this.tutorialMode) {
            PauseDialog.instance.setLevel(this.level);
            PauseDialog.instance.toFront();
            PauseDialog.instance.show();
            this.pauseGame();
        }
    }
    
    /**
     * Only sets flags. Each running Timer task sees paused on its next tick, cancels itself and
     * sets its pending flag.
     */
    public void pauseGame() {
        this.paused = true;
        this.inputEnabled = false;
        LevelScreen.instance.setHudTouchable(Touchable.disabled);
    }
    
    /**
     * Reschedules each task whose pending flag is set, at the interval it originally ran with and
     * with no start delay. This means randomEventTask resumes at once rather than after its first
     * 5 s delay.
     */
    public void resumeGame() {
        this.paused = false;
        this.inputEnabled = true;
        LevelScreen.instance.setHudTouchable(Touchable.enabled);
        if (this.rollInPending) {
            Timer.schedule(this.rollInTask, 0.0f, 0.015f);
            this.rollInPending = false;
        }
        if (this.chainAdvancePending) {
            Timer.schedule(this.crawlTask, 0.0f, this.level.getTickInterval());
            Timer.schedule(this.rushTask, 0.0f, 0.015f);
            this.chainAdvancePending = false;
        }
        if (this.loseRunOutPending) {
            Timer.schedule(this.loseRunOutTask, 0.0f, 0.015f);
            this.loseRunOutPending = false;
        }
        if (this.winBonusPending) {
            Timer.schedule(this.winBonusTask, 0.0f, 0.06f);
            this.winBonusPending = false;
        }
        if (this.stopSkillPending) {
            Timer.schedule(this.stopSkillTask, 0.0f, 0.1f);
            this.stopSkillPending = false;
        }
        if (this.backSkillPending) {
            Timer.schedule(this.backSkillTask, 0.0f, 0.03f);
            this.backSkillPending = false;
        }
        if (this.slowSkillPending) {
            Timer.schedule(this.slowSkillTask, 0.0f, 0.06f);
            this.slowSkillPending = false;
        }
        if (this.randomEventPending) {
            Timer.schedule(this.randomEventTask, 0.0f, 0.2f);
            this.randomEventPending = false;
        }
        if (this.pathPreviewPending) {
            Timer.schedule(this.pathPreviewTask, 0.0f, 0.015f);
            this.pathPreviewPending = false;
        }
    }
    
    /**
     * Places the score panel in the centre, the time and star panel at the left edge, the level
     * label between them and the pause button at the right, all just above the top edge. Each is
     * then slid down by its own height with a zero-length action, so it lands in view at once.
     */
    private void buildHud() {
        this.scorePanel = new ScorePanel(this.level);
        this.scorePanel.setPosition(this.getWidth() / 2.0f, this.getTopEdge(), Align.bottom);
        this.scorePanel.addAction(Actions.moveBy(0.0f, -this.scorePanel.getHeight(), 0.0f, new Interpolation.BounceOut(3)));
        this.addActor(this.scorePanel);
        this.timeStarPanel = new TimePanel(this, this.level);
        this.timeStarPanel.setPosition(-this.getMarginX(), this.getTopEdge(), Align.bottomLeft);
        this.addActor(this.timeStarPanel);
        this.timeStarPanel.addAction(Actions.moveBy(0.0f, -this.timeStarPanel.getHeight(), 0.0f, new Interpolation.BounceOut(3)));
        // The x halfway between the right side of the time panel and the left side of the score
        // panel. For example, 300 and 700 give 500.
        final float startX = this.timeStarPanel.getRight() + (this.scorePanel.getX() - this.timeStarPanel.getRight()) / 2.0f;
        final LevelDialog levelLabel = new LevelDialog();
        levelLabel.setPosition(startX, this.getTopEdge(), Align.bottom);
        this.addActor(levelLabel);
        levelLabel.setLevel(this.level.getLevelNumber());
        levelLabel.addAction(Actions.sequence(Actions.moveBy(0.0f, -levelLabel.getHeight(), 0.0f, new Interpolation.BounceOut(3))));
        final GameButton bBtn = new GameButton(this.assets.getRegion("pausebtn"), "btnPause", AudioNames.Sounds.button);
        bBtn.setName("btnPause");
        bBtn.setPosition(this.getRightEdge() - 20.0f, this.getTopEdge(), Align.bottomRight);
        this.addActor(bBtn);
        bBtn.addAction(Actions.moveBy(0.0f, -bBtn.getHeight() - 10.0f, 0.0f, new Interpolation.BounceOut(3)));
        // Pauses all audio and then asks the level screen to open the pause dialog, which in turn
        // goes through showPauseDialog() and its checks.
        bBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final Clickable event) {
                AudioManager.getInstance().pauseAll();
                LevelScreen.instance.showPauseDialog();
            }
        });
    }
    
    /**
     * Highlights the goal that matches level type 0, 1 or 2. Any other type gets no highlight.
     */
    public void applyGameMode() {
        if (this.level.getLevelType() == 0) {
            GoalHighlight.highlightScoreGoal(this);
        }
        if (this.level.getLevelType() == 1) {
            GoalHighlight.highlightTargetGoal(this);
        }
        if (this.level.getLevelType() == 2) {
            GoalHighlight.highlightClearGoal(this);
        }
    }
    
    /**
     * Must run after construction and before play. It resets counters, places the shooter bases,
     * sets the ball count and clock, and creates the chains, which act() and the input handlers
     * need. It then starts the intro 0.1 s later.
     */
    public void startLevel() {
        this.displayedScore = 0;
        this.score = 0;
        this.runOutDoneCount = 0;
        this.winBonusDoneCount = 0;
        this.rollInDoneCount = 0;
        this.clearedChainCount = 0;
        this.pathPreviewDoneCount = 0;
        this.totalCollected = 0;
        this.comboCount = 0;
        GameStage.comboTotal = 0;
        this.inputEnabled = false;
        this.timerRunning = false;
        this.shooterBase1.setVisible(true);
        this.shooterBase1.setPosition(this.shooterPositions[0].x - this.shooterBase1.getWidth() / 2.0f, this.shooterPositions[0].y - this.shooterBase1.getHeight() / 2.0f);
        this.shooterBase2.setVisible(false);
        // The second base is shown only when the level has exactly two shooter positions.
        if (this.shooterPositions.length == 2) {
            this.shooterBase2.setVisible(true);
            this.shooterBase2.setPosition(this.shooterPositions[1].x - this.shooterBase2.getWidth() / 2.0f, this.shooterPositions[1].y - this.shooterBase2.getHeight() / 2.0f);
        }
        // With shoot type 1 the shooter points straight down at -90 degrees and shows no base.
        // touchUp() then slides it sideways under the tap instead of aiming it.
        if (this.level.getShootType() == 1) {
            this.shooter.setRotation(-90.0f);
            this.shooterBase1.setVisible(false);
            this.shooterBase2.setVisible(false);
        }
        this.paused = false;
        this.ballsLeft = this.level.getTotalBalls();
        // Level type 0 is timed: the clock counts down from getTime() and the ball supply is
        // effectively unlimited.
        if (this.level.getLevelType() == 0) {
            this.timeLeft = this.level.getTime();
            this.ballsLeft = 99999;
        }
        else {
            this.timeLeft = 0.0f;
        }
        // Two rails give two chains. Each hole and start marker takes three values from its
        // chain's path end or start.
        if (this.level.getRail2() != null) {
            (this.chains = new BallChain[2])[0] = new BallChain(this, this.level.getPopNum(), this.level.getRail1());
            this.chains[1] = new BallChain(this, this.level.getPopNum(), this.level.getRail2());
            this.pathStarts.setFirst((float)this.chains[0].getPathStart().get(0), (float)this.chains[0].getPathStart().get(1), (float)this.chains[0].getPathStart().get(2));
            this.pathHoles.setFirst((float)this.chains[0].getPathEnd().get(0), (float)this.chains[0].getPathEnd().get(1), (float)this.chains[0].getPathEnd().get(2));
            this.pathStarts.setSecond((float)this.chains[1].getPathStart().get(0), (float)this.chains[1].getPathStart().get(1), (float)this.chains[1].getPathStart().get(2));
            this.pathHoles.setSecond((float)this.chains[1].getPathEnd().get(0), (float)this.chains[1].getPathEnd().get(1), (float)this.chains[1].getPathEnd().get(2));
        }
        else {
            (this.chains = new BallChain[1])[0] = new BallChain(this, this.level.getPopNum(), this.level.getRail1());
            this.pathStarts.setFirst((float)this.chains[0].getPathStart().get(0), (float)this.chains[0].getPathStart().get(1), (float)this.chains[0].getPathStart().get(2));
            this.pathHoles.setFirst((float)this.chains[0].getPathEnd().get(0), (float)this.chains[0].getPathEnd().get(1), (float)this.chains[0].getPathEnd().get(2));
        }
        this.applyGameMode();
        // The start is delayed with a root action rather than a Timer task, so it runs even though
        // the Timer may have been cleared.
        this.getRoot().addAction(Actions.delay(0.1f, Actions.run(new Runnable() {
            @Override
            public void run() {
                GameStage.this.startIntro();
            }
        })));
    }
    
    /**
     * Restarts the global Timer, which showWinScreen(), showLoseScreen() and the time-up branch of
     * act() clear. With one shooter position it goes straight to the path preview.
     */
    private void startIntro() {
        Timer.instance().start();
        // With two positions, StepAction starts the path preview only after the three hops have
        // finished.
        if (this.shooterPositions.length > 1) {
            // Hop between both shooter positions three times before the path starts.
            this.shooter.addAction(Actions.sequence(Actions.repeat(3, Actions.sequence(Actions.delay(0.3f), Actions.moveTo(this.shooterPositions[1].x - this.shooter.getWidth() / 2.0f, this.shooterPositions[1].y - this.shooter.getHeight() / 2.0f), Actions.delay(0.3f), Actions.moveTo(this.shooterPositions[0].x - this.shooter.getWidth() / 2.0f, this.shooterPositions[0].y - this.shooter.getHeight() / 2.0f))), new StepAction(this)));
        }
        else {
            this.startPathPreview();
        }
    }
    
    /**
     * Reuses a single ShowTask and runs it every 0.015 s while the path loop sound plays. Each
     * chain reports the end of its preview through onPathFinished().
     */
    final void startPathPreview() {
        if (this.pathPreviewTask == null) {
            this.pathPreviewTask = new ShowTask(this);
        }
        AudioManager.getInstance().playLoop(AudioNames.Sounds.path);
        Timer.schedule(this.pathPreviewTask, 0.0f, 0.015f);
    }
    
    /**
     * Only the last chain to report stops the preview and its loop sound, resets every chain, and
     * starts the rolling sound and the roll-in task. It also starts the random events, whose first
     * tick comes 5 s later.
     */
    public void onPathFinished() {
        ++this.pathPreviewDoneCount;
        if (this.pathPreviewDoneCount == this.chains.length) {
            this.pathPreviewTask.cancel();
            AudioManager.getInstance().stopLoop(AudioNames.Sounds.path);
            for (int i = 0; i < this.chains.length; ++i) {
                this.chains[i].resetChain();
            }
            if (this.rollInTask == null) {
                this.rollInTask = new ItemWakeTask(this);
            }
            AudioManager.getInstance().playLoop(AudioNames.Sounds.rolling);
            Timer.schedule(this.rollInTask, 0.0f, 0.015f);
            this.startRandomEvents();
        }
    }
    
    /**
     * Once every chain has rolled in, it loads the shooter, may start the tutorial, and creates
     * fresh crawl and rush tasks. Outside the tutorial it starts the clock but leaves input off;
     * the first LockTask or UnlockTask tick turns input on.
     */
    public void onRollFinished() {
        ++this.rollInDoneCount;
        if (this.rollInDoneCount == this.chains.length) {
            this.rollInTask.cancel();
            this.shooter.loadBalls();
            TutorialGuide.startIfNeeded(this);
            if (!this.tutorialMode) {
                this.timerRunning = true;
                this.inputEnabled = false;
                LevelScreen.instance.setHudTouchable(Touchable.enabled);
            }
            this.rolledIn = true;
            this.crawlTask = new LockTask(this);
            this.rushTask = new UnlockTask(this);
            AudioManager.getInstance().stopLoop(AudioNames.Sounds.rolling);
            Timer.schedule(this.crawlTask, 0.0f, this.level.getTickInterval());
            Timer.schedule(this.rushTask, 0.0f, 0.015f);
        }
    }
    
    /**
     * True as soon as any chain reports it is exhausted. The skill tasks use this to end their
     * effect early.
     */
    final boolean isAnyBoardDone() {
        boolean eliminated = false;
        if (this.chains.length >= 2) {
            eliminated |= this.chains[1].isChainExhausted();
        }
        eliminated |= this.chains[0].isChainExhausted();
        return eliminated;
    }
    
    public boolean isStopSkillActive() {
        return this.stopSkillTimer > 0.0f;
    }
    
    /**
     * Ignored while the back or slow skill is running. Calling it again during a stop resets the
     * timer to 5 s and replays the effect without scheduling a second task. At 0.1 per 0.1 s tick,
     * 5 s takes about 50 ticks.
     */
    public void startStopSkill() {
        if (!this.isSlowSkillActive() && !this.isBackSkillActive()) {
            this.stopSkillTimer = 5.0f;
            this.showStopEffect();
            if (this.stopSkillTask == null) {
                this.stopSkillTask = new CountdownTask(this);
            }
            if (!this.stopSkillTask.isScheduled()) {
                Timer.schedule(this.stopSkillTask, 0.0f, 0.1f);
            }
        }
    }
    
    public boolean isBackSkillActive() {
        return this.backSkillTimer > 0.0f;
    }
    
    /**
     * Ignored while the slow or stop skill is running. A timer of 5 s falling by 0.03 every 0.03 s
     * lasts about 167 ticks, and FadeTask pulls every chain back on each of them.
     */
    public void startBackSkill() {
        if (!this.isSlowSkillActive() && !this.isStopSkillActive()) {
            this.backSkillTimer = 5.0f;
            if (this.backSkillTask == null) {
                this.backSkillTask = new FadeTask(this);
            }
            if (!this.backSkillTask.isScheduled()) {
                Timer.schedule(this.backSkillTask, 0.0f, 0.03f);
            }
        }
    }
    
    public boolean isSlowSkillActive() {
        return this.slowSkillTimer > 0.0f;
    }
    
    /**
     * Ignored while the back or stop skill is running. A timer of 5 s falling by 0.06 every 0.06 s
     * lasts about 84 ticks, and FadeOutTask advances every chain on each of them.
     */
    public void startSlowSkill() {
        if (!this.isBackSkillActive() && !this.isStopSkillActive()) {
            this.slowSkillTimer = 5.0f;
            this.showSlowEffect();
            if (this.slowSkillTask == null) {
                this.slowSkillTask = new FadeOutTask(this);
            }
            if (!this.slowSkillTask.isScheduled()) {
                Timer.schedule(this.slowSkillTask, 0.0f, 0.06f);
            }
        }
    }
    
    /**
     * If the skill is already active, it only refills the timer to 10 s, so the running
     * DelayAction keeps counting from there. Otherwise it turns on the shooter's fast mode and
     * adds a DelayAction that turns it off when the time runs out. While it is active, act() moves
     * bullets faster.
     */
    public void startSpeedSkill() {
        if (this.isSpeedSkillActive()) {
            this.speedSkillTimer = 10.0f;
        }
        else {
            this.shooter.setFastMode(true);
            this.speedSkillTimer = 10.0f;
            this.addAction(new DelayAction(this));
        }
    }
    
    public boolean isSpeedSkillActive() {
        return this.speedSkillTimer > 0.0f;
    }
    
    /**
     * While reviving is set, act() stops calling rollOutStones. CompletionAction then rewinds the
     * chains every frame until all of them report rewound, and afterwards restores input, the
     * clock and the advance tasks.
     */
    public void startRevive() {
        this.reviving = true;
        this.addAction(new CompletionAction(this));
    }
    
    /**
     * The first tick comes after 5 s and then one every 0.2 s. The isScheduled check keeps a
     * second call from scheduling the task twice.
     */
    public void startRandomEvents() {
        if (this.randomEventTask == null) {
            this.randomEventTask = new RandomEventTask(this);
        }
        if (!this.randomEventTask.isScheduled()) {
            Timer.schedule(this.randomEventTask, 5.0f, 0.2f);
        }
    }
    
    /**
     * After the scene actors act, and only when not paused and after startLevel(), it does the
     * per-frame work. It layers dots and balls with chain 1 before chain 0, rolls out stones
     * unless reviving or running out, eases the score, runs the clock, moves and resolves the
     * bullets, and lets each chain adjust spacing.
     */
    @Override
    public void act() {
        super.act();
        if (!this.isPaused() && this.chains != null) {
            if (this.chains.length >= 2) {
                this.chains[1].layerPreviewDots();
            }
            this.chains[0].layerPreviewDots();
            if (this.chains.length >= 2) {
                this.chains[1].layerBalls();
            }
            this.chains[0].layerBalls();
            if (!this.reviving && !this.loseRunOutActive) {
                if (this.chains.length >= 2) {
                    this.chains[1].rollOutStones();
                }
                this.chains[0].rollOutStones();
            }
            // Let the shown score catch up with the score.
            if (this.displayedScore < this.score) {
                this.displayedScore += (this.score - this.displayedScore) / 2;
                // Integer halving cannot close a gap of 1, because 1 / 2 is 0, so such a gap is
                // closed directly. Going from 0 toward 100, the shown score steps through 50, 75,
                // 87, 93, 96, 98 and then 100.
                if (this.score - this.displayedScore <= 1) {
                    this.displayedScore = this.score;
                }
            }
            if (this.timerRunning) {
                // Only level type 0 counts down, by the frame's delta time.
                if (this.level.getLevelType() == 0) {
                    this.timeLeft -= Gdx.graphics.getDeltaTime();
                    // At 10 s left, a countdown image slides in from the left edge, stays for 1.5
                    // s and slides back out, and the lefttime sound plays once.
                    if (this.timeLeft <= 10.0f && !this.countdownWarned) {
                        this.countdownWarned = true;
                        final Image countdown = ImageFactory.createImage("effect/countdown");
                        countdown.setPosition(-this.getMarginX(), this.getHeight() / 2.0f + 160.0f, Align.right);
                        this.addActor(countdown);
                        countdown.addAction(Actions.sequence(Actions.moveBy(countdown.getWidth() - 40.0f, 0.0f, 0.3f, Interpolation.pow4), Actions.delay(1.5f), Actions.moveBy(-countdown.getWidth() + 40.0f, 0.0f, 0.3f, Interpolation.pow4), Actions.removeActor()));
                        AudioManager.getInstance().playSound(AudioNames.Sounds.lefttime);
                    }
                    // On time-up the level ends with the time-up image. After its animation, the
                    // level is won if the shown score reached getScoreTarget(); otherwise each
                    // chain's snapshot is cleared and the lose screen appears.
                    if (this.timeLeft <= 0.0f) {
                        this.timeStarPanel.updateCount(0);
                        this.finished = true;
                        final Image timeUp = ImageFactory.createImage("effect/time-up");
                        timeUp.setPosition(this.getWidth() / 2.0f, this.getHeight() / 2.0f + 100.0f, Align.center);
                        timeUp.setScale(0.0f);
                        this.addActor(timeUp);
                        timeUp.addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.8f, Interpolation.bounceOut), Actions.delay(0.5f), Actions.parallel(Actions.scaleTo(1.5f, 1.5f, 0.5f), Actions.alpha(0.0f, 0.5f)), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if (GameStage.this.displayedScore >= GameStage.this.level.getScoreTarget()) {
                                    GameStage.this.showWinScreen();
                                }
                                else {
                                    for (int i = 0; i < GameStage.this.chains.length; ++i) {
                                        GameStage.this.chains[i].clearSnapshot();
                                    }
                                    GameStage.this.showLoseScreen();
                                }
                            }
                        })));
                        // Cancels every task on the global Timer at once, including the crawl,
                        // rush, skill and event tasks.
                        Timer.instance().clear();
                        this.inputEnabled = false;
                        this.timerRunning = false;
                    }
                }
                else {
                    this.timeLeft += Gdx.graphics.getDeltaTime();
                }
                // The panel shows whole seconds, rounded down, so 9.7 s shows as 9.
                this.timeStarPanel.updateCount((int)Math.floor(this.timeLeft));
            }
            this.scorePanel.updateScore(this.displayedScore);
            final boolean wasWaiting = this.waiting;
            // A shot counts as gone when waiting was set, the shooter is no longer busy and no
            // barrage is running. While keepFiring holds, waiting stays set.
            final boolean isBallGone = wasWaiting & !this.shooter.isBusy() & !this.isBarrageActive();
            if (!this.keepFiring & isBallGone) {
                this.waiting = false;
            }
            // Move the bullets in flight and resolve their hits.
            if (!this.activeBullets.isEmpty()) {
                final Iterator<Map.Entry<GameActor, Float>> iterator = this.activeBullets.entrySet().iterator();
                while (iterator.hasNext()) {
                    final Map.Entry<GameActor, Float> entry = iterator.next();
                    final GameActor bullet = entry.getKey();
                    // Bullets travel opposite to the stored shooter angle. A shooter angle of 90
                    // gives 270, which is cos 0 and sin -1, so the bullet moves straight down the
                    // screen.
                    final float angle = entry.getValue() - 180.0f;
                    // A bullet more than 600 units past any stage edge goes to the else branch,
                    // where it is removed.
                    if (bullet.getX() > -600.0f && bullet.getX() < this.getWidth() + 600.0f && bullet.getY() > -600.0f && bullet.getY() < this.getHeight() + 600.0f) {
                        // A rolled ball is tested against chain 1 first and then chain 0, so in an
                        // overlap the second chain takes it.
                        if (bullet instanceof RollBall) {
                            boolean hit = false;
                            if (this.chains.length >= 2) {
                                hit = this.chains[1].hitByBall((RollBall)bullet, angle);
                            }
                            if (!hit) {
                                hit = this.chains[0].hitByBall((RollBall)bullet, angle);
                            }
                            if (!hit) {
                                // A missed ball moves 24 units per frame, or 50 units while the
                                // speed skill is active.
                                int pushOffset = 0;
                                if (this.isSpeedSkillActive()) {
                                    pushOffset = 26;
                                }
                                bullet.setX(bullet.getX() + MathUtils.cosDeg(angle) * (24 + pushOffset));
                                bullet.setY(bullet.getY() + MathUtils.sinDeg(angle) * (24 + pushOffset));
                            }
                            else {
                                // A ball that hit is only dropped from activeBullets; it is not
                                // removed from the stage here.
                                iterator.remove();
                            }
                        }
                        if (bullet instanceof ArrowEffect || bullet instanceof BallActor || bullet instanceof BombEffect || bullet instanceof LaserBallEffect || bullet instanceof MagicCircleActor || bullet instanceof Whirlwind || bullet instanceof FireballActor) {
                            boolean hit = false;
                            if (this.chains.length >= 2) {
                                hit = this.chains[1].hitByEffect(bullet);
                            }
                            if (!hit) {
                                hit = this.chains[0].hitByEffect(bullet);
                            }
                            // onHit() runs on every frame for every effect bullet, hit or not. Its
                            // comboCounted flag keeps a shot from being counted twice.
                            this.onHit(bullet);
                            if (!hit) {
                                // Effect bullets move 24 units per frame, or 40 with the speed
                                // skill. A laser ball always moves 32 and a whirlwind always moves
                                // 8, whatever the skill.
                                int moveSpeed = 24;
                                if (this.isSpeedSkillActive()) {
                                    moveSpeed += 16;
                                }
                                if (bullet instanceof LaserBallEffect) {
                                    moveSpeed = 32;
                                }
                                if (bullet instanceof Whirlwind) {
                                    moveSpeed = 8;
                                }
                                bullet.setX(bullet.getX() + MathUtils.cosDeg(angle) * moveSpeed);
                                bullet.setY(bullet.getY() + MathUtils.sinDeg(angle) * moveSpeed);
                            }
                            else {
                                if (bullet instanceof Whirlwind) {
                                    ((Whirlwind)bullet).done = true;
                                    final Array<Whirlwind> parts = ((Whirlwind)bullet).getParts();
                                    // The sum of the three parts' hitCount values. The combo is
                                    // reset only when all three parts are done and none of them
                                    // hit anything.
                                    final int aliveCount = parts.get(0).hitCount + parts.get(1).hitCount + parts.get(2).hitCount;
                                    final boolean pair1 = parts.get(0).done & parts.get(1).done;
                                    final boolean allHit = parts.get(2).done & pair1;
                                    if (aliveCount == 0 && allHit) {
                                        this.comboCount = 0;
                                    }
                                }
                                else if (bullet.hitCount == 0) {
                                    this.comboCount = 0;
                                }
                                iterator.remove();
                            }
                        }
                    }
                    else {
                        // Off-stage bullets follow the same combo rule as resolved ones, and are
                        // also removed from the stage.
                        if (bullet instanceof Whirlwind) {
                            ((Whirlwind)bullet).done = true;
                            final Array<Whirlwind> parts = ((Whirlwind)bullet).getParts();
                            final int aliveCount = parts.get(0).hitCount + parts.get(1).hitCount + parts.get(2).hitCount;
                            final boolean pair1 = parts.get(0).done & parts.get(1).done;
                            final boolean allHit2 = parts.get(2).done & pair1;
                            if (aliveCount == 0 && allHit2) {
                                this.comboCount = 0;
                            }
                        }
                        else if (bullet.hitCount == 0) {
                            this.comboCount = 0;
                        }
                        bullet.remove();
                        iterator.remove();
                    }
                }
            }
            // Runs every frame, in this order: make room for incoming balls, close gaps, then
            // apply knock-backs.
            for (int i = 0; i < this.chains.length; ++i) {
                this.chains[i].makeRoomForIncoming();
                this.chains[i].closeGaps();
                this.chains[i].applyKnockBacks();
            }
        }
    }
    
    /**
     * For a split shot, the first part to get here after any part has hit counts the combo once
     * for all three parts. Any other bullet counts once, after it has been fired and has hit at
     * least once. The popup appears from the second consecutive hit onward.
     */
    public void onHit(final GameActor bullet) {
        if (bullet instanceof Whirlwind) {
            final Array<Whirlwind> parts = ((Whirlwind)bullet).getParts();
            final int aliveCount = parts.get(0).hitCount + parts.get(1).hitCount + parts.get(2).hitCount;
            final boolean pair1 = parts.get(0).comboCounted | parts.get(1).comboCounted;
            final boolean allHit = parts.get(2).comboCounted | pair1;
            if (aliveCount > 0 && !allHit) {
                bullet.comboCounted = true;
                ++this.comboCount;
                if (this.comboCount >= 2) {
                    this.showHitEffect();
                }
            }
        }
        else if (bullet.hitCount > 0 && !bullet.comboCounted && bullet.fired) {
            bullet.comboCounted = true;
            ++this.comboCount;
            if (this.comboCount >= 2) {
                this.showHitEffect();
            }
        }
    }
    
    /**
     * Shows a popup at the shooter with the combo count and (comboCount + 1) * 10 points; a combo
     * of 3 shows 40. The popup floats up 100 units over 0.5 s and is then removed. It only
     * displays points and does not change score.
     */
    private void showHitEffect() {
        final Group group = new Group();
        group.setTransform(false);
        final Image hitImg = ImageFactory.createImage("hit");
        final Label countLabel = LabelFactory.createScoreLabel("" + this.comboCount);
        countLabel.setFontScale(0.4f);
        countLabel.setSize(countLabel.getPrefWidth(), countLabel.getPrefHeight());
        group.setSize(hitImg.getWidth() + countLabel.getPrefWidth(), hitImg.getHeight() * 2.0f);
        hitImg.setPosition(0.0f, group.getHeight(), Align.topLeft);
        countLabel.setPosition(hitImg.getRight() + 5.0f, hitImg.getY(Align.center), Align.left);
        group.addActor(hitImg);
        group.addActor(countLabel);
        final Label pointsLabel = LabelFactory.createScoreLabel("" + (this.comboCount + 1) * 10);
        pointsLabel.setFontScale(0.4f);
        pointsLabel.setSize(countLabel.getPrefWidth(), countLabel.getPrefHeight());
        pointsLabel.setPosition(group.getWidth() / 2.0f, hitImg.getY(), Align.top);
        group.addActor(pointsLabel);
        group.setPosition(this.shooter.getX(Align.center), this.shooter.getY(Align.center), Align.center);
        group.addAction(Actions.sequence(Actions.moveBy(0.0f, 100.0f, 0.5f), Actions.removeActor()));
        this.addActor(group);
    }
    
    /**
     * Input is off during the 0.4 s move. PositionAction then snaps the shooter onto the point and
     * turns input back on.
     */
    private void moveShooterTo(final int idx) {
        this.inputEnabled = false;
        LevelScreen.instance.setHudTouchable(Touchable.disabled);
        this.shooter.addAction(Actions.sequence(Actions.moveTo(this.shooterPositions[idx].x - this.shooter.getWidth() / 2.0f, this.shooterPositions[idx].y - this.shooter.getHeight() / 2.0f, 0.4f), new PositionAction(this, idx)));
    }
    
    /**
     * Needs two shooter positions, because it reads index 1. A tap within 70 units on both axes of
     * a position moves the shooter there, and position 0 is tested first when the boxes overlap.
     */
    private boolean trySwitchPosition(final float tx, final float ty) {
        boolean handled = true;
        final float x0 = this.shooterPositions[0].x;
        final float y0 = this.shooterPositions[0].y;
        final float x2 = this.shooterPositions[1].x;
        final float y2 = this.shooterPositions[1].y;
        if (tx > x0 - 70.0f && tx < x0 + 70.0f && ty > y0 - 70.0f && ty < y0 + 70.0f && this.inputEnabled) {
            this.moveShooterTo(0);
        }
        else if (tx > x2 - 70.0f && tx < x2 + 70.0f && ty > y2 - 70.0f && ty < y2 + 70.0f && this.inputEnabled) {
            this.moveShooterTo(1);
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    /**
     * Tests a 120 x 120 box around the shooter's origin, in stage coordinates, and only while the
     * shooter can fire. It returns true on a hit so that the caller neither aims nor fires. On
     * release (firePending) it also swaps the loaded balls.
     */
    private boolean tryTapShooter(final float x, final float y, final boolean firePending) {
        final Vector2 touch = new Vector2();
        touch.set(x, y);
        touch.set(this.screenToStageCoordinates(touch));
        final float cx = this.shooter.getX() + this.shooter.getOriginX();
        final float cy = this.shooter.getY() + this.shooter.getOriginY();
        if (touch.x > cx - 60.0f && touch.x < cx + 60.0f && touch.y > cy - 60.0f && touch.y < cy + 60.0f && this.shooter.canFire()) {
            if (firePending) {
                this.shooter.swapBalls();
            }
            return true;
        }
        return false;
    }
    
    /**
     * Always reports the touch as consumed. While input is off or a dialog is showing, only the
     * scene actors get the touch. Otherwise, if no actor takes it and the shooter itself is not
     * touched, the shooter aims at the raw screen point, except with shoot type 1.
     */
    @Override
    public boolean touchDown(final int x, final int y, final int pointer, final int button) {
        boolean consumed = true;
        if (!this.inputEnabled || VictoryDialog.instance.isShowing() || LoseDialog.instance.isShowing() || PauseDialog.instance.isShowing() || LevelScreen.instance.shopDialog.isShowing()) {
            consumed = super.touchDown(x, y, pointer, button);
        }
        else if (!super.touchDown(x, y, pointer, button) && !this.tryTapShooter(x, y, false) && this.level.getShootType() != 1) {
            this.shooter.aimAt(x, y);
        }
        return consumed;
    }
    
    /**
     * Dragging follows the same rules as touchDown(), so the aim keeps following the finger.
     */
    @Override
    public boolean touchDragged(final int x, final int y, final int pointer) {
        boolean consumed = true;
        if (!this.inputEnabled || VictoryDialog.instance.isShowing() || LoseDialog.instance.isShowing() || PauseDialog.instance.isShowing() || LevelScreen.instance.shopDialog.isShowing()) {
            consumed = super.touchDragged(x, y, pointer);
        }
        else if (!super.touchDragged(x, y, pointer) && !this.tryTapShooter(x, y, false) && this.level.getShootType() != 1) {
            this.shooter.aimAt(x, y);
        }
        return consumed;
    }
    
    /**
     * Release is what fires. With shoot type 1 the shooter slides sideways under the tap and
     * fires. With one position it aims and fires. With two positions, a tap near a position moves
     * the shooter there instead of firing.
     */
    @Override
    public boolean touchUp(final int x, final int y, final int pointer, final int button) {
        boolean consumed = true;
        if (!this.inputEnabled || VictoryDialog.instance.isShowing() || LoseDialog.instance.isShowing() || PauseDialog.instance.isShowing() || LevelScreen.instance.shopDialog.isShowing()) {
            consumed = super.touchUp(x, y, pointer, button);
        }
        else if (!super.touchUp(x, y, pointer, button)) {
            final Vector2 tap = new Vector2();
            tap.set(x, y);
            // The stage point is used for the position tests and the sideways slide.
            // tryTapShooter() and aimAt() get the raw screen coordinates.
            tap.set(this.screenToStageCoordinates(tap));
            if (!this.tryTapShooter(x, y, true)) {
                if (this.level.getShootType() == 1) {
                    this.shooter.setPosition(tap.x - this.shooter.getOriginX(), this.shooter.getY());
                    this.fire();
                }
                else if (this.shooterPositions != null && (this.shooterPositions.length <= 1 || !this.trySwitchPosition(tap.x, tap.y))) {
                    this.shooter.aimAt(x, y);
                    this.fire();
                }
            }
        }
        return consumed;
    }
    
    /**
     * Makes a laser sprite that starts 860 units left of the shooter and is turned to the firing
     * angle. Its centre is mapped into stage coordinates through centerInStage(), and it is
     * removed after 0.5 s.
     */
    private void spawnLaserBeam(final float angle) {
        final LaserEffect rotor = new LaserEffect();
        rotor.setPosition(-860.0f, (this.shooter.getHeight() - rotor.getHeight()) / 2.0f);
        rotor.setRotation(angle);
        final Vector2 rotorPos = this.shooter.centerInStage(rotor);
        rotor.setPosition(rotorPos.x, rotorPos.y, Align.center);
        this.addActor(rotor);
        rotor.addAction(Actions.delay(0.5f, Actions.removeActor()));
    }
    
    /**
     * Does nothing unless input is on and the shooter can fire. It prepares the bullet by type and
     * plays the matching sound, centres it on the shooter, records it with the angle, and then
     * gives the shooter a short recoil.
     */
    public void fire() {
        if (this.inputEnabled && this.shooter.canFire()) {
            final float angle = this.shooter.getRotation();
            final GameActor bullet = this.shooter.takeBullet();
            bullet.fired = true;
            if (bullet instanceof Whirlwind) {
                ((Whirlwind)bullet).launch();
            }
            else if (bullet instanceof MagicCircleActor) {
                ((MagicCircleActor)bullet).stop();
            }
            else if (bullet instanceof LaserBallEffect) {
                ((LaserBallEffect)bullet).stop();
                this.spawnLaserBeam(angle);
                AudioManager.getInstance().playSound(AudioNames.Sounds.lighting);
            }
            else if (bullet instanceof ArrowEffect) {
                AudioManager.getInstance().playSound(AudioNames.Sounds.arrow);
            }
            else {
                AudioManager.getInstance().playSound(AudioNames.Sounds.shoot);
            }
            final Vector2 muzzle = this.shooter.centerInStage(bullet);
            bullet.setPosition(muzzle.x, muzzle.y, Align.center);
            bullet.setRotation(angle);
            this.addActor(bullet);
            // From here on act() moves this bullet and resolves its hits.
            this.activeBullets.put(bullet, angle);
            // A split shot fires two extra parts at +/-30 degrees.
            if (bullet instanceof Whirlwind) {
                // Each wing starts at the muzzle 30 degrees off the main bullet and is tracked
                // under its own angle.
                final Whirlwind wing1 = new Whirlwind();
                wing1.setPosition(muzzle.x, muzzle.y, Align.center);
                wing1.setRotation(angle + 30.0f);
                this.addActor(wing1);
                wing1.fired = true;
                this.activeBullets.put(wing1, angle + 30.0f);
                wing1.launch();
                final Whirlwind wing2 = new Whirlwind();
                wing2.setPosition(muzzle.x, muzzle.y, Align.center);
                wing2.setRotation(angle - 30.0f);
                this.addActor(wing2);
                wing2.fired = true;
                this.activeBullets.put(wing2, angle - 30.0f);
                wing2.launch();
                ((Whirlwind)bullet).setParts((Whirlwind)bullet, wing1, wing2);
                wing1.setParts((Whirlwind)bullet, wing1, wing2);
                wing2.setParts((Whirlwind)bullet, wing1, wing2);
            }
            // The recoil moves the shooter 20 units along the firing angle, which is opposite to
            // the bullets' travel, and back again over 0.2 s in total.
            final float sx = MathUtils.cosDeg(angle) * 20.0f;
            final float sy = MathUtils.sinDeg(angle) * 20.0f;
            this.shooter.addAction(Actions.sequence(Actions.moveBy(sx, sy, 0.1f), Actions.moveBy(-sx, -sy, 0.1f)));
        }
    }
    
    public boolean hasBallsLeft() {
        return this.ballsLeft > 0;
    }
    
    /**
     * Chains call this for each new ball. It decrements the supply, updates the remaining count on
     * the panel, and asks the factory for a ball given the existing ones. Types up to 5 are
     * registered with the shooter through addColor.
     */
    public RollBall nextChainBall(final Array<RollBall> existing) {
        --this.ballsLeft;
        this.scorePanel.setRemaining(this.ballsLeft);
        final RollBall ball = this.ballFactory.nextBall(existing);
        if (ball.getType() <= 5) {
            this.shooter.addColor(ball.getType());
        }
        return ball;
    }
    
    public void addBelowPathStarts(final Actor actor) {
        // Inserting the actor just before pathStarts in the root draws it beneath the start
        // markers.
        this.getRoot().addActorBefore(this.pathStarts, actor);
    }
    
    /**
     * Acts only once no balls are left to feed and kind is not negative. If every chain lacks that
     * colour it drops the colour from the shooter, unless a ball of that type is still in flight.
     * Otherwise it tells the shooter to keep the colour.
     */
    public void updateShooterColor(final int kind) {
        if (this.hasBallsLeft() || kind < 0) {
            return;
        }
        boolean hit = false;
        if (this.chains.length == 1) {
            hit |= this.chains[0].lacksColor(kind);
        }
        if (this.chains.length == 2) {
            hit = (this.chains[0].lacksColor(kind) && this.chains[1].lacksColor(kind));
        }
        if (hit) {
            final Iterator<Map.Entry<GameActor, Float>> it = this.activeBullets.entrySet().iterator();
            while (it.hasNext()) {
                final GameActor bullet = it.next().getKey();
                // While a ball of this kind is still flying, the method returns without calling
                // either removeColor or keepColor.
                if (bullet instanceof RollBall && ((RollBall)bullet).getType() == kind) {
                    return;
                }
            }
            this.shooter.removeColor(kind);
        }
        else {
            this.shooter.keepColor(kind);
        }
    }
    
    /**
     * Only the last chain to be cleared starts the win sequence. It stops shooting, the crawl and
     * rush tasks, input and the clock, then runs HideTask every 0.06 s until each chain reports
     * through onWinBonusDone().
     */
    public void onChainCleared() {
        ++this.clearedChainCount;
        if (this.clearedChainCount == this.chains.length) {
            this.winBonusDoneCount = 0;
            AudioManager.getInstance().playSound(AudioNames.Sounds.path);
            this.winBonusTask = new HideTask(this);
            this.shooter.stopShooting();
            this.crawlTask.cancel();
            this.rushTask.cancel();
            this.inputEnabled = false;
            this.timerRunning = false;
            LevelScreen.instance.setHudTouchable(Touchable.disabled);
            Timer.schedule(this.winBonusTask, 0.0f, 0.06f);
        }
    }
    
    /**
     * When every chain has finished its bonus walk, the task stops and the win screen appears.
     */
    public void onWinBonusDone() {
        ++this.winBonusDoneCount;
        if (this.winBonusDoneCount == this.chains.length) {
            this.winBonusTask.cancel();
            this.showWinScreen();
        }
    }
    
    public void checkChainsCleared() {
        this.chains[0].checkCleared();
        if (this.chains.length == 2) {
            this.chains[1].checkCleared();
        }
    }
    
    /**
     * Ends the level as a win. It clears all Timer tasks, records the score, the summed combo
     * bonuses and the best chain combo, and picks the stars from the shown score. It then dims the
     * screen, plays a banner, and opens VictoryDialog.
     */
    private void showWinScreen() {
        Timer.instance().clear();
        this.inputEnabled = false;
        this.timerRunning = false;
        this.finished = true;
        this.timeStarPanel.stopPulse();
        this.level.setCurrentScore(this.score);
        for (int i = 0; i < this.chains.length; ++i) {
            // Added up with +=, so this relies on startLevel() having reset totalCollected to 0.
            this.totalCollected += this.chains[i].getComboBonusCount();
        }
        this.bestCombo = this.chains[0].getMaxCombo();
        if (this.chains.length >= 2 && this.chains[1].getMaxCombo() > this.bestCombo) {
            this.bestCombo = this.chains[1].getMaxCombo();
        }
        final int twoOrOne = (this.displayedScore >= this.level.getStar2Score()) ? 2 : 1;
        // Stars: 3 at or above getStar3Score(), 2 at or above getStar2Score(), otherwise 1. With
        // thresholds of 1000 and 2000, a score of 1500 earns 2 stars.
        final int stars = (this.displayedScore >= this.level.getStar3Score()) ? 3 : twoOrOne;
        this.level.updateStarCount(stars);
        this.level.setBonus(this.totalCollected);
        this.level.updateBestCombo(this.bestCombo);
        this.level.setCompleted(true);
        MainGame.instance.logEvent("passLevel" + this.level.getLevelNumber());
        VictoryDialog.instance.setLevel(this.level);
        final Image shadowBg = ImageFactory.createImage("common/shadowbg");
        shadowBg.setSize(this.getVisibleWidth(), this.getVisibleHeight());
        shadowBg.setPosition(-this.getMarginX(), -this.getMarginY());
        shadowBg.getColor().a = 0.0f;
        this.addActor(shadowBg);
        final Image winBanner = ImageFactory.createImage("common/win-tishi");
        winBanner.setSize(this.getVisibleWidth(), this.getVisibleHeight());
        winBanner.setScaling(Scaling.fillX);
        winBanner.setPosition(this.getWidth() / 2.0f, this.getTopEdge(), Align.bottom);
        this.addActor(winBanner);
        AudioManager.getInstance().playSound(AudioNames.Sounds.gamepass);
        shadowBg.addAction(Actions.alpha(1.0f, 0.3f));
        winBanner.addAction(ActionHelper.dropInHoldThen(new Runnable() {
            @Override
            public void run() {
                winBanner.remove();
                VictoryDialog.instance.showResult(GameStage.comboTotal);
                shadowBg.remove();
            }
        }));
    }
    
    /**
     * Ends play as a loss. It disables input and the clock, cancels the advance tasks and
     * snapshots every chain. The run-out task is started only once, and loseRunOutActive also
     * stops act() from rolling out stones.
     */
    public void loseLevel() {
        this.inputEnabled = false;
        this.timerRunning = false;
        this.finished = true;
        LevelScreen.instance.setHudTouchable(Touchable.disabled);
        this.crawlTask.cancel();
        this.rushTask.cancel();
        this.runOutDoneCount = 0;
        for (int i = 0; i < this.chains.length; ++i) {
            this.chains[i].takeSnapshot();
        }
        if (!this.loseRunOutActive) {
            this.loseRunOutTask = new ExpireTask(this);
            Timer.schedule(this.loseRunOutTask, 0.0f, 0.015f);
            this.loseRunOutActive = true;
        }
    }
    
    /**
     * When every chain has run out, the task stops and the lose screen appears.
     */
    public void onLoseRunOutDone() {
        ++this.runOutDoneCount;
        if (this.runOutDoneCount == this.chains.length) {
            this.loseRunOutTask.cancel();
            this.loseRunOutActive = false;
            this.showLoseScreen();
        }
    }
    
    /**
     * Clears all Timer tasks, dims the screen and plays the lose banner, then opens
     * ContinueDialog.
     */
    private void showLoseScreen() {
        Timer.instance().clear();
        this.inputEnabled = false;
        this.timerRunning = false;
        this.timeStarPanel.stopPulse();
        LevelScreen.instance.setHudTouchable(Touchable.disabled);
        ContinueDialog.instance.setLevel(this.level.getLevelNumber());
        final Image shadowBg = ImageFactory.createImage("common/shadowbg");
        shadowBg.setSize(this.getVisibleWidth(), this.getVisibleHeight());
        shadowBg.setPosition(-this.getMarginX(), -this.getMarginY());
        shadowBg.getColor().a = 0.0f;
        this.addActor(shadowBg);
        final Image loseBanner = ImageFactory.createImage("common/shibai-tishi");
        loseBanner.setSize(this.getVisibleWidth(), this.getVisibleHeight());
        loseBanner.setScaling(Scaling.fillX);
        loseBanner.setPosition(this.getWidth() / 2.0f, this.getTopEdge(), Align.bottom);
        this.addActor(loseBanner);
        AudioManager.getInstance().playSound(AudioNames.Sounds.gameover);
        shadowBg.addAction(Actions.alpha(1.0f, 0.3f));
        loseBanner.addAction(ActionHelper.dropInHoldThen(new Runnable() {
            @Override
            public void run() {
                loseBanner.remove();
                ContinueDialog.instance.show();
                shadowBg.remove();
            }
        }));
    }
    
    /**
     * Stops shooting, subtracts one life from the saved preferences at once, plays the game-over
     * sound and opens LoseDialog.
     */
    public void failLevel() {
        this.shooter.stopShooting();
        this.inputEnabled = false;
        // With no saved value the default is 0, so the stored count becomes -1.
        this.saveData.putInteger("life", this.saveData.getInteger("life", 0) - 1).flush();
        LifeTimer.getCountdownText();
        LevelScreen.instance.setHudTouchable(Touchable.disabled);
        AudioManager.getInstance().playSound(AudioNames.Sounds.gameover);
        LoseDialog.instance.setLevel(this.level);
        LoseDialog.instance.show();
    }
    
    /**
     * Adds the combo points to score and shows a popup. The popup grows while rising 250 units
     * over 0.4 s, then flies toward 100 units below the top edge over 0.5 s while shrinking to 0.4
     * and fading.
     */
    public void showCombo(final int combo, final int pts) {
        this.score += pts;
        final Group group = new Group();
        final Image bg = ImageFactory.createImage("combox");
        final Label levelText = LabelFactory.createScoreLabel("" + combo);
        group.setSize(bg.getWidth() + levelText.getPrefWidth(), bg.getHeight() * 2.0f);
        bg.setPosition(0.0f, group.getHeight(), Align.topLeft);
        levelText.setAlignment(Align.bottomLeft);
        levelText.setPosition(bg.getRight() + 5.0f, bg.getY(), Align.bottomLeft);
        final Label scoreLabel = LabelFactory.createScoreLabel("" + pts);
        scoreLabel.setAlignment(Align.center);
        scoreLabel.setPosition(group.getWidth() / 2.0f, bg.getY() + 10.0f, Align.top);
        group.addActor(bg);
        group.addActor(levelText);
        group.addActor(scoreLabel);
        group.setOrigin(Align.center);
        group.setScale(0.0f);
        group.setPosition(this.getWidth() / 2.0f, 200.0f + this.getMarginY(), Align.center);
        this.addActor(group);
        // The distance left to reach 100 units below the top edge. For a top edge at 720 and a
        // group at y 150 this is 470, so the second move covers 220 after the first 250.
        final float targetY = this.getTopEdge() - group.getY() - 100.0f;
        group.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.pow3), Actions.moveBy(0.0f, 250.0f, 0.4f)), Actions.parallel(Actions.moveBy(0.0f, targetY - 250.0f, 0.5f, Interpolation.pow2In), Actions.scaleTo(0.4f, 0.4f, 0.5f, Interpolation.pow2In), Actions.alpha(0.2f, 0.5f, Interpolation.pow2In)), Actions.removeActor()));
    }
    
    /**
     * Adds the points and shows a label at (sx, sy) that floats up 100 units and fades to 0.2 over
     * 1.5 s. The star callbacks run on every later addScore too, not only when a threshold is
     * first crossed.
     */
    public void addScore(final int pts, final float sx, final float sy) {
        this.score += pts;
        final Label scoreLabel = LabelFactory.createScoreLabel("" + pts);
        scoreLabel.setFontScale(0.4f);
        scoreLabel.setSize(scoreLabel.getPrefWidth(), scoreLabel.getPrefHeight());
        scoreLabel.setPosition(sx, sy, Align.center);
        this.addActor(scoreLabel);
        if (this.score >= this.level.getStar1Score()) {
            this.timeStarPanel.onStar1Tapped(sx, sy);
        }
        if (this.score >= this.level.getStar2Score()) {
            this.timeStarPanel.onStar2Tapped(sx, sy);
        }
        if (this.score >= this.level.getStar3Score()) {
            this.timeStarPanel.onStar3Tapped(sx, sy);
        }
        scoreLabel.getColor().a = 1.0f;
        final AlphaAction fade = Actions.alpha(0.2f, 1.5f);
        scoreLabel.addAction(Actions.sequence(Actions.parallel(Actions.moveToAligned(sx, 100.0f + sy, Align.center, 1.5f), fade), Actions.removeActor()));
    }
    
    /**
     * Increases the shared live-bomb count before making the effect, so hasLiveBombs() is true
     * from this call on. It then runs checkIntegrity(), which may exit the application.
     */
    public void spawnBallBomb(final int explosionType, final float fx, final float fy) {
        ++BallBombEffect.liveCount;
        final BallBombEffect bomb = new BallBombEffect(explosionType);
        bomb.setPosition(fx, fy);
        this.addActor(bomb);
        checkIntegrity();
    }
    
    public boolean hasLiveBombs() {
        return BallBombEffect.liveCount > 0;
    }
    
    /**
     * Shows the blast and shakes the root with four repeating moves, two horizontal and two
     * vertical at two speeds. Each pair moves out and back, so the scene ends where it started.
     */
    public void spawnBlast(final float fx, final float fy) {
        final BaopoEffect rip = new BaopoEffect();
        rip.setPosition(fx, fy);
        this.addActor(rip);
        // Shake the whole scene.
        this.getRoot().addAction(Actions.repeat(3, Actions.sequence(Actions.moveBy(10.0f, 0.0f, 0.1f), Actions.moveBy(-10.0f, 0.0f, 0.1f))));
        this.getRoot().addAction(Actions.repeat(3, Actions.sequence(Actions.moveBy(-10.0f, 0.0f, 0.05f), Actions.moveBy(10.0f, 0.0f, 0.05f))));
        this.getRoot().addAction(Actions.repeat(3, Actions.sequence(Actions.moveBy(0.0f, -10.0f, 0.1f), Actions.moveBy(0.0f, 10.0f, 0.1f))));
        this.getRoot().addAction(Actions.repeat(3, Actions.sequence(Actions.moveBy(0.0f, 10.0f, 0.05f), Actions.moveBy(0.0f, -10.0f, 0.05f))));
    }
    
    /**
     * Turns input off and sets waiting until the last meteor lands, then drops sixteen meteors
     * with staggered delays from 0.1 s to 2.6 s.
     */
    public void startBarrage() {
        this.inputEnabled = false;
        this.waiting = true;
        LevelScreen.instance.setHudTouchable(Touchable.disabled);
        if (this.meteorTargets.size == 0) {
            for (int col = 1; col <= 4; ++col) {
                for (int row = 1; row <= 4; ++row) {
                    // x runs 256, 512, 768, 1024 and y runs 144, 288, 432, 576; for example, col 2
                    // and row 3 give (512, 432).
                    this.meteorTargets.add(new Vector2(col * 256.0f, row * 144.0f));
                }
            }
        }
        this.meteorsLanded = 0.0f;
        this.barrageActive = true;
        this.dropMeteor(this.meteorTargets.get(0).x, this.meteorTargets.get(0).y, 0.1f);
        this.dropMeteor(this.meteorTargets.get(1).x, this.meteorTargets.get(1).y, 2.1f);
        this.dropMeteor(this.meteorTargets.get(2).x, this.meteorTargets.get(2).y, 0.6f);
        this.dropMeteor(this.meteorTargets.get(3).x, this.meteorTargets.get(3).y, 0.3f);
        this.dropMeteor(this.meteorTargets.get(4).x, this.meteorTargets.get(4).y, 1.0f);
        this.dropMeteor(this.meteorTargets.get(5).x, this.meteorTargets.get(5).y, 0.5f);
        this.dropMeteor(this.meteorTargets.get(6).x, this.meteorTargets.get(6).y, 1.4f);
        this.dropMeteor(this.meteorTargets.get(7).x, this.meteorTargets.get(7).y, 2.5f);
        this.dropMeteor(this.meteorTargets.get(8).x, this.meteorTargets.get(8).y, 0.4f);
        this.dropMeteor(this.meteorTargets.get(9).x, this.meteorTargets.get(9).y, 2.3f);
        this.dropMeteor(this.meteorTargets.get(10).x, this.meteorTargets.get(10).y, 0.8f);
        this.dropMeteor(this.meteorTargets.get(11).x, this.meteorTargets.get(11).y, 2.0f);
        this.dropMeteor(this.meteorTargets.get(12).x, this.meteorTargets.get(12).y, 1.2f);
        this.dropMeteor(this.meteorTargets.get(13).x, this.meteorTargets.get(13).y, 1.5f);
        this.dropMeteor(this.meteorTargets.get(14).x, this.meteorTargets.get(14).y, 1.6f);
        this.dropMeteor(this.meteorTargets.get(15).x, this.meteorTargets.get(15).y, 2.6f);
    }
    
    public boolean isBarrageActive() {
        return this.barrageActive;
    }
    
    /**
     * The meteor starts 1000 units above and right of its target, turned 45 degrees at a scale of
     * 0.5, 0.6 or 0.7. After its delay it moves over 1 s to the point from scaledPosition().
     */
    private void dropMeteor(final float tx, final float ty, final float delay) {
        final FireballEffect enemy = new FireballEffect();
        enemy.setPosition(tx + 1000.0f, 1000.0f + ty, Align.center);
        enemy.setRotation(45.0f);
        enemy.setScale(0.5f + MathUtils.random(0, 2) * 0.1f);
        this.addActor(enemy);
        final Vector2 landing = enemy.scaledPosition(tx, ty);
        enemy.addAction(Actions.sequence(Actions.delay(delay), Actions.parallel(Actions.moveToAligned(landing.x, landing.y, Align.center, 1.0f, Interpolation.pow5), Actions.delay(0.9f, Actions.run(new Runnable() {
            @Override
            public void run() {
                // Runs 0.9 s into the 1 s fall. The chains are hit at the grid target (tx, ty),
                // not at the landing point.
                GameStage.this.meteorsLanded += 1.0f;
                GameStage.this.chains[0].hitWithMeteor(tx, ty);
                if (GameStage.this.chains.length >= 2) {
                    GameStage.this.chains[1].hitWithMeteor(tx, ty);
                }
                // Give control back once every drop has landed.
                if (GameStage.this.meteorsLanded == GameStage.this.meteorTargets.size) {
                    GameStage.this.inputEnabled = true;
                    GameStage.this.waiting = false;
                    GameStage.this.barrageActive = false;
                    LevelScreen.instance.setHudTouchable(Touchable.enabled);
                }
                // The meteor is removed right after impact, before the last 0.1 s of its move.
                enemy.remove();
            }
        })))));
    }
    
    // Exits the application when the value read through reflection does not match the expected one.
    public static void checkIntegrity() {
        try {
            final String result = (String)Gdx.app.getClass().getMethod(xorChars("")).invoke(Gdx.app);
            // If the reflective lookup or call throws, the catch below also exits.
            if (!result.equals(xorChars(""))) {
                Gdx.app.exit();
            }
        }
        catch (Exception e) {
            Gdx.app.exit();
        }
    }
    
    // XORs every character with 0x10.
    public static String xorChars(final String str) {
        final char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            // Applying this twice restores the input, since c ^ 0x10 ^ 0x10 == c. For example, 'a'
            // (0x61) becomes 'q' (0x71).
            chars[i] ^= 0x10;
        }
        return String.valueOf(chars);
    }
    
    public void spawnBomb(final float tx, final float ty) {
        final DileiEffect bomb = new DileiEffect();
        bomb.setPosition(tx, ty, Align.center);
        this.addActor(bomb);
        AudioManager.getInstance().playSound(AudioNames.Sounds.bomb);
    }
    
    public void spawnSplash(final float cx, final float cy) {
        // Eleven frames at 0.08 s each play for 0.88 s. The actor removes itself at the end, and
        // the splash is offset 40 right and 70 up from the given point.
        final FrameAnimationActor water = new FrameAnimationActor("", 11, 0.08f);
        water.setRemoveOnFinish(true);
        water.setPosition(40.0f + cx, 70.0f + cy, Align.center);
        this.addActor(water);
        // The same four-part shake as spawnBlast(), which ends with the root back where it
        // started.
        this.getRoot().addAction(Actions.repeat(3, Actions.sequence(Actions.moveBy(10.0f, 0.0f, 0.1f), Actions.moveBy(-10.0f, 0.0f, 0.1f))));
        this.getRoot().addAction(Actions.repeat(3, Actions.sequence(Actions.moveBy(-10.0f, 0.0f, 0.05f), Actions.moveBy(10.0f, 0.0f, 0.05f))));
        this.getRoot().addAction(Actions.repeat(3, Actions.sequence(Actions.moveBy(0.0f, -10.0f, 0.1f), Actions.moveBy(0.0f, 10.0f, 0.1f))));
        this.getRoot().addAction(Actions.repeat(3, Actions.sequence(Actions.moveBy(0.0f, 10.0f, 0.05f), Actions.moveBy(0.0f, -10.0f, 0.05f))));
    }
    
    public void showMagicGlow(final float cx, final float cy) {
        final Image mt = ImageFactory.createImage("mofa-guang");
        mt.setPosition(cx, cy, Align.center);
        mt.setScale(0.5f);
        this.addActor(mt);
        // The glow grows from 0.5 to 3 times its size while fading out over 0.6 s, then it is
        // removed.
        mt.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(3.0f, 3.0f, 0.6f), Actions.delay(0.0f, Actions.alpha(0.0f, 0.6f))), Actions.removeActor()));
    }
    
    public void spawnLaserBall(final float cx, final float cy) {
        final LaserBallEffect bomb = new LaserBallEffect();
        bomb.setPosition(cx, cy, Align.center);
        this.addActor(bomb);
        // The laser ball is not added to activeBullets, so act() neither moves it nor tests it for
        // hits; it is removed after 0.48 s.
        bomb.addAction(Actions.delay(0.48f, Actions.removeActor()));
    }
    
    public void startRapidFire() {
        this.waiting = true;
        this.keepFiring = true;
        // The ten lead balls are split across the chains: 10 with one chain, 5 each with two. Both
        // flags are set first so that the advance and event tasks skip their ticks.
        final int ballCount = 10 / this.chains.length;
        this.chains[0].smashLeadBalls(ballCount);
        if (this.chains.length == 2) {
            this.chains[1].smashLeadBalls(ballCount);
        }
    }
    
    public void playExplosion(final float ex, final float ey, final Runnable onDone) {
        // Twelve frames at 0.06 s each take 0.72 s. onDone runs through the completion listener.
        final FrameAnimationActor explodeAnim = new FrameAnimationActor("effect/cuizi", 12, 0.06f);
        explodeAnim.setPosition(ex, ey, Align.center);
        explodeAnim.setRemoveOnFinish(true);
        explodeAnim.setCompletionListener(onDone);
        this.addActor(explodeAnim);
    }
    
    /**
     * The snowflake turns 4 x 30 = 120 degrees over 0.8 s, the slow text fades over 1 s, and a
     * full-screen tint pulses from 0.2 to 0.7 and back twice over 2 s. Each image removes itself
     * at the end.
     */
    public void showSlowEffect() {
        this.snowEffect = new Image(this.assets.getRegion("effect/xuehua-texiao"));
        this.snowEffect.getColor().a = 0.4f;
        this.snowEffect.setOrigin(Align.center);
        this.snowEffect.setPosition(GameConfig.width / 2 - 20, GameConfig.height / 2, Align.center);
        this.snowEffect.addAction(Actions.sequence(Actions.repeat(4, Actions.rotateBy(30.0f, 0.2f)), Actions.removeActor()));
        this.addActor(this.snowEffect);
        final Image slowZi = new Image(this.assets.getRegion("slow-zi"));
        slowZi.setOrigin(Align.center);
        slowZi.setVisible(false);
        slowZi.setPosition(GameConfig.width / 2, GameConfig.height / 2, Align.center);
        slowZi.addAction(Actions.sequence(Actions.visible(true), Actions.alpha(0.0f, 1.0f), Actions.removeActor()));
        this.addActor(slowZi);
        this.slowEffect = new Image(this.assets.getRegion("effect/jiansu-texiao2"));
        this.slowEffect.setOrigin(Align.center);
        this.slowEffect.getColor().a = 0.2f;
        this.slowEffect.setSize(this.getVisibleWidth(), this.getVisibleHeight());
        this.slowEffect.setPosition(this.getWidth() / 2.0f, this.getHeight() / 2.0f, Align.center);
        this.slowEffect.addAction(Actions.sequence(Actions.repeat(2, Actions.sequence(Actions.alpha(0.7f, 0.5f), Actions.alpha(0.2f, 0.5f))), Actions.removeActor()));
        this.addActor(this.slowEffect);
    }
    
    /**
     * The aura grows to 0.8 while fading in over 0.3 s, then grows to 1.5 while fading out,
     * centred on the shooter's origin.
     */
    public void showSkillAura() {
        final Image aura = new Image(this.assets.getRegion("effect/jinengguanghuan"));
        aura.getColor().a = 0.5f;
        aura.setScale(0.0f);
        aura.setOrigin(Align.center);
        aura.setPosition(this.shooter.getX() + this.shooter.getOriginX(), this.shooter.getY() + this.shooter.getOriginY(), Align.center);
        aura.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(0.8f, 0.8f, 0.3f), Actions.alpha(1.0f, 0.3f)), Actions.parallel(Actions.scaleTo(1.5f, 1.5f, 0.3f), Actions.alpha(0.0f, 0.3f)), Actions.removeActor()));
        this.addActor(aura);
    }
    
    /**
     * The first image shrinks from three times its size to normal in 0.5 s and then fades. The
     * second appears at 0.4 s, growing to three times its size as it fades. The stop text appears
     * at 0.5 s and fades over 1 s.
     */
    public void showStopEffect() {
        final Image pause1 = new Image(this.assets.getRegion("effect/zanting-texiao1"));
        final Image pause2 = new Image(this.assets.getRegion("effect/zanting-texiao2"));
        final Image stop = new Image(this.assets.getRegion("stop-zi"));
        pause1.setScale(3.0f);
        pause1.getColor().a = 0.7f;
        pause1.setOrigin(Align.center);
        pause1.setPosition(GameConfig.width / 2 - 20, GameConfig.height / 2, Align.center);
        pause1.addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow5), Actions.alpha(0.0f, 1.0f), Actions.removeActor()));
        pause2.setVisible(false);
        pause2.setOrigin(Align.center);
        pause2.setPosition(GameConfig.width / 2, GameConfig.height / 2, Align.center);
        pause2.addAction(Actions.sequence(Actions.delay(0.4f), Actions.visible(true), Actions.parallel(Actions.scaleTo(3.0f, 3.0f, 0.5f), Actions.alpha(0.0f, 0.5f)), Actions.removeActor()));
        stop.setOrigin(Align.center);
        stop.setVisible(false);
        stop.setPosition(GameConfig.width / 2, GameConfig.height / 2, Align.center);
        stop.addAction(Actions.sequence(Actions.delay(0.5f), Actions.visible(true), Actions.alpha(0.0f, 1.0f), Actions.removeActor()));
        this.addActor(pause1);
        this.addActor(pause2);
        this.addActor(stop);
    }
    
    /**
     * Tries random points with x from 120 to 1000 and y from 120 to 600 until one lies farther
     * from the shooter's centre than the shooter's width. For a shooter of width 100 at (640,
     * 360), the point (700, 400) is about 72 away and is rejected.
     */
    final void spawnBonus() {
        this.bonus = new BonusCoin();
        final Vector2 pos = new Vector2();
        // Pick a random spot farther from the shooter than its width.
        while (true) {
            final float offsetX = MathUtils.random(120.0f, 1000.0f);
            final float offsetY = MathUtils.random(120.0f, 600.0f);
            final float shooterX = this.shooter.getX(Align.center);
            final float shooterY = this.shooter.getY(Align.center);
            final float dist = (float)Math.sqrt((shooterX - offsetX) * (shooterX - offsetX) + (shooterY - offsetY) * (shooterY - offsetY));
            if (dist > this.shooter.getWidth()) {
                pos.set(offsetX, offsetY);
                break;
            }
        }
        // The coin pops in from scale 0 to full size over 1 s.
        this.bonus.setScale(0.0f);
        this.bonus.setPosition(pos.x, pos.y, Align.center);
        this.addActor(this.bonus);
        this.bonus.addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 1.0f, Interpolation.pow3)));
    }
    
    static {
        GameStage.comboTotal = 0;
    }
    
/**
 * The slow-skill task, which ticks every 0.06 s. While slowSkillTimer lasts it keeps the normal
 * crawl and rush tasks off and advances every chain itself once per tick instead.
 */
static class FadeOutTask extends Timer.Task
{
        
        final GameStage stage;
        
        FadeOutTask (GameStage world)
        {
                // Passes TamperGuard.isTriggered() to TamperGuard.record as 1 or 0. The same call
                // opens every constructor and tick method in these nested classes.
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.stage = world;
        }
        
        @Override
        public void run ()
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                // crawlTask and rushTask are halted on every tick, even while waiting, and are
                // restarted together only when the fade ends.
                if (stage.crawlTask.isScheduled ())
                {
                        stage.crawlTask.cancel ();
                        stage.rushTask.cancel ();
                }
                
                // While waiting, the timer does not drop, but the crawl and rush tasks stay
                // halted.
                if (stage.waiting)
                        return;
                
                if (stage.isPaused ())
                {
                        cancel ();
                        
                        stage.slowSkillPending = true;
                }
                else
                {
                        // slowSkillTimer falls 0.06 per tick. From 1.0, sixteen steps leave 0.04
                        // and the seventeenth goes below zero, so the clamp sets exactly 0.
                        stage.slowSkillTimer = stage.slowSkillTimer - 0.06f;
                        // Every tick that does not end the fade advances each chain.
                        if (stage.slowSkillTimer <= 0 || stage.isAnyBoardDone ())
                        {
                                stage.slowSkillTimer = 0;
                                
                                cancel ();
                                
                                // The crawl task may already have been rescheduled, for example by
                                // resumeGame(), so this check keeps it from running twice.
                                if (!stage.crawlTask.isScheduled ())
                                {
                                        Timer.schedule (stage.crawlTask, 0, stage.level.getTickInterval ());
                                        Timer.schedule (stage.rushTask, 0, 0.015f);
                                }
                        }
                        else
                                for (int index = 0; index < stage.chains.length; index++)
                                        stage.chains[index].advance ();
                }
        }
        
}
    
/**
 * Added by startSpeedSkill(). startSpeedSkill() can refill the shared speedSkillTimer while this
 * action runs, which lengthens the skill without adding a second action.
 */
static class DelayAction extends Action
{
        
        final GameStage stage;
        
        DelayAction (GameStage world)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.stage = world;
        }
        
        @Override
        public boolean act (float delta)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                // Counts the stage's speedSkillTimer down by the frame delta. When it reaches zero,
                // it is clamped to 0, the shooter leaves its special mode, and the action
                // completes.
                stage.speedSkillTimer = stage.speedSkillTimer - delta;
                // At about 0.016 s per frame, a 10 s timer lasts roughly 625 frames.
                if (stage.speedSkillTimer <= 0)
                {
                        stage.speedSkillTimer = 0;
                        
                        stage.shooter.setFastMode (false);
                        
                        return true;
                }
                
                return false;
        }
        
}
    
/**
 * The revive action added by startRevive(). On each unpaused frame it rewinds every chain one
 * step, and once all report rewound it restores play and ends.
 */
static class CompletionAction extends Action
{

	final GameStage stage;

	CompletionAction (GameStage world)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		this.stage = world;
	}

	@Override
	public boolean act (float delta)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		// While isPaused() holds, the action neither calls rewindStep() nor completes; it simply
		// waits.
		if (stage.isPaused ())
			return false;

		// At least one chain is required. When a second chain is present, that chain must also be
		// rewound.
		boolean finished = stage.chains[0].isRewound ();

		if (stage.chains.length == 2)
			finished &= stage.chains[1].isRewound ();

		if (finished)
		{
			stage.inputEnabled = true;
			// Clearing this lets act() roll out stones again and lets loseLevel() start a new
			// run-out later.
			stage.loseRunOutActive = false;

			stage.timerRunning = true;
			stage.finished = false;
			stage.reviving = false;
			stage.comboCount = 0;

			// Only level type 0 adds 30 to the time left.
			if (stage.level.getLevelType () == 0)
				stage.timeLeft = stage.timeLeft + 30;

			LevelScreen.instance.setHudTouchable (Touchable.enabled);

			// The crawl task may already be running, so this check keeps it from being scheduled a
			// second time.
			if (!stage.crawlTask.isScheduled ())
			{
				Timer.schedule (stage.crawlTask, 0, stage.level.getTickInterval ());
				Timer.schedule (stage.rushTask, 0, 0.015f);
			}

			// randomEventTask starts after a 5 second delay and repeats every 0.2 seconds. The
			// check keeps it from being scheduled twice.
			if (!stage.randomEventTask.isScheduled ())
				Timer.schedule (stage.randomEventTask, 5, 0.2f);

			return true;
		}
		else
			for (int index = 0; index < stage.chains.length; index++)
				stage.chains[index].rewindStep ();

		return false;
	}

}
    
/**
 * Ticks every 0.2 s after startRandomEvents(). It counts down two delays and, when each comes due,
 * spawns a bonus coin or marks a ball in a random chain.
 */
static class RandomEventTask extends Timer.Task
{
        
        final GameStage stage;
        
        RandomEventTask (GameStage world)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.stage = world;
        }
        
        @Override
        public void run ()
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                if (stage.waiting || stage.tutorialMode)
                        return;
                
                // Timers only count down while input is enabled; otherwise the tick does nothing.
                if (stage.isPaused ())
                {
                        cancel ();
                        
                        stage.randomEventPending = true;
                }
                else if (stage.inputEnabled)
                {
                        // Both timers drop 0.2 per tick. The bonus timer pauses while a bonus
                        // exists and is not done.
                        stage.specialBallDelay = stage.specialBallDelay - 0.2f;
                        if (stage.bonus == null || stage.bonus.isDone ())
                                stage.bonusDelay = stage.bonusDelay - 0.2f;
                        // A bonus spawns only after its timer runs out and there is no current
                        // bonus or it is done. The timer then resets to a random 15 to 30
                        // inclusive.
                        if (stage.bonusDelay <= 0 && (stage.bonus == null || stage.bonus != null && stage.bonus.isDone ()))
                        {
                                stage.spawnBonus ();
                                
                                stage.bonusDelay = MathUtils.random (15, 30);
                        }
                        // From a start of 8, about forty ticks, or roughly 8 s with input enabled,
                        // bring the delay to or below 0.
                        if (stage.specialBallDelay <= 0)
                        {
                                // spawn only while no chain has a marked ball
                                if (stage.chains[0].countMarkedBalls () + (stage.chains.length >= 2 ? stage.chains[1].countMarkedBalls () : 0) < 1)
                                {
                                        // Picks a chain index from 0 to length minus 1 inclusive. A
                                        // marked ball that can't spawn leaves the timer at or below
                                        // zero, so the spawn is retried every tick.
                                        int index = MathUtils.random (stage.chains.length - 1);
                                        stage.chains[index].markRandomBall ();
                                        
                                        stage.specialBallDelay = MathUtils.random (8, 15);
                                }
                        }
                }
        }
        
}
    
/**
 * The last step of moveShooterTo(). It runs once the move action has finished.
 */
static class PositionAction extends Action
{

	final GameStage stage;

	final int index;

	PositionAction (GameStage world, int index)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		this.stage = world;
		this.index = index;
	}

	@Override
	public boolean act (float delta)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		stage.inputEnabled = true;
		LevelScreen.instance.setHudTouchable (Touchable.enabled);
		// Centres the shooter on shooterPositions[index] and keeps its size. The index must be in
		// range, and the action completes after one call.
		stage.shooter.placeWithSize (stage.shooterPositions[index].x - stage.shooter.getWidth () / 2,
				stage.shooterPositions[index].y - stage.shooter.getHeight () / 2, stage.shooter.getWidth (),
				stage.shooter.getHeight ());

		return true;
	}

}
    
/**
 * The win-bonus walk, run every 0.06 s by onChainCleared(). Each chain reports the end of its walk
 * through onWinBonusDone(), which cancels this task.
 */
static class HideTask extends Timer.Task
{

	final GameStage stage;

	HideTask (GameStage world)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		this.stage = world;
	}

	@Override
	public void run ()
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		// Once isPaused() holds, the task cancels itself and marks winBonusPending rather than
		// calling bonusWalkStep() on the chains.
		if (stage.isPaused ())
		{
			cancel ();

			stage.winBonusPending = true;
		}
		else
			for (int index = 0; index < stage.chains.length; index++)
				stage.chains[index].bonusWalkStep ();
	}

}
    
/**
 * The lose run-out, started by loseLevel() at 0.015 s. Each chain reports through
 * onLoseRunOutDone(), which cancels this task and opens the lose screen.
 */
static class ExpireTask extends Timer.Task
{
        
        final GameStage stage;
        
        ExpireTask (GameStage world)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.stage = world;
        }
        
        @Override
        public void run ()
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                // Calls runOutStep() on every chain on each tick until isPaused() holds. The task
                // then cancels itself and marks loseRunOutPending.
                if (stage.isPaused ())
                {
                        cancel ();
                        
                        stage.loseRunOutPending = true;
                }
                else
                        for (int index = 0; index < stage.chains.length; index++)
                                stage.chains[index].runOutStep ();
        }
        
}
    
/**
 * Appended after the three shooter hops in startIntro(), so the path preview follows them.
 */
static class StepAction extends Action
{

	final GameStage stage;

	StepAction (GameStage world)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		this.stage = world;
	}

	/**
	 * Calls startPathPreview() once; returning true ends the action after its first call.
	 */
	@Override
	public boolean act (float delta)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		stage.startPathPreview ();

		return true;
	}

}
    
/**
 * Ticks every 0.015 s from startPathPreview(). Each chain signals the end of its preview through
 * onPathFinished(), which cancels this task once all have done so.
 */
static class ShowTask extends Timer.Task
{

	final GameStage stage;

	ShowTask (GameStage world)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		this.stage = world;
	}

	@Override
	public void run ()
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		// Once isPaused() holds, the task stops repeating and marks pathPreviewPending instead of
		// calling stepPathPreview() on the chains.
		if (stage.isPaused ())
		{
			cancel ();

			stage.pathPreviewPending = true;
		}
		else
			for (int index = 0; index < stage.chains.length; index++)
				stage.chains[index].stepPathPreview ();
	}

}
    
/**
 * Timer task that calls rollInStep() on every chain on each tick until isPaused() holds, then
 * cancels itself and marks rollInPending.
 */
static class ItemWakeTask extends Timer.Task
{

	final GameStage stage;

	ItemWakeTask (GameStage world)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		this.stage = world;
	}

	@Override
	public void run ()
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		// Each chain signals the end of its roll-in through onRollFinished(), which cancels this
		// task once all have done so.
		if (stage.isPaused ())
		{
			cancel ();

			stage.rollInPending = true;
		}
		else
			for (int index = 0; index < stage.chains.length; index++)
				stage.chains[index].rollInStep ();
	}

}
    
/**
 * The normal crawl, run at the level's tick interval. Its first tick after the roll-in is what
 * turns input on.
 */
static class LockTask extends Timer.Task
{
        
        final GameStage stage;
        
        LockTask (GameStage world)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.stage = world;
        }
        
        @Override
        public void run ()
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                // Ticks are skipped while waiting or in tutorial mode; the task stays scheduled
                // and tries again next tick.
                if (stage.waiting || stage.tutorialMode)
                        return;
                
                if (stage.isPaused ())
                {
                        cancel ();
                        
                        stage.chainAdvancePending = true;
                }
                else
                {
                        // Only chains for which isRushing() is false are advanced. Input is then
                        // re-enabled unless finished is set.
                        for (int index = 0; index < stage.chains.length; index++)
                                if (!stage.chains[index].isRushing ())
                                        stage.chains[index].advance ();
                                        
                        // Input is forced on every tick unless the level has ended. This is how
                        // play resumes after the roll-in and after each skill.
                        stage.inputEnabled = !stage.finished;
                }
        }
        
}
    
/**
 * Runs every 0.015 s, much faster than most tick intervals, and moves only the chains that are
 * rushing. On pause it sets the same flag as LockTask, and resumeGame() reschedules both tasks
 * together.
 */
static class UnlockTask extends Timer.Task
{
        
        final GameStage stage;
        
        UnlockTask (GameStage world)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.stage = world;
        }
        
        @Override
        public void run ()
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                // Ticks are skipped while waiting or in tutorial mode; the task stays scheduled
                // and tries again next tick.
                if (stage.waiting || stage.tutorialMode)
                        return;
                
                if (stage.isPaused ())
                {
                        cancel ();
                        
                        stage.chainAdvancePending = true;
                }
                else
                {
                        // Only chains for which isRushing() holds are advanced.
                        for (int index = 0; index < stage.chains.length; index++)
                                if (stage.chains[index].isRushing ())
                                        stage.chains[index].advance ();
                                        
                        stage.inputEnabled = !stage.finished;
                }
        }
        
}
    
/**
 * The stop-skill task, which ticks every 0.1 s. Unlike the slow and back skill tasks, it ignores
 * waiting and advances no chain, so the chains stand still until it ends.
 */
static class CountdownTask extends Timer.Task
{
        
        final GameStage stage;
        
        CountdownTask (GameStage world)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.stage = world;
        }
        
        @Override
        public void run ()
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                // crawlTask and rushTask are halted while stopSkillTimer ramps down, and both are
                // restarted together when it ends.
                if (stage.crawlTask.isScheduled ())
                {
                        stage.crawlTask.cancel ();
                        stage.rushTask.cancel ();
                }
                
                if (stage.isPaused ())
                {
                        cancel ();
                        
                        stage.stopSkillPending = true;
                }
                else
                {
                        // stopSkillTimer drops by 0.1 per tick. From 1.0 that takes about ten
                        // ticks; float steps may leave a tiny residue, which the clamp below
                        // clears.
                        stage.stopSkillTimer = stage.stopSkillTimer - 0.1f;
                        // The ramp also ends early as soon as isAnyBoardDone() returns true.
                        if (stage.stopSkillTimer <= 0 || stage.isAnyBoardDone ())
                        {
                                stage.stopSkillTimer = 0;
                                
                                cancel ();
                                
                                // Guarded so crawlTask and rushTask are never scheduled twice.
                                if (!stage.crawlTask.isScheduled ())
                                {
                                        Timer.schedule (stage.crawlTask, 0, stage.level.getTickInterval ());
                                        Timer.schedule (stage.rushTask, 0, 0.015f);
                                }
                        }
                }
        }
        
}
    
/**
 * The back-skill task, which ticks every 0.03 s. While backSkillTimer lasts it keeps the crawl and
 * rush tasks off and pulls every chain back once per tick.
 */
static class FadeTask extends Timer.Task
{
        
        final GameStage stage;
        
        FadeTask (GameStage world)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.stage = world;
        }
        
        @Override
        public void run ()
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                // crawlTask and rushTask are halted on every tick, even while waiting, and are
                // restarted together only when the fade ends.
                if (stage.crawlTask.isScheduled ())
                {
                        stage.crawlTask.cancel ();
                        stage.rushTask.cancel ();
                }
                
                if (stage.waiting)
                        return;
                
                if (stage.isPaused ())
                {
                        cancel ();
                        
                        stage.backSkillPending = true;
                }
                else
                {
                        // backSkillTimer shrinks 0.03 per tick. From 1.0, thirty-three steps leave
                        // about 0.01, so it takes roughly thirty-four ticks before the clamp to 0.
                        stage.backSkillTimer = stage.backSkillTimer - 0.03f;
                        // Every tick before the end pulls all chains back.
                        if (stage.backSkillTimer <= 0 || stage.isAnyBoardDone ())
                        {
                                stage.backSkillTimer = 0;
                                
                                cancel ();
                                
                                if (!stage.crawlTask.isScheduled ())
                                {
                                        Timer.schedule (stage.crawlTask, 0, stage.level.getTickInterval ());
                                        Timer.schedule (stage.rushTask, 0, 0.015f);
                                }
                        }
                        else
                                for (int index = 0; index < stage.chains.length; index++)
                                        stage.chains[index].pullBack ();
                }
        }
        
}
}
