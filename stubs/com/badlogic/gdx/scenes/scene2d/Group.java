package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for libGDX scene2d Group. An actor with ordered children: later children are drawn
 * over earlier ones and are hit first. Acting and drawing a group acts and draws its children.
 */
public class Group extends Actor {
    private final ArrayList<Actor> children = new ArrayList<>();
    private boolean transform = true;

    public Group() {
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (Actor child : new ArrayList<>(children)) {
            child.act(delta);
        }
    }

    /** Draws each visible child, with the alpha multiplied by this group's alpha. */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        float alpha = parentAlpha * getColor().a;
        for (Actor child : new ArrayList<>(children)) {
            if (child.isVisible()) {
                child.draw(batch, alpha);
            }
        }
    }

    /** Front-most first: the last child that reports a hit wins; then the group itself. */
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && getTouchable() == Touchable.disabled) {
            return null;
        }
        if (!isVisible()) {
            return null;
        }
        for (int index = children.size() - 1; index >= 0; index--) {
            Actor child = children.get(index);
            float[] point = child.parentToLocal(x, y);
            Actor hit = child.hit(point[0], point[1], touchable);
            if (hit != null) {
                return hit;
            }
        }
        return super.hit(x, y, touchable);
    }

    // ----- children

    /** addActor: adds the actor as the front-most child, taking it from its old parent. */
    public void addActor(Actor actor) {
        if (actor.getParent() != null) {
            if (actor.getParent() == this) {
                return;
            }
            actor.getParent().removeActor(actor, false);
        }
        children.add(actor);
        attach(actor);
    }

    /** addActorBefore: adds the actor just below actorBefore (at the end if that is not a child). */
    public void addActorBefore(Actor actorBefore, Actor actor) {
        if (actor.getParent() != null) {
            actor.getParent().removeActor(actor, false);
        }
        int index = children.indexOf(actorBefore);
        if (index == -1) {
            children.add(actor);
        } else {
            children.add(index, actor);
        }
        attach(actor);
    }

    /** addActorAfter: adds the actor just above actorAfter (at the end if that is not a child). */
    public void addActorAfter(Actor actorAfter, Actor actor) {
        if (actor.getParent() != null) {
            actor.getParent().removeActor(actor, false);
        }
        int index = children.indexOf(actorAfter);
        if (index == -1 || index == children.size() - 1) {
            children.add(actor);
        } else {
            children.add(index + 1, actor);
        }
        attach(actor);
    }

    private void attach(Actor actor) {
        actor.setParent(this);
        actor.setStage(getStage());
        childrenChanged();
    }

    /** removeActor; returns whether the actor was a child. */
    public boolean removeActor(Actor actor) {
        return removeActor(actor, true);
    }

    /** Removes the child; with unfocus, the stage also drops any input focus it had. */
    public boolean removeActor(Actor actor, boolean unfocus) {
        int index = children.indexOf(actor);
        if (index == -1) {
            return false;
        }
        Stage stage = getStage();
        if (unfocus && stage != null) {
            stage.unfocus(actor);
        }
        children.remove(index);
        actor.setParent(null);
        actor.setStage(null);
        childrenChanged();
        return true;
    }

    /** Removes all children. */
    public void clearChildren() {
        for (Actor child : new ArrayList<>(children)) {
            child.setParent(null);
            child.setStage(null);
        }
        children.clear();
        childrenChanged();
    }

    /** clear: drops the actions, listeners and children. */
    @Override
    public void clear() {
        super.clear();
        clearChildren();
    }

    /** Called when a child is added or removed. */
    protected void childrenChanged() {
    }

    void moveToFront(Actor actor) {
        if (children.remove(actor)) {
            children.add(actor);
            childrenChanged();
        }
    }

    /**
     * findActor: the first child with the name, else the first match found in the children's own
     * children, depth first; null if there is none.
     */
    public Actor findActor(String name) {
        for (Actor child : children) {
            if (name.equals(child.getName())) {
                return child;
            }
        }
        for (Actor child : children) {
            if (child instanceof Group) {
                Actor actor = ((Group) child).findActor(name);
                if (actor != null) {
                    return actor;
                }
            }
        }
        return null;
    }

    /** The children, back-most first. */
    public List<Actor> getChildren() {
        return children;
    }

    /** setTransform: whether the group's scale and rotation apply to its children when drawn. */
    public void setTransform(boolean transform) {
        this.transform = transform;
    }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        for (Actor child : children) {
            child.setStage(stage);
        }
    }
}
