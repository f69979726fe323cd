package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.GameTest;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import java.lang.reflect.Field;

/** Base of the economy tests: finds actors and their texts on a screen's stage. */
public abstract class UiTest extends GameTest {
	/** The stage of a screen (its "stage" field). */
	protected static Stage stage(Object screen) {
		try {
			Field field = screen.getClass().getDeclaredField("stage");
			field.setAccessible(true);
			return (Stage) field.get(screen);
		} catch (ReflectiveOperationException ex) {
			throw new AssertionError(ex);
		}
	}

	/** Every actor of the type under root (root included), in drawing order. */
	protected static <T> List<T> all(Actor root, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		if (root instanceof Group) {
			for (Actor child : ((Group) root).getChildren()) {
				found.addAll(all(child, type));
			}
		}
		return found;
	}

	/** The first actor named name under root. */
	protected static Actor named(Actor root, String name) {
		for (Actor actor : all(root, Actor.class)) {
			if (name.equals(actor.getName())) {
				return actor;
			}
		}
		throw new AssertionError("no actor named " + name);
	}

	/** The texts of the visible labels under root. */
	protected static List<String> texts(Actor root) {
		List<String> texts = new ArrayList<>();
		for (Label label : all(root, Label.class)) {
			if (label.isVisible()) {
				texts.add(label.getText());
			}
		}
		return texts;
	}
}
