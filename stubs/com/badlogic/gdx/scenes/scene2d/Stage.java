package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import java.util.function.Predicate;

/**
 * Stand-in for libGDX scene2d Stage (the project subclasses it as BaseStage). Holds
 * the root group of the actor tree, a 1280x720 extend-style viewport and a sprite batch. act() acts
 * and draw() draws the tree once per frame. As the input processor it turns screen touches into
 * stage coordinates (y up, 720 - screenY on a 1280x720 screen), finds the front-most touchable
 * actor there and fires the event at it and its ancestors; a listener that takes the touch down
 * keeps getting that pointer's drags and its touch up. Keys go to the keyboard focus actor, or
 * to the root.
 * <p>
 * The project overrides the InputProcessor methods (keyDown, touchDown, touchUp, touchDragged).
 */
public class Stage implements InputProcessor {
    /** The world size the viewport keeps at least. */
    private static final float WORLD_WIDTH = 1280;
    private static final float WORLD_HEIGHT = 720;

    private final Viewport viewport;
    private final Batch batch;
    private final Group root;
    private Actor keyboardFocus;
    private final ArrayList<TouchFocus> touchFocuses = new ArrayList<>();

    public Stage() {
        viewport = new Viewport(WORLD_WIDTH, WORLD_HEIGHT);
        if (Gdx.graphics != null) {
            viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        }
        batch = new SpriteBatch();
        root = new Group();
        root.setStage(this);
    }

    // ----- frame

    public void act() {
        act(Math.min(frameDelta(), 1 / 30f));
    }

    public void act(float delta) {
        root.act(delta);
    }

    public void draw() {
        if (!root.isVisible()) {
            return;
        }
        batch.begin();
        root.draw(batch, 1);
        batch.end();
    }

    /** The application's frame time (1/60 s when no application runs). */
    private static float frameDelta() {
        return Gdx.graphics != null ? Gdx.graphics.getDeltaTime() : 1 / 60f;
    }

    // ----- tree

    /** addActor: adds the actor to the root group. */
    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    /** addAction: runs the action on the root group. */
    public void addAction(Action action) {
        root.addAction(action);
    }

    /** getRoot. */
    public Group getRoot() {
        return root;
    }

    /** getViewport. */
    public Viewport getViewport() {
        return viewport;
    }

    /** getBatch: the stage's SpriteBatch. */
    public Batch getBatch() {
        return batch;
    }

    /** getWidth: the world width. */
    public float getWidth() {
        return viewport.getWorldWidth();
    }

    /** getHeight: the world height. */
    public float getHeight() {
        return viewport.getWorldHeight();
    }

    /** The front-most actor at the stage point, or null; with touchable, only actors taking touches count. */
    public Actor hit(float stageX, float stageY, boolean touchable) {
        float[] point = ((Actor) root).parentToLocal(stageX, stageY);
        return root.hit(point[0], point[1], touchable);
    }

    // ----- coordinates

    /** screenToStageCoordinates: a screen point (y down), turned into stage coordinates in place. */
    public Vector2 screenToStageCoordinates(Vector2 screenCoords) {
        Vector2 point = viewport.unproject(new Vector2(screenCoords.x, screenCoords.y));
        screenCoords.set(point.x, point.y);
        return screenCoords;
    }

    // ----- input

    /** keyDown: fires a key down event at the keyboard focus actor, or at the root. */
    public boolean keyDown(int keyCode) {
        InputEvent event = keyEvent(InputEvent.Type.keyDown);
        event.setKeyCode(keyCode);
        (keyboardFocus == null ? root : keyboardFocus).fire(event);
        return event.isHandled();
    }

    /** touchDown: fires a touch down event at the front-most touchable actor at the point. */
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        InputEvent event = touchEvent(InputEvent.Type.touchDown, screenX, screenY, pointer);
        event.setButton(button);
        Actor target = hit(event.getStageX(), event.getStageY(), true);
        if (target == null) {
            if (root.getTouchable() == Touchable.enabled) {
                root.fire(event);
            }
        } else {
            target.fire(event);
        }
        return event.isHandled();
    }

    // A touch event of that type at the screen point, in stage coordinates.
    private InputEvent touchEvent(InputEvent.Type type, int screenX, int screenY, int pointer) {
        Vector2 point = screenToStageCoordinates(new Vector2(screenX, screenY));
        InputEvent event = new InputEvent();
        event.setType(type);
        event.setStage(this);
        event.setStageX(point.x);
        event.setStageY(point.y);
        event.setPointer(pointer);
        return event;
    }

    // Hands the event to the listener that took the pointer's touch down.
    private static void deliver(TouchFocus focus, InputEvent event) {
        event.setTarget(focus.target);
        event.setListenerActor(focus.listenerActor);
        if (focus.listener.handle(event)) {
            event.handle();
        }
    }

    /** touchDragged: sends the drag to the listeners that took this pointer's touch down. */
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (touchFocuses.isEmpty()) {
            return false;
        }
        InputEvent event = touchEvent(InputEvent.Type.touchDragged, screenX, screenY, pointer);
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.pointer != pointer || !touchFocuses.contains(focus)) {
                continue;
            }
            deliver(focus, event);
        }
        return event.isHandled();
    }

    /** touchUp: sends the touch up to the listeners that took this pointer's touch down. */
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (touchFocuses.isEmpty()) {
            return false;
        }
        InputEvent event = touchEvent(InputEvent.Type.touchUp, screenX, screenY, pointer);
        event.setButton(button);
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.pointer != pointer || focus.button != button) {
                continue;
            }
            if (!touchFocuses.remove(focus)) {
                continue;
            }
            deliver(focus, event);
        }
        return event.isHandled();
    }

    private InputEvent keyEvent(InputEvent.Type type) {
        InputEvent event = new InputEvent();
        event.setType(type);
        event.setStage(this);
        return event;
    }

    // ----- focus

    /** Lets the listener follow a pointer: it gets that pointer's drags and its touch up. */
    public void addTouchFocus(EventListener listener, Actor listenerActor, Actor target, int pointer, int button) {
        TouchFocus focus = new TouchFocus();
        focus.listener = listener;
        focus.listenerActor = listenerActor;
        focus.target = target;
        focus.pointer = pointer;
        focus.button = button;
        touchFocuses.add(focus);
    }

    /**
     * Called when the actor leaves the tree: the listeners on the actor itself that follow a
     * pointer stop following it, and the keyboard focus is dropped if it lies in the actor.
     */
    public void unfocus(Actor actor) {
        cancelTouchFocus(focus -> focus.listenerActor == actor);
        if (keyboardFocus != null && keyboardFocus.isDescendantOf(actor)) {
            keyboardFocus = null;
        }
    }

    /** Every listener that follows a pointer stops, except the given listener on the given actor. */
    public void cancelTouchFocusExcept(EventListener exceptListener, Actor exceptActor) {
        cancelTouchFocus(focus -> focus.listener != exceptListener || focus.listenerActor != exceptActor);
    }

    /**
     * The matching listeners that follow a pointer stop following it; each gets a touch up far
     * outside any actor, so that no click happens.
     */
    private void cancelTouchFocus(Predicate<TouchFocus> which) {
        InputEvent event = null;
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (!which.test(focus) || !touchFocuses.remove(focus)) {
                continue;
            }
            if (event == null) {
                event = new InputEvent();
                event.setType(InputEvent.Type.touchUp);
                event.setStage(this);
                event.setStageX(Integer.MIN_VALUE);
                event.setStageY(Integer.MIN_VALUE);
            }
            event.setTarget(focus.target);
            event.setListenerActor(focus.listenerActor);
            event.setPointer(focus.pointer);
            event.setButton(focus.button);
            focus.listener.handle(event);
        }
    }

    /** A listener that took a touch down and follows that pointer. */
    private static final class TouchFocus {
        EventListener listener;
        Actor listenerActor;
        Actor target;
        int pointer;
        int button;
    }
}
