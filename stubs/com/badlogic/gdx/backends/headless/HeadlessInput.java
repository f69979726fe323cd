package com.badlogic.gdx.backends.headless;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

/**
 * Stand-in for the headless backend's Input: holds the current input processor, which the
 * application's test helpers send events to.
 */
final class HeadlessInput implements Input {
    private InputProcessor processor;
    private boolean catchBack;

    @Override
    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void a(InputProcessor processor) {
        setInputProcessor(processor);
    }

    public InputProcessor getInputProcessor() {
        return processor;
    }

    @Override
    public void a(boolean catchBack) {
        this.catchBack = catchBack;
    }
}
