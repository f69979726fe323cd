package com.badlogic.gdx.r.a.b;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import com.badlogic.gdx.utils.Align;

/**
 * Stand-in for libGDX scene2d Label (scrambled name; scenes.scene2d.ui.Label extends it). Shows a
 * text in the style's font. Its preferred size (d() / e()) is the size of the text in the font
 * (the stand-in font gives every character one width and every line one height) times the font
 * scale; a new label starts at that size, later text or scale changes leave the size alone until
 * h() (pack). The alignment places the text inside the label. It extends the real-named Actor, so
 * that labels can be passed where the project asks for an Actor.
 */
public class d_2 extends com.badlogic.gdx.scenes.scene2d.Actor implements Layout {
    private a_2 style;
    private final StringBuilder text = new StringBuilder();
    private int labelAlign = Align.left;
    private float fontScaleX = 1;
    private float fontScaleY = 1;

    public d_2(CharSequence text, a_2 style) {
        setStyle(style);
        if (text != null) {
            this.text.append(text);
        }
        g(d(), e());
    }

    /** Stand-in for Label.LabelStyle (scrambled name): the font and the text colour. */
    public static class a_2 {
        public com.badlogic.gdx.graphics.g2d.c_2 font;
        public com.badlogic.gdx.graphics.b_2 fontColor;

        public a_2(com.badlogic.gdx.graphics.g2d.c_2 font, com.badlogic.gdx.graphics.b_2 fontColor) {
            this.font = font;
            this.fontColor = fontColor;
        }
    }

    public void setStyle(a_2 style) {
        if (style == null) {
            throw new IllegalArgumentException("style cannot be null.");
        }
        if (style.font == null) {
            throw new IllegalArgumentException("Missing LabelStyle font.");
        }
        this.style = style;
    }

    /** setText. */
    public void a(CharSequence newText) {
        if (newText == null) {
            newText = "";
        }
        if (text.toString().contentEquals(newText)) {
            return;
        }
        text.setLength(0);
        text.append(newText);
    }

    public void setText(CharSequence newText) {
        a(newText);
    }

    /** The text shown. */
    public String getText() {
        return text.toString();
    }

    /** setAlignment: where the text sits inside the label (Align bits). */
    public void a(int alignment) {
        this.labelAlign = alignment;
    }

    public void setAlignment(int alignment) {
        a(alignment);
    }

    /** setFontScale. */
    public void j(float fontScale) {
        this.fontScaleX = fontScale;
        this.fontScaleY = fontScale;
    }

    public void setFontScale(float fontScale) {
        j(fontScale);
    }

    /** getPrefWidth: the width of the longest line, in the font, times the font scale. */
    public float d() {
        return style.font.getTextWidth(text) * fontScaleX;
    }

    /** getPrefHeight: the height of the text's lines, in the font, times the font scale. */
    public float e() {
        return style.font.getTextHeight(text) * fontScaleY;
    }

    @Override
    public float getPrefWidth() {
        return d();
    }

    @Override
    public float getPrefHeight() {
        return e();
    }

    /** pack: sizes the label to its preferred size. */
    public void h() {
        g(d(), e());
    }

    /**
     * Draws the text in the font, placed by the alignment inside the label and tinted with the
     * label's colour (alpha times parentAlpha) and the style's font colour.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color tint = new Color(R());
        if (style.fontColor != null) {
            tint.b(new Color(style.fontColor));
        }
        tint.set(tint.r, tint.g, tint.b, tint.a * parentAlpha);
        float textWidth = d();
        float textHeight = e();
        float x = E();
        float y = F();
        if ((labelAlign & Align.right) != 0) {
            x += G() - textWidth;
        } else if ((labelAlign & Align.left) == 0) {
            x += (G() - textWidth) / 2;
        }
        if ((labelAlign & Align.top) != 0) {
            y += H();
        } else if ((labelAlign & Align.bottom) != 0) {
            y += textHeight;
        } else {
            y += (H() + textHeight) / 2;
        }
        Color old = batch.c();
        batch.setColor(tint);
        style.font.draw(batch, text, x, y);
        batch.setColor(old);
    }
}
