package com.badlogic.gdx.scenes.scene2d.actions;

/**
 * Stand-in for libGDX scene2d SequenceAction. Runs its actions one after
 * another; the next one starts on the frame after the previous one is done.
 */
public class SequenceAction extends ParallelAction {
    private int index;

    public SequenceAction() {
    }

    @Override
    public boolean act(float delta) {
        if (index >= actions.size()) {
            return true;
        }
        if (actions.get(index).act(delta)) {
            if (getActor() == null) {
                // this action was removed from its actor meanwhile
                return true;
            }
            index++;
            if (index >= actions.size()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void restart() {
        super.restart();
        index = 0;
    }
}
