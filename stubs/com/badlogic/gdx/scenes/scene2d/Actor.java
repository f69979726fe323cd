package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

/**
 * Stand-in for libGDX scene2d Actor. Holds the position, size, origin, scale, rotation, colour,
 * visibility, touchability, name and user object of a node in the stage's tree, runs its actions
 * each frame and passes input events to its listeners.
 */
public class Actor {
    private Stage stage;
    private Group parent;
    private String name;
    private Object userObject;
    private Touchable touchable = Touchable.enabled;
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
    private final ArrayList<Action> actions = new ArrayList<>();
    private final ArrayList<EventListener> listeners = new ArrayList<>();

    public Actor() {
    }

    // ----- frame: act and draw

    /** Runs each action for one frame and drops the ones that are done. */
    public void act(float delta) {
        for (int index = 0; index < actions.size(); index++) {
            Action action = actions.get(index);
            if (action.act(delta) && index < actions.size()) {
                int actionIndex = actions.get(index) == action ? index : actions.indexOf(action);
                if (actionIndex != -1) {
                    actions.remove(actionIndex);
                    action.setActor(null);
                    index--;
                }
            }
        }
    }

    /** A plain actor has nothing of its own to draw; subclasses draw themselves here. */
    public void draw(Batch batch, float parentAlpha) {
    }

    // ----- actions

    /** addAction. */
    public void addAction(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    /** clearActions. */
    public void clearActions() {
        for (int index = actions.size() - 1; index >= 0; index--) {
            actions.get(index).setActor(null);
        }
        actions.clear();
    }

    /** hasActions. */
    public boolean hasActions() {
        return !actions.isEmpty();
    }

    // ----- listeners and events

    /** addListener; returns false if the listener was already added. */
    public boolean addListener(EventListener listener) {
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
    public void clearListeners() {
        listeners.clear();
    }

    /**
     * Sends the event to this actor's listeners, then to those of each ancestor in turn, until one
     * stops it. Returns whether the event was cancelled.
     */
    public boolean fire(InputEvent event) {
        if (event.getStage() == null) {
            event.setStage(getStage());
        }
        event.setTarget(this);
        ArrayList<Actor> chain = new ArrayList<>();
        for (Actor actor = this; actor != null; actor = actor.parent) {
            chain.add(actor);
        }
        for (Actor actor : chain) {
            actor.notify(event);
            if (event.isStopped()) {
                break;
            }
        }
        return event.isCancelled();
    }

    /** Hands the event to each of this actor's listeners; returns whether it was cancelled. */
    public boolean notify(InputEvent event) {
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
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable != Touchable.enabled) {
            return null;
        }
        if (!visible) {
            return null;
        }
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    // ----- tree

    /** remove: removes this actor from its parent; returns whether it had one. */
    public boolean remove() {
        if (parent != null) {
            return parent.removeActor(this);
        }
        return false;
    }

    /** clear: drops the actions and listeners (a group also drops its children). */
    public void clear() {
        clearActions();
        clearListeners();
    }

    /** toFront: moves this actor above its siblings. */
    public void toFront() {
        if (parent != null) {
            parent.moveToFront(this);
        }
    }

    /** getStage. */
    public Stage getStage() {
        return stage;
    }

    protected void setStage(Stage stage) {
        this.stage = stage;
    }

    /** getParent. */
    public Group getParent() {
        return parent;
    }

    protected void setParent(Group parent) {
        this.parent = parent;
    }

    /** Whether this actor is the given actor or lies below it in the tree. */
    public boolean isDescendantOf(Actor actor) {
        for (Actor parentActor = this; parentActor != null; parentActor = parentActor.parent) {
            if (parentActor == actor) {
                return true;
            }
        }
        return false;
    }

    // ----- name, user object, visibility, touchability

    /** setName. */
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** setUserObject. */
    public void setUserObject(Object userObject) {
        this.userObject = userObject;
    }

    /** getUserObject. */
    public Object getUserObject() {
        return userObject;
    }

    /** setVisible. */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** isVisible. */
    public boolean isVisible() {
        return visible;
    }

    /** setTouchable. */
    public void setTouchable(Touchable touchable) {
        this.touchable = touchable;
    }

    public Touchable getTouchable() {
        return touchable;
    }

    /** isTouchable: whether this actor takes touch input itself. */
    public boolean isTouchable() {
        return touchable == Touchable.enabled;
    }

    // ----- position and size

    /** getX. */
    public float getX() {
        return x;
    }

    /** getY. */
    public float getY() {
        return y;
    }

    /** getX(alignment): the x of the point the alignment names (left, centre or right edge). */
    public float getX(int alignment) {
        float result = this.x;
        if ((alignment & Align.right) != 0) {
            result += width;
        } else if ((alignment & Align.left) == 0) {
            result += width / 2;
        }
        return result;
    }

    /** getY(alignment): the y of the point the alignment names (bottom, centre or top edge). */
    public float getY(int alignment) {
        float result = this.y;
        if ((alignment & Align.top) != 0) {
            result += height;
        } else if ((alignment & Align.bottom) == 0) {
            result += height / 2;
        }
        return result;
    }

    /** setX. */
    public void setX(float x) {
        if (this.x != x) {
            this.x = x;
            positionChanged();
        }
    }

    /** setY. */
    public void setY(float y) {
        if (this.y != y) {
            this.y = y;
            positionChanged();
        }
    }

    /** setPosition(x, y) of the bottom left corner. */
    public void setPosition(float x, float y) {
        if (this.x != x || this.y != y) {
            this.x = x;
            this.y = y;
            positionChanged();
        }
    }

    /** setPosition(x, y, alignment): places the point the alignment names at (x, y). */
    public void setPosition(float x, float y, int alignment) {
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

    /** getWidth. */
    public float getWidth() {
        return width;
    }

    /** getHeight. */
    public float getHeight() {
        return height;
    }

    /** getTop. */
    public float getTop() {
        return y + height;
    }

    /** getRight. */
    public float getRight() {
        return x + width;
    }

    /** setWidth. */
    public void setWidth(float width) {
        if (this.width != width) {
            this.width = width;
            sizeChanged();
        }
    }

    /** setHeight. */
    public void setHeight(float height) {
        if (this.height != height) {
            this.height = height;
            sizeChanged();
        }
    }

    /** setSize. */
    public void setSize(float width, float height) {
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            sizeChanged();
        }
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
    public float getOriginX() {
        return originX;
    }

    /** getOriginY. */
    public float getOriginY() {
        return originY;
    }

    /** setOrigin(x, y). */
    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /** setOrigin(alignment): puts the origin at the point of the actor the alignment names. */
    public void setOrigin(int alignment) {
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

    /** getScaleX. */
    public float getScaleX() {
        return scaleX;
    }

    /** getScaleY. */
    public float getScaleY() {
        return scaleY;
    }

    /** setScale(scaleXY). */
    public void setScale(float scaleXY) {
        this.scaleX = scaleXY;
        this.scaleY = scaleXY;
    }

    /** setScale(scaleX, scaleY). */
    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** getRotation, in degrees. */
    public float getRotation() {
        return rotation;
    }

    /** setRotation, in degrees. */
    public void setRotation(float degrees) {
        if (this.rotation != degrees) {
            this.rotation = degrees;
        }
    }

    // ----- colour

    /** getColor: the actor's own colour object. */
    public Color getColor() {
        return color;
    }

    /** setColor: copies the colour's channels. */
    public void setColor(Color newColor) {
        color.set(newColor);
    }

    // ----- coordinates

    /** localToStageCoordinates: this actor's point, turned into stage coordinates in place. */
    public Vector2 localToStageCoordinates(Vector2 localCoords) {
        float[] point = localToStage(localCoords.x, localCoords.y);
        localCoords.set(point[0], point[1]);
        return localCoords;
    }

    /** stageToLocalCoordinates: a stage point, turned into this actor's coordinates in place. */
    public Vector2 stageToLocalCoordinates(Vector2 stageCoords) {
        float[] point = stageToLocal(stageCoords.x, stageCoords.y);
        stageCoords.set(point[0], point[1]);
        return stageCoords;
    }

    /** localToActorCoordinates: this actor's point, turned into the other actor's coordinates in place. */
    public Vector2 localToActorCoordinates(Actor actor, Vector2 localCoords) {
        float[] point = localToStage(localCoords.x, localCoords.y);
        point = actor.stageToLocal(point[0], point[1]);
        localCoords.set(point[0], point[1]);
        return localCoords;
    }

    float[] localToStage(float localX, float localY) {
        float[] point = {localX, localY};
        for (Actor actor = this; actor != null; actor = actor.parent) {
            point = actor.localToParent(point[0], point[1]);
        }
        return point;
    }

    float[] stageToLocal(float stageX, float stageY) {
        float[] point = {stageX, stageY};
        if (parent != null) {
            point = ((Actor) parent).stageToLocal(stageX, stageY);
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
