package com.badlogic.gdx.r.a.c;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Both draw methods undo their changes at the end: the sprite gets back the value held in color
 * and the batch gets back oldPacked. Without this, the value set from batch.c() would carry into
 * the next frame and into later draws on the same batch.
 */
public class j extends b_2 implements l {
    private Sprite a;

    public j() {
    }

    public j(Sprite sprite) {
        a(sprite);
    }

    @Override
    public void a(Batch batch, float x, float y, float width, float height) {
        Color color = this.a.h().cpy();
        float oldPacked = batch.e();
        this.a.a(batch.c().b(color));
        // This overload always draws with rotation 0 and scale 1. The other overload sets both
        // from its arguments, and the sprite keeps whichever values were set last.
        this.a.a(0.0f);
        this.a.d(1.0f, 1.0f);
        this.a.a(x, y, width, height);
        this.a.a(batch);
        this.a.a(color);
        batch.a(oldPacked);
    }

    @Override
    public void a(Batch batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
        Color color = this.a.h().cpy();
        float oldPacked = batch.e();
        this.a.a(batch.c().b(color));
        this.a.c(originX, originY);
        this.a.a(rotation);
        this.a.d(scaleX, scaleY);
        this.a.a(x, y, width, height);
        this.a.a(batch);
        this.a.a(color);
        batch.a(oldPacked);
    }

    public void a(Sprite sprite) {
        this.a = sprite;
        e(sprite.d());
        f(sprite.e());
    }

    /**
     * The tint is applied to a copy, so this drawable's sprite keeps its color. An AtlasSprite is
     * copied as an AtlasSprite so its atlas data is kept. The copy is sized to this drawable's e()
     * and f(), and a() through d() are carried over.
     */
    public j a(Color tint) {
        Sprite sprite2;
        if (this.a instanceof TextureAtlas.AtlasSprite) {
            sprite2 = new TextureAtlas.AtlasSprite((TextureAtlas.AtlasSprite) this.a);
        } else {
            sprite2 = new Sprite(this.a);
        }
        sprite2.a(tint);
        sprite2.a(e(), f());
        j drawable = new j(sprite2);
        drawable.a(a());
        drawable.b(b());
        drawable.c(c());
        drawable.d(d());
        return drawable;
    }
}
