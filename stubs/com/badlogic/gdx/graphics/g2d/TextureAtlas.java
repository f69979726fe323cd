package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * Stand-in for libGDX's TextureAtlas, reduced to the two nested types the drawables test for:
 * AtlasRegion (a region that came from an atlas) and AtlasSprite (a sprite made from one, which
 * stays an AtlasSprite when copied).
 */
public class TextureAtlas {
    public static class AtlasRegion extends TextureRegion {
        public AtlasRegion(Texture texture, int x, int y, int width, int height) {
            super(texture, x, y, width, height);
        }
    }

    public static class AtlasSprite extends Sprite {
        public AtlasSprite(AtlasRegion region) {
            super(region);
        }

        public AtlasSprite(AtlasSprite sprite) {
            super(sprite);
        }
    }
}
