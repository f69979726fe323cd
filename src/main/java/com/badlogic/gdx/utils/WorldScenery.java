package com.badlogic.gdx.utils;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.s.GameStage;
import com.badlogic.gdx.v.ImageFactory;

/**
 * Per-world scenery for the game stage (GameStage constructor), added above the background and path and below the
 * shooter and HUD: bamboo with a swaying leaf for world 1, two drifting clouds for world 2.
 */
public class WorldScenery
{
    // World 1: the menu's bamboo stalk in the bottom-left corner and a leaf swaying in front of it.
    public static void addBambooScenery(final GameStage stage) {
        final Image bamboo = ImageFactory.createImage("main/zhu-zx");
        bamboo.setPosition(-stage.getMarginX(), -stage.getMarginY(), Align.bottomLeft);
        stage.addActor(bamboo);
        final Image leaf = ImageFactory.createImage("main/ye5");
        leaf.setPosition(-stage.getMarginX() - 30.0f, -stage.getMarginY() - 50.0f, Align.bottomLeft);
        leaf.setOrigin(Align.left);
        leaf.addAction(Actions.repeat(-1, Actions.sequence(Actions.rotateBy(4.0f, 2.5f), Actions.rotateBy(-4.0f, 2.5f))));
        stage.addActor(leaf);
    }
    
    // World 2: two of the map's clouds along the top edge, drifting slowly to and fro.
    public static void addCloudScenery(final GameStage stage) {
        final Image cloud1 = ImageFactory.createImage("level/san1");
        cloud1.setPosition(-stage.getMarginX(), stage.getTopEdge() - 60.0f, Align.topLeft);
        cloud1.addAction(Actions.repeat(-1, Actions.sequence(Actions.moveBy(60.0f, 0.0f, 8.0f), Actions.moveBy(-60.0f, 0.0f, 8.0f))));
        stage.addActor(cloud1);
        final Image cloud2 = ImageFactory.createImage("level/san2");
        cloud2.setPosition(stage.getRightEdge(), stage.getTopEdge() - 120.0f, Align.topRight);
        cloud2.addAction(Actions.repeat(-1, Actions.sequence(Actions.moveBy(-60.0f, 0.0f, 10.0f), Actions.moveBy(60.0f, 0.0f, 10.0f))));
        stage.addActor(cloud2);
    }
}
