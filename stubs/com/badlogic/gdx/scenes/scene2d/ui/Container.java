package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Stand-in for libGDX scene2d Container: a group holding one actor, which it
 * keeps at the actor's preferred size (its plain size if it is no widget; at most the container's
 * size, except for a label, which keeps its text size), centred in the container. Like libGDX's, a new container does not take touches itself (its child does) and
 * draws without transform until setTransform(true) is called.
 */
public class Container<T extends Actor> extends Group implements Layout {
    private T actor;

    public Container() {
        setTouchable(Touchable.childrenOnly);
        setTransform(false);
    }

    public Container(T actor) {
        this();
        setActor(actor);
    }

    public void setActor(T actor) {
        if (actor == this) {
            throw new IllegalArgumentException("actor cannot be the Container.");
        }
        if (actor == this.actor) {
            return;
        }
        if (this.actor != null) {
            removeActor(this.actor);
        }
        this.actor = actor;
        if (actor != null) {
            addActor(actor);
            layout();
        }
    }

    public T getActor() {
        return actor;
    }

    /** Sizes the actor and centres it in the container. */
    public void layout() {
        if (actor == null) {
            return;
        }
        float containerWidth = getWidth();
        float containerHeight = getHeight();
        float prefWidth = actorPrefWidth();
        float prefHeight = actorPrefHeight();
        // a label cannot be narrower than its text; other actors may shrink to the container
        boolean keepsPrefSize = actor instanceof Label;
        float width = keepsPrefSize ? prefWidth : Math.min(prefWidth, containerWidth);
        float height = keepsPrefSize ? prefHeight : Math.min(prefHeight, containerHeight);
        float x = (containerWidth - width) / 2;
        float y = (containerHeight - height) / 2;
        actor.setBounds(Math.round(x), Math.round(y), Math.round(width), Math.round(height));
    }

    private float actorPrefWidth() {
        return actor instanceof Layout ? ((Layout) actor).getPrefWidth() : actor.getWidth();
    }

    private float actorPrefHeight() {
        return actor instanceof Layout ? ((Layout) actor).getPrefHeight() : actor.getHeight();
    }

    @Override
    public float getPrefWidth() {
        return actor == null ? 0 : actorPrefWidth();
    }

    @Override
    public float getPrefHeight() {
        return actor == null ? 0 : actorPrefHeight();
    }

    @Override
    protected void sizeChanged() {
        layout();
    }

    @Override
    public void act(float delta) {
        layout();
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        layout();
        super.draw(batch, parentAlpha);
    }

    @Override
    public boolean removeActor(Actor removed, boolean unfocus) {
        boolean wasChild = super.removeActor(removed, unfocus);
        if (wasChild && removed == actor) {
            actor = null;
        }
        return wasChild;
    }
}
