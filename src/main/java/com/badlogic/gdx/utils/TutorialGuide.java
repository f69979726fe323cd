package com.badlogic.gdx.utils;

import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * What starts once the chain has rolled in (called from s.b_2.onRollFinished). On level 1, until it has been
 * completed once, play is held in tutorial mode: the d.f.a_2 guide mask lights up the shooter, and a tap on the lit
 * spot ends the guide and starts play the way onRollFinished does outside the tutorial. Any other level goes on at
 * once.
 */
public class TutorialGuide
{
    public static void startIfNeeded(final com.badlogic.gdx.s.GameStage stage) {
        if (stage.level.getLevelNumber() != 1 || stage.level.isCompleted()) {
            return;
        }
        stage.tutorialMode = true;
        final com.badlogic.gdx.d.f.GuideMask mask = new com.badlogic.gdx.d.f.GuideMask(stage);
        mask.a(stage.shooter.e(1), stage.shooter.f(1), 1);
        stage.b(mask);
        final Label hint = LabelFactory.createTextLabel("Tap here to start");
        hint.j(0.8f);
        hint.g(hint.d(), hint.e());
        hint.a(mask.e(1), mask.F() + mask.H() + 10.0f, 4);
        hint.a(Touchable.disabled);
        stage.b(hint);
        mask.a(new com.badlogic.gdx.r.a.c.c_2() {
            @Override
            public void b(final com.badlogic.gdx.r.a.f event, final float x, final float y) {
                mask.t();
                hint.t();
                stage.tutorialMode = false;
                stage.timerRunning = true;
                stage.inputEnabled = false;
                LevelScreen.instance.setHudTouchable(Touchable.enabled);
            }
        });
    }
}
