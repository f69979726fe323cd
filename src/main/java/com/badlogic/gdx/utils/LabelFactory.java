package com.badlogic.gdx.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.MainGame;

/**
 * Label factory: each kind of text of the game has its own style, all in the game's default font:
 * a buttons, prices and tips; b floating scores; c counters; d level numbers on the map; e plain
 * text; f titles.
 */
public class LabelFactory {
	private static final Color BUTTON = new Color(1f, 1f, 1f, 1f);
	private static final Color SCORE = new Color(1f, 0.9f, 0.3f, 1f);
	private static final Color COUNTER = new Color(1f, 1f, 1f, 1f);
	private static final Color DIGIT = new Color(1f, 1f, 1f, 1f);
	private static final Color TEXT = new Color(0.45f, 0.25f, 0.1f, 1f);
	private static final Color TITLE = new Color(1f, 1f, 1f, 1f);

	private static final Color[] COLORS = {BUTTON, SCORE, COUNTER, DIGIT, TEXT, TITLE};
	private static final Label.LabelStyle[] styles = new Label.LabelStyle[COLORS.length];
	private static final BitmapFont[] fonts = new BitmapFont[COLORS.length];

	public static Label createButtonLabel(String text) {
		return label(text, 0);
	}

	public static Label createScoreLabel(String text) {
		return label(text, 1);
	}

	public static Label createCounterLabel(String text) {
		return label(text, 2);
	}

	public static Label createDigitLabel(String text) {
		return label(text, 3);
	}

	public static Label createTextLabel(String text) {
		return label(text, 4);
	}

	public static Label createTitleLabel(String text) {
		return label(text, 5);
	}

	// The style of a kind is made once per font (a new game brings a new default font).
	private static Label label(String text, int kind) {
		BitmapFont font = MainGame.instance.getFont();
		if (styles[kind] == null || fonts[kind] != font) {
			styles[kind] = new Label.LabelStyle(font, COLORS[kind]);
			fonts[kind] = font;
		}
		return new Label(text, styles[kind]);
	}
}
