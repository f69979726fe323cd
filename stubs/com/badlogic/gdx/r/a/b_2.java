package com.badlogic.gdx.r.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.m;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

/**
 * Stand-in for libGDX scene2d Actor (scrambled name; scenes.scene2d.Actor extends it). Holds the
 * position, size, origin, scale, rotation, colour, visibility, touchability, name and user object
 * of a node in the stage's tree, runs its actions each frame and passes input events to its
 * listeners.
 * <p>
 * Each member exists under its scrambled name, which does the work, and under its libGDX name,
 * which calls the scrambled one, so that project overrides of the scrambled names always take
 * effect. act and draw go the other way round: a(delta) calls act(delta) and a(batch, alpha)
 * calls draw(batch, alpha), where the work is done; the engine always calls the scrambled names.
 */
public class b_2 {
    private h stage;
    private e_2 parent;
    private String name;
    private Object userObject;
    private i touchable = i.enabled;
    private boolean visible = true;
    private float x;
    private float y;
    private float width;
    private float height;
    private float originX;
    private float originY;
    private float scaleX = 1;
    private float scaleY = 1;
    private float rotation;
    private final Color color = new Color(1, 1, 1, 1);
    private final ArrayList<a_2> actions = new ArrayList<>();
    private final ArrayList<EventListener> listeners = new ArrayList<>();

    public b_2() {
    }

    // ----- frame: act and draw

    /** act: runs the actions. Calls act(delta), where the work is done. */
    public void a(float delta) {
        act(delta);
    }

    /** Runs each action for one frame and drops the ones that are done. */
    public void act(float delta) {
        for (int index = 0; index < actions.size(); index++) {
            a_2 action = actions.get(index);
            if (action.a(delta) && index < actions.size()) {
                int actionIndex = actions.get(index) == action ? index : actions.indexOf(action);
                if (actionIndex != -1) {
                    actions.remove(actionIndex);
                    action.setActor(null);
                    index--;
                }
            }
        }
    }

    /** draw: calls draw(batch, parentAlpha), where the work is done. */
    public void a(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
        draw((Batch) batch, parentAlpha);
    }

    /** A plain actor has nothing of its own to draw; subclasses draw themselves here. */
    public void draw(Batch batch, float parentAlpha) {
    }

    // ----- actions

    /** addAction. */
    public void a(a_2 action) {
        action.setActor(this);
        actions.add(action);
    }

    public void addAction(a_2 action) {
        a(action);
    }

    /** clearActions. */
    public void v() {
        for (int index = actions.size() - 1; index >= 0; index--) {
            actions.get(index).setActor(null);
        }
        actions.clear();
    }

    public void clearActions() {
        v();
    }

    /** hasActions. */
    public boolean u() {
        return !actions.isEmpty();
    }

    public boolean hasActions() {
        return u();
    }

    // ----- listeners and events

    /** addListener; returns false if the listener was already added. */
    public boolean a(EventListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null.");
        }
        if (listeners.contains(listener)) {
            return false;
        }
        listeners.add(listener);
        return true;
    }

    /** clearListeners. */
    public void w() {
        listeners.clear();
    }

    /**
     * Sends the event to this actor's listeners, then to those of each ancestor in turn, until one
     * stops it. Returns whether the event was cancelled.
     */
    public boolean fire(f event) {
        if (event.getStage() == null) {
            event.setStage(y());
        }
        event.setTarget(this);
        ArrayList<b_2> chain = new ArrayList<>();
        for (b_2 actor = this; actor != null; actor = actor.parent) {
            chain.add(actor);
        }
        for (b_2 actor : chain) {
            actor.notify(event);
            if (event.isStopped()) {
                break;
            }
        }
        return event.isCancelled();
    }

    /** Hands the event to each of this actor's listeners; returns whether it was cancelled. */
    public boolean notify(f event) {
        if (listeners.isEmpty()) {
            return event.isCancelled();
        }
        event.setListenerActor(this);
        for (EventListener listener : new ArrayList<>(listeners)) {
            if (listener.handle(event)) {
                event.handle();
            }
        }
        return event.isCancelled();
    }

    // ----- hit test

    /**
     * The actor at the point, in this actor's local coordinates, or null. When touchable is true,
     * only actors that take touch input count.
     */
    public b_2 hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable != i.enabled) {
            return null;
        }
        if (!visible) {
            return null;
        }
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    // ----- tree

    /** remove: removes this actor from its parent; returns whether it had one. */
    public boolean t() {
        if (parent != null) {
            return parent.d(this);
        }
        return false;
    }

    public boolean remove() {
        return t();
    }

    /** clear: drops the actions and listeners (a group also drops its children). */
    public void x() {
        v();
        w();
    }

    /** toFront: moves this actor above its siblings. */
    public void T() {
        if (parent != null) {
            parent.moveToFront(this);
        }
    }

    /** getStage. */
    public h y() {
        return stage;
    }

    public h getStage() {
        return y();
    }

    protected void setStage(h stage) {
        this.stage = stage;
    }

    /** getParent. */
    public e_2 z() {
        return parent;
    }

    public e_2 getParent() {
        return z();
    }

    protected void setParent(e_2 parent) {
        this.parent = parent;
    }

    /** Whether this actor is the given actor or lies below it in the tree. */
    public boolean isDescendantOf(b_2 actor) {
        for (b_2 parentActor = this; parentActor != null; parentActor = parentActor.parent) {
            if (parentActor == actor) {
                return true;
            }
        }
        return false;
    }

    // ----- name, user object, visibility, touchability

    /** setName. */
    public void b(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** setUserObject. */
    public void a(Object userObject) {
        this.userObject = userObject;
    }

    public void setUserObject(Object userObject) {
        a(userObject);
    }

    /** getUserObject. */
    public Object D() {
        return userObject;
    }

    /** setVisible. */
    public void c(boolean visible) {
        this.visible = visible;
    }

    public void setVisible(boolean visible) {
        c(visible);
    }

    /** isVisible. */
    public boolean C() {
        return visible;
    }

    public boolean isVisible() {
        return C();
    }

    /** setTouchable. */
    public void a(i touchable) {
        this.touchable = touchable;
    }

    public void setTouchable(i touchable) {
        a(touchable);
    }

    public i getTouchable() {
        return touchable;
    }

    /** isTouchable: whether this actor takes touch input itself. */
    public boolean A() {
        return touchable == i.enabled;
    }

    // ----- position and size

    /** getX. */
    public float E() {
        return x;
    }

    public float getX() {
        return E();
    }

    /** getY. */
    public float F() {
        return y;
    }

    public float getY() {
        return F();
    }

    /** getX(alignment): the x of the point the alignment names (left, centre or right edge). */
    public float e(int alignment) {
        float result = this.x;
        if ((alignment & Align.right) != 0) {
            result += width;
        } else if ((alignment & Align.left) == 0) {
            result += width / 2;
        }
        return result;
    }

    public float getX(int alignment) {
        return e(alignment);
    }

    /** getY(alignment): the y of the point the alignment names (bottom, centre or top edge). */
    public float f(int alignment) {
        float result = this.y;
        if ((alignment & Align.top) != 0) {
            result += height;
        } else if ((alignment & Align.bottom) == 0) {
            result += height / 2;
        }
        return result;
    }

    public float getY(int alignment) {
        return f(alignment);
    }

    /** setX. */
    public void d(float x) {
        if (this.x != x) {
            this.x = x;
            positionChanged();
        }
    }

    /** setY. */
    public void e(float y) {
        if (this.y != y) {
            this.y = y;
            positionChanged();
        }
    }

    /** setPosition(x, y) of the bottom left corner. */
    public void e(float x, float y) {
        if (this.x != x || this.y != y) {
            this.x = x;
            this.y = y;
            positionChanged();
        }
    }

    public void setPosition(float x, float y) {
        e(x, y);
    }

    /** setPosition(x, y, alignment): places the point the alignment names at (x, y). */
    public void a(float x, float y, int alignment) {
        if ((alignment & Align.right) != 0) {
            x -= width;
        } else if ((alignment & Align.left) == 0) {
            x -= width / 2;
        }
        if ((alignment & Align.top) != 0) {
            y -= height;
        } else if ((alignment & Align.bottom) == 0) {
            y -= height / 2;
        }
        if (this.x != x || this.y != y) {
            this.x = x;
            this.y = y;
            positionChanged();
        }
    }

    public void setPosition(float x, float y, int alignment) {
        a(x, y, alignment);
    }

    /** getWidth. */
    public float G() {
        return width;
    }

    public float getWidth() {
        return G();
    }

    /** getHeight. */
    public float H() {
        return height;
    }

    public float getHeight() {
        return H();
    }

    /** getTop. */
    public float I() {
        return y + height;
    }

    public float getTop() {
        return I();
    }

    /** getRight. */
    public float J() {
        return x + width;
    }

    public float getRight() {
        return J();
    }

    /** setWidth. */
    public void f(float width) {
        if (this.width != width) {
            this.width = width;
            sizeChanged();
        }
    }

    /** setHeight. */
    public void g(float height) {
        if (this.height != height) {
            this.height = height;
            sizeChanged();
        }
    }

    /** setSize. */
    public void g(float width, float height) {
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            sizeChanged();
        }
    }

    public void setSize(float width, float height) {
        g(width, height);
    }

    public void setBounds(float x, float y, float width, float height) {
        if (this.x != x || this.y != y) {
            this.x = x;
            this.y = y;
            positionChanged();
        }
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            sizeChanged();
        }
    }

    /** Called when the position changes. */
    protected void positionChanged() {
    }

    /** Called when the size changes; widgets lay themselves out again. */
    protected void sizeChanged() {
    }

    // ----- origin, scale, rotation

    /** getOriginX. */
    public float N() {
        return originX;
    }

    public float getOriginX() {
        return N();
    }

    /** getOriginY. */
    public float O() {
        return originY;
    }

    public float getOriginY() {
        return O();
    }

    /** setOrigin(x, y). */
    public void h(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /** setOrigin(alignment): puts the origin at the point of the actor the alignment names. */
    public void g(int alignment) {
        if ((alignment & Align.left) != 0) {
            originX = 0;
        } else if ((alignment & Align.right) != 0) {
            originX = width;
        } else {
            originX = width / 2;
        }
        if ((alignment & Align.bottom) != 0) {
            originY = 0;
        } else if ((alignment & Align.top) != 0) {
            originY = height;
        } else {
            originY = height / 2;
        }
    }

    public void setOrigin(int alignment) {
        g(alignment);
    }

    /** getScaleX. */
    public float P() {
        return scaleX;
    }

    public float getScaleX() {
        return P();
    }

    /** getScaleY. */
    public float Q() {
        return scaleY;
    }

    public float getScaleY() {
        return Q();
    }

    /** setScale(scaleXY). */
    public void b(float scaleXY) {
        this.scaleX = scaleXY;
        this.scaleY = scaleXY;
    }

    public void setScale(float scaleXY) {
        b(scaleXY);
    }

    /** setScale(scaleX, scaleY). */
    public void a(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setScale(float scaleX, float scaleY) {
        a(scaleX, scaleY);
    }

    /** getRotation, in degrees. */
    public float r() {
        return rotation;
    }

    public float getRotation() {
        return r();
    }

    /** setRotation, in degrees. */
    public void c(float degrees) {
        if (this.rotation != degrees) {
            this.rotation = degrees;
        }
    }

    public void setRotation(float degrees) {
        c(degrees);
    }

    // ----- colour

    /**
     * getColor: the actor's own colour object. Its channels exist under two names (r g b a and
     * I J K L); it is settled (Color.sync) before it is handed out, so both names read the same.
     */
    public Color R() {
        return color.sync();
    }

    public Color getColor() {
        return R();
    }

    /** setColor: copies the colour's channels. */
    public void a(com.badlogic.gdx.graphics.b_2 newColor) {
        color.set(newColor);
    }

    // ----- coordinates
    // The vectors' two field pairs (x y and d e) are settled before reading and both are written.

    /** localToStageCoordinates: this actor's point, turned into stage coordinates in place. */
    public m c(m localCoords) {
        localCoords.sync();
        float[] point = localToStage(localCoords.d, localCoords.e);
        localCoords.a(point[0], point[1]);
        return localCoords;
    }

    public Vector2 c(Vector2 localCoords) {
        c((m) localCoords);
        return localCoords;
    }

    public Vector2 localToStageCoordinates(Vector2 localCoords) {
        return c(localCoords);
    }

    /** stageToLocalCoordinates: a stage point, turned into this actor's coordinates in place. */
    public m b(m stageCoords) {
        stageCoords.sync();
        float[] point = stageToLocal(stageCoords.d, stageCoords.e);
        stageCoords.a(point[0], point[1]);
        return stageCoords;
    }

    public Vector2 b(Vector2 stageCoords) {
        b((m) stageCoords);
        return stageCoords;
    }

    public Vector2 stageToLocalCoordinates(Vector2 stageCoords) {
        return b(stageCoords);
    }

    /** localToActorCoordinates: this actor's point, turned into the other actor's coordinates in place. */
    public m a(b_2 actor, m localCoords) {
        localCoords.sync();
        float[] point = localToStage(localCoords.d, localCoords.e);
        point = actor.stageToLocal(point[0], point[1]);
        localCoords.a(point[0], point[1]);
        return localCoords;
    }

    public Vector2 a(b_2 actor, Vector2 localCoords) {
        a(actor, (m) localCoords);
        return localCoords;
    }

    public Vector2 localToActorCoordinates(b_2 actor, Vector2 localCoords) {
        return a(actor, localCoords);
    }

    float[] localToStage(float localX, float localY) {
        float[] point = {localX, localY};
        for (b_2 actor = this; actor != null; actor = actor.parent) {
            point = actor.localToParent(point[0], point[1]);
        }
        return point;
    }

    float[] stageToLocal(float stageX, float stageY) {
        float[] point = {stageX, stageY};
        if (parent != null) {
            point = ((b_2) parent).stageToLocal(stageX, stageY);
        }
        return parentToLocal(point[0], point[1]);
    }

    /** Maps a point in this actor's own coordinates to its parent's coordinates. */
    float[] localToParent(float localX, float localY) {
        float rotationDeg = -this.rotation;
        if (rotationDeg == 0) {
            if (scaleX == 1 && scaleY == 1) {
                return new float[] {localX + x, localY + y};
            }
            return new float[] {(localX - originX) * scaleX + originX + x, (localY - originY) * scaleY + originY + y};
        }
        double radians = Math.toRadians(rotationDeg);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float toX = (localX - originX) * scaleX;
        float toY = (localY - originY) * scaleY;
        return new float[] {(toX * cos + toY * sin) + originX + x, (toX * -sin + toY * cos) + originY + y};
    }

    /** Maps a point in the parent's coordinates to this actor's own coordinates. */
    float[] parentToLocal(float parentX, float parentY) {
        if (rotation == 0) {
            if (scaleX == 1 && scaleY == 1) {
                return new float[] {parentX - x, parentY - y};
            }
            return new float[] {(parentX - x - originX) / scaleX + originX, (parentY - y - originY) / scaleY + originY};
        }
        double radians = Math.toRadians(rotation);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float toX = parentX - x - originX;
        float toY = parentY - y - originY;
        return new float[] {(toX * cos + toY * sin) / scaleX + originX, (toX * -sin + toY * cos) / scaleY + originY};
    }

    @Override
    public String toString() {
        if (name != null) {
            return name;
        }
        String className = getClass().getName();
        int dotIndex = className.lastIndexOf('.');
        return dotIndex == -1 ? className : className.substring(dotIndex + 1);
    }
}
