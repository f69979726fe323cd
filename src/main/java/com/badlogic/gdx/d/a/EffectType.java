package com.badlogic.gdx.d.a;

/**
 * Marks a chain ball can carry (STOP to BALLSPEED, shown by RollBall.setMode(EffectType)) and the
 * special shots the shooter can load (ARROW, LASER, CAIQIU, WIND, BOOM). NOMARL is a plain ball.
 */
public enum EffectType {
	NOMARL, STOP, SLOWLYSPEED, BACK, ARROW, BALLSPEED, LASER, CAIQIU, WIND, BOOM;

	/**
	 * Maps a mark index 0..4 to STOP, SLOWLYSPEED, BACK, ARROW, BALLSPEED; any other index gives
	 * NOMARL.
	 */
	public static EffectType fromIndex(int index) {
		switch (index) {
			case 0:
				return STOP;
			case 1:
				return SLOWLYSPEED;
			case 2:
				return BACK;
			case 3:
				return ARROW;
			case 4:
				return BALLSPEED;
			default:
				return NOMARL;
		}
	}
}
