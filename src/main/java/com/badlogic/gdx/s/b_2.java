package com.badlogic.gdx.s;

import app.guard.runtime.TamperGuard;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Point;
import com.badlogic.gdx.effects2.Shooter;
import com.badlogic.gdx.d.f_2;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.s_2;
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

public class b_2 extends com.badlogic.gdx.u.BaseStage
{
    private int targetScore;
    private Timer.Task pathAction;
    private Timer.Task rollAction;
    Timer.Task leftSlideAction;
    Timer.Task rightSlideAction;
    private Timer.Task timerAction;
    private Timer.Task shootAction;
    private Timer.Task skillAAction;
    private Timer.Task skillBAction;
    private Timer.Task skillCAction;
    Timer.Task endAction;
    private Image slowEffect;
    private Image snowEffect;
    private int remainingShots = 0;
    private int bestCombo = 0;
    private int totalCollected = 0;
    float timeLeft = 0.0f;
    public int comboCount = 0;
    public boolean inputEnabled = false;
    public boolean waiting = false;
    public boolean tutorialMode = false;
    private HashMap<com.badlogic.gdx.d.a.b_2, Float> activeBullets = new HashMap<com.badlogic.gdx.d.a.b_2, Float>();
    Assets assets = Assets.getInstance();
    public int displayedScore = 0;
    boolean paused = false;
    boolean finished = false;
    public boolean keepFiring = false;
    boolean countdownWarned = false;
    private boolean rolled = false;
    boolean pathPending = false;
    private int rolledCount = 0;
    int settledCount = 0;
    float skillATimer = 0.0f;
    float skillBTimer = 0.0f;
    float skillCTimer = 0.0f;
    float specialTimer = 0.0f;
    boolean attacking = false;
    boolean skillCPending = false;
    boolean skillBPending = false;
    boolean skillAPending = false;
    boolean rollPending = false;
    boolean slidePending = false;
    boolean timerPending = false;
    boolean shootPending = false;
    private boolean timerActive = false;
    boolean endPending = false;
    float minDelay = MathUtils.random(8, 15);
    float maxDelay = MathUtils.random(15, 30);
    public boolean timerRunning = false;
    int stopCount = 0;
    s_2 saveData = MainGame.instance.getPreferences();
    int exitCount = 0;
    int resetCount = 0;
    Array<Vector2> spawnPoints = new Array<Vector2>();
    private boolean spawning = false;
    float spawnedCount = 0.0f;
    public static int comboTotal = 0;
    Image leftMarker;
    Image rightMarker;
    public com.badlogic.gdx.level.LevelData level;
    public com.badlogic.gdx.target.ScorePanel topBanner;
    public com.badlogic.gdx.d.d.h lifeBar;
    public com.badlogic.gdx.d.b_2 spawner;
    public com.badlogic.gdx.i.BallChain[] players;
    public f_2 stageActor;
    public Shooter shooter;
    public com.badlogic.gdx.utils.BallFactory enemyFactory;
    public com.badlogic.gdx.d.h bonus;
    Point[] pathPoints;
    
    public b_2(final com.badlogic.gdx.level.LevelData lvl) {
        super();
        this.level = lvl;
        final float scrW = getVisibleHeight() / j();
        final Image climb = com.badlogic.gdx.v.ImageFactory.createImage("gamebg" + lvl.b() + "/world" + lvl.b() + "");
        climb.g(Math.max(1280.0f, getVisibleWidth()), Math.max(960.0f, getVisibleHeight()));
        climb.a((scrW > 1.0f) ? Scaling.fillY : Scaling.fillX);
        climb.a(com.badlogic.gdx.GameConfig.width / 2, com.badlogic.gdx.GameConfig.height / 2, 1);
        this.b(climb);
        final Image climb2 = com.badlogic.gdx.v.ImageFactory.createImage("");
        climb2.a(com.badlogic.gdx.GameConfig.width / 2, com.badlogic.gdx.GameConfig.height / 2, 1);
        this.b(climb2);
        if (lvl.b() == 2) {
            climb2.R().a = 0.5f;
        }
        final o tex = ImageFileCache.getInstance().getRegion("paths/path" + lvl.l() + ".png");
        final Image climb3 = new Image(tex);
        climb3.e(0.0f, 0.0f);
        this.b(climb3);
        this.image("gamebg1/zhuangshi-renwudi").at(this.i() / 2.0f, this.getTopEdge(), 2).addToStage();
        if (lvl.b() == 1) {
            WorldScenery.addBambooScenery(this);
        }
        else if (lvl.b() == 2) {
            WorldScenery.addCloudScenery(this);
        }
        this.leftMarker = new Image(this.assets.getRegion("shooter-di1"));
        this.rightMarker = new Image(this.assets.getRegion("shooter-di1"));
        this.leftMarker.c(false);
        this.rightMarker.c(false);
        this.b(this.leftMarker);
        this.b(this.rightMarker);
        this.spawner = new com.badlogic.gdx.d.b_2(1);
        this.b(this.spawner);
        (this.stageActor = new f_2(1)).b("stActor");
        this.b(this.stageActor);
        this.shooter = new Shooter(this);
        this.enemyFactory = new com.badlogic.gdx.utils.BallFactory(lvl);
        this.pathPoints = lvl.n();
        this.shooter.createBase();
        this.shooter.placeWithSize(this.pathPoints[0].x - this.shooter.G() / 2.0f, this.pathPoints[0].y - this.shooter.H() / 2.0f, this.shooter.G(), this.shooter.H());
        this.b(this.shooter);
        this.buildHud();
    }
    
    public boolean isPaused() {
        return this.paused;
    }
    
    public void showPauseDialog() {
        if (!this.finished && this.rolled && !this.tutorialMode) {
            com.badlogic.gdx.d.revive.PauseDialog.instance.setLevel(this.level);
            com.badlogic.gdx.d.revive.PauseDialog.instance.T();
            com.badlogic.gdx.d.revive.PauseDialog.instance.show();
            this.pauseGame();
        }
    }
    
    public void pauseGame() {
        this.paused = true;
        this.inputEnabled = false;
        LevelScreen.instance.setState(Touchable.disabled);
    }
    
    public void resumeGame() {
        this.paused = false;
        this.inputEnabled = true;
        LevelScreen.instance.setState(Touchable.enabled);
        if (this.rollPending) {
            Timer.schedule(this.rollAction, 0.0f, 0.015f);
            this.rollPending = false;
        }
        if (this.slidePending) {
            Timer.schedule(this.leftSlideAction, 0.0f, this.level.k());
            Timer.schedule(this.rightSlideAction, 0.0f, 0.015f);
            this.slidePending = false;
        }
        if (this.timerPending) {
            Timer.schedule(this.timerAction, 0.0f, 0.015f);
            this.timerPending = false;
        }
        if (this.shootPending) {
            Timer.schedule(this.shootAction, 0.0f, 0.06f);
            this.shootPending = false;
        }
        if (this.skillAPending) {
            Timer.schedule(this.skillAAction, 0.0f, 0.1f);
            this.skillAPending = false;
        }
        if (this.skillBPending) {
            Timer.schedule(this.skillBAction, 0.0f, 0.03f);
            this.skillBPending = false;
        }
        if (this.skillCPending) {
            Timer.schedule(this.skillCAction, 0.0f, 0.06f);
            this.skillCPending = false;
        }
        if (this.endPending) {
            Timer.schedule(this.endAction, 0.0f, 0.2f);
            this.endPending = false;
        }
        if (this.pathPending) {
            Timer.schedule(this.pathAction, 0.0f, 0.015f);
            this.pathPending = false;
        }
    }
    
    private void buildHud() {
        this.topBanner = new com.badlogic.gdx.target.ScorePanel(this.level);
        this.topBanner.a(this.i() / 2.0f, this.getTopEdge(), 4);
        this.topBanner.a(Actions.b(0.0f, -this.topBanner.H(), 0.0f, new Interpolation.c_2(3)));
        this.b(this.topBanner);
        this.lifeBar = new com.badlogic.gdx.d.d.h(this, this.level);
        this.lifeBar.a(-this.getMarginX(), this.getTopEdge(), 12);
        this.b(this.lifeBar);
        this.lifeBar.a(Actions.b(0.0f, -this.lifeBar.H(), 0.0f, new Interpolation.c_2(3)));
        final float startX = this.lifeBar.J() + (this.topBanner.E() - this.lifeBar.J()) / 2.0f;
        final com.badlogic.gdx.target.LevelDialog levelLabel = new com.badlogic.gdx.target.LevelDialog();
        levelLabel.a(startX, this.getTopEdge(), 4);
        this.b(levelLabel);
        levelLabel.setLevel(this.level.l());
        levelLabel.a(Actions.a(Actions.b(0.0f, -levelLabel.H(), 0.0f, new Interpolation.c_2(3))));
        final com.badlogic.gdx.u.GameButton bBtn = new com.badlogic.gdx.u.GameButton(this.assets.getRegion("pausebtn"), "btnPause", com.badlogic.gdx.j.AudioNames.Sounds.button);
        bBtn.b("btnPause");
        bBtn.a(this.getRightEdge() - 20.0f, this.getTopEdge(), 20);
        this.b(bBtn);
        bBtn.a(Actions.b(0.0f, -bBtn.H() - 10.0f, 0.0f, new Interpolation.c_2(3)));
        bBtn.setOnClickListener(new com.badlogic.gdx.o.OnClickListener() {
            @Override
            public void onClick(final com.badlogic.gdx.u.Clickable event) {
                com.badlogic.gdx.p.AudioManager.getInstance().pauseAll();
                LevelScreen.instance.pause();
            }
        });
    }
    
    public void applyGameMode() {
        if (this.level.q() == 0) {
            GoalHighlight.highlightScoreGoal(this);
        }
        if (this.level.q() == 1) {
            GoalHighlight.highlightTargetGoal(this);
        }
        if (this.level.q() == 2) {
            GoalHighlight.highlightClearGoal(this);
        }
    }
    
    public void startLevel() {
        this.displayedScore = 0;
        this.targetScore = 0;
        this.resetCount = 0;
        this.exitCount = 0;
        this.settledCount = 0;
        this.stopCount = 0;
        this.rolledCount = 0;
        this.totalCollected = 0;
        this.comboCount = 0;
        b_2.comboTotal = 0;
        this.inputEnabled = false;
        this.timerRunning = false;
        this.leftMarker.c(true);
        this.leftMarker.e(this.pathPoints[0].x - this.leftMarker.G() / 2.0f, this.pathPoints[0].y - this.leftMarker.H() / 2.0f);
        this.rightMarker.c(false);
        if (this.pathPoints.length == 2) {
            this.rightMarker.c(true);
            this.rightMarker.e(this.pathPoints[1].x - this.rightMarker.G() / 2.0f, this.pathPoints[1].y - this.rightMarker.H() / 2.0f);
        }
        if (this.level.e() == 1) {
            this.shooter.c(-90.0f);
            this.leftMarker.c(false);
            this.rightMarker.c(false);
        }
        this.paused = false;
        this.remainingShots = this.level.m();
        if (this.level.q() == 0) {
            this.timeLeft = this.level.r();
            this.remainingShots = 99999;
        }
        else {
            this.timeLeft = 0.0f;
        }
        if (this.level.p() != null) {
            (this.players = new com.badlogic.gdx.i.BallChain[2])[0] = new com.badlogic.gdx.i.BallChain(this, this.level.j(), this.level.o());
            this.players[1] = new com.badlogic.gdx.i.BallChain(this, this.level.j(), this.level.p());
            this.stageActor.a((float)this.players[0].getPathStart().a(0), (float)this.players[0].getPathStart().a(1), (float)this.players[0].getPathStart().a(2));
            this.spawner.a((float)this.players[0].getPathEnd().a(0), (float)this.players[0].getPathEnd().a(1), (float)this.players[0].getPathEnd().a(2));
            this.stageActor.b((float)this.players[1].getPathStart().a(0), (float)this.players[1].getPathStart().a(1), (float)this.players[1].getPathStart().a(2));
            this.spawner.b((float)this.players[1].getPathEnd().a(0), (float)this.players[1].getPathEnd().a(1), (float)this.players[1].getPathEnd().a(2));
        }
        else {
            (this.players = new com.badlogic.gdx.i.BallChain[1])[0] = new com.badlogic.gdx.i.BallChain(this, this.level.j(), this.level.o());
            this.stageActor.a((float)this.players[0].getPathStart().a(0), (float)this.players[0].getPathStart().a(1), (float)this.players[0].getPathStart().a(2));
            this.spawner.a((float)this.players[0].getPathEnd().a(0), (float)this.players[0].getPathEnd().a(1), (float)this.players[0].getPathEnd().a(2));
        }
        this.applyGameMode();
        this.k().a(Actions.a(0.1f, Actions.a(new Runnable() {
            @Override
            public void run() {
                b_2.this.moveShooterToNext();
            }
        })));
    }
    
    private void moveShooterToNext() {
        Timer.instance().b();
        if (this.pathPoints.length > 1) {
            // Hop between both shooter positions three times before the path starts.
            this.shooter.a(Actions.a(Actions.a(3, Actions.a(Actions.c(0.3f), Actions.a(this.pathPoints[1].x - this.shooter.G() / 2.0f, this.pathPoints[1].y - this.shooter.H() / 2.0f), Actions.c(0.3f), Actions.a(this.pathPoints[0].x - this.shooter.G() / 2.0f, this.pathPoints[0].y - this.shooter.H() / 2.0f))), new StepAction(this)));
        }
        else {
            this.playPathAnimation();
        }
    }
    
    final void playPathAnimation() {
        if (this.pathAction == null) {
            this.pathAction = new ShowTask(this);
        }
        com.badlogic.gdx.p.AudioManager.getInstance().playLoop(com.badlogic.gdx.j.AudioNames.Sounds.path);
        Timer.schedule(this.pathAction, 0.0f, 0.015f);
    }
    
    public void onPathFinished() {
        ++this.rolledCount;
        if (this.rolledCount == this.players.length) {
            this.pathAction.a();
            com.badlogic.gdx.p.AudioManager.getInstance().stopLoop(com.badlogic.gdx.j.AudioNames.Sounds.path);
            for (int i = 0; i < this.players.length; ++i) {
                this.players[i].resetChain();
            }
            if (this.rollAction == null) {
                this.rollAction = new ItemWakeTask(this);
            }
            com.badlogic.gdx.p.AudioManager.getInstance().playLoop(com.badlogic.gdx.j.AudioNames.Sounds.rolling);
            Timer.schedule(this.rollAction, 0.0f, 0.015f);
            this.startEndTimer();
        }
    }
    
    public void onRollFinished() {
        ++this.settledCount;
        if (this.settledCount == this.players.length) {
            this.rollAction.a();
            this.shooter.loadBalls();
            TutorialGuide.startIfNeeded(this);
            if (!this.tutorialMode) {
                this.timerRunning = true;
                this.inputEnabled = false;
                LevelScreen.instance.setState(Touchable.enabled);
            }
            this.rolled = true;
            this.leftSlideAction = new LockTask(this);
            this.rightSlideAction = new UnlockTask(this);
            com.badlogic.gdx.p.AudioManager.getInstance().stopLoop(com.badlogic.gdx.j.AudioNames.Sounds.rolling);
            Timer.schedule(this.leftSlideAction, 0.0f, this.level.k());
            Timer.schedule(this.rightSlideAction, 0.0f, 0.015f);
        }
    }
    
    final boolean isAnyBoardDone() {
        boolean eliminated = false;
        if (this.players.length >= 2) {
            eliminated |= this.players[1].isChainExhausted();
        }
        eliminated |= this.players[0].isChainExhausted();
        return eliminated;
    }
    
    public boolean isSkillAActive() {
        return this.skillATimer > 0.0f;
    }
    
    public void startSkillA() {
        if (!this.isSkillCActive() && !this.isSkillBActive()) {
            this.skillATimer = 5.0f;
            this.showStopEffect();
            if (this.skillAAction == null) {
                this.skillAAction = new CountdownTask(this);
            }
            if (!this.skillAAction.isScheduled()) {
                Timer.schedule(this.skillAAction, 0.0f, 0.1f);
            }
        }
    }
    
    public boolean isSkillBActive() {
        return this.skillBTimer > 0.0f;
    }
    
    public void startSkillB() {
        if (!this.isSkillCActive() && !this.isSkillAActive()) {
            this.skillBTimer = 5.0f;
            if (this.skillBAction == null) {
                this.skillBAction = new FadeTask(this);
            }
            if (!this.skillBAction.isScheduled()) {
                Timer.schedule(this.skillBAction, 0.0f, 0.03f);
            }
        }
    }
    
    public boolean isSkillCActive() {
        return this.skillCTimer > 0.0f;
    }
    
    public void startSkillC() {
        if (!this.isSkillBActive() && !this.isSkillAActive()) {
            this.skillCTimer = 5.0f;
            this.showSlowEffect();
            if (this.skillCAction == null) {
                this.skillCAction = new FadeOutTask(this);
            }
            if (!this.skillCAction.isScheduled()) {
                Timer.schedule(this.skillCAction, 0.0f, 0.06f);
            }
        }
    }
    
    public void startSpecial() {
        if (this.isSpecialActive()) {
            this.specialTimer = 10.0f;
        }
        else {
            this.shooter.setFastMode(true);
            this.specialTimer = 10.0f;
            this.a(new DelayAction(this));
        }
    }
    
    public boolean isSpecialActive() {
        return this.specialTimer > 0.0f;
    }
    
    public void startAttack() {
        this.attacking = true;
        this.a(new CompletionAction(this));
    }
    
    public void startEndTimer() {
        if (this.endAction == null) {
            this.endAction = new RandomEventTask(this);
        }
        if (!this.endAction.isScheduled()) {
            Timer.schedule(this.endAction, 5.0f, 0.2f);
        }
    }
    
    @Override
    public void b() {
        super.b();
        if (!this.isPaused() && this.players != null) {
            if (this.players.length >= 2) {
                this.players[1].layerPreviewDots();
            }
            this.players[0].layerPreviewDots();
            if (this.players.length >= 2) {
                this.players[1].layerBalls();
            }
            this.players[0].layerBalls();
            if (!this.attacking && !this.timerActive) {
                if (this.players.length >= 2) {
                    this.players[1].rollOutStones();
                }
                this.players[0].rollOutStones();
            }
            // Let the shown score catch up with the target score.
            if (this.displayedScore < this.targetScore) {
                this.displayedScore += (this.targetScore - this.displayedScore) / 2;
                if (this.targetScore - this.displayedScore <= 1) {
                    this.displayedScore = this.targetScore;
                }
            }
            if (this.timerRunning) {
                if (this.level.q() == 0) {
                    this.timeLeft -= Gdx.graphics.e();
                    if (this.timeLeft <= 10.0f && !this.countdownWarned) {
                        this.countdownWarned = true;
                        final Image countdown = com.badlogic.gdx.v.ImageFactory.createImage("effect/countdown");
                        countdown.a(-this.getMarginX(), this.j() / 2.0f + 160.0f, 16);
                        this.b(countdown);
                        countdown.a(Actions.a(Actions.b(countdown.G() - 40.0f, 0.0f, 0.3f, Interpolation.p), Actions.c(1.5f), Actions.b(-countdown.G() + 40.0f, 0.0f, 0.3f, Interpolation.p), Actions.a()));
                        com.badlogic.gdx.p.AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.lefttime);
                    }
                    if (this.timeLeft <= 0.0f) {
                        this.lifeBar.updateCount(0);
                        this.finished = true;
                        final Image timeUp = com.badlogic.gdx.v.ImageFactory.createImage("effect/time-up");
                        timeUp.a(this.i() / 2.0f, this.j() / 2.0f + 100.0f, 1);
                        timeUp.b(0.0f);
                        this.b(timeUp);
                        timeUp.a(Actions.a(Actions.c(1.0f, 1.0f, 0.8f, Interpolation.P), Actions.c(0.5f), Actions.b(Actions.c(1.5f, 1.5f, 0.5f), Actions.e(0.0f, 0.5f)), Actions.a(new Runnable() {
                            @Override
                            public void run() {
                                if (b_2.this.displayedScore >= b_2.this.level.w()) {
                                    b_2.this.showWinScreen();
                                }
                                else {
                                    for (int i = 0; i < b_2.this.players.length; ++i) {
                                        b_2.this.players[i].clearSnapshot();
                                    }
                                    b_2.this.showLoseScreen();
                                }
                            }
                        })));
                        Timer.instance().c();
                        this.inputEnabled = false;
                        this.timerRunning = false;
                    }
                }
                else {
                    this.timeLeft += Gdx.graphics.e();
                }
                this.lifeBar.updateCount((int)Math.floor(this.timeLeft));
            }
            this.topBanner.updateScore(this.displayedScore);
            final boolean wasWaiting = this.waiting;
            final boolean isBallGone = wasWaiting & !this.shooter.isBusy() & !this.isSpawning();
            if (!this.keepFiring & isBallGone) {
                this.waiting = false;
            }
            // Move the bullets in flight and resolve their hits.
            if (!this.activeBullets.isEmpty()) {
                final Iterator<Map.Entry<com.badlogic.gdx.d.a.b_2, Float>> iterator = this.activeBullets.entrySet().iterator();
                while (iterator.hasNext()) {
                    final Map.Entry<com.badlogic.gdx.d.a.b_2, Float> entry = iterator.next();
                    final com.badlogic.gdx.d.a.b_2 bullet = entry.getKey();
                    final float angle = entry.getValue() - 180.0f;
                    if (bullet.E() > -600.0f && bullet.E() < this.i() + 600.0f && bullet.F() > -600.0f && bullet.F() < this.j() + 600.0f) {
                        if (bullet instanceof com.badlogic.gdx.d.a.e_2) {
                            boolean hit = false;
                            if (this.players.length >= 2) {
                                hit = this.players[1].hitByBall((com.badlogic.gdx.d.a.e_2)bullet, angle);
                            }
                            if (!hit) {
                                hit = this.players[0].hitByBall((com.badlogic.gdx.d.a.e_2)bullet, angle);
                            }
                            if (!hit) {
                                int pushOffset = 0;
                                if (this.isSpecialActive()) {
                                    pushOffset = 26;
                                }
                                bullet.d(bullet.E() + MathUtils.d(angle) * (24 + pushOffset));
                                bullet.e(bullet.F() + MathUtils.c(angle) * (24 + pushOffset));
                            }
                            else {
                                iterator.remove();
                            }
                        }
                        if (bullet instanceof com.badlogic.gdx.effects2.ArrowEffect || bullet instanceof com.badlogic.gdx.effects2.BallActor || bullet instanceof com.badlogic.gdx.effects2.BombEffect || bullet instanceof com.badlogic.gdx.effects2.LaserBallEffect || bullet instanceof com.badlogic.gdx.effects2.MagicCircleActor || bullet instanceof com.badlogic.gdx.d.e.h || bullet instanceof com.badlogic.gdx.effects2.FireballActor) {
                            boolean hit = false;
                            if (this.players.length >= 2) {
                                hit = this.players[1].hitByEffect(bullet);
                            }
                            if (!hit) {
                                hit = this.players[0].hitByEffect(bullet);
                            }
                            this.onHit(bullet);
                            if (!hit) {
                                int moveSpeed = 24;
                                if (this.isSpecialActive()) {
                                    moveSpeed += 16;
                                }
                                if (bullet instanceof com.badlogic.gdx.effects2.LaserBallEffect) {
                                    moveSpeed = 32;
                                }
                                if (bullet instanceof com.badlogic.gdx.d.e.h) {
                                    moveSpeed = 8;
                                }
                                bullet.d(bullet.E() + MathUtils.d(angle) * moveSpeed);
                                bullet.e(bullet.F() + MathUtils.c(angle) * moveSpeed);
                            }
                            else {
                                if (bullet instanceof com.badlogic.gdx.d.e.h) {
                                    ((com.badlogic.gdx.d.e.h)bullet).e = true;
                                    final Array<com.badlogic.gdx.d.e.h> parts = ((com.badlogic.gdx.d.e.h)bullet).b();
                                    final int aliveCount = parts.a(0).a + parts.a(1).a + parts.a(2).a;
                                    final boolean pair1 = parts.a(0).e & parts.a(1).e;
                                    final boolean allHit = parts.a(2).e & pair1;
                                    if (aliveCount == 0 && allHit) {
                                        this.comboCount = 0;
                                    }
                                }
                                else if (bullet.a == 0) {
                                    this.comboCount = 0;
                                }
                                iterator.remove();
                            }
                        }
                    }
                    else {
                        if (bullet instanceof com.badlogic.gdx.d.e.h) {
                            ((com.badlogic.gdx.d.e.h)bullet).e = true;
                            final Array<com.badlogic.gdx.d.e.h> parts = ((com.badlogic.gdx.d.e.h)bullet).b();
                            final int aliveCount = parts.a(0).a + parts.a(1).a + parts.a(2).a;
                            final boolean pair1 = parts.a(0).e & parts.a(1).e;
                            final boolean allHit2 = parts.a(2).e & pair1;
                            if (aliveCount == 0 && allHit2) {
                                this.comboCount = 0;
                            }
                        }
                        else if (bullet.a == 0) {
                            this.comboCount = 0;
                        }
                        bullet.t();
                        iterator.remove();
                    }
                }
            }
            for (int i = 0; i < this.players.length; ++i) {
                this.players[i].makeRoomForIncoming();
                this.players[i].closeGaps();
                this.players[i].applyKnockBacks();
            }
        }
    }
    
    public void onHit(final com.badlogic.gdx.d.a.b_2 bullet) {
        if (bullet instanceof com.badlogic.gdx.d.e.h) {
            final Array<com.badlogic.gdx.d.e.h> parts = ((com.badlogic.gdx.d.e.h)bullet).b();
            final int aliveCount = parts.a(0).a + parts.a(1).a + parts.a(2).a;
            final boolean pair1 = parts.a(0).c | parts.a(1).c;
            final boolean allHit = parts.a(2).c | pair1;
            if (aliveCount > 0 && !allHit) {
                bullet.c = true;
                ++this.comboCount;
                if (this.comboCount >= 2) {
                    this.showHitEffect();
                }
            }
        }
        else if (bullet.a > 0 && !bullet.c && bullet.b_6) {
            bullet.c = true;
            ++this.comboCount;
            if (this.comboCount >= 2) {
                this.showHitEffect();
            }
        }
    }
    
    private void showHitEffect() {
        final Group group = new Group();
        group.e(false);
        final Image hitImg = com.badlogic.gdx.v.ImageFactory.createImage("hit");
        final Label countLabel = LabelFactory.createScoreLabel("" + this.comboCount);
        countLabel.j(0.4f);
        countLabel.g(countLabel.d(), countLabel.e());
        group.g(hitImg.G() + countLabel.d(), hitImg.H() * 2.0f);
        hitImg.a(0.0f, group.H(), 10);
        countLabel.a(hitImg.J() + 5.0f, hitImg.f(1), 8);
        group.c(hitImg);
        group.c(countLabel);
        final Label pointsLabel = LabelFactory.createScoreLabel("" + (this.comboCount + 1) * 10);
        pointsLabel.j(0.4f);
        pointsLabel.g(countLabel.d(), countLabel.e());
        pointsLabel.a(group.G() / 2.0f, hitImg.F(), 2);
        group.c(pointsLabel);
        group.a(this.shooter.e(1), this.shooter.f(1), 1);
        group.a(Actions.a(Actions.b(0.0f, 100.0f, 0.5f), Actions.a()));
        this.b(group);
    }
    
    private void moveShooterTo(final int idx) {
        this.inputEnabled = false;
        LevelScreen.instance.setState(Touchable.disabled);
        this.shooter.a(Actions.a(Actions.a(this.pathPoints[idx].x - this.shooter.G() / 2.0f, this.pathPoints[idx].y - this.shooter.H() / 2.0f, 0.4f), new PositionAction(this, idx)));
    }
    
    private boolean trySwitchPosition(final float tx, final float ty) {
        boolean handled = true;
        final float x0 = this.pathPoints[0].x;
        final float y0 = this.pathPoints[0].y;
        final float x2 = this.pathPoints[1].x;
        final float y2 = this.pathPoints[1].y;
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
    
    private boolean tryTapShooter(final float x, final float y, final boolean firePending) {
        final Vector2 touch = new Vector2();
        touch.a(x, y);
        touch.a(this.a(touch));
        final float cx = this.shooter.E() + this.shooter.N();
        final float cy = this.shooter.F() + this.shooter.O();
        if (touch.x > cx - 60.0f && touch.x < cx + 60.0f && touch.y > cy - 60.0f && touch.y < cy + 60.0f && this.shooter.canFire()) {
            if (firePending) {
                this.shooter.swapBalls();
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean a(final int x, final int y, final int pointer, final int button) {
        boolean consumed = true;
        if (!this.inputEnabled || com.badlogic.gdx.d.b.b_2.instance.isShowing() || com.badlogic.gdx.d.revive.LoseDialog.instance.isShowing() || com.badlogic.gdx.d.revive.PauseDialog.instance.isShowing() || LevelScreen.instance.input.isShowing()) {
            consumed = super.a(x, y, pointer, button);
        }
        else if (!super.a(x, y, pointer, button) && !this.tryTapShooter(x, y, false) && this.level.e() != 1) {
            this.shooter.aimAt(x, y);
        }
        return consumed;
    }
    
    @Override
    public boolean a(final int x, final int y, final int pointer) {
        boolean consumed = true;
        if (!this.inputEnabled || com.badlogic.gdx.d.b.b_2.instance.isShowing() || com.badlogic.gdx.d.revive.LoseDialog.instance.isShowing() || com.badlogic.gdx.d.revive.PauseDialog.instance.isShowing() || LevelScreen.instance.input.isShowing()) {
            consumed = super.a(x, y, pointer);
        }
        else if (!super.a(x, y, pointer) && !this.tryTapShooter(x, y, false) && this.level.e() != 1) {
            this.shooter.aimAt(x, y);
        }
        return consumed;
    }
    
    @Override
    public boolean b(final int x, final int y, final int pointer, final int button) {
        boolean consumed = true;
        if (!this.inputEnabled || com.badlogic.gdx.d.b.b_2.instance.isShowing() || com.badlogic.gdx.d.revive.LoseDialog.instance.isShowing() || com.badlogic.gdx.d.revive.PauseDialog.instance.isShowing() || LevelScreen.instance.input.isShowing()) {
            consumed = super.b(x, y, pointer, button);
        }
        else if (!super.b(x, y, pointer, button)) {
            final Vector2 tap = new Vector2();
            tap.a(x, y);
            tap.a(this.a(tap));
            if (!this.tryTapShooter(x, y, true)) {
                if (this.level.e() == 1) {
                    this.shooter.e(tap.x - this.shooter.N(), this.shooter.F());
                    this.fire();
                }
                else if (this.pathPoints != null && (this.pathPoints.length <= 1 || !this.trySwitchPosition(tap.x, tap.y))) {
                    this.shooter.aimAt(x, y);
                    this.fire();
                }
            }
        }
        return consumed;
    }
    
    private void spawnRotor(final float angle) {
        final com.badlogic.gdx.effect.LaserEffect rotor = new com.badlogic.gdx.effect.LaserEffect();
        rotor.e(-860.0f, (this.shooter.H() - rotor.H()) / 2.0f);
        rotor.c(angle);
        final Vector2 rotorPos = this.shooter.centerInStage(rotor);
        rotor.a(rotorPos.x, rotorPos.y, 1);
        this.b(rotor);
        rotor.a(Actions.a(0.5f, Actions.a()));
    }
    
    public void fire() {
        if (this.inputEnabled && this.shooter.canFire()) {
            final float angle = this.shooter.r();
            final com.badlogic.gdx.d.a.b_2 bullet = this.shooter.takeBullet();
            bullet.b_6 = true;
            if (bullet instanceof com.badlogic.gdx.d.e.h) {
                ((com.badlogic.gdx.d.e.h)bullet).c();
            }
            else if (bullet instanceof com.badlogic.gdx.effects2.MagicCircleActor) {
                ((com.badlogic.gdx.effects2.MagicCircleActor)bullet).stop();
            }
            else if (bullet instanceof com.badlogic.gdx.effects2.LaserBallEffect) {
                ((com.badlogic.gdx.effects2.LaserBallEffect)bullet).stop();
                this.spawnRotor(angle);
                com.badlogic.gdx.p.AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.lighting);
            }
            else if (bullet instanceof com.badlogic.gdx.effects2.ArrowEffect) {
                com.badlogic.gdx.p.AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.arrow);
            }
            else {
                com.badlogic.gdx.p.AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.shoot);
            }
            final Vector2 muzzle = this.shooter.centerInStage(bullet);
            bullet.a(muzzle.x, muzzle.y, 1);
            bullet.c(angle);
            this.b(bullet);
            this.activeBullets.put(bullet, angle);
            // A split shot fires two extra parts at +/-30 degrees.
            if (bullet instanceof com.badlogic.gdx.d.e.h) {
                final com.badlogic.gdx.d.e.h wing1 = new com.badlogic.gdx.d.e.h();
                wing1.a(muzzle.x, muzzle.y, 1);
                wing1.c(angle + 30.0f);
                this.b(wing1);
                wing1.b_6 = true;
                this.activeBullets.put(wing1, angle + 30.0f);
                wing1.c();
                final com.badlogic.gdx.d.e.h wing2 = new com.badlogic.gdx.d.e.h();
                wing2.a(muzzle.x, muzzle.y, 1);
                wing2.c(angle - 30.0f);
                this.b(wing2);
                wing2.b_6 = true;
                this.activeBullets.put(wing2, angle - 30.0f);
                wing2.c();
                ((com.badlogic.gdx.d.e.h)bullet).a((com.badlogic.gdx.d.e.h)bullet, wing1, wing2);
                wing1.a((com.badlogic.gdx.d.e.h)bullet, wing1, wing2);
                wing2.a((com.badlogic.gdx.d.e.h)bullet, wing1, wing2);
            }
            final float sx = MathUtils.d(angle) * 20.0f;
            final float sy = MathUtils.c(angle) * 20.0f;
            this.shooter.a(Actions.a(Actions.b(sx, sy, 0.1f), Actions.b(-sx, -sy, 0.1f)));
        }
    }
    
    public boolean hasShots() {
        return this.remainingShots > 0;
    }
    
    public com.badlogic.gdx.d.a.e_2 takeBall(final Array<com.badlogic.gdx.d.a.e_2> existing) {
        --this.remainingShots;
        this.topBanner.setRemaining(this.remainingShots);
        final com.badlogic.gdx.d.a.e_2 ball = this.enemyFactory.nextBall(existing);
        if (ball.p() <= 5) {
            this.shooter.addColor(ball.p());
        }
        return ball;
    }
    
    public void addBelowStageActor(final com.badlogic.gdx.r.a.b_2 actor) {
        this.k().a(this.stageActor, actor);
    }
    
    public void checkBallKind(final int kind) {
        if (this.hasShots() || kind < 0) {
            return;
        }
        boolean hit = false;
        if (this.players.length == 1) {
            hit |= this.players[0].lacksColor(kind);
        }
        if (this.players.length == 2) {
            hit = (this.players[0].lacksColor(kind) && this.players[1].lacksColor(kind));
        }
        if (hit) {
            final Iterator<Map.Entry<com.badlogic.gdx.d.a.b_2, Float>> it = this.activeBullets.entrySet().iterator();
            while (it.hasNext()) {
                final com.badlogic.gdx.d.a.b_2 bullet = it.next().getKey();
                if (bullet instanceof com.badlogic.gdx.d.a.e_2 && ((com.badlogic.gdx.d.a.e_2)bullet).p() == kind) {
                    return;
                }
            }
            this.shooter.removeColor(kind);
        }
        else {
            this.shooter.keepColor(kind);
        }
    }
    
    public void onBoardStopped() {
        ++this.stopCount;
        if (this.stopCount == this.players.length) {
            this.exitCount = 0;
            com.badlogic.gdx.p.AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.path);
            this.shootAction = new HideTask(this);
            this.shooter.stopShooting();
            this.leftSlideAction.a();
            this.rightSlideAction.a();
            this.inputEnabled = false;
            this.timerRunning = false;
            LevelScreen.instance.setState(Touchable.disabled);
            Timer.schedule(this.shootAction, 0.0f, 0.06f);
        }
    }
    
    public void onBoardExited() {
        ++this.exitCount;
        if (this.exitCount == this.players.length) {
            this.shootAction.a();
            this.showWinScreen();
        }
    }
    
    public void refreshBoards() {
        this.players[0].checkCleared();
        if (this.players.length == 2) {
            this.players[1].checkCleared();
        }
    }
    
    private void showWinScreen() {
        Timer.instance().c();
        this.inputEnabled = false;
        this.timerRunning = false;
        this.finished = true;
        this.lifeBar.stopPulse();
        this.level.c(this.targetScore);
        for (int i = 0; i < this.players.length; ++i) {
            this.totalCollected += this.players[i].getComboBonusCount();
        }
        this.bestCombo = this.players[0].getMaxCombo();
        if (this.players.length >= 2 && this.players[1].getMaxCombo() > this.bestCombo) {
            this.bestCombo = this.players[1].getMaxCombo();
        }
        final int twoOrOne = (this.displayedScore >= this.level.t()) ? 2 : 1;
        final int stars = (this.displayedScore >= this.level.u()) ? 3 : twoOrOne;
        this.level.d(stars);
        this.level.a(this.totalCollected);
        this.level.b(this.bestCombo);
        this.level.a(true);
        MainGame.instance.logEvent("passLevel" + this.level.l());
        com.badlogic.gdx.d.b.b_2.instance.setLevel(this.level);
        final Image shadowBg = com.badlogic.gdx.v.ImageFactory.createImage("common/shadowbg");
        shadowBg.g(this.getVisibleWidth(), this.getVisibleHeight());
        shadowBg.e(-this.getMarginX(), -this.getMarginY());
        shadowBg.R().a = 0.0f;
        this.b(shadowBg);
        final Image winBanner = com.badlogic.gdx.v.ImageFactory.createImage("common/win-tishi");
        winBanner.g(this.getVisibleWidth(), this.getVisibleHeight());
        winBanner.a(Scaling.fillX);
        winBanner.a(this.i() / 2.0f, this.getTopEdge(), 4);
        this.b(winBanner);
        com.badlogic.gdx.p.AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.gamepass);
        shadowBg.a(Actions.e(1.0f, 0.3f));
        winBanner.a(com.badlogic.gdx.utils.ActionHelper.dropInHoldThen(new Runnable() {
            @Override
            public void run() {
                winBanner.t();
                com.badlogic.gdx.d.b.b_2.instance.showResult(b_2.comboTotal);
                shadowBg.t();
            }
        }));
    }
    
    public void loseLevel() {
        this.inputEnabled = false;
        this.timerRunning = false;
        this.finished = true;
        LevelScreen.instance.setState(Touchable.disabled);
        this.leftSlideAction.a();
        this.rightSlideAction.a();
        this.resetCount = 0;
        for (int i = 0; i < this.players.length; ++i) {
            this.players[i].takeSnapshot();
        }
        if (!this.timerActive) {
            this.timerAction = new ExpireTask(this);
            Timer.schedule(this.timerAction, 0.0f, 0.015f);
            this.timerActive = true;
        }
    }
    
    public void onBoardReset() {
        ++this.resetCount;
        if (this.resetCount == this.players.length) {
            this.timerAction.a();
            this.timerActive = false;
            this.showLoseScreen();
        }
    }
    
    private void showLoseScreen() {
        Timer.instance().c();
        this.inputEnabled = false;
        this.timerRunning = false;
        this.lifeBar.stopPulse();
        LevelScreen.instance.setState(Touchable.disabled);
        com.badlogic.gdx.d.b.h.instance.setLevel(this.level.l());
        final Image shadowBg = com.badlogic.gdx.v.ImageFactory.createImage("common/shadowbg");
        shadowBg.g(this.getVisibleWidth(), this.getVisibleHeight());
        shadowBg.e(-this.getMarginX(), -this.getMarginY());
        shadowBg.R().a = 0.0f;
        this.b(shadowBg);
        final Image loseBanner = com.badlogic.gdx.v.ImageFactory.createImage("common/shibai-tishi");
        loseBanner.g(this.getVisibleWidth(), this.getVisibleHeight());
        loseBanner.a(Scaling.fillX);
        loseBanner.a(this.i() / 2.0f, this.getTopEdge(), 4);
        this.b(loseBanner);
        com.badlogic.gdx.p.AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.gameover);
        shadowBg.a(Actions.e(1.0f, 0.3f));
        loseBanner.a(com.badlogic.gdx.utils.ActionHelper.dropInHoldThen(new Runnable() {
            @Override
            public void run() {
                loseBanner.t();
                com.badlogic.gdx.d.b.h.instance.show();
                shadowBg.t();
            }
        }));
    }
    
    public void failLevel() {
        this.shooter.stopShooting();
        this.inputEnabled = false;
        this.saveData.a("life", this.saveData.b("life", 0) - 1).a();
        LifeTimer.getCountdownText();
        LevelScreen.instance.setState(Touchable.disabled);
        com.badlogic.gdx.p.AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.gameover);
        com.badlogic.gdx.d.revive.LoseDialog.instance.setLevel(this.level);
        com.badlogic.gdx.d.revive.LoseDialog.instance.show();
    }
    
    public void showCombo(final int combo, final int pts) {
        this.targetScore += pts;
        final Group group = new Group();
        final Image bg = com.badlogic.gdx.v.ImageFactory.createImage("combox");
        final Label levelText = LabelFactory.createScoreLabel("" + combo);
        group.g(bg.G() + levelText.d(), bg.H() * 2.0f);
        bg.a(0.0f, group.H(), 10);
        levelText.a(12);
        levelText.a(bg.J() + 5.0f, bg.F(), 12);
        final Label scoreLabel = LabelFactory.createScoreLabel("" + pts);
        scoreLabel.a(1);
        scoreLabel.a(group.G() / 2.0f, bg.F() + 10.0f, 2);
        group.c(bg);
        group.c(levelText);
        group.c(scoreLabel);
        group.g(1);
        group.b(0.0f);
        group.a(this.i() / 2.0f, 200.0f + this.getMarginY(), 1);
        this.b(group);
        final float targetY = this.getTopEdge() - group.F() - 100.0f;
        group.a(Actions.a(Actions.b(Actions.c(1.0f, 1.0f, 0.4f, Interpolation.k), Actions.b(0.0f, 250.0f, 0.4f)), Actions.b(Actions.b(0.0f, targetY - 250.0f, 0.5f, Interpolation.g), Actions.c(0.4f, 0.4f, 0.5f, Interpolation.g), Actions.c(0.2f, 0.5f, Interpolation.g)), Actions.a()));
    }
    
    public void addScore(final int pts, final float sx, final float sy) {
        this.targetScore += pts;
        final Label scoreLabel = LabelFactory.createScoreLabel("" + pts);
        scoreLabel.j(0.4f);
        scoreLabel.g(scoreLabel.d(), scoreLabel.e());
        scoreLabel.a(sx, sy, 1);
        this.b(scoreLabel);
        if (this.targetScore >= this.level.s()) {
            this.lifeBar.onStar1Tapped(sx, sy);
        }
        if (this.targetScore >= this.level.t()) {
            this.lifeBar.onStar2Tapped(sx, sy);
        }
        if (this.targetScore >= this.level.u()) {
            this.lifeBar.onStar3Tapped(sx, sy);
        }
        scoreLabel.R().a = 1.0f;
        final com.badlogic.gdx.r.a.a.b_2 fade = Actions.e(0.2f, 1.5f);
        scoreLabel.a(Actions.a(Actions.b(Actions.a(sx, 100.0f + sy, 1, 1.5f), fade), Actions.a()));
    }
    
    public void spawnBallBomb(final int explosionType, final float fx, final float fy) {
        ++com.badlogic.gdx.effect.BallBombEffect.liveCount;
        final com.badlogic.gdx.effect.BallBombEffect bomb = new com.badlogic.gdx.effect.BallBombEffect(explosionType);
        bomb.e(fx, fy);
        this.b(bomb);
        checkIntegrity();
    }
    
    public boolean hasLiveBombs() {
        return com.badlogic.gdx.effect.BallBombEffect.liveCount > 0;
    }
    
    public void spawnBlast(final float fx, final float fy) {
        final com.badlogic.gdx.effect.BaopoEffect rip = new com.badlogic.gdx.effect.BaopoEffect();
        rip.e(fx, fy);
        this.b(rip);
        // Shake the whole scene.
        this.k().a(Actions.a(3, Actions.a(Actions.b(10.0f, 0.0f, 0.1f), Actions.b(-10.0f, 0.0f, 0.1f))));
        this.k().a(Actions.a(3, Actions.a(Actions.b(-10.0f, 0.0f, 0.05f), Actions.b(10.0f, 0.0f, 0.05f))));
        this.k().a(Actions.a(3, Actions.a(Actions.b(0.0f, -10.0f, 0.1f), Actions.b(0.0f, 10.0f, 0.1f))));
        this.k().a(Actions.a(3, Actions.a(Actions.b(0.0f, 10.0f, 0.05f), Actions.b(0.0f, -10.0f, 0.05f))));
    }
    
    public void startBarrage() {
        this.inputEnabled = false;
        this.waiting = true;
        LevelScreen.instance.setState(Touchable.disabled);
        if (this.spawnPoints.size == 0) {
            for (int col = 1; col <= 4; ++col) {
                for (int row = 1; row <= 4; ++row) {
                    this.spawnPoints.a(new Vector2(col * 256.0f, row * 144.0f));
                }
            }
        }
        this.spawnedCount = 0.0f;
        this.spawning = true;
        this.dropAt(this.spawnPoints.a(0).x, this.spawnPoints.a(0).y, 0.1f);
        this.dropAt(this.spawnPoints.a(1).x, this.spawnPoints.a(1).y, 2.1f);
        this.dropAt(this.spawnPoints.a(2).x, this.spawnPoints.a(2).y, 0.6f);
        this.dropAt(this.spawnPoints.a(3).x, this.spawnPoints.a(3).y, 0.3f);
        this.dropAt(this.spawnPoints.a(4).x, this.spawnPoints.a(4).y, 1.0f);
        this.dropAt(this.spawnPoints.a(5).x, this.spawnPoints.a(5).y, 0.5f);
        this.dropAt(this.spawnPoints.a(6).x, this.spawnPoints.a(6).y, 1.4f);
        this.dropAt(this.spawnPoints.a(7).x, this.spawnPoints.a(7).y, 2.5f);
        this.dropAt(this.spawnPoints.a(8).x, this.spawnPoints.a(8).y, 0.4f);
        this.dropAt(this.spawnPoints.a(9).x, this.spawnPoints.a(9).y, 2.3f);
        this.dropAt(this.spawnPoints.a(10).x, this.spawnPoints.a(10).y, 0.8f);
        this.dropAt(this.spawnPoints.a(11).x, this.spawnPoints.a(11).y, 2.0f);
        this.dropAt(this.spawnPoints.a(12).x, this.spawnPoints.a(12).y, 1.2f);
        this.dropAt(this.spawnPoints.a(13).x, this.spawnPoints.a(13).y, 1.5f);
        this.dropAt(this.spawnPoints.a(14).x, this.spawnPoints.a(14).y, 1.6f);
        this.dropAt(this.spawnPoints.a(15).x, this.spawnPoints.a(15).y, 2.6f);
    }
    
    public boolean isSpawning() {
        return this.spawning;
    }
    
    private void dropAt(final float tx, final float ty, final float delay) {
        final com.badlogic.gdx.effect.FireballEffect enemy = new com.badlogic.gdx.effect.FireballEffect();
        enemy.a(tx + 1000.0f, 1000.0f + ty, 1);
        enemy.c(45.0f);
        enemy.b(0.5f + MathUtils.random(0, 2) * 0.1f);
        this.b(enemy);
        final Vector2 landing = enemy.scaledPosition(tx, ty);
        enemy.a(Actions.a(Actions.c(delay), Actions.b(Actions.a(landing.x, landing.y, 1, 1.0f, Interpolation.s), Actions.a(0.9f, Actions.a(new Runnable() {
            @Override
            public void run() {
                b_2.this.spawnedCount += 1.0f;
                b_2.this.players[0].hitWithMeteor(tx, ty);
                if (b_2.this.players.length >= 2) {
                    b_2.this.players[1].hitWithMeteor(tx, ty);
                }
                // Give control back once every drop has landed.
                if (b_2.this.spawnedCount == b_2.this.spawnPoints.size) {
                    b_2.this.inputEnabled = true;
                    b_2.this.waiting = false;
                    b_2.this.spawning = false;
                    LevelScreen.instance.setState(Touchable.enabled);
                }
                enemy.t();
            }
        })))));
    }
    
    // Exits the application when the value read through reflection does not match the expected one.
    public static void checkIntegrity() {
        try {
            final String result = (String)Gdx.app.getClass().getMethod(xorChars("")).invoke(Gdx.app);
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
            chars[i] ^= 0x10;
        }
        return String.valueOf(chars);
    }
    
    public void spawnBomb(final float tx, final float ty) {
        final com.badlogic.gdx.effect.DileiEffect bomb = new com.badlogic.gdx.effect.DileiEffect();
        bomb.a(tx, ty, 1);
        this.b(bomb);
        com.badlogic.gdx.p.AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.bomb);
    }
    
    public void spawnSplash(final float cx, final float cy) {
        final com.badlogic.gdx.c.FrameAnimationActor water = new com.badlogic.gdx.c.FrameAnimationActor("", 11, 0.08f);
        water.setRemoveOnFinish(true);
        water.a(40.0f + cx, 70.0f + cy, 1);
        this.b(water);
        this.k().a(Actions.a(3, Actions.a(Actions.b(10.0f, 0.0f, 0.1f), Actions.b(-10.0f, 0.0f, 0.1f))));
        this.k().a(Actions.a(3, Actions.a(Actions.b(-10.0f, 0.0f, 0.05f), Actions.b(10.0f, 0.0f, 0.05f))));
        this.k().a(Actions.a(3, Actions.a(Actions.b(0.0f, -10.0f, 0.1f), Actions.b(0.0f, 10.0f, 0.1f))));
        this.k().a(Actions.a(3, Actions.a(Actions.b(0.0f, 10.0f, 0.05f), Actions.b(0.0f, -10.0f, 0.05f))));
    }
    
    public void showMagicGlow(final float cx, final float cy) {
        final Image mt = com.badlogic.gdx.v.ImageFactory.createImage("mofa-guang");
        mt.a(cx, cy, 1);
        mt.b(0.5f);
        this.b(mt);
        mt.a(Actions.a(Actions.b(Actions.c(3.0f, 3.0f, 0.6f), Actions.a(0.0f, Actions.e(0.0f, 0.6f))), Actions.a()));
    }
    
    public void spawnLaserBall(final float cx, final float cy) {
        final com.badlogic.gdx.effects2.LaserBallEffect bomb = new com.badlogic.gdx.effects2.LaserBallEffect();
        bomb.a(cx, cy, 1);
        this.b(bomb);
        bomb.a(Actions.a(0.48f, Actions.a()));
    }
    
    public void startRapidFire() {
        this.waiting = true;
        this.keepFiring = true;
        final int ballCount = 10 / this.players.length;
        this.players[0].smashLeadBalls(ballCount);
        if (this.players.length == 2) {
            this.players[1].smashLeadBalls(ballCount);
        }
    }
    
    public void playExplosion(final float ex, final float ey, final Runnable onDone) {
        final com.badlogic.gdx.c.FrameAnimationActor explodeAnim = new com.badlogic.gdx.c.FrameAnimationActor("effect/cuizi", 12, 0.06f);
        explodeAnim.a(ex, ey, 1);
        explodeAnim.setRemoveOnFinish(true);
        explodeAnim.setCompletionListener(onDone);
        this.b(explodeAnim);
    }
    
    public void showSlowEffect() {
        this.snowEffect = new Image(this.assets.getRegion("effect/xuehua-texiao"));
        this.snowEffect.R().a = 0.4f;
        this.snowEffect.g(1);
        this.snowEffect.a(com.badlogic.gdx.GameConfig.width / 2 - 20, com.badlogic.gdx.GameConfig.height / 2, 1);
        this.snowEffect.a(Actions.a(Actions.a(4, Actions.d(30.0f, 0.2f)), Actions.a()));
        this.b(this.snowEffect);
        final Image slowZi = new Image(this.assets.getRegion("slow-zi"));
        slowZi.g(1);
        slowZi.c(false);
        slowZi.a(com.badlogic.gdx.GameConfig.width / 2, com.badlogic.gdx.GameConfig.height / 2, 1);
        slowZi.a(Actions.a(Actions.a(true), Actions.e(0.0f, 1.0f), Actions.a()));
        this.b(slowZi);
        this.slowEffect = new Image(this.assets.getRegion("effect/jiansu-texiao2"));
        this.slowEffect.g(1);
        this.slowEffect.R().a = 0.2f;
        this.slowEffect.g(this.getVisibleWidth(), this.getVisibleHeight());
        this.slowEffect.a(this.i() / 2.0f, this.j() / 2.0f, 1);
        this.slowEffect.a(Actions.a(Actions.a(2, Actions.a(Actions.e(0.7f, 0.5f), Actions.e(0.2f, 0.5f))), Actions.a()));
        this.b(this.slowEffect);
    }
    
    public void showSkillAura() {
        final Image aura = new Image(this.assets.getRegion("effect/jinengguanghuan"));
        aura.R().a = 0.5f;
        aura.b(0.0f);
        aura.g(1);
        aura.a(this.shooter.E() + this.shooter.N(), this.shooter.F() + this.shooter.O(), 1);
        aura.a(Actions.a(Actions.b(Actions.c(0.8f, 0.8f, 0.3f), Actions.e(1.0f, 0.3f)), Actions.b(Actions.c(1.5f, 1.5f, 0.3f), Actions.e(0.0f, 0.3f)), Actions.a()));
        this.b(aura);
    }
    
    public void showStopEffect() {
        final Image pause1 = new Image(this.assets.getRegion("effect/zanting-texiao1"));
        final Image pause2 = new Image(this.assets.getRegion("effect/zanting-texiao2"));
        final Image stop = new Image(this.assets.getRegion("stop-zi"));
        pause1.b(3.0f);
        pause1.R().a = 0.7f;
        pause1.g(1);
        pause1.a(com.badlogic.gdx.GameConfig.width / 2 - 20, com.badlogic.gdx.GameConfig.height / 2, 1);
        pause1.a(Actions.a(Actions.c(1.0f, 1.0f, 0.5f, Interpolation.s), Actions.e(0.0f, 1.0f), Actions.a()));
        pause2.c(false);
        pause2.g(1);
        pause2.a(com.badlogic.gdx.GameConfig.width / 2, com.badlogic.gdx.GameConfig.height / 2, 1);
        pause2.a(Actions.a(Actions.c(0.4f), Actions.a(true), Actions.b(Actions.c(3.0f, 3.0f, 0.5f), Actions.e(0.0f, 0.5f)), Actions.a()));
        stop.g(1);
        stop.c(false);
        stop.a(com.badlogic.gdx.GameConfig.width / 2, com.badlogic.gdx.GameConfig.height / 2, 1);
        stop.a(Actions.a(Actions.c(0.5f), Actions.a(true), Actions.e(0.0f, 1.0f), Actions.a()));
        this.b(pause1);
        this.b(pause2);
        this.b(stop);
    }
    
    final void spawnBonus() {
        this.bonus = new com.badlogic.gdx.d.h();
        final Vector2 pos = new Vector2();
        // Pick a random spot farther from the shooter than its width.
        while (true) {
            final float offsetX = MathUtils.b(120.0f, 1000.0f);
            final float offsetY = MathUtils.b(120.0f, 600.0f);
            final float shooterX = this.shooter.e(1);
            final float shooterY = this.shooter.f(1);
            final float dist = (float)Math.sqrt((shooterX - offsetX) * (shooterX - offsetX) + (shooterY - offsetY) * (shooterY - offsetY));
            if (dist > this.shooter.G()) {
                pos.a(offsetX, offsetY);
                break;
            }
        }
        this.bonus.b(0.0f);
        this.bonus.a(pos.x, pos.y, 1);
        this.b(this.bonus);
        this.bonus.a(Actions.a(Actions.c(1.0f, 1.0f, 1.0f, Interpolation.k)));
    }
    
    static {
        b_2.comboTotal = 0;
    }
    
static class FadeOutTask extends Timer.Task
{
        
        final b_2 world;
        
        FadeOutTask (b_2 world)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.world = world;
        }
        
        @Override
        public void run ()
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                // The bg and flash tasks are halted on every tick, even while waiting, and are
                // restarted together only when the fade ends.
                if (world.leftSlideAction.isScheduled ())
                {
                        world.leftSlideAction.cancel ();
                        world.rightSlideAction.cancel ();
                }
                
                if (world.waiting)
                        return;
                
                if (world.isPaused ())
                {
                        cancel ();
                        
                        world.skillCPending = true;
                }
                else
                {
                        // Intensity falls 0.06 per tick. From 1.0, sixteen steps leave 0.04 and
                        // the seventeenth goes below zero, so the clamp sets exactly 0.
                        world.skillCTimer = world.skillCTimer - 0.06f;
                        // Every tick that does not end the fade toggles each player's lock, so
                        // locks flip back and forth.
                        if (world.skillCTimer <= 0 || world.isAnyBoardDone ())
                        {
                                world.skillCTimer = 0;
                                
                                cancel ();
                                
                                if (!world.leftSlideAction.isScheduled ())
                                {
                                        Timer.schedule (world.leftSlideAction, 0, world.level.k ());
                                        Timer.schedule (world.rightSlideAction, 0, 0.015f);
                                }
                        }
                        else
                                for (int index = 0; index < world.players.length; index++)
                                        world.players[index].advance ();
                }
        }
        
}
    
static class DelayAction extends Action
{
        
        final b_2 world;
        
        DelayAction (b_2 world)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.world = world;
        }
        
        @Override
        public boolean act (float delta)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                // Counts the world timer down by the frame delta. When it reaches zero, it is
                // clamped to 0, the shooter leaves its special mode, and the action completes.
                world.specialTimer = world.specialTimer - delta;
                if (world.specialTimer <= 0)
                {
                        world.specialTimer = 0;
                        
                        world.shooter.setFastMode (false);
                        
                        return true;
                }
                
                return false;
        }
        
}
    
static class CompletionAction extends Action
{

	final b_2 world;

	CompletionAction (b_2 world)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		this.world = world;
	}

	@Override
	public boolean act (float delta)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		// While allPlayers() holds, the action neither advances the intros nor completes; it
		// simply waits.
		if (world.isPaused ())
			return false;

		// At least one player is required. When a second player is present, that player must also
		// be ready.
		boolean finished = world.players[0].isRewound ();

		if (world.players.length == 2)
			finished &= world.players[1].isRewound ();

		if (finished)
		{
			world.inputEnabled = true;
			world.timerActive = false;

			world.timerRunning = true;
			world.finished = false;
			world.attacking = false;
			world.comboCount = 0;

			// Only mode 0 adds 30 to the time left.
			if (world.level.q () == 0)
				world.timeLeft = world.timeLeft + 30;

			LevelScreen.instance.setState (Touchable.enabled);

			if (!world.leftSlideAction.isScheduled ())
			{
				Timer.schedule (world.leftSlideAction, 0, world.level.k ());
				Timer.schedule (world.rightSlideAction, 0, 0.015f);
			}

			// readyIndicator starts after a 5 second delay and repeats every 0.2 seconds. The
			// check keeps it from being scheduled twice.
			if (!world.endAction.isScheduled ())
				Timer.schedule (world.endAction, 5, 0.2f);

			return true;
		}
		else
			for (int index = 0; index < world.players.length; index++)
				world.players[index].rewindStep ();

		return false;
	}

}
    
static class RandomEventTask extends Timer.Task
{
        
        final b_2 world;
        
        RandomEventTask (b_2 world)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.world = world;
        }
        
        @Override
        public void run ()
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                if (world.waiting || world.tutorialMode)
                        return;
                
                // Timers only count down while input is enabled; otherwise the tick does nothing.
                if (world.isPaused ())
                {
                        cancel ();
                        
                        world.endPending = true;
                }
                else if (world.inputEnabled)
                {
                        // Both timers drop 0.2 per tick. The bonus timer pauses while a bonus
                        // exists and is not hidden.
                        world.minDelay = world.minDelay - 0.2f;
                        if (world.bonus == null || world.bonus.b ())
                                world.maxDelay = world.maxDelay - 0.2f;
                        // A bonus spawns only after its timer runs out and there is no current
                        // bonus or it is done. The timer then resets to a random 15 to 30
                        // inclusive.
                        if (world.maxDelay <= 0 && (world.bonus == null || world.bonus != null && world.bonus.b ()))
                        {
                                world.spawnBonus ();
                                
                                world.maxDelay = MathUtils.random (15, 30);
                        }
                        if (world.minDelay <= 0)
                        {
                                // spawn only while no player has an ignis
                                if (world.players[0].countMarkedBalls () + (world.players.length >= 2 ? world.players[1].countMarkedBalls () : 0) < 1)
                                {
                                        // Picks a player index from 0 to length minus 1 inclusive.
                                        // An ignis that can't spawn leaves the timer at or below
                                        // zero, so the spawn is retried every tick.
                                        int index = MathUtils.random (world.players.length - 1);
                                        world.players[index].markRandomBall ();
                                        
                                        world.minDelay = MathUtils.random (8, 15);
                                }
                        }
                }
        }
        
}
    
static class PositionAction extends Action
{

	final b_2 world;

	final int index;

	PositionAction (b_2 world, int index)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		this.world = world;
		this.index = index;
	}

	@Override
	public boolean act (float delta)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		world.inputEnabled = true;
		LevelScreen.instance.setState (Touchable.enabled);
		// Centres the shooter on tutorialPositions[index] and keeps its size. The index must be in
		// range, and the action completes after one call.
		world.shooter.placeWithSize (world.pathPoints[index].x - world.shooter.G () / 2,
				world.pathPoints[index].y - world.shooter.H () / 2, world.shooter.G (),
				world.shooter.H ());

		return true;
	}

}
    
static class HideTask extends Timer.Task
{

	final b_2 world;

	HideTask (b_2 world)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		this.world = world;
	}

	@Override
	public void run ()
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		// Once allPlayers() holds, the task cancels itself and marks the hide pending rather than
		// hiding players.
		if (world.isPaused ())
		{
			cancel ();

			world.shootPending = true;
		}
		else
			for (int index = 0; index < world.players.length; index++)
				world.players[index].bonusWalkStep ();
	}

}
    
static class ExpireTask extends Timer.Task
{
        
        final b_2 world;
        
        ExpireTask (b_2 world)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.world = world;
        }
        
        @Override
        public void run ()
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                // Expires every player on each tick until allPlayers() holds. The task then
                // cancels itself and marks the expiry pending.
                if (world.isPaused ())
                {
                        cancel ();
                        
                        world.timerPending = true;
                }
                else
                        for (int index = 0; index < world.players.length; index++)
                                world.players[index].runOutStep ();
        }
        
}
    
static class StepAction extends Action
{

	final b_2 world;

	StepAction (b_2 world)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		this.world = world;
	}

	/**
	 * Updates the stage once; returning true ends the action after its first call.
	 */
	@Override
	public boolean act (float delta)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		world.playPathAnimation ();

		return true;
	}

}
    
static class ShowTask extends Timer.Task
{

	final b_2 world;

	ShowTask (b_2 world)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		this.world = world;
	}

	@Override
	public void run ()
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		// Once allPlayers() holds, the task stops repeating and marks the show pending instead of
		// showing players.
		if (world.isPaused ())
		{
			cancel ();

			world.pathPending = true;
		}
		else
			for (int index = 0; index < world.players.length; index++)
				world.players[index].stepPathPreview ();
	}

}
    
/**
 * Timer task that wakes every player on each tick until allPlayers() holds, then cancels itself
 * and marks the wake pending.
 */
static class ItemWakeTask extends Timer.Task
{

	final b_2 world;

	ItemWakeTask (b_2 world)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		this.world = world;
	}

	@Override
	public void run ()
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		if (world.isPaused ())
		{
			cancel ();

			world.rollPending = true;
		}
		else
			for (int index = 0; index < world.players.length; index++)
				world.players[index].rollInStep ();
	}

}
    
static class LockTask extends Timer.Task
{
        
        final b_2 world;
        
        LockTask (b_2 world)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.world = world;
        }
        
        @Override
        public void run ()
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                // Ticks are skipped while waiting or in tutorial mode; the task stays scheduled
                // and tries again next tick.
                if (world.waiting || world.tutorialMode)
                        return;
                
                if (world.isPaused ())
                {
                        cancel ();
                        
                        world.slidePending = true;
                }
                else
                {
                        // Only unlocked players are toggled, so everyone ends locked and no locked
                        // player is flipped open. Input is then re-enabled.
                        for (int index = 0; index < world.players.length; index++)
                                if (!world.players[index].isRushing ())
                                        world.players[index].advance ();
                                        
                        world.inputEnabled = !world.finished;
                }
        }
        
}
    
static class UnlockTask extends Timer.Task
{
        
        final b_2 world;
        
        UnlockTask (b_2 world)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.world = world;
        }
        
        @Override
        public void run ()
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                // Ticks are skipped while waiting or in tutorial mode; the task stays scheduled
                // and tries again next tick.
                if (world.waiting || world.tutorialMode)
                        return;
                
                if (world.isPaused ())
                {
                        cancel ();
                        
                        world.slidePending = true;
                }
                else
                {
                        // Only locked players are toggled, so everyone ends unlocked and no
                        // unlocked player is flipped back into a lock.
                        for (int index = 0; index < world.players.length; index++)
                                if (world.players[index].isRushing ())
                                        world.players[index].advance ();
                                        
                        world.inputEnabled = !world.finished;
                }
        }
        
}
    
static class CountdownTask extends Timer.Task
{
        
        final b_2 world;
        
        CountdownTask (b_2 world)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.world = world;
        }
        
        @Override
        public void run ()
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                // The bg and flash tasks are halted while the volume ramps down, and both are
                // restarted together when it ends.
                if (world.leftSlideAction.isScheduled ())
                {
                        world.leftSlideAction.cancel ();
                        world.rightSlideAction.cancel ();
                }
                
                if (world.isPaused ())
                {
                        cancel ();
                        
                        world.skillAPending = true;
                }
                else
                {
                        // Volume drops by 0.1 per tick. From 1.0 that takes about ten ticks; float
                        // steps may leave a tiny residue, which the clamp below clears.
                        world.skillATimer = world.skillATimer - 0.1f;
                        // The ramp also ends early as soon as screenActive() returns true.
                        if (world.skillATimer <= 0 || world.isAnyBoardDone ())
                        {
                                world.skillATimer = 0;
                                
                                cancel ();
                                
                                // Guarded so bg and flash are never scheduled twice.
                                if (!world.leftSlideAction.isScheduled ())
                                {
                                        Timer.schedule (world.leftSlideAction, 0, world.level.k ());
                                        Timer.schedule (world.rightSlideAction, 0, 0.015f);
                                }
                        }
                }
        }
        
}
    
static class FadeTask extends Timer.Task
{
        
        final b_2 world;
        
        FadeTask (b_2 world)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.world = world;
        }
        
        @Override
        public void run ()
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                // The bg and flash tasks are halted on every tick, even while waiting, and are
                // restarted together only when the fade ends.
                if (world.leftSlideAction.isScheduled ())
                {
                        world.leftSlideAction.cancel ();
                        world.rightSlideAction.cancel ();
                }
                
                if (world.waiting)
                        return;
                
                if (world.isPaused ())
                {
                        cancel ();
                        
                        world.skillBPending = true;
                }
                else
                {
                        // Radius shrinks 0.03 per tick. From 1.0, thirty-three steps leave about
                        // 0.01, so it takes roughly thirty-four ticks before the clamp to 0.
                        world.skillBTimer = world.skillBTimer - 0.03f;
                        // Every tick before the end pulses all players.
                        if (world.skillBTimer <= 0 || world.isAnyBoardDone ())
                        {
                                world.skillBTimer = 0;
                                
                                cancel ();
                                
                                if (!world.leftSlideAction.isScheduled ())
                                {
                                        Timer.schedule (world.leftSlideAction, 0, world.level.k ());
                                        Timer.schedule (world.rightSlideAction, 0, 0.015f);
                                }
                        }
                        else
                                for (int index = 0; index < world.players.length; index++)
                                        world.players[index].pullBack ();
                }
        }
        
}
}
