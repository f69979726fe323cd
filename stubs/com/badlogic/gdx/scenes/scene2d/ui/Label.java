package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Stand-in for libGDX scene2d Label. Shows a text in the style's font. Its preferred size
 * (getPrefWidth() / getPrefHeight()) is the size of the text in the font (the stand-in font gives
 * every character one width and every line one height) times the font scale; a new label starts at
 * that size, later text or scale changes leave the size alone until pack(). The alignment places
 * the text inside the label.
 */
public class Label extends Actor implements Layout {
    private LabelStyle style;
    private final StringBuilder text = new StringBuilder();
    private int labelAlign = Align.left;
    private float fontScaleX = 1;
    private float fontScaleY = 1;

    public Label(CharSequence text, LabelStyle style) {
        setStyle(style);
        if (text != null) {
            this.text.append(text);
        }
        setSize(getPrefWidth(), getPrefHeight());
    }

    /** Stand-in for Label.LabelStyle: the font and the text colour. */
    public static class LabelStyle {
        public BitmapFont font;
        public Color fontColor;

        public LabelStyle(BitmapFont font, Color fontColor) {
            this.font = font;
            this.fontColor = fontColor;
        }
    }

    public void setStyle(LabelStyle style) {
        if (style == null) {
            throw new IllegalArgumentException("style cannot be null.");
        }
        if (style.font == null) {
            throw new IllegalArgumentException("Missing LabelStyle font.");
        }
        this.style = style;
    }

    /** setText. */
    public void setText(CharSequence newText) {
        if (newText == null) {
            newText = "";
        }
        if (text.toString().contentEquals(newText)) {
            return;
        }
        text.setLength(0);
        text.append(newText);
    }

    /** The text shown. */
    public String getText() {
        return text.toString();
    }

    /** setAlignment: where the text sits inside the label (Align bits). */
    public void setAlignment(int alignment) {
        this.labelAlign = alignment;
    }

    /** setFontScale. */
    public void setFontScale(float fontScale) {
        this.fontScaleX = fontScale;
        this.fontScaleY = fontScale;
    }

    /** getPrefWidth: the width of the longest line, in the font, times the font scale. */
    public float getPrefWidth() {
        return style.font.getTextWidth(text) * fontScaleX;
    }

    /** getPrefHeight: the height of the text's lines, in the font, times the font scale. */
    public float getPrefHeight() {
        return style.font.getTextHeight(text) * fontScaleY;
    }

    /** pack: sizes the label to its preferred size. */
    public void pack() {
        setSize(getPrefWidth(), getPrefHeight());
    }

    /**
     * Draws the text in the font, placed by the alignment inside the label and tinted with the
     * label's colour (alpha times parentAlpha) and the style's font colour.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color tint = new Color(getColor());
        if (style.fontColor != null) {
            tint.mul(new Color(style.fontColor));
        }
        tint.set(tint.r, tint.g, tint.b, tint.a * parentAlpha);
        float textWidth = getPrefWidth();
        float textHeight = getPrefHeight();
        float x = getX();
        float y = getY();
        if ((labelAlign & Align.right) != 0) {
            x += getWidth() - textWidth;
        } else if ((labelAlign & Align.left) == 0) {
            x += (getWidth() - textWidth) / 2;
        }
        if ((labelAlign & Align.top) != 0) {
            y += getHeight();
        } else if ((labelAlign & Align.bottom) != 0) {
            y += textHeight;
        } else {
            y += (getHeight() + textHeight) / 2;
        }
        Color old = batch.getColor();
        batch.setColor(tint);
        style.font.draw(batch, text, x, y);
        batch.setColor(old);
    }
}
