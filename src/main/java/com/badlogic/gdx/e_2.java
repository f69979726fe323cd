package com.badlogic.gdx;

/**
 * Global configuration: the virtual (design) size of every stage, and two debug flags that are off.
 */
public class e_2 {
	/** virtual width */
	public static int a = 1280;
	/** virtual height */
	public static int b_4 = 720;

	/** debug flags: when both are set, every level is open and progress is not saved */
	public static boolean j;
	public static boolean l;

	/** screen size tag in the names of cached full-screen ad images */
	public static String o = "1280x720";
}
