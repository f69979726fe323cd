package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * Stand-in for libGDX's TextureRegion: a rectangle of a texture, in texels.
 */
public class TextureRegion {
    private Texture texture;
    private int regionX;
    private int regionY;
    private int regionWidth;
    private int regionHeight;
    private boolean flipX;
    private boolean flipY;

    /** The whole texture. */
    public TextureRegion(Texture texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        if (texture == null) {
            throw new IllegalArgumentException("texture cannot be null");
        }
        this.texture = texture;
        this.regionX = x;
        this.regionY = y;
        this.regionWidth = Math.abs(width);
        this.regionHeight = Math.abs(height);
    }

    /** A copy of region: same texture, rectangle and flip. */
    public TextureRegion(TextureRegion region) {
        this.texture = region.texture;
        this.regionX = region.regionX;
        this.regionY = region.regionY;
        this.regionWidth = region.regionWidth;
        this.regionHeight = region.regionHeight;
        this.flipX = region.flipX;
        this.flipY = region.flipY;
    }

    public Texture getTexture() {
        return texture;
    }

    public int getRegionWidth() {
        return regionWidth;
    }

    public int getRegionHeight() {
        return regionHeight;
    }

    public int getRegionX() {
        return regionX;
    }

    public int getRegionY() {
        return regionY;
    }

    /** flip(x, y): toggles the horizontal and/or vertical flip. */
    public void flip(boolean x, boolean y) {
        if (x) {
            flipX = !flipX;
        }
        if (y) {
            flipY = !flipY;
        }
    }

    /**
     * split(tileWidth, tileHeight): cuts the region into rows x columns tiles, row 0 at the top,
     * dropping any remainder. The tiles are TextureRegions, so the result can be cast to
     * TextureRegion[][].
     */
    public TextureRegion[][] split(int tileWidth, int tileHeight) {
        int rows = tileHeight <= 0 ? 0 : regionHeight / tileHeight;
        int cols = tileWidth <= 0 ? 0 : regionWidth / tileWidth;
        TextureRegion[][] tiles = new TextureRegion[rows][cols];
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                tiles[row][col] = new TextureRegion(texture, regionX + col * tileWidth, regionY + row * tileHeight,
                        tileWidth, tileHeight);
            }
        }
        return tiles;
    }
}
