package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Stand-in for libGDX scene2d TiledDrawable: repeats a region at its own size to
 * fill the rectangle, starting at the bottom left; tiles cut by the right or top edge are drawn
 * from the matching part of the region.
 */
public class TiledDrawable extends BaseDrawable {
    private final TextureRegion region;

    public TiledDrawable(TextureRegion region) {
        this.region = region;
        setMinWidth(region.getRegionWidth());
        setMinHeight(region.getRegionHeight());
    }

    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
        int regionWidth = region.getRegionWidth();
        int regionHeight = region.getRegionHeight();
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
                    tile = new TextureRegion(region.getTexture(), region.getRegionX(),
                            region.getRegionY() + regionHeight - cutHeight, cutWidth, cutHeight);
                }
                batch.draw(tile, x + tileX, y + tileY, tileWidth, tileHeight);
            }
        }
    }
}
