package com.badlogic.gdx.r.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.m;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;

/**
 * Stand-in for libGDX scene2d Stage (scrambled name; the project subclasses it as u.b_2). Holds
 * the root group of the actor tree, a 1280x720 extend-style viewport and a sprite batch. b() acts
 * and a() draws the tree once per frame. As the input processor it turns screen touches into
 * stage coordinates (y up, 720 - screenY on a 1280x720 screen), finds the front-most touchable
 * actor there and fires the event at it and its ancestors; a listener that takes the touch down
 * keeps getting that pointer's drags and its touch up. Keys go to the keyboard focus actor, or
 * to the root.
 * <p>
 * The InputProcessor methods (keyDown, touchDown, touchUp, touchDragged) call the scrambled
 * a(int), a(int,int,int,int), b(int,int,int,int) and a(int,int,int), which the project overrides.
 */
public class h implements InputProcessor {
    /** The world size the viewport keeps at least. */
    private static final float WORLD_WIDTH = 1280;
    private static final float WORLD_HEIGHT = 720;

    private final Viewport viewport;
    private final Batch batch;
    private final Group root;
    private b_2 keyboardFocus;
    private final ArrayList<TouchFocus> touchFocuses = new ArrayList<>();

    public h() {
        viewport = new Viewport(WORLD_WIDTH, WORLD_HEIGHT);
        if (Gdx.graphics != null) {
            viewport.a(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        }
        batch = new com.badlogic.gdx.graphics.g2d.m();
        root = new Group();
        root.setStage(this);
    }

    // ----- frame

    /** act: runs one frame with the frame's delta time, capped at 1/30 s. */
    public void b() {
        act();
    }

    public void act() {
        act(Math.min(frameDelta(), 1 / 30f));
    }

    public void act(float delta) {
        root.a(delta);
    }

    /** draw: draws every visible actor, root first, children after their parents. */
    public void a() {
        draw();
    }

    public void draw() {
        if (!root.C()) {
            return;
        }
        batch.begin();
        root.a(batch, 1);
        batch.end();
    }

    /** The application's frame time (1/60 s when no application runs). */
    private static float frameDelta() {
        return Gdx.graphics != null ? Gdx.graphics.getDeltaTime() : 1 / 60f;
    }

    // ----- tree

    /** addActor: adds the actor to the root group. */
    public void b(b_2 actor) {
        root.c(actor);
    }

    /** addAction: runs the action on the root group. */
    public void a(a_2 action) {
        root.a(action);
    }

    /** getRoot. */
    public Group k() {
        return root;
    }

    public Group getRoot() {
        return k();
    }

    /** getViewport. */
    public Viewport h() {
        return viewport;
    }

    /** getBatch: the stage's SpriteBatch (graphics.g2d.m). */
    public Batch g() {
        return batch;
    }

    /** getWidth: the world width. */
    public float i() {
        return viewport.getWorldWidth();
    }

    /** getHeight: the world height. */
    public float j() {
        return viewport.getWorldHeight();
    }

    /** The front-most actor at the stage point, or null; with touchable, only actors taking touches count. */
    public b_2 hit(float stageX, float stageY, boolean touchable) {
        float[] point = ((b_2) root).parentToLocal(stageX, stageY);
        return root.hit(point[0], point[1], touchable);
    }

    // ----- coordinates

    /** screenToStageCoordinates: a screen point (y down), turned into stage coordinates in place. */
    public m a(m screenCoords) {
        screenCoords.sync();
        Vector2 point = viewport.unproject(new Vector2(screenCoords.d, screenCoords.e));
        screenCoords.a(point.x, point.y);
        return screenCoords;
    }

    public Vector2 a(Vector2 screenCoords) {
        a((m) screenCoords);
        return screenCoords;
    }

    // ----- input

    /** keyDown: fires a key down event at the keyboard focus actor, or at the root. */
    public boolean a(int keyCode) {
        f event = keyEvent(f.Type.keyDown);
        event.setKeyCode(keyCode);
        (keyboardFocus == null ? root : keyboardFocus).fire(event);
        return event.isHandled();
    }

    /** touchDown: fires a touch down event at the front-most touchable actor at the point. */
    public boolean a(int screenX, int screenY, int pointer, int button) {
        f event = touchEvent(f.Type.touchDown, screenX, screenY, pointer);
        event.setButton(button);
        b_2 target = hit(event.getStageX(), event.getStageY(), true);
        if (target == null) {
            if (root.getTouchable() == i.enabled) {
                root.fire(event);
            }
        } else {
            target.fire(event);
        }
        return event.isHandled();
    }

    // A touch event of that type at the screen point, in stage coordinates.
    private f touchEvent(f.Type type, int screenX, int screenY, int pointer) {
        Vector2 point = a(new Vector2(screenX, screenY));
        f event = new f();
        event.setType(type);
        event.setStage(this);
        event.setStageX(point.x);
        event.setStageY(point.y);
        event.setPointer(pointer);
        return event;
    }

    // Hands the event to the listener that took the pointer's touch down.
    private static void deliver(TouchFocus focus, f event) {
        event.setTarget(focus.target);
        event.setListenerActor(focus.listenerActor);
        if (focus.listener.handle(event)) {
            event.handle();
        }
    }

    /** touchDragged: sends the drag to the listeners that took this pointer's touch down. */
    public boolean a(int screenX, int screenY, int pointer) {
        if (touchFocuses.isEmpty()) {
            return false;
        }
        f event = touchEvent(f.Type.touchDragged, screenX, screenY, pointer);
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.pointer != pointer || !touchFocuses.contains(focus)) {
                continue;
            }
            deliver(focus, event);
        }
        return event.isHandled();
    }

    /** touchUp: sends the touch up to the listeners that took this pointer's touch down. */
    public boolean b(int screenX, int screenY, int pointer, int button) {
        if (touchFocuses.isEmpty()) {
            return false;
        }
        f event = touchEvent(f.Type.touchUp, screenX, screenY, pointer);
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

    @Override
    public boolean keyDown(int keycode) {
        return a(keycode);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return a(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return b(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return a(screenX, screenY, pointer);
    }

    private f keyEvent(f.Type type) {
        f event = new f();
        event.setType(type);
        event.setStage(this);
        return event;
    }

    // ----- focus

    /** Lets the listener follow a pointer: it gets that pointer's drags and its touch up. */
    public void addTouchFocus(EventListener listener, b_2 listenerActor, b_2 target, int pointer, int button) {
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
    public void unfocus(b_2 actor) {
        cancelTouchFocus(focus -> focus.listenerActor == actor);
        if (keyboardFocus != null && keyboardFocus.isDescendantOf(actor)) {
            keyboardFocus = null;
        }
    }

    /** Every listener that follows a pointer stops, except the given listener on the given actor. */
    public void cancelTouchFocusExcept(EventListener exceptListener, b_2 exceptActor) {
        cancelTouchFocus(focus -> focus.listener != exceptListener || focus.listenerActor != exceptActor);
    }

    /**
     * The matching listeners that follow a pointer stop following it; each gets a touch up far
     * outside any actor, so that no click happens.
     */
    private void cancelTouchFocus(java.util.function.Predicate<TouchFocus> which) {
        f event = null;
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (!which.test(focus) || !touchFocuses.remove(focus)) {
                continue;
            }
            if (event == null) {
                event = new f();
                event.setType(f.Type.touchUp);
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
        b_2 listenerActor;
        b_2 target;
        int pointer;
        int button;
    }
}
