/*
 * Gson target for one level file: each public field takes the JSON key of the same name, and
 * LevelData.loadFromJson() copies them out.
 */
package com.badlogic.gdx.level;

import com.badlogic.gdx.Point;
import app.guard.tamper.TamperGuard;

public class Levelgson {
    public int levelType;
    //- 时间
    public int time;
    public int star1Score;
    public int star2Score;
    public int star3Score;
    //- 过关所需分数
    public int scoreTarget;

    public int num;
    //- 初始气泡数
    public int popNum;
    /**
     * Milliseconds; LevelData.getTickInterval() divides it by 1000 to get seconds.
     */
    public int speed;
    public Point[] pos;
    public int shootType;
    //- 射击气泡数
    public int ballNum;

    //-石头关
    public int stoneNum;//石头数量
    public boolean stoneIsTarget;//任务是否是消除石头
    public int[] stonePos;//石头位置
    public int[] stoneIces;

    //-冰冻
    public int iceNum;//冰冻数量
    public boolean iceIsTarget;//任务是否是消除冰冻
    public int[] icePos;//位置
    public int[] ices;

    //-鸟笼
    public int cageNum;//鸟笼
    public boolean cageIsTarget;//任务是否是解锁鸟笼
    public int[] cagePos;//鸟笼位置

    //-鸟
    public int birdNum;
    public boolean birdIsTarget;
    public int[] birdPos;

    //-钥匙
    public int keyNum;
    public boolean keyIsTarget;
    public int[] keyPos;
    public int[] keyBirdPos;

    //-导轨
    public Point[] rail1;
    public Point[] rail2;

    //-弹珠分布
    public int[] ballPRs;

    /**
     * Gson runs this no-arg constructor, so popNum 5, speed 50, num 50 and shootType 0 remain when
     * their keys are missing, while the other fields default to 0, false or null.
     */
    public Levelgson() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.popNum = 5;
        this.speed = 50;
        this.num = 50;
        this.shootType = 0;
    }

    /**
     * The arrays are concatenated directly, so they print as type and identity hash rather than
     * their contents.
     */
    @Override
    public String toString() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return "Levelgson:" + popNum + "," + speed + "," + num + "," + pos + "," + shootType + ","
                + ballNum + "," + rail1 + "," + rail2;
    }

}
