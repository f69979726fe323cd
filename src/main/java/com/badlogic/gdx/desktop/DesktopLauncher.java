package com.badlogic.gdx.desktop;

import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.MainGame;

/** Does the Android host's part: creates the game and runs its frame loop until the game exits. */
public class DesktopLauncher {
	public static void main (String[] args) {
		new HeadlessApplication(new MainGame()).run();
	}
}
