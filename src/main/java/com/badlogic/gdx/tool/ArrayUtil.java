package com.badlogic.gdx.tool;

import java.util.Arrays;

/**
 * Array helpers.
 */
public class ArrayUtil {
	/** A new array holding the elements of first followed by those of second. */
	public static <T> T[] concat(T[] first, T[] second) {
		T[] result = Arrays.copyOf(first, first.length + second.length);
		System.arraycopy(second, 0, result, first.length, second.length);
		return result;
	}
}
