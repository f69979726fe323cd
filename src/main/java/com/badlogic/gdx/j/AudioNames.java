/*
 * Holds the string keys that name the game's audio: one background music track in Music and the
 * sound effects in Sounds. Each constant's value is the same as its own field name. Callers pass
 * these strings to AudioManager, which stores, plays and loops audio by name, so a key here has to
 * match the name the audio was loaded under.
 */
package com.badlogic.gdx.j;

/**
 * Names of the game's music and sound effects, as handed to the audio player AudioManager.
 */
public class AudioNames {
	/** music */
	public static class Music {
		public static final String bg = "bg";
	}

	/** sound effects */
	public static class Sounds {
		/**
		 * GameStage plays most of these once through playSound. It starts path and rolling as
		 * loops through playLoop and later stops them with stopLoop.
		 */
		public static final String arrow = "arrow";
		public static final String back = "back";
		public static final String bomb = "bomb";
		public static final String button = "button";
		public static final String caiqiu = "caiqiu";
		public static final String amazing = "amazing";
		public static final String change = "change";
		public static final String combo1 = "combo1";
		public static final String gameover = "gameover";
		public static final String gamepass = "gamepass";
		public static final String lighting = "lighting";
		public static final String rolling = "rolling";
		public static final String path = "path";
		public static final String prop = "prop";
		public static final String rewardcoin = "rewardcoin";
		public static final String shoot = "shoot";
		public static final String slow = "slow";
		public static final String yunshi = "yunshi";
		public static final String bird = "bird";
		public static final String collectstone = "collectstone";
		public static final String good = "good";
		public static final String great = "great";
		public static final String hammer = "hammer";
		public static final String ice = "ice";
		public static final String keybird = "keybird";
		public static final String star1 = "star1";
		public static final String star2 = "star2";
		public static final String star3 = "star3";
		public static final String buypack = "buypack";
		public static final String buylife = "buylife";
		public static final String unbelievable = "unbelievable";
		public static final String magicball = "magicball";
		public static final String lefttime = "lefttime";
		public static final String wind = "wind";
	}
}
