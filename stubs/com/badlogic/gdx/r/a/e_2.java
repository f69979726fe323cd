package com.badlogic.gdx.r.a;

import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for libGDX scene2d Group (scrambled name; scenes.scene2d.Group extends it). An actor
 * with ordered children: later children are drawn over earlier ones and are hit first. Acting and
 * drawing a group acts and draws its children. It extends the real-named Actor, so that every group
 * (scrambled or real Group) can be passed where the project asks for an Actor.
 */
public class e_2 extends com.badlogic.gdx.scenes.scene2d.Actor {
    private final ArrayList<b_2> children = new ArrayList<>();
    private boolean transform = true;

    public e_2() {
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (b_2 child : new ArrayList<>(children)) {
            child.a(delta);
        }
    }

    /** Draws each visible child, with the alpha multiplied by this group's alpha. */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        float alpha = parentAlpha * R().a;
        for (b_2 child : new ArrayList<>(children)) {
            if (child.C()) {
                child.a(batch, alpha);
            }
        }
    }

    /** Front-most first: the last child that reports a hit wins; then the group itself. */
    @Override
    public b_2 hit(float x, float y, boolean touchable) {
        if (touchable && getTouchable() == i.disabled) {
            return null;
        }
        if (!C()) {
            return null;
        }
        for (int index = children.size() - 1; index >= 0; index--) {
            b_2 child = children.get(index);
            float[] point = child.parentToLocal(x, y);
            b_2 hit = child.hit(point[0], point[1], touchable);
            if (hit != null) {
                return hit;
            }
        }
        return super.hit(x, y, touchable);
    }

    // ----- children

    /** addActor: adds the actor as the front-most child, taking it from its old parent. */
    public void c(b_2 actor) {
        if (actor.z() != null) {
            if (actor.z() == this) {
                return;
            }
            actor.z().removeActor(actor, false);
        }
        children.add(actor);
        attach(actor);
    }

    public void addActor(b_2 actor) {
        c(actor);
    }

    /** addActorBefore: adds the actor just below actorBefore (at the end if that is not a child). */
    public void a(b_2 actorBefore, b_2 actor) {
        if (actor.z() != null) {
            actor.z().removeActor(actor, false);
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
    public void b(b_2 actorAfter, b_2 actor) {
        if (actor.z() != null) {
            actor.z().removeActor(actor, false);
        }
        int index = children.indexOf(actorAfter);
        if (index == -1 || index == children.size() - 1) {
            children.add(actor);
        } else {
            children.add(index + 1, actor);
        }
        attach(actor);
    }

    private void attach(b_2 actor) {
        actor.setParent(this);
        actor.setStage(y());
        childrenChanged();
    }

    /** removeActor; returns whether the actor was a child. */
    public boolean d(b_2 actor) {
        return removeActor(actor, true);
    }

    /** Removes the child; with unfocus, the stage also drops any input focus it had. */
    public boolean removeActor(b_2 actor, boolean unfocus) {
        int index = children.indexOf(actor);
        if (index == -1) {
            return false;
        }
        h stage = y();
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
        for (b_2 child : new ArrayList<>(children)) {
            child.setParent(null);
            child.setStage(null);
        }
        children.clear();
        childrenChanged();
    }

    /** clear: drops the actions, listeners and children. */
    @Override
    public void x() {
        super.x();
        clearChildren();
    }

    /** Called when a child is added or removed. */
    protected void childrenChanged() {
    }

    void moveToFront(b_2 actor) {
        if (children.remove(actor)) {
            children.add(actor);
            childrenChanged();
        }
    }

    /**
     * findActor: the first child with the name, else the first match found in the children's own
     * children, depth first; null if there is none.
     */
    public b_2 c(String name) {
        for (b_2 child : children) {
            if (name.equals(child.getName())) {
                return child;
            }
        }
        for (b_2 child : children) {
            if (child instanceof e_2) {
                b_2 actor = ((e_2) child).c(name);
                if (actor != null) {
                    return actor;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends b_2> T findActor(String name) {
        return (T) c(name);
    }

    /** The children, back-most first. */
    public List<b_2> getChildren() {
        return children;
    }

    /** setTransform: whether the group's scale and rotation apply to its children when drawn. */
    public void e(boolean transform) {
        this.transform = transform;
    }

    public void setTransform(boolean transform) {
        e(transform);
    }

    @Override
    protected void setStage(h stage) {
        super.setStage(stage);
        for (b_2 child : children) {
            child.setStage(stage);
        }
    }
}
