package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.GameTest;
import com.badlogic.gdx.r.a.b_2;
import com.badlogic.gdx.r.a.e_2;
import com.badlogic.gdx.r.a.h;

/** Base of the economy tests: finds actors and their texts on a screen's stage. */
public abstract class UiTest extends GameTest {
	/** The stage of a screen (its "stage" field). */
	protected static h stage(Object screen) {
		try {
			java.lang.reflect.Field field = screen.getClass().getDeclaredField("stage");
			field.setAccessible(true);
			return (h) field.get(screen);
		} catch (ReflectiveOperationException ex) {
			throw new AssertionError(ex);
		}
	}

	/** Every actor of the type under root (root included), in drawing order. */
	protected static <T> List<T> all(b_2 root, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		if (root instanceof e_2) {
			for (b_2 child : ((e_2) root).getChildren()) {
				found.addAll(all(child, type));
			}
		}
		return found;
	}

	/** The first actor named name under root. */
	protected static b_2 named(b_2 root, String name) {
		for (b_2 actor : all(root, b_2.class)) {
			if (name.equals(actor.getName())) {
				return actor;
			}
		}
		throw new AssertionError("no actor named " + name);
	}

	/** The texts of the visible labels under root. */
	protected static List<String> texts(b_2 root) {
		List<String> texts = new ArrayList<>();
		for (com.badlogic.gdx.r.a.b.d_2 label : all(root, com.badlogic.gdx.r.a.b.d_2.class)) {
			if (label.isVisible()) {
				texts.add(label.getText());
			}
		}
		return texts;
	}
}
