package com.badlogic.gdx.scenes.scene2d;

/**
 * Stand-in for libGDX scene2d InputEvent. The stage fills one in for every touch
 * or key it dispatches; listeners read where it happened (stage coordinates), which actor was hit
 * (target) and which actor the listener is attached to (listener actor).
 */
public class InputEvent {
    /** The kinds of input this stand-in dispatches. */
    public enum Type {
        touchDown, touchUp, touchDragged, keyDown
    }

    private Type type;
    private Stage stage;
    private Actor target;
    private Actor listenerActor;
    private float stageX;
    private float stageY;
    private int pointer;
    private int button;
    private int keyCode;
    private boolean handled;
    private boolean stopped;
    private boolean cancelled;

    public InputEvent() {
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Stage getStage() {
        return stage;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    /** The actor the input was aimed at (the hit actor, or the focused one). */
    public Actor getTarget() {
        return target;
    }

    public void setTarget(Actor target) {
        this.target = target;
    }

    /** The actor whose listener is being notified right now. */
    public Actor getListenerActor() {
        return listenerActor;
    }

    public void setListenerActor(Actor listenerActor) {
        this.listenerActor = listenerActor;
    }

    public float getStageX() {
        return stageX;
    }

    public void setStageX(float stageX) {
        this.stageX = stageX;
    }

    public float getStageY() {
        return stageY;
    }

    public void setStageY(float stageY) {
        this.stageY = stageY;
    }

    public int getPointer() {
        return pointer;
    }

    public void setPointer(int pointer) {
        this.pointer = pointer;
    }

    public int getButton() {
        return button;
    }

    public void setButton(int button) {
        this.button = button;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    /** Marks the event as used; the stage reports handled input back to the input processor. */
    public void handle() {
        handled = true;
    }

    public boolean isHandled() {
        return handled;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
