package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Stand-in for libGDX scene2d Actions, the static action factory. Durations are in seconds, angles
 * in degrees, alignments are Align bits, and a null interpolation means linear.
 */
public class Actions {
    public Actions() {
    }

    /** action(Class): a new action of the given type. */
    public static <T extends Action> T action(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException("Cannot create action " + type.getName(), ex);
        }
    }

    // ----- moveTo / moveToAligned / moveBy

    /** moveTo(x, y): moves the bottom left corner there at once. */
    public static MoveToAction moveTo(float x, float y) {
        return moveTo(x, y, 0, null);
    }

    /** moveToAligned(x, y, alignment): moves the aligned point there at once. */
    public static MoveToAction moveToAligned(float x, float y, int alignment) {
        return moveToAligned(x, y, alignment, 0, null);
    }

    /** moveTo(x, y, duration). */
    public static MoveToAction moveTo(float x, float y, float duration) {
        return moveTo(x, y, duration, null);
    }

    /** moveTo(x, y, duration, interpolation). */
    public static MoveToAction moveTo(float x, float y, float duration, Interpolation interpolation) {
        MoveToAction action = action(MoveToAction.class);
        action.setPosition(x, y);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /** moveToAligned(x, y, alignment, duration). */
    public static MoveToAction moveToAligned(float x, float y, int alignment, float duration) {
        return moveToAligned(x, y, alignment, duration, null);
    }

    /** moveToAligned(x, y, alignment, duration, interpolation). */
    public static MoveToAction moveToAligned(float x, float y, int alignment, float duration, Interpolation interpolation) {
        MoveToAction action = action(MoveToAction.class);
        action.setPosition(x, y, alignment);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /** moveBy(x, y, duration). */
    public static MoveByAction moveBy(float amountX, float amountY, float duration) {
        return moveBy(amountX, amountY, duration, null);
    }

    /** moveBy(x, y, duration, interpolation). */
    public static MoveByAction moveBy(float amountX, float amountY, float duration, Interpolation interpolation) {
        MoveByAction action = action(MoveByAction.class);
        action.setAmount(amountX, amountY);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    // ----- scaleTo

    /** scaleTo(x, y): sets the scale at once. */
    public static ScaleToAction scaleTo(float x, float y) {
        return scaleTo(x, y, 0, null);
    }

    /** scaleTo(x, y, duration). */
    public static ScaleToAction scaleTo(float x, float y, float duration) {
        return scaleTo(x, y, duration, null);
    }

    /** scaleTo(x, y, duration, interpolation). */
    public static ScaleToAction scaleTo(float x, float y, float duration, Interpolation interpolation) {
        ScaleToAction action = action(ScaleToAction.class);
        action.setScale(x, y);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    // ----- rotateTo / rotateBy

    /** rotateTo(rotation): sets the rotation at once. */
    public static RotateToAction rotateTo(float rotation) {
        return rotateTo(rotation, 0);
    }

    /** rotateTo(rotation, duration). */
    public static RotateToAction rotateTo(float rotation, float duration) {
        RotateToAction action = action(RotateToAction.class);
        action.setRotation(rotation);
        action.setDuration(duration);
        return action;
    }

    /** rotateBy(amount, duration). */
    public static RotateByAction rotateBy(float rotationAmount, float duration) {
        return rotateBy(rotationAmount, duration, null);
    }

    /** rotateBy(amount, duration, interpolation). */
    public static RotateByAction rotateBy(float rotationAmount, float duration, Interpolation interpolation) {
        RotateByAction action = action(RotateByAction.class);
        action.setAmount(rotationAmount);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    // ----- alpha / fadeIn

    /** alpha(alpha, duration): fades the alpha to the value. */
    public static AlphaAction alpha(float alpha, float duration) {
        return alpha(alpha, duration, null);
    }

    /** alpha(alpha, duration, interpolation). */
    public static AlphaAction alpha(float alpha, float duration, Interpolation interpolation) {
        AlphaAction action = action(AlphaAction.class);
        action.setAlpha(alpha);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /** fadeIn(duration): fades the alpha to 1. */
    public static AlphaAction fadeIn(float duration) {
        return alpha(1, duration, null);
    }

    // ----- visible / removeActor / run

    /** visible(visible). */
    public static VisibleAction visible(boolean visible) {
        VisibleAction action = action(VisibleAction.class);
        action.setVisible(visible);
        return action;
    }

    /** removeActor(): removes the actor from its parent. */
    public static RemoveActorAction removeActor() {
        return action(RemoveActorAction.class);
    }

    /** run(runnable). */
    public static RunnableAction run(Runnable runnable) {
        RunnableAction action = action(RunnableAction.class);
        action.setRunnable(runnable);
        return action;
    }

    // ----- delay / repeat / forever

    /** delay(duration). */
    public static DelayAction delay(float duration) {
        DelayAction action = action(DelayAction.class);
        action.setDuration(duration);
        return action;
    }

    /** delay(duration, action): runs the action after the delay. */
    public static DelayAction delay(float duration, Action delayedAction) {
        DelayAction action = action(DelayAction.class);
        action.setDuration(duration);
        action.setAction(delayedAction);
        return action;
    }

    /** repeat(count, action); a count of -1 repeats forever. */
    public static RepeatAction repeat(int count, Action repeatedAction) {
        RepeatAction action = action(RepeatAction.class);
        action.setCount(count);
        action.setAction(repeatedAction);
        return action;
    }

    /** forever(action). */
    public static RepeatAction forever(Action repeatedAction) {
        return repeat(RepeatAction.FOREVER, repeatedAction);
    }

    // ----- sequence / parallel

    /** sequence(action1). */
    public static SequenceAction sequence(Action action1) {
        SequenceAction action = action(SequenceAction.class);
        action.addAction(action1);
        return action;
    }

    /** sequence(action1, action2). */
    public static SequenceAction sequence(Action action1, Action action2) {
        SequenceAction action = sequence(action1);
        action.addAction(action2);
        return action;
    }

    /** sequence(action1, action2, action3). */
    public static SequenceAction sequence(Action action1, Action action2,
            Action action3) {
        SequenceAction action = sequence(action1, action2);
        action.addAction(action3);
        return action;
    }

    /** sequence(action1, ..., action4). */
    public static SequenceAction sequence(Action action1, Action action2,
            Action action3, Action action4) {
        SequenceAction action = sequence(action1, action2, action3);
        action.addAction(action4);
        return action;
    }

    /** sequence(action1, ..., action5). */
    public static SequenceAction sequence(Action action1, Action action2,
            Action action3, Action action4, Action action5) {
        SequenceAction action = sequence(action1, action2, action3, action4);
        action.addAction(action5);
        return action;
    }

    /** parallel(action1, action2). */
    public static ParallelAction parallel(Action action1, Action action2) {
        ParallelAction action = action(ParallelAction.class);
        action.addAction(action1);
        action.addAction(action2);
        return action;
    }

    /** parallel(action1, action2, action3). */
    public static ParallelAction parallel(Action action1, Action action2,
            Action action3) {
        ParallelAction action = parallel(action1, action2);
        action.addAction(action3);
        return action;
    }

    public static SequenceAction sequence(Action... actions) {
        SequenceAction action = action(SequenceAction.class);
        for (Action each : actions) {
            action.addAction(each);
        }
        return action;
    }
}
