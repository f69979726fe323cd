/*
 * Panel with a "Level" title and a number label beneath it, filled by setLevel. Turning off
 * transform makes the group draw its children without applying its own scale or rotation.
 */
package com.badlogic.gdx.target;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.v.ImageFactory;
import com.badlogic.gdx.utils.Align;

public class LevelDialog extends Group {
    Label levelNumberLabel;

    public LevelDialog() {
        super();
        setTransform(false);

        Image bg = ImageFactory.createImage("guanka-di");
        setSize(bg.getWidth(), bg.getHeight());
        bg.setPosition(0, 0);
        addActor(bg);

        Label titleLabel = LabelFactory.createScoreLabel("Level");
        titleLabel.setAlignment(Align.center);
        titleLabel.setFontScale(0.65f);
        titleLabel.setSize(titleLabel.getPrefWidth(), titleLabel.getPrefHeight());
        titleLabel.setPosition(bg.getWidth() / 2, bg.getHeight() - 18, Align.top);
        addActor(titleLabel);

        this.levelNumberLabel = LabelFactory.createScoreLabel("");
        this.levelNumberLabel.setAlignment(Align.center);
        this.levelNumberLabel.setFontScale(0.7f);
        // Sized from empty text, so the label is almost zero wide. With centre alignment, a number
        // set later stays centred on the point chosen below.
        this.levelNumberLabel.setSize(this.levelNumberLabel.getPrefWidth(), this.levelNumberLabel.getPrefHeight());
        // The number is centred under the title's midpoint, 15 px below the title's bottom edge.
        this.levelNumberLabel.setPosition(titleLabel.getX(Align.center), titleLabel.getY() - 15, Align.center);
        addActor(this.levelNumberLabel);
    }

    public void setLevel(int level) {
        this.levelNumberLabel.setText("" + level);
    }
}
