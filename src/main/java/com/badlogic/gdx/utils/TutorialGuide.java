package com.badlogic.gdx.utils;

import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.d.f.GuideMask;
import com.badlogic.gdx.s.GameStage;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * What starts once the chain has rolled in (called from GameStage.onRollFinished). On level 1, until it has been
 * completed once, play is held in tutorial mode: the GuideMask guide mask lights up the shooter, and a tap on the lit
 * spot ends the guide and starts play the way onRollFinished does outside the tutorial. Any other level goes on at
 * once.
 */
public class TutorialGuide
{
    public static void startIfNeeded(final GameStage stage) {
        if (stage.level.getLevelNumber() != 1 || stage.level.isCompleted()) {
            return;
        }
        stage.tutorialMode = true;
        final GuideMask mask = new GuideMask(stage);
        mask.setPosition(stage.shooter.getX(Align.center), stage.shooter.getY(Align.center), Align.center);
        stage.addActor(mask);
        final Label hint = LabelFactory.createTextLabel("Tap here to start");
        hint.setFontScale(0.8f);
        hint.setSize(hint.getPrefWidth(), hint.getPrefHeight());
        hint.setPosition(mask.getX(Align.center), mask.getY() + mask.getHeight() + 10.0f, Align.bottom);
        hint.setTouchable(Touchable.disabled);
        stage.addActor(hint);
        mask.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, final float x, final float y) {
                mask.remove();
                hint.remove();
                stage.tutorialMode = false;
                stage.timerRunning = true;
                stage.inputEnabled = false;
                LevelScreen.instance.setHudTouchable(Touchable.enabled);
            }
        });
    }
}
