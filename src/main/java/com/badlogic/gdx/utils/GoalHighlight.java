package com.badlogic.gdx.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.s.GameStage;

/**
 * Per-mode HUD set-up, run by GameStage.applyGameMode() when a level starts. The score panel (ScorePanel) builds a different
 * goal for each mode; this draws the player's eye to it by blinking it a few times once the level has begun.
 */
public class GoalHighlight
{
    // Mode 0: the "Target:N" score to reach in time.
    public static void highlightScoreGoal(final GameStage stage) {
        blink(stage.scorePanel.targetGroup);
    }
    
    // Mode 1: the target counters to collect.
    public static void highlightTargetGoal(final GameStage stage) {
        for (int i = 0; i < stage.scorePanel.ballIcons.size; ++i) {
            blink(stage.scorePanel.ballIcons.get(i));
        }
    }
    
    // Mode 2: the "Clear All Ball" label.
    public static void highlightClearGoal(final GameStage stage) {
        blink(stage.scorePanel.clearAllLabel);
    }
    
    private static void blink(final Actor goal) {
        goal.addAction(Actions.sequence(Actions.delay(0.5f), Actions.repeat(3, Actions.sequence(Actions.alpha(0.2f, 0.3f), Actions.alpha(1.0f, 0.3f)))));
    }
}
