package com.badlogic.gdx.i;

import com.badlogic.gdx.Point;
import com.badlogic.gdx.d.a.PathDot;
import com.badlogic.gdx.d.a.RollBall;
import com.badlogic.gdx.effects2.FireballActor;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.v.NumberParser;
import security.runtime.guard.TamperGuard;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.d.Road;
import com.badlogic.gdx.d.a.EffectType;
import com.badlogic.gdx.d.a.GameActor;
import com.badlogic.gdx.d.e.Whirlwind;
import com.badlogic.gdx.effect.BirdEffect;
import com.badlogic.gdx.effects2.ArrowEffect;
import com.badlogic.gdx.effects2.BallActor;
import com.badlogic.gdx.effects2.BombEffect;
import com.badlogic.gdx.effects2.LaserBallEffect;
import com.badlogic.gdx.effects2.MagicCircleActor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.s.GameStage;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.ActionHelper;
import com.badlogic.gdx.v.BezierSampler;
import com.badlogic.gdx.v.Geometry;
import com.badlogic.gdx.v.ImageFactory;

/**
 * Keeps the chain in balls sorted by ascending getPathIndex(). Touching neighbours sit exactly 27
 * apart, and most connectivity checks treat a gap of up to 30 as still connected. Every position
 * refers to an entry of path, whose entries hold two coordinates and a third value.
 */
public class BallChain {
    private RollBall leadBall;
    private Array<RollBall> snapshot;
    private int curveStep;
    private int startBallCount;
    private int combo;
    private int maxCombo;
    private int comboBonusCount;
    private int bonusWalkIndex;
    private int spawnIndex;
    private Array<RollBall> balls;
    private Array<RollBall> closingBalls;
    private HashMap<RollBall, RollBall> incomingTargets;
    private HashMap<RollBall, Integer> pulledDistance;
    private HashMap<RollBall, Integer> knockBacks;
    private Array<Array<Float>> path;
    private Array<Road> roads;
    private Array<PathDot> previewDots;
    private HashMap<GameActor, Array<RollBall>> effectHits;
    private boolean previewDone;
    private boolean rushing;
    boolean closingEnabled;
    private boolean runOutDone;
    private boolean clearedNotified;
    // Latches the stage.onWinBonusDone() scheduled by bonusWalkStep(), which runs every tick for
    // each chain.
    private boolean exitScheduled;
    private GameStage stage;

    public BallChain(GameStage stage, int round, Point[] waypoints) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        this.curveStep = 2;
        this.startBallCount = 10;
        this.combo = 0;
        this.maxCombo = 0;
        this.comboBonusCount = 0;
        this.bonusWalkIndex = 0;
        this.spawnIndex = 5;
        this.balls = new Array<>();
        this.closingBalls = new Array<>();
        this.incomingTargets = new HashMap<>();
        this.pulledDistance = new HashMap<>();
        this.knockBacks = new HashMap<>();
        this.path = new Array<>();
        this.roads = new Array<>();
        this.previewDots = new Array<>();
        this.effectHits = new HashMap<>();
        this.previewDone = false;
        this.rushing = false;
        this.closingEnabled = false;
        this.runOutDone = false;
        this.clearedNotified = false;
        this.stage = stage;
        this.startBallCount = round;
        this.buildPath(waypoints);
        for (int index = 0; index < this.roads.size; ++index) {
            this.roads.get(index).remove();
        }
        this.roads.clear();
        FileHandle file = Assets.getFile("paths/layout" + stage.level.getLevelNumber());
        if (file.exists()) {
            Actor group = stage.getRoot().findActor("stActor");
            // Dropping '\r' lets CRLF files split the same as LF files.
            String[] lines = file.readString().replace("\r", "").split("\n");
            // Each line: a comma-separated header, followed by ';'-separated integer triples.
            for (int index = 0; index < lines.length; ++index) {
                String[] parts = lines[index].split(";");
                // Each line needs at least four header fields: header[0] names the road, 1 and 2
                // give its position, and 3 is passed to setRotation().
                String[] header = parts[0].split(",");
                Road road = new Road(header[0]);
                road.setRotation(NumberParser.parseFloat(header[3], 0.0F));
                road.setPosition(NumberParser.parseFloat(header[1], 0.0F), NumberParser.parseFloat(header[2], 0.0F), Align.center);
                stage.getRoot().addActorBefore(group, road);
                for (int part = 1; part < parts.length; ++part) {
                    String[] triple = parts[part].split(",");
                    // A missing or unparsable third value defaults to 1.
                    road.addRange(NumberParser.parseInt(triple[0], 0), NumberParser.parseInt(triple[1], 0), triple.length > 2 ? NumberParser.parseInt(triple[2], 1) : 1);
                }
                road.printCrossings(this.path);
                // Roads for which crossesPath(path) is false are passed to remove() and not kept.
                if (road.crossesPath(this.path)) {
                    this.roads.add(road);
                } else {
                    road.remove();
                }
            }
        }
    }

    public Array<RollBall> getBalls() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        return this.balls;
    }

    /**
     * Advances every PathDot by 16 per call. A new one is added at the front when the front reaches
     * exactly 32, so they stay 32 apart, with at most 8. After the front passes path.size, all are
     * removed and stage.onPathFinished() fires once, latched by previewDone.
     */
    public void stepPathPreview() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        if (this.previewDots.size == 0) {
            PathDot small = new PathDot();
            small.setPathIndex(0, this.path);
            this.previewDots.add(small);
            this.stage.addBelowPathStarts(small);
        } else {
            for (int index = this.previewDots.size - 1; index >= 0; --index) {
                PathDot small = this.previewDots.get(index);
                small.setPathIndex(small.getPathIndex() + 16, this.path);
            }
            if (this.previewDots.get(0).getPathIndex() == 32 && this.previewDots.size < 8) {
                PathDot small = new PathDot();
                small.setPathIndex(0, this.path);
                this.previewDots.insert(0, small);
                this.stage.addBelowPathStarts(small);
            }
            if (this.previewDots.get(0).getPathIndex() > this.path.size && !this.previewDone) {
                for (int index = 0; index < this.previewDots.size; ++index) {
                    this.previewDots.get(index).remove();
                }
                this.previewDone = true;
                this.stage.onPathFinished();
            }
        }
    }

    public void markRandomBall() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        boolean hasFree = false;
        for (int index = 0; index < this.balls.size; ++index) {
            if (this.balls.get(index).isPlain()) {
                hasFree = true;
                break;
            }
        }
        // The loop below exits only on a ball with isPlain() set, so it runs only when such a ball
        // exists.
        if (!hasFree) {
            return;
        }
        while (this.balls.size > 0) {
            // MathUtils.random(size) returns 0..size inclusive, so the index ranges from -1 to
            // size - 1; a draw of -1 is retried.
            int index = MathUtils.random(this.balls.size) - 1;
            if (index >= 0 && index < this.balls.size) {
                RollBall ball = this.balls.get(index);
                if (ball.getMode() == EffectType.NOMARL && ball.isPlain()) {
                    ball.setMode(EffectType.fromIndex(this.pickUnusedMark()));
                    return;
                }
            }
        }
    }

    // Picks a random type index that none of the balls currently has.
    private int pickUnusedMark() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        int color = -1;
        while (this.balls.size > 0) {
            // MathUtils.random(4) yields 0..4 inclusive. -1 is returned only for an empty chain.
            color = MathUtils.random(4);
            boolean unused = true;
            for (int index = 0; index < this.balls.size; ++index) {
                if (this.balls.get(index).getMode() == EffectType.fromIndex(color)) {
                    unused = false;
                    break;
                }
            }
            if (unused) {
                return color;
            }
        }
        return color;
    }

    public int countMarkedBalls() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        int count = 0;
        for (int index = 0; index < this.balls.size; ++index) {
            if (this.balls.get(index).getMode() != EffectType.NOMARL) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Builds path from the waypoints, one segment per interior waypoint. Each segment runs from the
     * midpoint before that waypoint to the midpoint after it; the first segment starts at the
     * first point and the last ends at the last point. For 5 waypoints the segments are (w0, w1,
     * mid12), (mid12, w2, mid23) and (mid23, w3, w4). With fewer than 3 waypoints path stays empty.
     */
    private void buildPath(Point[] waypoints) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        this.path.clear();
        for (int index = 0; index < waypoints.length - 2; ++index) {
            Point p0;
            if (index == 0) {
                p0 = new Point(waypoints[0].x, waypoints[0].y);
            } else {
                p0 = new Point((waypoints[index].x + waypoints[index + 1].x) / 2, (waypoints[index].y + waypoints[index + 1].y) / 2);
            }
            Point p1 = new Point(waypoints[index + 1].x, waypoints[index + 1].y);
            Point p2;
            if (index <= waypoints.length - 4) {
                p2 = new Point((waypoints[index + 1].x + waypoints[index + 2].x) / 2, (waypoints[index + 1].y + waypoints[index + 2].y) / 2);
            } else {
                p2 = new Point(waypoints[index + 2].x, waypoints[index + 2].y);
            }
            // Collinear control points are nudged apart.
            if ((p2.x - p0.x) * (p1.y - p0.y) - (p2.y - p0.y) * (p1.x - p0.x) == 0) {
                p1.x++;
                p1.y++;
            }
            int stepCount = BezierSampler.measure(p0, p1, p2, this.curveStep);
            if (stepCount == 0) {
                System.out.println("steps:" + stepCount + " " + p0 + p1 + p2);
            }
            // Steps start at 1, and null points are skipped.
            for (int step = 1; step <= stepCount; ++step) {
                Array<Float> point = BezierSampler.pointAt(step);
                if (point != null) {
                    this.path.add(point);
                }
            }
        }
    }

    public Array<Float> getPathStart() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        Array<Float> result = new Array<>();
        // Requires at least 14 path entries; getPathEnd() requires at least 6.
        result.add(this.path.get(5).get(0));
        result.add(this.path.get(5).get(1));
        result.add(this.path.get(13).get(2));
        return result;
    }

    public Array<Float> getPathEnd() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        Array<Float> result = new Array<>();
        result.add(this.path.get(this.path.size - 6).get(0));
        result.add(this.path.get(this.path.size - 6).get(1));
        result.add(this.path.get(this.path.size - 1).get(2));
        return result;
    }

    private void appendNewBall() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        RollBall ball = this.stage.nextChainBall(this.balls);
        ball.setPathIndex(this.spawnIndex, this.path);
        this.balls.add(ball);
        this.stage.addBelowPathStarts(ball);
    }

    public void resetChain() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        for (int index = 0; index < this.balls.size; ++index) {
            this.balls.get(index).remove();
        }
        this.balls.clear();
        this.appendNewBall();
    }

    /**
     * Picks the rearmost ball with neither isKey() nor isKeyBird() as leadBall. If every ball has
     * one of them, it returns false and leadBall is left at the first ball. An empty chain leaves
     * leadBall unchanged.
     */
    private boolean updateLeadBall() {
        boolean result = false;
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        if (this.balls.size > 0) {
            int index = this.balls.size - 1;
            this.leadBall = this.balls.get(index);
            while (this.leadBall.isKey() || this.leadBall.isKeyBird()) {
                index--;
                if (index < 0) {
                    return result;
                }
                this.leadBall = this.balls.get(index);
            }
            LevelScreen.instance.debugChainText = "pos:" + this.balls.indexOf(this.leadBall, true) + "," + this.leadBall.getPathIndex() + "," + !this.stage.isBarrageActive() + "," + !this.stage.hasLiveBombs() + "," + this.closingBalls.size;
            if (this.leadBall.getPathIndex() < 100 && this.closingBalls.size == 0 && !this.stage.isBarrageActive() && !this.stage.hasLiveBombs() && !this.stage.isSlowSkillActive()) {
                result = true;
            }
            return result;
        }
        return result;
    }

    public void rollInStep() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        // Fills the chain until it holds startBallCount balls while stage.hasBallsLeft() holds;
        // otherwise stage.onRollFinished() is called.
        if (this.balls.size < this.startBallCount && this.stage.hasBallsLeft()) {
            if (this.balls.size == 0) {
                this.appendNewBall();
            }
            this.moveGroupStartingAt(0, 12);
            // This is an exact equality. With spawnIndex = 5 and a step of 12, the front ball goes
            // 5, 17, 29, so a new one spawns every second call. Changing spawnIndex or the step so
            // that 24 is no longer reached exactly stops the spawning.
            if (this.balls.get(0).getPathIndex() == this.spawnIndex + 24) {
                RollBall ball = this.stage.nextChainBall(this.balls);
                this.balls.insert(0, ball);
                ball.setPathIndex(this.spawnIndex, this.path);
                this.stage.addBelowPathStarts(ball);
            }
        } else {
            this.stage.onRollFinished();
        }
    }

    public boolean isRushing() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        return this.rushing;
    }

    public void advance() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        if (this.balls.size == 0 && this.stage.hasBallsLeft()) {
            this.appendNewBall();
        } else if (this.balls.size != 0) {
            if (!this.rushing) {
                // Once set, rushing stays true until leadBall reaches the hold point.
                // updateLeadBall() is only re-run to refresh leadBall.
                this.rushing = this.updateLeadBall();
            }
            if (this.rushing) {
                // The hold point is half of startBallCount spacings of 27, clamped to 270..972. For
                // example startBallCount = 10 gives 135, raised to 270; startBallCount = 40 gives
                // 540; startBallCount = 80 gives 1080, lowered to 972. The chain moves 9 per call
                // until leadBall passes it, then returns to 1.
                int holdPathIdx = this.startBallCount * 27 / 2;
                if (holdPathIdx < 270) {
                    holdPathIdx = 270;
                }
                if (holdPathIdx > 972) {
                    holdPathIdx = 972;
                }
                this.updateLeadBall();
                if (this.leadBall.getPathIndex() >= holdPathIdx) {
                    this.rushing = false;
                    this.moveGroupStartingAt(0, 1);
                } else {
                    this.moveGroupStartingAt(0, 9);
                }
            } else {
                this.moveGroupStartingAt(0, 1);
            }
            // The scan may break early only because balls is sorted. The first ball past
            // spawnIndex + 18 ends the scan.
            for (int index = 0; index < this.balls.size; ++index) {
                RollBall ball = this.balls.get(index);
                if (ball.getPathIndex() > this.spawnIndex + 18) {
                    break;
                }
                if (ball.getPathIndex() == this.spawnIndex + 18 && index + 1 < this.balls.size && this.shouldCloseGap(this.balls.get(index + 1), ball)) {
                    this.queueGapClose(this.balls.get(index + 1));
                    break;
                }
            }
            // A new ball is inserted at spawnIndex when the front ball is one full spacing (27)
            // past the spawn point.
            if (this.balls.first().getPathIndex() >= this.spawnIndex + 27 && this.stage.hasBallsLeft()) {
                RollBall ball = this.stage.nextChainBall(this.balls);
                this.balls.insert(0, ball);
                ball.setPathIndex(this.spawnIndex, this.path);
                this.stage.addBelowPathStarts(ball);
            }
            // bonusWalkIndex records the rear ball's position for the bonus walk in
            // bonusWalkStep().
            this.bonusWalkIndex = this.balls.get(this.balls.size - 1).getPathIndex();
        }
    }

    private RollBall findBlockerBehind(int index) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        int type = this.balls.get(index).getType();
        for (int previous = index - 1; previous >= 0; --previous) {
            if (this.balls.get(previous + 1).getPathIndex() - this.balls.get(previous).getPathIndex() > 30) {
                return null;
            }
            if (this.balls.get(previous).getType() != type || this.balls.get(previous).isLocked()) {
                return this.balls.get(previous);
            }
        }
        return null;
    }

    private RollBall findSegmentEnd(int index) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        for (int next = index + 1; next < this.balls.size; ++next) {
            if (this.balls.get(next).getPathIndex() - this.balls.get(next - 1).getPathIndex() > 30) {
                return this.balls.get(next - 1);
            }
        }
        return this.balls.peek();
    }

    public void pullBack() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        this.moveGroupEndingAt(this.balls.size - 1, -2);
    }

    public void clearSnapshot() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        this.snapshot = new Array<>();
    }

    public void takeSnapshot() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        if (this.balls != null && this.balls.size != 0) {
            // The copy keeps the snapshot's membership independent of later changes to balls.
            this.snapshot = new Array<>(this.balls);
        } else {
            this.snapshot = new Array<>();
        }
    }

    public boolean isRewound() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        // The runOutDone and clearedNotified flags are cleared whenever snapshot is empty, even if
        // the method returns false.
        if (this.snapshot.size == 0) {
            this.runOutDone = false;
            this.clearedNotified = false;
            if (this.balls.size == 0) {
                return true;
            }
            if (this.balls.peek().getPathIndex() < this.path.size / 2) {
                return true;
            }
        }
        return false;
    }

    public void rewindStep() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        // Replays the snapshot taken in takeSnapshot() from the far end of the path, while every
        // ball moves backwards 9 per call.
        if (this.snapshot.size > 0) {
            if (this.balls.size == 0) {
                RollBall ball = this.snapshot.first();
                ball.setPathIndex(this.path.size - 5, this.path);
                this.stage.addBelowPathStarts(ball);
                this.snapshot.removeIndex(0);
                this.balls.add(ball);
            }
            // Also an exact equality. A ball added at path.size - 5 moves back 9 per call and
            // reaches path.size - 32 after three calls (27 = 3 × 9), so the next ball from snapshot
            // follows exactly one spacing behind.
            if (this.balls.peek().getPathIndex() == this.path.size - 5 - 27) {
                RollBall ball = this.snapshot.first();
                ball.setPathIndex(this.path.size - 5, this.path);
                this.stage.addBelowPathStarts(ball);
                this.snapshot.removeIndex(0);
                this.balls.add(ball);
            }
        }
        for (int index = 0; index < this.balls.size; ++index) {
            RollBall ball = this.balls.get(index);
            ball.setPathIndex(ball.getPathIndex() - 9, this.path);
        }
    }

    /**
     * Walks backwards from start over balls at most 27 apart, snapping any closer ones to exactly
     * 27 behind. The snapping happens even when the shift is skipped because the start ball's
     * isVisible() is false. A start past the end is clamped to the last ball; a negative start or
     * an empty chain does nothing.
     */
    private void moveGroupEndingAt(int start, int offset) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        if (start < 0 || this.balls.size == 0) {
            return;
        }
        if (start >= this.balls.size) {
            start = this.balls.size - 1;
        }
        Array<RollBall> group = new Array<>();
        group.add(this.balls.get(start));
        while (start > 0 && this.balls.get(start).getPathIndex() - this.balls.get(start - 1).getPathIndex() <= 27) {
            if (this.balls.get(start).getPathIndex() - this.balls.get(start - 1).getPathIndex() < 27) {
                this.balls.get(start - 1).setPathIndex(this.balls.get(start).getPathIndex() - 27, this.path);
            }
            group.add(this.balls.get(start - 1));
            --start;
        }
        if (!group.first().isVisible()) {
            return;
        }
        for (int index = 0; index < group.size; ++index) {
            RollBall ball = group.get(index);
            ball.setPathIndex(ball.getPathIndex() + offset, this.path);
        }
    }

    public boolean isChainExhausted() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        this.updateLeadBall();
        LevelScreen.instance.debugChainState = "" + this.balls.size + "," + !this.leadBall.isVisible() + "," + this.balls.indexOf(this.leadBall, true);
        return this.balls.size <= 1 || !this.leadBall.isVisible();
    }

    /**
     * Walks forwards from start, snapping followers that are closer than 27 to exactly 27 ahead,
     * then shifts the group by offset. When pulling back (offset < 0), gaps up to 30 are also
     * joined so the pull drags them along. start must be a valid index.
     */
    private void moveGroupStartingAt(int start, int offset) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        Array<RollBall> group = new Array<>();
        group.add(this.balls.get(start));
        for (; start < this.balls.size - 1; ++start) {
            if (this.balls.get(start + 1).getPathIndex() - this.balls.get(start).getPathIndex() <= 27) {
                if (this.balls.get(start + 1).getPathIndex() - this.balls.get(start).getPathIndex() < 27) {
                    this.balls.get(start + 1).setPathIndex(this.balls.get(start).getPathIndex() + 27, this.path);
                }
                group.add(this.balls.get(start + 1));
            } else {
                if (offset >= 0 || this.balls.get(start + 1).getPathIndex() - this.balls.get(start).getPathIndex() > 30) {
                    break;
                }
                group.add(this.balls.get(start + 1));
            }
        }
        for (int index = 0; index < group.size; ++index) {
            RollBall ball = group.get(index);
            ball.setPathIndex(ball.getPathIndex() + offset, this.path);
        }
        // After any move, a rear ball within 30 of the path end triggers stage.loseLevel(), unless
        // it has isStone() set without isLocked().
        RollBall last = this.balls.get(this.balls.size - 1);
        if (last.getPathIndex() >= this.path.size - 30 && (!last.isStone() || last.isLocked())) {
            this.stage.loseLevel();
        }
    }

    public boolean lacksColor(int colorIndex) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        for (int index = 0; index < this.balls.size; ++index) {
            if (this.balls.get(index).getType() == colorIndex) {
                return false;
            }
        }
        return true;
    }

    /**
     * A ball already queued is not queued again. An isStone() ball is skipped only when it is last
     * in the chain.
     */
    private void queueGapClose(RollBall ball) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        if (!this.closingBalls.contains(ball, true) && (!ball.isStone() || this.balls.peek() != ball)) {
            this.closingBalls.add(ball);
            com.badlogic.gdx.scenes.scene2d.actions.DelayAction delay = new com.badlogic.gdx.scenes.scene2d.actions.DelayAction();
            delay.setDuration(0.4F);
            this.stage.addAction(Actions.sequence(delay, new Action() {
                {
                    TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
                }

                @Override
                public boolean act(float delta) {
                    TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
                    BallChain.this.closingEnabled = true;
                    return true;
                }
            }));
        }
    }

    /**
     * Works only after a queued ball's 0.4 s delay has set closingEnabled. It pulls each queued
     * ball backwards until it touches its predecessor. A ball whose index is 0, or -1 because it
     * has left balls, is dropped, since idx - 1 < 0 covers both cases.
     */
    public void closeGaps() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        if (!this.closingEnabled || this.closingBalls.size <= 0) {
            return;
        }
        Iterator<RollBall> it = this.closingBalls.iterator();
        while (it.hasNext()) {
            RollBall ball = it.next();
            int idx = this.balls.indexOf(ball, true);
            if (idx - 1 < 0) {
                it.remove();
                continue;
            }
            RollBall prev = this.balls.get(idx - 1);
            if (ball.getType() != prev.getType() && !ball.isKeyPair(prev)) {
                it.remove();
                continue;
            }
            // The pull grows with the gap: 6, then 9 above 81 (three spacings), then 12 above 162
            // (six). It is then clamped so the gap never drops below 27; a gap of 30 gives a pull
            // of 3 and ends at 27.
            int pull = 6;
            if (ball.getPathIndex() - this.balls.get(idx - 1).getPathIndex() > 81) {
                pull = 9;
            }
            if (ball.getPathIndex() - this.balls.get(idx - 1).getPathIndex() > 162) {
                pull = 12;
            }
            if (ball.getPathIndex() - this.balls.get(idx - 1).getPathIndex() <= pull + 27) {
                pull = ball.getPathIndex() - this.balls.get(idx - 1).getPathIndex() - 27;
            }
            // The pulledDistance map accumulates the total pulled distance per ball. Half of it
            // later becomes a bonus in knockBacks.
            if (!this.pulledDistance.containsKey(ball)) {
                this.pulledDistance.put(ball, pull);
            } else {
                this.pulledDistance.put(ball, this.pulledDistance.get(ball) + pull);
            }
            this.moveGroupStartingAt(idx, -pull);
            if (ball.getPathIndex() - this.balls.get(idx - 1).getPathIndex() > 27) continue;
            it.remove();
            if (this.closingBalls.size == 0) {
                this.closingEnabled = false;
            }
            if (ball.isKeyPair(prev)) {
                this.pulledDistance.remove(ball);
                this.freeCagedBird(ball, prev);
                // This return also ends the pass over the remaining queued balls; they are handled
                // on the next call.
                return;
            }
            // Both neighbours are looked up before the match check, because a match removes balls
            // from balls and shifts the indices.
            RollBall topBall = this.findBlockerBehind(idx);
            RollBall bottomBall = this.findSegmentEnd(idx);
            if (this.checkMatch(idx - 1, true) >= 3) {
                if (topBall != null) {
                    this.knockBacks.put(topBall, this.pulledDistance.get(ball) / 2);
                }
            } else {
                this.endCombo(new Vector2(ball.getX(Align.center), ball.getY(Align.center)));
                if (bottomBall != null) {
                    this.knockBacks.put(bottomBall, this.pulledDistance.get(ball) / 2);
                }
            }
            this.pulledDistance.remove(ball);
        }
    }

    /**
     * Drains the pull bonuses stored by closeGaps(), pulling each ball's group back 12 per call. A
     * bonus is capped at 162, so a bonus of 40 gives four pulls of 12. moveGroupEndingAt(idx, -12)
     * runs before the index check, but it ignores a negative index and clamps one past the end.
     */
    public void applyKnockBacks() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        if (this.knockBacks.size() == 0) {
            return;
        }
        Iterator<Map.Entry<RollBall, Integer>> it = this.knockBacks.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<RollBall, Integer> entry = it.next();
            int idx = this.balls.indexOf(entry.getKey(), true);
            int bonus = entry.getValue();
            if (bonus > 162) {
                bonus = 162;
            }
            this.moveGroupEndingAt(idx, -12);
            if (idx < 0 || idx >= this.balls.size) {
                it.remove();
                continue;
            }
            if (!this.balls.get(idx).isVisible()) {
                it.remove();
                continue;
            }
            if (bonus - 12 <= 0) {
                it.remove();
                continue;
            }
            this.knockBacks.put(entry.getKey(), bonus - 12);
        }
    }

    public void layerPreviewDots() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        for (int index = 0; index < this.previewDots.size; ++index) {
            PathDot small = this.previewDots.get(index);
            for (int roadIndex = 0; roadIndex < this.roads.size; ++roadIndex) {
                Road road = this.roads.get(roadIndex);
                if (road.isUnderAtInner(small.getPathIndex())) {
                    small.remove();
                    this.stage.getRoot().addActorBefore(road, small);
                }
                if (road.isOverAt(small.getPathIndex())) {
                    small.remove();
                    this.stage.getRoot().addActorAfter(road, small);
                }
            }
        }
    }

    /**
     * From the rear, balls with isStone() and isSettled() set and isLocked() clear either leave
     * past path.size - 30, awarding 100, or clear hittable and move forward 9. The walk stops at
     * the first ball that fails the condition.
     */
    public void rollOutStones() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        for (int index = 0; index < this.balls.size; ++index) {
            this.balls.get(index).setLevel(index);
        }
        if (this.balls.size <= 0) {
            return;
        }
        int idx = this.balls.size - 1;
        RollBall ball = this.balls.get(idx);
        while (ball.isStone() && ball.isSettled() && !ball.isLocked()) {
            if (ball.getPathIndex() > this.path.size - 30) {
                ball.remove();
                this.balls.pop();
                this.stage.addScore(100, this.getPathEnd().get(0).floatValue(), this.getPathEnd().get(1).floatValue() + 54.0F);
                ActionHelper.flyStoneToGoal(this.stage, this.getPathEnd().get(0).floatValue(), this.getPathEnd().get(1).floatValue(), new Runnable() {
                    {
                        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
                    }

                    @Override
                    public void run() {
                        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
                        BallChain.this.stage.scorePanel.collectStone();
                    }
                });
            } else {
                ball.hittable = false;
                ball.setPathIndex(ball.getPathIndex() + 9, this.path);
            }
            if (--idx < 0) break;
            ball = this.balls.get(idx);
        }
    }

    public void layerBalls() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        for (int index = 0; index < this.balls.size; ++index) {
            RollBall ball = this.balls.get(index);
            for (int roadIndex = 0; roadIndex < this.roads.size; ++roadIndex) {
                Road road = this.roads.get(roadIndex);
                if (road.isUnderAt(ball.getPathIndex())) {
                    ball.remove();
                    this.stage.getRoot().addActorBefore(road, ball);
                }
                if (road.isOverAt(ball.getPathIndex())) {
                    ball.remove();
                    this.stage.getRoot().addActorAfter(road, ball);
                }
            }
        }
    }

    /**
     * Only these seven effect types interact with the chain; any other returns false. The
     * LaserBallEffect and Whirlwind types are area effects that return false, so they keep acting
     * on later calls. Their per-effect lists in effectHits stop a ball from being hit twice.
     */
    public boolean hitByEffect(GameActor effect) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        if (!(effect instanceof ArrowEffect) && !(effect instanceof BallActor)
                && !(effect instanceof LaserBallEffect) && !(effect instanceof BombEffect)
                && !(effect instanceof MagicCircleActor) && !(effect instanceof Whirlwind)
                && !(effect instanceof FireballActor)) {
            return false;
        }
        float sx = effect.getX();
        float sy = effect.getOriginY() + effect.getY();
        float radius = 33.0F;
        if (effect instanceof BombEffect) {
            sx = effect.getX() + effect.getOriginX();
            sy = effect.getOriginY() + effect.getY();
            radius = 54.0F;
        }
        Vector2 closest = Geometry.rotatePoint(sx, sy, effect.getX() + effect.getOriginX(), effect.getY() + effect.getOriginY(), effect.getRotation());
        float centerX = closest.x;
        float centerY = closest.y;
        if (effect instanceof LaserBallEffect) {
            this.hitBonusWithin(centerX, centerY, 108.0F);
            this.hitWithLaserBall(effect, centerX, centerY);
            return false;
        }
        if (effect instanceof Whirlwind) {
            this.hitBonusWithin(centerX, centerY, 82.0F);
            this.hitWithWhirlwind(effect, centerX, centerY);
            return false;
        }
        // A hit within 67.5 of stage.bonus consumes the effect before the chain is tested.
        if (this.hitBonusWithin(centerX, centerY, 67.5F)) {
            if (effect instanceof BombEffect) {
                this.hitWithBomb(effect, this.stage.bonus.getX(Align.center), this.stage.bonus.getY(Align.center));
            }
            effect.remove();
            return true;
        }
        int idx = this.findBallWithin(centerX, centerY, radius);
        if (idx == -1) {
            return false;
        }
        if (effect instanceof ArrowEffect) {
            this.hitWithArrow(effect, idx);
        }
        if (effect instanceof BallActor) {
            this.hitWithColorBall(effect, idx);
        }
        if (effect instanceof BombEffect) {
            RollBall ball = this.balls.get(idx);
            this.hitWithBomb(effect, ball.getX(Align.center), ball.getY(Align.center));
        }
        if (effect instanceof MagicCircleActor) {
            this.hitWithMagic(effect, idx);
        }
        effect.remove();
        return true;
    }

    public boolean hitByBall(RollBall ball, float angle) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        Vector2 pos = new Vector2(ball.getX(Align.center), ball.getY(Align.center));
        if (this.hitBonusWithin(pos.x, pos.y, 67.5F)) {
            ball.remove();
            return true;
        }
        float force = 54.0F;
        int idx = this.findBallWithin(pos.x, pos.y, force);
        if (idx == -1) {
            return false;
        }
        RollBall target = this.balls.get(idx);
        if (target.hasIce() && (target.isStone() || !target.isStone() && target.getType() == ball.getType())) {
            target.crackIce();
        }
        Vector2 targetPos = new Vector2(this.balls.get(idx).getX(Align.center), this.balls.get(idx).getY(Align.center));
        float distance = (float) Math.sqrt((targetPos.x - pos.x) * (targetPos.x - pos.x) + (targetPos.y - pos.y) * (targetPos.y - pos.y));
        // Moves the shot ball back along the angle by the overlap 54 - distance; a distance of 40
        // moves it back 14.
        ball.setPosition(pos.x - (force - distance) * MathUtils.cosDeg(angle), pos.y - (force - distance) * MathUtils.sinDeg(angle), Align.center);
        // Decides whether the ball goes in front of or behind the ball it hit.
        boolean suitable;
        // Front or back is decided by which path point, 27 behind or 27 ahead of the hit ball, is
        // closer to the shot. A hit ball within 27 of the path start always takes the ball in
        // front. One within 27 of the end always takes it behind.
        if (this.balls.get(idx).getPathIndex() - 27 >= 0) {
            float x = this.path.get(this.balls.get(idx).getPathIndex() - 27).get(0).floatValue();
            float y = this.path.get(this.balls.get(idx).getPathIndex() - 27).get(1).floatValue();
            float d1 = (float) Math.sqrt((pos.x - x) * (pos.x - x) + (pos.y - y) * (pos.y - y));
            if (this.balls.get(idx).getPathIndex() + 27 < this.path.size) {
                x = this.path.get(this.balls.get(idx).getPathIndex() + 27).get(0).floatValue();
                y = this.path.get(this.balls.get(idx).getPathIndex() + 27).get(1).floatValue();
                float d2 = (float) Math.sqrt((pos.x - x) * (pos.x - x) + (pos.y - y) * (pos.y - y));
                suitable = d1 > d2;
            } else {
                suitable = false;
            }
        } else {
            suitable = true;
        }
        return this.flyIntoChain(ball, idx, suitable);
    }

    private boolean isUnderRoad(int pathIndex) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        for (int index = 0; index < this.roads.size; ++index) {
            if (this.roads.get(index).isUnderAtInner(pathIndex)) {
                return true;
            }
        }
        return false;
    }

    private boolean hitBonusWithin(float cx, float cy, float radius) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        if (this.stage.bonus == null || this.stage.bonus.isDone() || this.stage.bonus.getParent() == null || this.stage.bonus.getScaleX() <= 0.8F) {
            return false;
        }
        float pointerX = this.stage.bonus.getX(Align.center);
        float pointerY = this.stage.bonus.getY(Align.center);
        if ((float) Math.sqrt((pointerX - cx) * (pointerX - cx) + (pointerY - cy) * (pointerY - cy)) <= radius) {
            this.stage.bonus.collect();
            return true;
        }
        return false;
    }

    /**
     * Returns the first ball within radius that has hittable set, is at least spawnIndex + 15
     * along, and is not under a road. Returns -1 when none qualifies.
     */
    private int findBallWithin(float cx, float cy, float radius) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        for (int index = 0; index < this.balls.size; ++index) {
            if (!this.balls.get(index).hittable) continue;
            if (this.balls.get(index).getPathIndex() < this.spawnIndex + 15) continue;
            if (this.isUnderRoad(this.balls.get(index).getPathIndex())) continue;
            float bcx = this.balls.get(index).getX() + 27.0F;
            float bcy = this.balls.get(index).getY() + 27.0F;
            if (!(Math.sqrt((bcy - cy) * (bcy - cy) + (bcx - cx) * (bcx - cx)) <= radius)) continue;
            return index;
        }
        return -1;
    }

    /**
     * Chooses where the shot ball lands. In front, it lands 27 past the hit ball. Behind, it lands
     * 27 past the previous ball when that ball is closer than 54; otherwise it takes the hit ball's
     * own position. The ball recorded in incomingTargets is the one that must make room in
     * makeRoomForIncoming(). The target is clamped to the last path entry.
     */
    private boolean flyIntoChain(final RollBall ball, int ballIndex, boolean insertFront) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        int snapTarget;
        if (insertFront) {
            snapTarget = this.balls.get(ballIndex).getPathIndex() + 27;
            if (ballIndex + 1 < this.balls.size && this.balls.get(ballIndex + 1).getPathIndex() - this.balls.get(ballIndex).getPathIndex() < 54) {
                this.incomingTargets.put(ball, this.balls.get(ballIndex + 1));
            }
        } else if (ballIndex - 1 >= 0 && this.balls.get(ballIndex).getPathIndex() - this.balls.get(ballIndex - 1).getPathIndex() < 54) {
            snapTarget = this.balls.get(ballIndex - 1).getPathIndex() + 27;
            this.incomingTargets.put(ball, this.balls.get(ballIndex));
        } else {
            snapTarget = this.balls.get(ballIndex).getPathIndex();
            this.incomingTargets.put(ball, this.balls.get(ballIndex));
        }
        if (snapTarget >= this.path.size) {
            snapTarget = this.path.size - 1;
        }
        final int destIndex = snapTarget;
        // The path entry is offset by 27 on both axes, the same offset
        // findBallWithin(float, float, float) adds to getX() and getY(). The insert happens only
        // when the 0.08 s move finishes.
        ball.addAction(Actions.sequence(Actions.moveTo(this.path.get(snapTarget).get(0).floatValue() - 27.0F,
                this.path.get(snapTarget).get(1).floatValue() - 27.0F, 0.08F), new Action() {
            {
                TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
            }

            @Override
            public boolean act(float delta) {
                TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
                BallChain.this.insertBall(ball, destIndex);
                return true;
            }
        }));
        return true;
    }

    /**
     * For each ball flying into the chain, it counts how many path steps past its target are
     * needed before they are 54 apart. The target's group is then pushed forward by that count, so
     * the incoming ball has room.
     */
    public void makeRoomForIncoming() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        if (this.incomingTargets.size() == 0) {
            return;
        }
        for (Map.Entry<RollBall, RollBall> entry : this.incomingTargets.entrySet()) {
            RollBall flying = entry.getKey();
            RollBall target = entry.getValue();
            boolean overlapping = (float) Math.sqrt((flying.getX(Align.center) - target.getX(Align.center)) * (flying.getX(Align.center) - target.getX(Align.center))
                    + (flying.getY(Align.center) - target.getY(Align.center)) * (flying.getY(Align.center) - target.getY(Align.center))) < 54.0F;
            // Counts how many path steps the target must move so the flying ball no longer overlaps it.
            int shift = 0;
            while (overlapping && target.getPathIndex() + shift + 1 < this.path.size) {
                shift++;
                float px = this.path.get(target.getPathIndex() + shift).get(0).floatValue();
                float py = this.path.get(target.getPathIndex() + shift).get(1).floatValue();
                overlapping = (float) Math.sqrt((flying.getX(Align.center) - px) * (flying.getX(Align.center) - px) + (flying.getY(Align.center) - py) * (flying.getY(Align.center) - py)) < 54.0F;
            }
            int idx = this.balls.indexOf(target, true);
            if (idx != -1) {
                this.moveGroupStartingAt(idx, shift);
            }
        }
    }

    /**
     * Inserts before the first ball positioned past destIndex, or at the end. An empty chain gives
     * 0. Afterwards any neighbour that now matches across a gap is queued, and the match check
     * runs on the new ball.
     */
    private void insertBall(RollBall ball, int destIndex) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        int insertAt = 0;
        for (int index = 0; index < this.balls.size; ++index) {
            if (this.balls.get(index).getPathIndex() > destIndex) {
                insertAt = index;
                break;
            }
            if (index != this.balls.size - 1) continue;
            insertAt = index + 1;
        }
        this.incomingTargets.remove(ball);
        ball.setPathIndex(destIndex, this.path);
        this.balls.insert(insertAt, ball);
        ball.remove();
        this.stage.addBelowPathStarts(ball);
        if (insertAt - 1 >= 0 && this.shouldCloseGap(this.balls.get(insertAt), this.balls.get(insertAt - 1))) {
            this.queueGapClose(this.balls.get(insertAt));
        }
        if (insertAt + 1 < this.balls.size && this.shouldCloseGap(this.balls.get(insertAt + 1), this.balls.get(insertAt))) {
            this.queueGapClose(this.balls.get(insertAt + 1));
        }
        this.checkMatch(insertAt, true);
    }

    /**
     * Each call moves balls forward 12 and removes those within 30 of the end. The loop runs from
     * the back so removeIndex does not skip entries. stage.onLoseRunOutDone() fires once, guarded
     * by runOutDone.
     */
    public void runOutStep() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        if (this.runOutDone) {
            return;
        }
        if (this.balls.size == 0) {
            this.runOutDone = true;
            this.stage.onLoseRunOutDone();
        }
        int index = this.balls.size - 1;
        while (index >= 0) {
            if (this.balls.get(index).getPathIndex() > this.path.size - 30) {
                this.stage.getRoot().removeActor(this.balls.get(index));
                this.balls.removeIndex(index);
                if (this.balls.size == 0) {
                    this.runOutDone = true;
                    this.stage.onLoseRunOutDone();
                }
            } else {
                this.balls.get(index).setPathIndex(this.balls.get(index).getPathIndex() + 12, this.path);
            }
            --index;
        }
    }

    /**
     * Walks bonusWalkIndex forward 54 per call, awarding points, until the next step would come
     * within 30 of the path end. With path.size = 400 and bonusWalkIndex = 100, the walk visits
     * 154, 208, 262 and 316, then schedules stage.onWinBonusDone().
     */
    public void bonusWalkStep() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        if (this.bonusWalkIndex + 54 >= 0 && this.bonusWalkIndex + 54 < this.path.size - 30) {
            this.bonusWalkIndex += 54;
            this.stage.addScore(20, 10.0F + this.path.get(this.bonusWalkIndex).get(0).floatValue(), this.path.get(this.bonusWalkIndex).get(1).floatValue());
        } else if (!this.exitScheduled) {
            this.exitScheduled = true;
            this.stage.addAction(Actions.delay(0.4F, Actions.run(new Runnable() {
                {
                    TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
                }

                @Override
                public void run() {
                    TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
                    BallChain.this.stage.onWinBonusDone();
                }
            })));
        }
    }

    /**
     * Counts the run of balls sharing the ball's getType() with isVisible() and isMatchable() set,
     * forwards then backwards. Gaps up to 30 connect them; with linear false, larger gaps are
     * bridged too. If the ball itself is not isMatchable(), a run of two or fewer counts as 0.
     */
    private int checkMatch(int index, boolean linear) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        Array<RollBall> group = new Array<>();
        if (this.balls.get(index).isMatchable()) {
            group.add(this.balls.get(index));
        }
        int type = this.balls.get(index).getType();
        int next = index + 1;
        while (next < this.balls.size && this.balls.get(next).getType() == type && this.balls.get(next).isVisible() && this.balls.get(next).isMatchable()) {
            if (this.balls.get(next).getPathIndex() - this.balls.get(next - 1).getPathIndex() <= 30) {
                group.add(this.balls.get(next));
                ++next;
                continue;
            }
            if (linear) break;
            group.add(this.balls.get(next));
            ++next;
        }
        if (!this.balls.get(index).isMatchable() && group.size <= 2) {
            group.clear();
        }
        int previous = index - 1;
        while (previous >= 0 && this.balls.get(previous).getType() == type && this.balls.get(previous).isVisible() && this.balls.get(previous).isMatchable()) {
            if (this.balls.get(previous + 1).getPathIndex() - this.balls.get(previous).getPathIndex() <= 30) {
                group.add(this.balls.get(previous));
                --previous;
                continue;
            }
            if (linear) break;
            group.add(this.balls.get(previous));
            --previous;
        }
        if (!this.balls.get(index).isMatchable() && group.size <= 2) {
            group.clear();
        }
        // Only a linear run of 3 or more is resolved. previous is now the first non-matching ball
        // behind the run and is passed on for a chain reaction.
        if (group.size > 2 && linear) {
            this.balls.get(index).hitCount = group.size;
            this.stage.onHit(this.balls.get(index));
            RollBall prev = previous >= 0 && previous < this.balls.size ? this.balls.get(previous) : null;
            this.removeMatch(prev, group);
        } else if (this.balls.get(index).fired) {
            this.stage.comboCount = 0;
        }
        return group.size;
    }

    /**
     * combo counts consecutive matches. From the second one on, the score doubles: combo = 2 gives
     * 100, 3 gives 200, 4 gives 400. comboBonusCount counts how often a combo reached 2.
     */
    private void removeMatch(RollBall previous, Array<RollBall> group) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        ++this.combo;
        if (this.combo - 1 >= 1) {
            int score = (int) Math.pow(2.0, this.combo - 2) * 100;
            this.stage.showCombo(this.combo - 1, score);
        }
        if (this.combo == 2) {
            ++this.comboBonusCount;
        }
        Vector2 comboPoint = new Vector2();
        // Uses the middle group entry, moved a further 27 when the size is even. For 4 balls that
        // is group.get(2).getPathIndex() + 27.
        int mid = group.get(group.size / 2).getPathIndex() + (group.size % 2 == 0 ? 27 : 0);
        comboPoint.x = this.path.get(mid).get(0).floatValue();
        comboPoint.y = this.path.get(mid).get(1).floatValue();
        for (int index = 0; index < group.size; ++index) {
            RollBall ball = group.get(index);
            if (ball.hasCage()) {
                ball.breakCage();
            } else if (!this.triggerMark(ball)) {
                this.scoreBall(ball, true);
            }
        }
        this.removeFinishedBalls();
        this.checkCleared();
        this.stage.updateShooterColor(0);
        this.stage.updateShooterColor(1);
        this.stage.updateShooterColor(2);
        this.stage.updateShooterColor(3);
        this.stage.updateShooterColor(4);
        this.stage.updateShooterColor(5);
        AudioManager.getInstance().playSound(AudioNames.Sounds.combo1);
        // If the balls on either side of the gap left behind still match, the counter combo is kept
        // and the next ball is queued to close the gap. Otherwise the combo ends and combo is
        // reset.
        if (previous != null) {
            int idx = this.balls.indexOf(previous, true);
            if (idx + 1 < this.balls.size && this.shouldCloseGap(this.balls.get(idx + 1), previous)) {
                int comboSize = this.checkMatch(idx, false);
                if (comboSize < 3) {
                    this.endCombo(comboPoint);
                }
                this.queueGapClose(this.balls.get(idx + 1));
                return;
            }
        }
        this.endCombo(comboPoint);
    }

    /**
     * Ball1 must be more than 28 ahead, so neighbours already touching at 27 never count as a gap
     * to close. shouldCloseWideGap() uses 37 instead, for the sweep in queueAllGapCloses().
     */
    private boolean shouldCloseGap(RollBall ball1, RollBall ball2) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        return (ball1.getType() == ball2.getType() || ball1.isKeyPair(ball2)) && ball1.isVisible() && ball2.isVisible() && ball1.getPathIndex() - ball2.getPathIndex() > 28;
    }

    private boolean shouldCloseWideGap(RollBall ball1, RollBall ball2) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        return (ball1.getType() == ball2.getType() || ball1.isKeyPair(ball2)) && ball1.isVisible() && ball2.isVisible() && ball1.getPathIndex() - ball2.getPathIndex() > 37;
    }

    private void queueAllGapCloses() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        for (int index = 1; index < this.balls.size; ++index) {
            if (index - 1 < 0 || !this.shouldCloseWideGap(this.balls.get(index), this.balls.get(index - 1))) continue;
            this.queueGapClose(this.balls.get(index));
        }
    }

    /**
     * Records the best combo, plays feedback for combos of 2 and higher, and spawns a reward at
     * point for 3 or more. combo is always reset to 0.
     */
    private void endCombo(Vector2 point) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        if (this.combo > this.maxCombo) {
            this.maxCombo = this.combo;
        }
        if (this.combo - 1 == 2) {
            AudioManager.getInstance().playSound(AudioNames.Sounds.good);
        }
        if (this.combo - 1 == 3) {
            AudioManager.getInstance().playSound(AudioNames.Sounds.great);
            this.stage.shooter.loadSpecial(point.x, point.y, EffectType.LASER, false);
        }
        if (this.combo - 1 == 4) {
            AudioManager.getInstance().playSound(AudioNames.Sounds.amazing);
            this.stage.shooter.loadSpecial(point.x, point.y, EffectType.CAIQIU, false);
        }
        if (this.combo - 1 >= 5) {
            AudioManager.getInstance().playSound(AudioNames.Sounds.unbelievable);
            this.stage.shooter.loadSpecial(point.x, point.y, EffectType.CAIQIU, false);
        }
        this.combo = 0;
    }

    /**
     * Both balls leave balls at once but animate to their midpoint for 0.3 s. A bird flies to
     * stage.scorePanel.getKeyBirdTargetPosition() 0.5 s later, and gaps are swept 0.5 s after that.
     */
    private void freeCagedBird(final RollBall first, final RollBall second) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        final Vector2 pivot = new Vector2((first.getX(Align.center) + second.getX(Align.center)) / 2.0F, (first.getY(Align.center) + second.getY(Align.center)) / 2.0F);
        first.addAction(Actions.sequence(Actions.moveToAligned(pivot.x, pivot.y, Align.center, 0.3F),
                Actions.removeActor()));
        second.addAction(Actions.sequence(Actions.moveToAligned(pivot.x, pivot.y, Align.center, 0.3F),
                Actions.removeActor()));
        this.balls.removeValue(first, true);
        this.balls.removeValue(second, true);
        Image effect = ImageFactory.createImage("niaolong-guang");
        effect.setPosition(pivot.x, pivot.y, Align.center);
        effect.setScale(0.0F);
        this.stage.addActor(effect);
        effect.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(2.0F, 2.0F, 0.8F,
                Interpolation.pow2),
                Actions.delay(0.3F, Actions.alpha(0.0F, 0.5F))),
                Actions.removeActor()));
        this.stage.addAction(Actions.delay(0.5F, Actions.run(new Runnable() {
            {
                TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
            }

            @Override
            public void run() {
                TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
                AudioManager.getInstance().playSound(AudioNames.Sounds.bird);
                final BirdEffect bird = new BirdEffect();
                bird.setPosition(pivot.x, pivot.y, Align.center);
                BallChain.this.stage.addActor(bird);
                Vector2 target = BallChain.this.stage.scorePanel.getKeyBirdTargetPosition();
                BallChain.this.stage.addScore(20, pivot.x, pivot.y + 54.0F);
                // Flight time is distance / 200, clamped to 0.7..1.5 s. 100 units gives 0.5,
                // raised to 0.7; 400 gives 2, lowered to 1.5.
                float duration = target.dst(bird.getX(Align.center), bird.getY(Align.center)) / 200.0F;
                if (duration < 0.7F) {
                    duration = 0.7F;
                }
                if (duration > 1.5F) {
                    duration = 1.5F;
                }
                bird.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(1.5F, 1.5F,
                        0.4F), ActionHelper.moveToAligned(target.x, target.y, Align.center, duration)),
                        Actions.run(new Runnable() {
                    {
                        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
                    }

                    @Override
                    public void run() {
                        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
                        bird.remove();
                        if (BallChain.this.stage.level.getLevelType() == 1) {
                            BallChain.this.stage.scorePanel.collectKeyBird();
                        } else {
                            BallChain.this.afterRemoval();
                        }
                    }
                })));
                BallChain.this.stage.addAction(Actions.delay(0.5F, Actions.run(new Runnable() {
                    {
                        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
                    }

                    @Override
                    public void run() {
                        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
                        BallChain.this.queueAllGapCloses();
                    }
                })));
            }
        })));
    }

    /**
     * Same flight as freeCagedBird(RollBall, RollBall), but for a single ball removed at once,
     * flying to stage.scorePanel.getBirdTargetPosition().
     */
    private void freeBird(RollBall ball) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        AudioManager.getInstance().playSound(AudioNames.Sounds.bird);
        final BirdEffect bird = new BirdEffect();
        bird.setPosition(ball.getX(Align.center), ball.getY(Align.center), Align.center);
        ball.setVisible(false);
        ball.setRemoved(true);
        this.balls.removeValue(ball, true);
        ball.remove();
        this.stage.addActor(bird);
        Vector2 target = this.stage.scorePanel.getBirdTargetPosition();
        this.stage.addScore(20, ball.getX(Align.center), ball.getY(Align.center) + 54.0F);
        float duration = target.dst(bird.getX(Align.center), bird.getY(Align.center)) / 200.0F;
        if (duration < 0.7F) {
            duration = 0.7F;
        }
        if (duration > 1.5F) {
            duration = 1.5F;
        }
        bird.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(1.5F, 1.5F, 0.4F),
                ActionHelper.moveToAligned(target.x, target.y, Align.center, duration)), Actions.run(new Runnable() {
            {
                TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
            }

            @Override
            public void run() {
                TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
                bird.remove();
                if (BallChain.this.stage.level.getLevelType() == 1) {
                    BallChain.this.stage.scorePanel.collectBird();
                } else {
                    BallChain.this.afterRemoval();
                }
            }
        })));
        this.stage.addAction(Actions.delay(0.5F, Actions.run(new Runnable() {
            {
                TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
            }

            @Override
            public void run() {
                TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
                BallChain.this.queueAllGapCloses();
            }
        })));
    }

    /**
     * Returns true when the ball absorbs the hit instead of being destroyed. hasIce() and hasCage()
     * balls change state; isBird(), isStone(), isKey() and isKeyBird() balls are left as they are.
     */
    private boolean absorbsHit(RollBall ball) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        if (ball.hasIce()) {
            ball.crackIce();
            return true;
        }
        if (ball.hasCage()) {
            ball.breakCage();
            return true;
        }
        return ball.isBird() || ball.isStone() || ball.isKey() || ball.isKeyBird();
    }

    private void hitWithArrow(GameActor effect, int idx) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        RollBall ball = this.balls.get(idx);
        if (ball.isBird()) {
            effect.hitCount++;
            this.freeBird(ball);
        } else {
            if (ball.isLocked()) {
                effect.hitCount++;
            }
            if (!this.absorbsHit(ball)) {
                effect.hitCount++;
                if (!this.triggerMark(ball)) {
                    this.scoreBall(ball, true);
                }
                this.afterRemoval();
            }
        }
    }

    private void hitWithColorBall(GameActor effect, int idx) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        AudioManager.getInstance().playSound(AudioNames.Sounds.caiqiu);
        int targetType = this.balls.get(idx).getType();
        for (int index = 0; index < this.balls.size; ++index) {
            RollBall ball = this.balls.get(index);
            if (ball.getType() == targetType) {
                effect.hitCount++;
                if (!this.absorbsHit(ball) && !this.triggerMark(ball)) {
                    this.scoreBall(ball, true);
                }
            }
        }
        this.afterRemoval();
    }

    private void hitWithWhirlwind(GameActor effect, float cx, float cy) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        Array<RollBall> hitBalls = this.effectHits.get(effect);
        if (hitBalls == null) {
            hitBalls = new Array<>();
            this.effectHits.put(effect, hitBalls);
        }
        for (int index = 0; index < this.balls.size; ++index) {
            RollBall ball = this.balls.get(index);
            if (ball.isRemoved() || this.isUnderRoad(ball.getPathIndex()) || !ball.isVisible()) continue;
            float bx = ball.getX(Align.center);
            float by = ball.getY(Align.center);
            if (!((float) Math.sqrt((bx - cx) * (bx - cx) + (by - cy) * (by - cy)) <= 82.0F)) continue;
            // The effect's hitCount counter increases on every call that reaches the ball, even if
            // that ball was already hit.
            effect.hitCount++;
            if (hitBalls.contains(ball, true)) continue;
            if (this.absorbsHit(ball)) {
                hitBalls.add(ball);
                continue;
            }
            if (!this.triggerMark(ball)) {
                this.scoreBall(ball, false);
                ball.addAction(Actions.scaleTo(0.0F, 0.0F, 1.0F));
            }
        }
        AudioManager.getInstance().playSound(AudioNames.Sounds.wind);
        this.stage.waiting = false;
        this.afterRemoval();
    }

    private void hitWithLaserBall(GameActor effect, float cx, float cy) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        Array<RollBall> hitBalls = this.effectHits.get(effect);
        if (hitBalls == null) {
            hitBalls = new Array<>();
            this.effectHits.put(effect, hitBalls);
        }
        for (int index = 0; index < this.balls.size; ++index) {
            RollBall ball = this.balls.get(index);
            if (ball.isRemoved() || this.isUnderRoad(ball.getPathIndex()) || !ball.isVisible()) continue;
            float bx = ball.getX(Align.center);
            float by = ball.getY(Align.center);
            if (!((float) Math.sqrt((bx - cx) * (bx - cx) + (by - cy) * (by - cy)) <= 108.0F)) continue;
            effect.hitCount++;
            if (hitBalls.contains(ball, true)) continue;
            if (this.absorbsHit(ball)) {
                hitBalls.add(ball);
                continue;
            }
            if (!this.triggerMark(ball)) {
                this.scoreBall(ball, false);
                this.stage.spawnLaserBall(bx, by);
            }
        }
        this.stage.waiting = false;
        this.afterRemoval();
    }

    /**
     * Takes up to count balls from the rear that are no more than 27 apart. The action runs later,
     * so each ball is re-checked before being destroyed.
     */
    public void smashLeadBalls(int count) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        final Array<RollBall> selected = new Array<>();
        for (int index = this.balls.size - 1; index >= 0 && index >= this.balls.size - count; --index) {
            RollBall ball = this.balls.get(index);
            if (selected.size == 0) {
                selected.add(ball);
            } else {
                if (selected.peek().getPathIndex() - ball.getPathIndex() > 27) {
                    break;
                }
                selected.add(ball);
            }
        }
        if (selected.size == 0) {
            return;
        }
        Vector2 center = new Vector2();
        int mid = selected.get(selected.size / 2).getPathIndex() + (selected.size % 2 == 0 ? 27 : 0);
        center.x = this.path.get(mid).get(0).floatValue();
        center.y = this.path.get(mid).get(1).floatValue();
        this.stage.playExplosion(center.x, center.y, new Runnable() {
            {
                TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
            }

            @Override
            public void run() {
                TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
                for (int index = 0; index < selected.size; ++index) {
                    RollBall target = selected.get(index);
                    if (target.isRemoved() || BallChain.this.isUnderRoad(target.getPathIndex()) || !target.isVisible() || BallChain.this.absorbsHit(target) || BallChain.this.triggerMark(target)) continue;
                    BallChain.this.scoreBall(target, true);
                }
                BallChain.this.stage.keepFiring = false;
                BallChain.this.stage.waiting = false;
                BallChain.this.afterRemoval();
            }
        });
    }

    public void hitWithMeteor(float x, float y) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        this.stage.spawnSplash(x, y);
        this.hitBonusWithin(x, y, 216.0F);
        for (int index = 0; index < this.balls.size; ++index) {
            RollBall ball = this.balls.get(index);
            if (ball.isRemoved() || this.isUnderRoad(ball.getPathIndex()) || !ball.isVisible()) continue;
            float cx = ball.getX(Align.center);
            float cy = ball.getY(Align.center);
            if (!((float) Math.sqrt((cx - x) * (cx - x) + (cy - y) * (cy - y)) <= 216.0F) || this.absorbsHit(ball) || this.triggerMark(ball)) continue;
            this.scoreBall(ball, false);
            this.stage.spawnBomb(cx, cy);
        }
        this.afterRemoval();
    }

    /**
     * The colour comes from stage.ballFactory.randomColorInPlay(), unless the hit ball has
     * isColorBall() set. Only plain balls within 216 and within 4 list positions of it are changed.
     */
    private void hitWithMagic(GameActor effect, int idx) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        int colorIdx = this.stage.ballFactory.randomColorInPlay();
        if (this.balls.get(idx).isColorBall()) {
            colorIdx = this.balls.get(idx).getType();
        }
        float cx = this.balls.get(idx).getX(Align.center);
        float cy = this.balls.get(idx).getY(Align.center);
        this.stage.showMagicGlow(cx, cy);
        for (int index = 0; index < this.balls.size; ++index) {
            RollBall ball = this.balls.get(index);
            if (ball.isRemoved() || this.isUnderRoad(ball.getPathIndex()) || !ball.isVisible() || ball.isStone() || ball.isBird() || ball.isKeyBird() || ball.isKey()) continue;
            float bx = ball.getX(Align.center);
            float by = ball.getY(Align.center);
            if (!((float) Math.sqrt((bx - cx) * (bx - cx) + (by - cy) * (by - cy)) <= 216.0F) || !(Math.abs(index - idx) <= 4)) continue;
            effect.hitCount++;
            ball.setType(colorIdx);
            this.stage.showMagicGlow(bx, by);
        }
        AudioManager.getInstance().playSound(AudioNames.Sounds.magicball);
    }

    private void hitWithBomb(GameActor effect, float cx, float cy) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        this.stage.spawnBlast(cx, cy);
        this.hitBonusWithin(cx, cy, 108.0F);
        for (int index = 0; index < this.balls.size; ++index) {
            RollBall ball = this.balls.get(index);
            if (ball.isRemoved() || this.isUnderRoad(ball.getPathIndex()) || !ball.isVisible()) continue;
            float bx = ball.getX(Align.center);
            float by = ball.getY(Align.center);
            if (!((float) Math.sqrt((bx - cx) * (bx - cx) + (by - cy) * (by - cy)) <= 108.0F)) continue;
            if (ball.isLocked()) {
                effect.hitCount++;
            }
            if (this.absorbsHit(ball)) continue;
            effect.hitCount++;
            if (!this.triggerMark(ball)) {
                this.scoreBall(ball, false);
                this.stage.spawnBomb(bx, by);
            }
        }
        this.stage.waiting = false;
        this.afterRemoval();
    }

    /**
     * Shared cleanup after any removal: fades out isRemoved() balls, checks for an empty chain,
     * calls stage.updateShooterColor for 0..5, and queues gap closures.
     */
    private void afterRemoval() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        this.removeFinishedBalls();
        this.checkCleared();
        this.stage.updateShooterColor(0);
        this.stage.updateShooterColor(1);
        this.stage.updateShooterColor(2);
        this.stage.updateShooterColor(3);
        this.stage.updateShooterColor(4);
        this.stage.updateShooterColor(5);
        this.queueAllGapCloses();
    }

    private void removeFinishedBalls() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        Iterator<RollBall> it = this.balls.iterator();
        while (it.hasNext()) {
            RollBall ball = it.next();
            if (!ball.isRemoved()) continue;
            it.remove();
            ball.addAction(Actions.delay(0.1F, Actions.removeActor()));
        }
    }

    /**
     * Fires stage.onChainCleared() at most once, when the chain is empty and stage.hasBallsLeft()
     * is false. The clearedNotified flag latches it.
     */
    public void checkCleared() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        if (this.balls.size != 0 || this.stage.hasBallsLeft() || this.clearedNotified) {
            return;
        }
        this.stage.inputEnabled = false;
        this.clearedNotified = true;
        this.stage.onChainCleared();
    }

    /**
     * Marks the ball with setRemoved(true), releases isBird() neighbours within 30, and applies its
     * getMode() mode. It returns true for any mode but NOMARL, which callers use to skip the normal
     * score.
     */
    private boolean triggerMark(RollBall ball) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        ball.setRemoved(true);
        EffectType moveMode = ball.getMode();
        int ballIndex = this.balls.indexOf(ball, true);
        if (ballIndex + 1 < this.balls.size && this.balls.get(ballIndex + 1).getPathIndex() - this.balls.get(ballIndex).getPathIndex() <= 30 && this.balls.get(ballIndex + 1).isBird()) {
            this.freeBird(this.balls.get(ballIndex + 1));
        }
        if (ballIndex - 1 >= 0 && this.balls.get(ballIndex).getPathIndex() - this.balls.get(ballIndex - 1).getPathIndex() <= 30 && this.balls.get(ballIndex - 1).isBird()) {
            this.freeBird(this.balls.get(ballIndex - 1));
        }
        if (moveMode == EffectType.BACK) {
            this.stage.startBackSkill();
        } else if (moveMode == EffectType.STOP) {
            this.stage.startStopSkill();
        } else if (moveMode == EffectType.SLOWLYSPEED) {
            this.stage.startSlowSkill();
        } else if (moveMode == EffectType.ARROW) {
            this.stage.shooter.loadSpecial(ball.getX(Align.center), ball.getY(Align.center), EffectType.ARROW, false);
        } else if (moveMode == EffectType.BALLSPEED) {
            this.stage.startSpeedSkill();
        }
        if (moveMode != EffectType.NOMARL) {
            this.stage.addScore(150, ball.getX(Align.center), ball.getY(Align.center) + 54.0F);
        }
        return moveMode != EffectType.NOMARL;
    }

    /**
     * Awards 10 only for balls with a non-negative getPathIndex().
     */
    private void scoreBall(RollBall ball, boolean showHit) {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        if (ball.getPathIndex() >= 0) {
            this.stage.addScore(10, ball.getX(Align.center), ball.getY(Align.center) + 54.0F);
            if (showHit) {
                this.stage.spawnBallBomb(ball.getType(), ball.getX(Align.center), ball.getY(Align.center));
            }
        }
    }

    public int getMaxCombo() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        return this.maxCombo;
    }

    public int getComboBonusCount() {
        TamperGuard.report(TamperGuard.isActive() ? 1 : 0);
        return this.comboBonusCount;
    }
}
