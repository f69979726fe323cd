package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Application: the running app as the game sees it through Gdx.app / h_2.a.
 * e() is the scrambled name of exit(). Neither call ends the JVM: they only ask the loop to stop.
 */
public interface Application {
    void exit();

    void log(String tag, String message);

    /** Same name, same object. */
    Preferences getPreferences(String name);
}
