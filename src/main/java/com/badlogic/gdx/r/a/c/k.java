package com.badlogic.gdx.r.a.c;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class k extends b_2 implements l {
    private TextureRegion a;

    public k() {
    }

    public k(TextureRegion region) {
        a(region);
    }

    @Override
    public void a(Batch batch, float x, float y, float width, float height) {
        batch.a(this.a, x, y, width, height);
    }

    @Override
    public void a(Batch batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
        batch.a(this.a, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }

    public void a(TextureRegion region) {
        this.a = region;
        e(region.n());
        f(region.o());
    }

    /**
     * This returns a sprite-based j rather than a k, because the tint is stored on the sprite. An
     * AtlasRegion becomes an AtlasSprite so its atlas data is kept. The region held here is left
     * unchanged.
     */
    public e_2 a(Color tint) {
        Sprite sprite2;
        if (this.a instanceof TextureAtlas.AtlasRegion) {
            sprite2 = new TextureAtlas.AtlasSprite((TextureAtlas.AtlasRegion) this.a);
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
