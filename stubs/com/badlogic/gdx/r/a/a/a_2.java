package com.badlogic.gdx.r.a.a;

import com.badlogic.gdx.math.e_2;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RemoveActorAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.VisibleAction;

/**
 * Stand-in for libGDX scene2d Actions, the static action factory (scrambled name;
 * scenes.scene2d.actions.Actions extends it and adds the real names). Overloads that share a letter
 * are told apart by their parameters; each method's comment gives its libGDX name. Durations are in
 * seconds, angles in degrees, alignments are Align bits, and a null interpolation means linear.
 */
public class a_2 {
    public a_2() {
    }

    /** action(Class): a new action of the given type. */
    public static <T extends com.badlogic.gdx.r.a.a_2> T a(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException("Cannot create action " + type.getName(), ex);
        }
    }

    // ----- moveTo / moveToAligned / moveBy

    /** moveTo(x, y): moves the bottom left corner there at once. */
    public static MoveToAction a(float x, float y) {
        return a(x, y, 0, null);
    }

    /** moveToAligned(x, y, alignment): moves the aligned point there at once. */
    public static MoveToAction a(float x, float y, int alignment) {
        return a(x, y, alignment, 0, null);
    }

    /** moveTo(x, y, duration). */
    public static MoveToAction a(float x, float y, float duration) {
        return a(x, y, duration, null);
    }

    /** moveTo(x, y, duration, interpolation). */
    public static MoveToAction a(float x, float y, float duration, e_2 interpolation) {
        MoveToAction action = a(MoveToAction.class);
        action.setPosition(x, y);
        action.c(duration);
        action.a(interpolation);
        return action;
    }

    /** moveToAligned(x, y, alignment, duration). */
    public static MoveToAction a(float x, float y, int alignment, float duration) {
        return a(x, y, alignment, duration, null);
    }

    /** moveToAligned(x, y, alignment, duration, interpolation). */
    public static MoveToAction a(float x, float y, int alignment, float duration, e_2 interpolation) {
        MoveToAction action = a(MoveToAction.class);
        action.setPosition(x, y, alignment);
        action.c(duration);
        action.a(interpolation);
        return action;
    }

    /** moveBy(x, y, duration). */
    public static MoveByAction b(float amountX, float amountY, float duration) {
        return b(amountX, amountY, duration, null);
    }

    /** moveBy(x, y, duration, interpolation). */
    public static MoveByAction b(float amountX, float amountY, float duration, e_2 interpolation) {
        MoveByAction action = a(MoveByAction.class);
        action.setAmount(amountX, amountY);
        action.c(duration);
        action.a(interpolation);
        return action;
    }

    // ----- scaleTo

    /** scaleTo(x, y): sets the scale at once. */
    public static ScaleToAction b(float x, float y) {
        return c(x, y, 0, null);
    }

    /** scaleTo(x, y, duration). */
    public static ScaleToAction c(float x, float y, float duration) {
        return c(x, y, duration, null);
    }

    /** scaleTo(x, y, duration, interpolation). */
    public static ScaleToAction c(float x, float y, float duration, e_2 interpolation) {
        ScaleToAction action = a(ScaleToAction.class);
        action.setScale(x, y);
        action.c(duration);
        action.a(interpolation);
        return action;
    }

    // ----- rotateTo / rotateBy

    /** rotateTo(rotation): sets the rotation at once. */
    public static RotateToAction a(float rotation) {
        return c(rotation, 0);
    }

    /** rotateTo(rotation, duration). */
    public static RotateToAction c(float rotation, float duration) {
        RotateToAction action = a(RotateToAction.class);
        action.setRotation(rotation);
        action.c(duration);
        return action;
    }

    /** rotateBy(amount, duration). */
    public static RotateByAction d(float rotationAmount, float duration) {
        return b(rotationAmount, duration, null);
    }

    /** rotateBy(amount, duration, interpolation). */
    public static RotateByAction b(float rotationAmount, float duration, e_2 interpolation) {
        RotateByAction action = a(RotateByAction.class);
        action.setAmount(rotationAmount);
        action.c(duration);
        action.a(interpolation);
        return action;
    }

    // ----- alpha / fadeIn

    /** alpha(alpha, duration): fades the alpha to the value. */
    public static b_2 e(float alpha, float duration) {
        return c(alpha, duration, null);
    }

    /** alpha(alpha, duration, interpolation). */
    public static b_2 c(float alpha, float duration, e_2 interpolation) {
        b_2 action = a(b_2.class);
        action.setAlpha(alpha);
        action.c(duration);
        action.a(interpolation);
        return action;
    }

    /** fadeIn(duration): fades the alpha to 1. */
    public static b_2 b(float duration) {
        return c(1, duration, null);
    }

    // ----- visible / removeActor / run

    /** visible(visible). */
    public static VisibleAction a(boolean visible) {
        VisibleAction action = a(VisibleAction.class);
        action.setVisible(visible);
        return action;
    }

    /** removeActor(): removes the actor from its parent. */
    public static RemoveActorAction a() {
        return a(RemoveActorAction.class);
    }

    /** run(runnable). */
    public static RunnableAction a(Runnable runnable) {
        RunnableAction action = a(RunnableAction.class);
        action.setRunnable(runnable);
        return action;
    }

    // ----- delay / repeat / forever

    /** delay(duration). */
    public static c_2 c(float duration) {
        c_2 action = a(c_2.class);
        action.c(duration);
        return action;
    }

    /** delay(duration, action): runs the action after the delay. */
    public static c_2 a(float duration, com.badlogic.gdx.r.a.a_2 delayedAction) {
        c_2 action = a(c_2.class);
        action.c(duration);
        action.setAction(delayedAction);
        return action;
    }

    /** repeat(count, action); a count of -1 repeats forever. */
    public static RepeatAction a(int count, com.badlogic.gdx.r.a.a_2 repeatedAction) {
        RepeatAction action = a(RepeatAction.class);
        action.setCount(count);
        action.setAction(repeatedAction);
        return action;
    }

    /** forever(action). */
    public static RepeatAction b(com.badlogic.gdx.r.a.a_2 repeatedAction) {
        return a(RepeatAction.FOREVER, repeatedAction);
    }

    // ----- sequence / parallel

    /** sequence(action1). */
    public static p a(com.badlogic.gdx.r.a.a_2 action1) {
        p action = a(p.class);
        action.a(action1);
        return action;
    }

    /** sequence(action1, action2). */
    public static p a(com.badlogic.gdx.r.a.a_2 action1, com.badlogic.gdx.r.a.a_2 action2) {
        p action = a(action1);
        action.a(action2);
        return action;
    }

    /** sequence(action1, action2, action3). */
    public static p a(com.badlogic.gdx.r.a.a_2 action1, com.badlogic.gdx.r.a.a_2 action2,
            com.badlogic.gdx.r.a.a_2 action3) {
        p action = a(action1, action2);
        action.a(action3);
        return action;
    }

    /** sequence(action1, ..., action4). */
    public static p a(com.badlogic.gdx.r.a.a_2 action1, com.badlogic.gdx.r.a.a_2 action2,
            com.badlogic.gdx.r.a.a_2 action3, com.badlogic.gdx.r.a.a_2 action4) {
        p action = a(action1, action2, action3);
        action.a(action4);
        return action;
    }

    /** sequence(action1, ..., action5). */
    public static p a(com.badlogic.gdx.r.a.a_2 action1, com.badlogic.gdx.r.a.a_2 action2,
            com.badlogic.gdx.r.a.a_2 action3, com.badlogic.gdx.r.a.a_2 action4, com.badlogic.gdx.r.a.a_2 action5) {
        p action = a(action1, action2, action3, action4);
        action.a(action5);
        return action;
    }

    /** parallel(action1, action2). */
    public static ParallelAction b(com.badlogic.gdx.r.a.a_2 action1, com.badlogic.gdx.r.a.a_2 action2) {
        ParallelAction action = a(ParallelAction.class);
        action.addAction(action1);
        action.addAction(action2);
        return action;
    }

    /** parallel(action1, action2, action3). */
    public static ParallelAction b(com.badlogic.gdx.r.a.a_2 action1, com.badlogic.gdx.r.a.a_2 action2,
            com.badlogic.gdx.r.a.a_2 action3) {
        ParallelAction action = b(action1, action2);
        action.addAction(action3);
        return action;
    }
}
