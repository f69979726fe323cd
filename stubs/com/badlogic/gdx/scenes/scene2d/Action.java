package com.badlogic.gdx.scenes.scene2d;

/**
 * Stand-in for libGDX scene2d Action. An action is attached to an actor, which runs it once per
 * frame through act(delta) until it reports that it is done.
 */
public class Action {
    /** The actor this action is attached to. */
    protected Actor actor;
    private Actor target;

    public Action() {
    }

    /**
     * Runs one frame of the action; returns true once it is done. A bare action does nothing, so
     * it is done on its first frame.
     */
    public boolean act(float delta) {
        return true;
    }

    /** Resets the action for reuse: it is detached and restarted. */
    public void reset() {
        actor = null;
        target = null;
        restart();
    }

    /** Resets the action so that it runs again from its start. Composite actions restart their parts. */
    public void restart() {
    }

    public void setActor(Actor actor) {
        this.actor = actor;
        if (target == null) {
            setTarget(actor);
        }
    }

    public Actor getActor() {
        return actor;
    }

    /** The actor this action changes; by default the one it is attached to. */
    public void setTarget(Actor target) {
        this.target = target;
    }

    public Actor getTarget() {
        return target;
    }
}
