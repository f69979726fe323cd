package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

/**
 * Stand-in for libGDX's BitmapFont. There are no glyph images: every character of the stand-in
 * font is GLYPH_WIDTH wide and a line is LINE_HEIGHT high (before any font scale a label applies).
 */
public class BitmapFont {
    public static final float GLYPH_WIDTH = 16.0f;
    public static final float LINE_HEIGHT = 32.0f;

    private final Color color = new Color(1.0f, 1.0f, 1.0f, 1.0f);
    private final TextureRegion glyph = new TextureRegion(new Texture(1, 1));

    public BitmapFont() {
    }

    /** The font's colour object itself, as in libGDX. */
    public Color getColor() {
        return color;
    }

    /** Width of the longest line of text ('\n' separates lines). */
    public float getTextWidth(CharSequence text) {
        int longest = 0;
        int current = 0;
        for (int index = 0; index < text.length(); index++) {
            if (text.charAt(index) == '\n') {
                current = 0;
            } else {
                current++;
                longest = Math.max(longest, current);
            }
        }
        return longest * GLYPH_WIDTH;
    }

    /** Height of text: one line height per line. */
    public float getTextHeight(CharSequence text) {
        int lines = 1;
        for (int index = 0; index < text.length(); index++) {
            if (text.charAt(index) == '\n') {
                lines++;
            }
        }
        return lines * LINE_HEIGHT;
    }

    /**
     * Draws text with its first line's top at y (as BitmapFont.draw does), one glyph box per
     * visible character, tinted with the font colour times the batch colour.
     */
    public void draw(Batch batch, CharSequence text, float x, float y) {
        float oldColor = batch.getPackedColor();
        Color tint = new Color(batch.getColor()).mul(getColor());
        batch.setColor(tint);
        float lineTop = y;
        float penX = x;
        for (int index = 0; index < text.length(); index++) {
            char character = text.charAt(index);
            if (character == '\n') {
                lineTop -= LINE_HEIGHT;
                penX = x;
                continue;
            }
            if (!Character.isWhitespace(character)) {
                batch.draw(glyph, penX, lineTop - LINE_HEIGHT, GLYPH_WIDTH, LINE_HEIGHT);
            }
            penX += GLYPH_WIDTH;
        }
        batch.setPackedColor(oldColor);
    }
}
