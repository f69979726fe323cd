package com.badlogic.gdx.f;

/**
 * Callback that receives the result of a host call (a Boolean for a rewarded video, the SKU String
 * for a purchase).
 */
public interface ResultCallback {
	void onResult(Object result);
}
