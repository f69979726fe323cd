package com.badlogic.gdx.e;

/**
 * Kinds of cross-promotion ad image; each kind has its own cached file name.
 */
public enum AdType {
	bannerAd, nativeAd, fullAd
}
