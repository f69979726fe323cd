/*
 * Holds one numbered level in two parts. The layout is read by loadFromJson() from
 * maps/levelN.json through Gson into a Levelgson and copied field by field. The player's progress
 * (stars, high score, lock and completion flags) is set and read by other code. Layout fields keep
 * their initializer values until loadFromJson() runs; after that the rail points have their y
 * flipped and maxScore is derived from star3Score. Getters return the stored arrays themselves, so
 * a caller that edits one changes this level's data.
 */
package com.badlogic.gdx.level;

import com.badlogic.gdx.Point;
import app.guard.tamper.TamperGuard;
import com.badlogic.gdx.p.Assets;
import com.google.gson.Gson;

/**
 * State for one level. loadFromJson() copies the layout from its JSON file, and the rest is
 * progress that LevelManager loads from and saves to preferences.
 */
public class LevelData {
    /**
     * 1-based; set only by the constructor, and used both to pick the JSON file and to compute the
     * world.
     */
    private int levelNumber = 1;
    private int popNum = 5;
    /**
     * Milliseconds per tick, so getTickInterval() turns the default 50 into 0.05 seconds.
     */
    private int speedMs = 50;
    /**
     * This default of 100 lasts only until loadFromJson(); a file without a num key then gives 50,
     * the default Levelgson sets.
     */
    private int totalBalls = 100;
    /**
     * Shooter positions from the JSON pos key, null before loading or when the key is absent.
     */
    private Point[] pos;
    private int ballNum = 4;
    private int shootType = 0;
    /**
     * Only rises, through updateStarCount(int); no method here lowers it.
     */
    private int starCount = 0;
    /**
     * Starts locked; LevelManager unlocks level 1 and loadProgress() replaces this with the saved
     * flag.
     */
    private boolean locked = true;
    private int currentScore = 0;
    private int highScore = 0;
    private int bonus = 0; // 额外的
    private int bestCombo = 0;
    /**
     * This stays true until LevelManager.loadProgress() overwrites it. Until then
     * LevelManager.getFirstUnfinishedLevel() treats the level as cleared.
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

    /**
     * Stores only the number, so the layout getters return initializer values or zero/null until
     * loadFromJson() is called.
     */
    public LevelData(int x) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.levelNumber = x;
    }

    public void loadFromJson() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        // Reads maps/level<levelNumber>.json, so level 7 reads maps/level7.json. Keys missing from
        // the file keep the values Levelgson's no-arg constructor sets, because Gson builds the
        // object through it.
        Levelgson lgson = new Gson().fromJson(Assets.getFile("maps/level" + levelNumber + ".json").readString(), Levelgson.class);

        speedMs = lgson.speed;
        totalBalls = lgson.num;
        popNum = lgson.popNum;
        // Arrays are taken by reference, not copied, and the rail arrays are then edited in place
        // below.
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
        // Integer arithmetic that multiplies before dividing so the scaling is not lost to
        // truncation: star3Score 7000 gives 10000, and 1000 gives 10000 / 7 = 1428.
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
            // Each call to loadFromJson() parses fresh Point objects from the file, so the flip
            // happens once per load; a point at y = 100 ends at 620.
            for (int i = 0; i < rail1.length; ++i) {
                rail1[i].y = 720 - rail1[i].y;
            }
        }
        // Either rail may be null when its key is absent from the file, hence a separate check for
        // each.
        if (rail2 != null) {
            for (int i = 0; i < rail2.length; ++i) {
                rail2[i].y = 720 - rail2[i].y;
            }
        }
    }

    public int getWorld() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        // Thirty levels per world: levels 1 to 30 give 1, levels 31 to 60 give 2, and level 61
        // would give 3.
        return ((levelNumber - 1) / 30 + 1);
    }

    /**
     * Overwrites the flag either way; LevelManager.getFirstUnfinishedLevel() returns the first
     * level where it is false.
     */
    public void setCompleted(boolean b) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        completed = b;
    }

    public boolean isCompleted() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return completed;
    }

    public int getBallNum() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return ballNum;
    }

    public int getShootType() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return shootType;
    }

    public void setBonus(int bonusCount) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.bonus = bonusCount;
    }

    public void updateBestCombo(int count) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        // Only ever raises bestCombo and never lowers it.
        if (count > bestCombo) {
            bestCombo = count;
        }
    }

    /**
     * Sets the current value and lifts highScore when it is exceeded. highScore is therefore the
     * largest value seen here, unless setHighScore(int) has overwritten it.
     */
    public void setCurrentScore(int curScore) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        currentScore = curScore;
        if (currentScore > highScore) {
            highScore = currentScore;
        }
    }

    public int getCurrentScore() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return currentScore;
    }

    public int getStarCount() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return starCount;
    }

    /**
     * Keeps the highest value passed in, stored in starCount and returned by getStarCount().
     * LevelManager loads and saves the "star_" preference through this pair.
     */
    public void updateStarCount(int stars) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        if (stars > starCount) {
            starCount = stars;
        }
    }

    public boolean isLocked() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return locked;
    }

    public void setLocked(boolean b) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        locked = b;
    }

    public int getHighScore() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return highScore;
    }

    /**
     * Overwrites highScore outright, unlike setCurrentScore(int). Loading uses this so the saved
     * value replaces whatever is held.
     */
    public void setHighScore(int combo) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        highScore = combo;
    }

    public int getPopNum() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return popNum;
    }

    /**
     * Dividing by 1000.0F keeps the result fractional; integer division would turn 50 ms into 0
     * instead of 0.05F.
     */
    public float getTickInterval() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return speedMs / 1000.0F;
    }

    public int getLevelNumber() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return levelNumber;
    }

    public int getTotalBalls() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return totalBalls;
    }

    public Point[] getShooterPositions() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return pos;
    }

    public Point[] getRail1() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return rail1;
    }

    public Point[] getRail2() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return rail2;
    }

    public int getLevelType() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return levelType;
    }

    public int getTime() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return time;
    }

    public int getStar1Score() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return star1Score;
    }

    public int getStar2Score() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return star2Score;
    }

    public int getStar3Score() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return star3Score;
    }

    /**
     * Zero until loadFromJson() runs, since the value is only computed there from star3Score.
     */
    public int getMaxScore() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return maxScore;
    }

    public int getScoreTarget() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return scoreTarget;
    }

    public int getStoneNum() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return stoneNum;
    }

    public boolean isStoneTarget() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return stoneIsTarget;
    }

    /**
     * Null when the level's file has no stonePos key; the same holds for every array getter below.
     */
    public int[] getStonePos() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return stonePos;
    }

    public int[] getStoneIces() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return stoneIces;
    }

    public int getIceNum() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return iceNum;
    }

    public boolean isIceTarget() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return iceIsTarget;
    }

    public int[] getIcePos() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return icePos;
    }

    public int[] getIces() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return ices;
    }

    public int getCageNum() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return cageNum;
    }

    public boolean isCageTarget() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return cageIsTarget;
    }

    public int[] getCagePos() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return cagePos;
    }

    public int getBirdNum() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return birdNum;
    }

    public boolean isBirdTarget() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return birdIsTarget;
    }

    public int[] getBirdPos() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return birdPos;
    }

    public int getKeyNum() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return keyNum;
    }

    public boolean isKeyTarget() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return keyIsTarget;
    }

    public int[] getKeyPos() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return keyPos;
    }

    public int[] getKeyBirdPos() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return keyBirdPos;
    }

    /**
     * Returns the ballPRs array from the file as-is, so edits by the caller persist until the next
     * load.
     */
    public int[] getBallPRs() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return ballPRs;
    }
}
