package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Application: the running app as the game sees it through Gdx.app.
 * exit() does not end the JVM: it only asks the loop to stop.
 */
public interface Application {
    void exit();

    void log(String tag, String message);

    /** Same name, same object. */
    Preferences getPreferences(String name);
}
