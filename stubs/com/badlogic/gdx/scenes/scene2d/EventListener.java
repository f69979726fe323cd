package com.badlogic.gdx.scenes.scene2d;

/**
 * Stand-in for libGDX scene2d EventListener (the project never names it). Actors hand each event
 * that reaches them to their listeners; returning true marks the event as handled.
 */
public interface EventListener {
    boolean handle(InputEvent event);
}
