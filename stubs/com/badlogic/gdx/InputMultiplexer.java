package com.badlogic.gdx;

import java.util.ArrayList;

/**
 * Stand-in for libGDX's InputMultiplexer. addProcessor(InputProcessor) adds a processor; each
 * event goes to the processors in the order they were added until one handles it.
 */
public class InputMultiplexer implements InputProcessor {
    private final ArrayList<InputProcessor> processors = new ArrayList<>();

    public InputMultiplexer() {
    }

    public void addProcessor(InputProcessor processor) {
        if (processor == null) {
            throw new IllegalArgumentException("processor cannot be null");
        }
        processors.add(processor);
    }

    // A copy, so a processor may add processors while an event is being handled.
    private InputProcessor[] snapshot() {
        return processors.toArray(new InputProcessor[0]);
    }

    @Override
    public boolean keyDown(int keycode) {
        for (InputProcessor processor : snapshot()) {
            if (processor.keyDown(keycode)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor processor : snapshot()) {
            if (processor.touchDown(screenX, screenY, pointer, button)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor processor : snapshot()) {
            if (processor.touchUp(screenX, screenY, pointer, button)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        for (InputProcessor processor : snapshot()) {
            if (processor.touchDragged(screenX, screenY, pointer)) {
                return true;
            }
        }
        return false;
    }
}
