package com.badlogic.gdx;

/**
 * Global configuration: the virtual (design) size of every stage, and two debug flags that are off.
 */
public class GameConfig {
	/** virtual width */
	public static int width = 1280;
	/** virtual height */
	public static int height = 720;

	/** debug flags: when both are set, every level is open and progress is not saved */
	public static boolean debugMode;
	public static boolean unlockAllLevels;

	/** screen size tag in the names of cached full-screen ad images */
	public static String screenSizeTag = "1280x720";
}
