package com.badlogic.gdx.level;

import com.badlogic.gdx.GameConfig;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.Preferences;
import app.guard.tamper.TamperGuard;
import com.badlogic.gdx.utils.Array;

/**
 * Singleton holding levels 1-60. getLevel(int) takes a 1-based number and getNextLevel(int) takes a
 * 0-based index.
 */
public class LevelManager {

    private Array<LevelData> levels;
    private static LevelManager instance;

    // 目前进行到第几个地图
    public static int world;

    static {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        world = 1;
    }

    private LevelManager() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        levels = new Array<LevelData>();
        for (int i = 0; i < 60; ++i) {
            levels.add(new LevelData(i + 1));
        }
    }

    public static LevelManager getInstance() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        if (instance == null) {
            instance = new LevelManager();
            for (int i = 1; i <= instance.levels.size; ++i) {
                instance.getLevel(i).loadFromJson();
            }
        }
        // Runs on every call, not just the first, so level 1 is unlocked again each time.
        instance.getLevel(1).setLocked(false);
        return instance;
    }

    public LevelData getLevel(int idx) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return levels.get(idx - 1);
    }

    public boolean hasLevel(int idx) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        // Only the upper bound is checked, so 0 and negative values also return true.
        return idx <= levels.size;
    }

    public void unlockNextLevel(int idx) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        // idx is 1-based and Array.get is 0-based, so this unlocks the level after idx. For
        // example, unlockNextLevel(5) unlocks level 6, and the last level has no successor.
        if (idx < levels.size) {
            levels.get(idx).setLocked(false);
        }
    }

    public LevelData getNextLevel(int idx) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return levels.get(idx + 1 - 1);
    }

    // 第一个未通关的关卡
    public int getFirstUnfinishedLevel() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        for (int i = 0; i < levels.size; i++) {
            LevelData data = levels.get(i);
            if (!data.isCompleted()) {
                return i + 1;
            }
        }
        // When every level is completed this returns the last level number, which is still valid
        // for getLevel(int).
        return levels.size;
    }

    // 加载关卡
    public void loadProgress() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        Preferences pref = MainGame.instance.getPreferences();
        for (int i = 1; i <= levels.size; i++) {
            LevelData data = getInstance().getLevel(i);
            int star = pref.getInteger("star_" + i, 0);
            int bs = pref.getInteger("bs_" + i, 0);
            // Apart from level 1, a level with no saved entry starts locked and not completed.
            boolean lock = pref.getBoolean("lock_" + i, true);
            boolean comp = pref.getBoolean("completed_" + i, false);
            if (i == 1) {
                lock = pref.getBoolean("lock_" + i, false);
            }
            // With both flags set, every level loads unlocked and completed. saveProgress() then
            // skips saving, so this state is never written back.
            if (GameConfig.debugMode && GameConfig.unlockAllLevels) {
                comp = true;
                lock = false;
            }

            // setHighScore(int) replaces the high-score value, but updateStarCount(int) only raises
            // the stored value, so a lower saved "star_" does not lower a higher one already held.
            data.setHighScore(bs);
            data.setLocked(lock);
            data.updateStarCount(star);
            data.setCompleted(comp);
        }
        // 目前进行到第几个地图
        world = pref.getInteger("world", 1);
    }

    // 保存关卡
    public void saveProgress() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        if (GameConfig.debugMode && GameConfig.unlockAllLevels)
            return;
        Preferences pref = MainGame.instance.getPreferences();
        for (int i = 1; i <= levels.size; i++) {
            LevelData data = getInstance().getLevel(i);
            pref.putInteger("star_" + i, data.getStarCount());
            pref.putInteger("bs_" + i, data.getHighScore());
            pref.putBoolean("lock_" + i, data.isLocked());
            pref.putBoolean("completed_" + i, data.isCompleted());
        }
        pref.putInteger("world", world);
        pref.flush();
    }
}
