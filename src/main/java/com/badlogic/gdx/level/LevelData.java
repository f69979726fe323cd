package com.badlogic.gdx.level;

import com.badlogic.gdx.Point;
import app.guard.tamper.TamperGuard;
import com.badlogic.gdx.p.Assets;
import com.google.gson.Gson;

/**
 * State for one level. a() copies the layout from its JSON file, and the rest is progress that
 * LevelManager loads from and saves to preferences.
 */
public class LevelData {
    private int levelIndex = 1;
    private int popNum = 5;
    private int speedMs = 50;
    private int totalBalls = 100;
    private Point[] pos;
    private int ballNum = 4;
    private int shootType = 0;
    private int bestScore = 0;
    private boolean locked = true;
    private int currentScore = 0;
    private int maxCombo = 0;
    private int bonus = 0; // 额外的
    private int maxStars = 0;
    /**
     * This stays true until LevelManager.c() overwrites it. Until then LevelManager.b() treats the
     * level as cleared.
     */
    private boolean completed = true; // 是否通关

    //------------------

    private int levelType;
    private int time;
    private int star1Score;
    private int star2Score;
    private int star3Score;
    private int maxScore;
    private int scoreTarget;

    private int stoneNum;
    private boolean stoneIsTarget;
    private int[] stonePos;
    private int[] stoneIces;
    private int iceNum;
    private boolean iceIsTarget;
    private int[] icePos;
    private int[] ices;
    private int cageNum;
    private boolean cageIsTarget;
    private int[] cagePos;
    private int birdNum;
    private boolean birdIsTarget;
    private int[] birdPos;
    private int keyNum;
    private boolean keyIsTarget;
    private int[] keyPos;
    private int[] keyBirdPos;
    private Point[] rail1;
    private Point[] rail2;
    private int[] ballPRs;

    public LevelData(int x) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.levelIndex = x;
    }

    public void a() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        // Each call parses a fresh object, so the rail flip below never gets applied twice. Arrays
        // and Points are shared with that parsed object, not copied.
        Levelgson lgson = new Gson().fromJson(Assets.getFile("maps/level" + levelIndex + ".json").o(), Levelgson.class);

        speedMs = lgson.speed;
        totalBalls = lgson.num;
        popNum = lgson.popNum;
        pos = lgson.pos;
        rail1 = lgson.rail1;
        rail2 = lgson.rail2;
        ballNum = lgson.ballNum;
        shootType = lgson.shootType;

        levelType = lgson.levelType;
        time = lgson.time;

        star1Score = lgson.star1Score;
        star2Score = lgson.star2Score;
        star3Score = lgson.star3Score;
        // Integer math gives star3Score * 10 / 7. For example, 7000 gives 10000 and 1000 gives
        // 1428. Multiplying first overflows int once star3Score is above about 214 million.
        maxScore = 10 * star3Score / 7;

        scoreTarget = lgson.scoreTarget;

        stoneNum = lgson.stoneNum;
        stoneIsTarget = lgson.stoneIsTarget;
        stonePos = lgson.stonePos;
        stoneIces = lgson.stoneIces;

        iceNum = lgson.iceNum;
        iceIsTarget = lgson.iceIsTarget;
        icePos = lgson.icePos;
        ices = lgson.ices;

        cageNum = lgson.cageNum;
        cageIsTarget = lgson.cageIsTarget;
        cagePos = lgson.cagePos;

        birdNum = lgson.birdNum;
        birdIsTarget = lgson.birdIsTarget;
        birdPos = lgson.birdPos;

        keyNum = lgson.keyNum;
        keyIsTarget = lgson.keyIsTarget;
        keyPos = lgson.keyPos;
        keyBirdPos = lgson.keyBirdPos;

        ballPRs = lgson.ballPRs;

        // 翻转导轨点的y坐标 (高度720)
        if (rail1 != null) {
            // Flips y against a height of 720, so 100 becomes 620. Points change in place, and a
            // null element inside the array throws.
            for (int i = 0; i < rail1.length; ++i) {
                rail1[i].y = 720 - rail1[i].y;
            }
        }
        if (rail2 != null) {
            for (int i = 0; i < rail2.length; ++i) {
                rail2[i].y = 720 - rail2[i].y;
            }
        }
    }

    public int b() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        // Groups levels in blocks of 30: levels 1-30 give 1, 31-60 give 2.
        return ((levelIndex - 1) / 30 + 1);
    }

    public void a(boolean b) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        completed = b;
    }

    public boolean c() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return completed;
    }

    public int d() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return ballNum;
    }

    public int e() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return shootType;
    }

    public void a(int bonusCount) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.bonus = bonusCount;
    }

    public void b(int count) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        // Only ever raises maxStars and never lowers it.
        if (count > maxStars) {
            maxStars = count;
        }
    }

    /**
     * Sets the current value and lifts maxCombo when it is exceeded. maxCombo is therefore the
     * largest value seen here, unless e() has overwritten it.
     */
    public void c(int curScore) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        currentScore = curScore;
        if (currentScore > maxCombo) {
            maxCombo = currentScore;
        }
    }

    public int f() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return currentScore;
    }

    public int g() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return bestScore;
    }

    /**
     * Keeps the highest value passed in, stored in bestScore and returned by g(). LevelManager
     * loads and saves the "star_" preference through this pair.
     */
    public void d(int stars) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        if (stars > bestScore) {
            bestScore = stars;
        }
    }

    public boolean h() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return locked;
    }

    public void b(boolean b) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        locked = b;
    }

    public int i() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return maxCombo;
    }

    /**
     * Overwrites maxCombo outright, unlike c(int). Loading uses this so the saved value replaces
     * whatever is held.
     */
    public void e(int combo) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        maxCombo = combo;
    }

    public int j() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return popNum;
    }

    public float k() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        // Converts milliseconds to seconds, so 50 becomes 0.05f.
        return speedMs / 1000.0F;
    }

    public int l() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return levelIndex;
    }

    public int m() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return totalBalls;
    }

    public Point[] n() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return pos;
    }

    public Point[] o() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return rail1;
    }

    public Point[] p() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return rail2;
    }

    public int q() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return levelType;
    }

    public int r() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return time;
    }

    public int s() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return star1Score;
    }

    public int t() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return star2Score;
    }

    public int u() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return star3Score;
    }

    public int v() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return maxScore;
    }

    public int w() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return scoreTarget;
    }

    public int x() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return stoneNum;
    }

    public boolean y() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return stoneIsTarget;
    }

    public int[] z() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return stonePos;
    }

    public int[] A() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return stoneIces;
    }

    public int B() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return iceNum;
    }

    public boolean C() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return iceIsTarget;
    }

    public int[] D() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return icePos;
    }

    public int[] E() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return ices;
    }

    public int F() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return cageNum;
    }

    public boolean G() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return cageIsTarget;
    }

    public int[] H() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return cagePos;
    }

    public int I() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return birdNum;
    }

    public boolean J() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return birdIsTarget;
    }

    public int[] K() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return birdPos;
    }

    public int L() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return keyNum;
    }

    public boolean M() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return keyIsTarget;
    }

    public int[] N() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return keyPos;
    }

    public int[] O() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return keyBirdPos;
    }

    public int[] P() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return ballPRs;
    }
}
