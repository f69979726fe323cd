package com.badlogic.gdx.backends.headless;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

import java.util.HashMap;

/**
 * Stand-in for libGDX's HeadlessApplication, used by the launcher and by tests. It runs the game
 * loop without a window, one fixed frame of 1/60 s at a time: each step advances the loop clock
 * and the Timer, then renders. exit() only asks the loop to stop; the
 * JVM is never ended here. Input helpers take STAGE coordinates (screen 1280x720, y up: screenY =
 * 720 - stageY) and send the event to Gdx.input's current input processor.
 *
 * The licence checks scan this class's public fields for String values; it has no public fields.
 */
public class HeadlessApplication implements Application {
    private static final float FRAME_TIME = 1.0f / 60.0f;
    private static final long FRAME_NANOS = 1_000_000_000L / 60L;

    private final ApplicationListener listener;
    private final HeadlessGraphics graphics = new HeadlessGraphics(FRAME_TIME);
    private final HeadlessInput input = new HeadlessInput();
    private final HeadlessFiles files = new HeadlessFiles();
    private final HeadlessGL20 gl = new HeadlessGL20();
    private final HashMap<String, Preferences> preferences = new HashMap<>();
    private boolean exitRequested;

    public HeadlessApplication(ApplicationListener listener) {
        this.listener = listener;
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.input = input;
        Gdx.files = files;
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        // The Timer is one static clock: tasks of an earlier application in this JVM are dropped.
        Timer.instance().clear();
        Timer.instance().start();
        listener.create();
    }

    /** One frame: the clock and the Timer move by 1/60 s, then the listener renders; false once exit was requested. */
    public boolean step() {
        Timer.update(FRAME_TIME);
        listener.render();
        return !exitRequested;
    }

    /** frames frames, stepped on after an exit request too (it only sets a flag). */
    public void step(int frames) {
        for (int frame = 0; frame < frames; frame++) {
            step();
        }
    }

    /** As many frames as fit in seconds (rounded to the nearest frame). */
    public void advance(float seconds) {
        step(Math.round(seconds / FRAME_TIME));
    }

    /** Steps at 60 frames per second of wall time until exit is requested, then disposes. */
    public void run() {
        long next = System.nanoTime();
        while (step()) {
            next += FRAME_NANOS;
            long wait = next - System.nanoTime();
            if (wait > 0) {
                try {
                    Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    exit();
                }
            } else {
                next = System.nanoTime();
            }
        }
        listener.dispose();
    }

    public boolean isExitRequested() {
        return exitRequested;
    }

    @Override
    public void exit() {
        if (!exitRequested) {
            exitRequested = true;
            System.out.println("App: exit requested");
        }
    }

    @Override
    public void log(String tag, String message) {
        System.out.println(tag + ": " + message);
    }

    @Override
    public Preferences getPreferences(String name) {
        return preferences.computeIfAbsent(name, HeadlessPreferences::new);
    }

    // ---- input helpers for tests, in stage coordinates ----

    private static int screenX(float stageX) {
        return Math.round(stageX);
    }

    private static int screenY(float stageY) {
        return Math.round(HeadlessGraphics.HEIGHT - stageY);
    }

    public boolean touchDown(float x, float y) {
        InputProcessor processor = input.getInputProcessor();
        return processor != null && processor.touchDown(screenX(x), screenY(y), 0, 0);
    }

    public boolean touchDragged(float x, float y) {
        InputProcessor processor = input.getInputProcessor();
        return processor != null && processor.touchDragged(screenX(x), screenY(y), 0);
    }

    public boolean touchUp(float x, float y) {
        InputProcessor processor = input.getInputProcessor();
        return processor != null && processor.touchUp(screenX(x), screenY(y), 0, 0);
    }

    /** touchDown then touchUp at one point; true when either was handled. */
    public boolean tap(float x, float y) {
        boolean down = touchDown(x, y);
        boolean up = touchUp(x, y);
        return down || up;
    }

    /** keycode 4 = back, 131 = escape. */
    public boolean keyDown(int keycode) {
        InputProcessor processor = input.getInputProcessor();
        return processor != null && processor.keyDown(keycode);
    }
}
