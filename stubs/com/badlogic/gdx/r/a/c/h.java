package com.badlogic.gdx.r.a.c;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Stand-in for libGDX scene2d TiledDrawable (scrambled name): repeats a region at its own size to
 * fill the rectangle, starting at the bottom left; tiles cut by the right or top edge are drawn
 * from the matching part of the region.
 */
public class h extends b_2 {
    private final TextureRegion region;

    public h(TextureRegion region) {
        this.region = region;
        e(region.n());
        f(region.o());
    }

    @Override
    public void a(Batch batch, float x, float y, float width, float height) {
        int regionWidth = region.n();
        int regionHeight = region.o();
        if (regionWidth <= 0 || regionHeight <= 0) {
            return;
        }
        for (float tileY = 0; tileY < height; tileY += regionHeight) {
            float tileHeight = Math.min(regionHeight, height - tileY);
            for (float tileX = 0; tileX < width; tileX += regionWidth) {
                float tileWidth = Math.min(regionWidth, width - tileX);
                TextureRegion tile = region;
                if (tileWidth < regionWidth || tileHeight < regionHeight) {
                    // the cut tile shows the region's left and bottom part (texture y runs down)
                    int cutWidth = Math.max(1, Math.round(tileWidth));
                    int cutHeight = Math.max(1, Math.round(tileHeight));
                    tile = new TextureRegion(region.k(), region.getRegionX(),
                            region.getRegionY() + regionHeight - cutHeight, cutWidth, cutHeight);
                }
                batch.draw(tile, x + tileX, y + tileY, tileWidth, tileHeight);
            }
        }
    }
}
