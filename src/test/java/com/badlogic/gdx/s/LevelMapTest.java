/*
 * Drives the level map through the game harness: each test saves progress into the preferences,
 * reaches the map from the main menu, and then checks the actors it finds there by name. The map
 * sits in the static LevelMapScreen.instance, which a later visit reuses, so it is cleared before
 * each test. The tests cover how level buttons look for each completed, locked or starred state,
 * scrolling to the current level and dragging, the back key and the badge dialogs, the arrows
 * between worlds, the finger's walk after a win, and the exit request when the map is shown.
 */
package com.badlogic.gdx.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.GameTest;
import com.badlogic.gdx.d.revive.LevelResultDialog;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.d.f.MenuButton;
import com.badlogic.gdx.level.LevelManager;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LevelMapTest extends GameTest {
	@Before
	public void noMapYet() {
		// a new launch starts without the map of an earlier test in this JVM
		LevelMapScreen.instance = null;
	}

	/**
	 * Waits 2.2 s so the logo hands over to the main menu, then taps the MenuButton with the
	 * greatest y, which is the one on top. One step lets the screen change take effect, so the
	 * cast reads the map and not the menu.
	 */
	private LevelMapScreen map() {
		seconds(2.2f);
		Actor start = null;
		for (Actor actor : ((MainMenuScreen) game.getScreen()).stage.getRoot().getChildren()) {
			if (actor instanceof MenuButton && (start == null || actor.getY() > start.getY())) {
				start = actor;
			}
		}
		tapOn(start);
		app.step();
		return (LevelMapScreen) game.getScreen();
	}

	/**
	 * Searches the whole actor tree by name and gives null when no actor has that name, which the
	 * assertNull checks rely on.
	 */
	private Actor find(LevelMapScreen map, String name) {
		return map.stage.getRoot().findActor(name);
	}

	@Test
	public void mapShowsThirtyLevelsLockedOrOpenWithStarsAndTheFingerOnTheCurrentLevel() {
		// Level 1 is completed with star_1 = 3 and level 2 is unlocked; level 3 has no saved value
		// and stays locked.
		prefs().putBoolean("completed_1", true).putInteger("star_1", 3).putBoolean("lock_2", false).flush();
		LevelMapScreen map = map();
		// The first world holds exactly buttons 1 to 30, so levelbtn31 must be absent.
		for (int level = 1; level <= 30; level++) {
			assertNotNull(find(map, "levelbtn" + level));
		}
		assertNull(find(map, "levelbtn31"));
		Assets atlas = Assets.getInstance();
		// drawn lists the regions an actor draws, in order. A completed level draws its open
		// region and then xing3 for its three saved stars. An open level with no saved stars draws
		// xing0, and a locked level draws only the lock region.
		assertEquals(Arrays.asList(atlas.getRegion("level/guanka-open"), atlas.getRegion("level/xing3")), drawn(find(map, "levelbtn1")).subList(0, 2));
		assertEquals(Arrays.asList(atlas.getRegion("level/guanka-open"), atlas.getRegion("level/xing0")), drawn(find(map, "levelbtn2")).subList(0, 2));
		assertEquals(Arrays.asList(atlas.getRegion("level/guanka-lock")), drawn(find(map, "levelbtn3")));
		// Child 0 of a level button is its number label: it is visible on an open level and hidden
		// on a locked one.
		Label number = (Label) ((Group) find(map, "levelbtn2")).getChildren().get(0);
		assertEquals("2", number.getText());
		assertTrue(number.isVisible());
		assertFalse(((Group) find(map, "levelbtn3")).getChildren().get(0).isVisible());
		// The finger is centred on level 2, the first open level that is not yet completed.
		assertEquals(find(map, "levelbtn2").getX(Align.center), find(map, "fingerActor").getX(Align.center), 0.01f);
		// Neither world arrow exists while level 30 is unfinished.
		assertNull(find(map, "prev"));
		assertNull(find(map, "next"));
	}

	/** Whether the actor's centre lies within the screen's width. */
	private static boolean inView(LevelMapScreen map, Actor actor) {
		// Takes the actor's bottom-centre point in stage coordinates. The visible band runs from
		// -marginX to visibleWidth - marginX.
		float x = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, 0)).x;
		return x >= -map.stage.getMarginX() && x <= map.stage.getVisibleWidth() - map.stage.getMarginX();
	}

	@Test
	public void theMapScrollsToTheCurrentLevelWhoseButtonOpensItsStartDialogAndADragScrollsIt() {
		// Completes levels 1 to 24 and unlocks levels 2 to 25, so level 25 becomes the current
		// level and the map scrolls to it.
		for (int level = 1; level < 25; level++) {
			prefs().putBoolean("completed_" + level, true).putBoolean("lock_" + (level + 1), false);
		}
		prefs().flush();
		LevelMapScreen map = map();
		Actor button = find(map, "levelbtn25");
		assertEquals(button.getX(Align.center), find(map, "fingerActor").getX(Align.center), 0.01f);
		assertTrue(inView(map, button));
		assertFalse(inView(map, find(map, "levelbtn1")));

		// a drag moves the map with the finger, here out of view and back
		float x = button.localToStageCoordinates(new Vector2()).x;
		// The drag runs 1000 pixels to the right. The assertion expects the button's stage x to
		// grow by exactly 1000, so the map follows the finger one to one.
		app.touchDown(200, 360);
		app.touchDragged(1200, 360);
		app.touchUp(1200, 360);
		assertEquals(x + 1000, button.localToStageCoordinates(new Vector2()).x, 0.01f);
		assertFalse(inView(map, button));
		// Dragging the same distance back brings level 25 into view again.
		app.touchDown(1200, 360);
		app.touchDragged(200, 360);
		app.touchUp(200, 360);
		assertTrue(inView(map, button));

		// The tap opens the singleton start dialog, and its Start button switches to a
		// LoadingScreen for level 25.
		tapOn(button);
		app.step();
		tapOn(LevelResultDialog.instance.findActor("startbtn"));
		assertEquals(25, ((LoadingScreen) game.getScreen()).levelNumber);
	}

	@Test
	public void backButtonAndBackKeyLeadToTheMenuAndTheBadgesOpenTheShopAndTheLivesDialog() {
		// With firstTime set to false the menu does not grant its first-launch lives, so the count
		// stays at 2. That is below full, which is when the life badge's button opens the lives
		// dialog.
		prefs().putBoolean("firstTime", false).putInteger("life", 2).flush();
		LevelMapScreen map = map();
		Group coins = (Group) find(map, "coinsGroup");
		// Child 3 of the coins badge opens the shop, and child 4 of the life badge opens the lives
		// dialog.
		tapOn(coins.getChildren().get(3));
		assertTrue(map.shopDialog.isShowing());
		// Key code 4 is the back key: each press closes the open dialog, and a press with no
		// dialog open leaves the map for the menu.
		app.keyDown(4);
		assertFalse(map.shopDialog.isShowing());
		tapOn(((Group) find(map, "lifeGroup")).getChildren().get(4));
		assertTrue(map.outOfLivesDialog.isShowing());
		app.keyDown(4);
		assertFalse(map.outOfLivesDialog.isShowing());
		assertSame(map, game.getScreen());
		app.keyDown(4);
		assertSame(MainMenuScreen.instance, game.getScreen());
		// Start reopens the very same map, because LevelMapScreen.instance still holds it.
		assertSame(map, map());
		tapOn(find(map, "backBtn"));
		assertSame(MainMenuScreen.instance, game.getScreen());
	}

	@Test
	public void worldArrowsLeadToTheNextWorldOnceLevelThirtyIsDoneAndBack() {
		// All 30 levels are completed and level 31 is unlocked, which makes the next-world arrow
		// appear.
		for (int level = 1; level <= 30; level++) {
			prefs().putBoolean("completed_" + level, true).putBoolean("lock_" + (level + 1), false);
		}
		prefs().flush();
		LevelMapScreen map = map();
		assertNull(find(map, "prev"));
		tapOn(find(map, "next"));
		// The new world's screen is taken right after the tap, and one step lets it build its
		// buttons before they are looked up.
		LevelMapScreen second = (LevelMapScreen) game.getScreen();
		app.step();
		assertNotNull(find(second, "levelbtn31"));
		assertNull(find(second, "next"));
		tapOn(find(second, "prev"));
		app.step();
		assertNotNull(find((LevelMapScreen) game.getScreen(), "levelbtn1"));
	}

	@Test
	public void afterAWinTheFingerWalksToTheNextLevelWhoseStartDialogOpensUnlessClosed() {
		prefs().putBoolean("completed_1", true).putBoolean("lock_2", false).flush();
		LevelMapScreen map = map();
		Actor finger = find(map, "fingerActor");
		// level 2 won for the first time: the victory dialog unlocks level 3 and sets the map's flags
		LevelManager.getInstance().unlockNextLevel(2);
		map.skipFinger = true;
		map.fingerPending = true;
		map.currentLevel = 3;
		LevelResultDialog before = LevelResultDialog.instance;
		game.setScreen(map);
		// Input on the root stays disabled while the finger walks.
		assertEquals(Touchable.disabled, map.stage.getRoot().getTouchable());
		// After 0.6 s the finger is centred on level 3, but no new start dialog has opened yet,
		// since the instance is unchanged.
		seconds(0.6f);
		assertEquals(find(map, "levelbtn3").getX(Align.center), finger.getX(Align.center), 0.01f);
		assertSame(before, LevelResultDialog.instance);
		// One second later input is enabled again and the start dialog for level 3 is showing.
		seconds(1);
		assertEquals(Touchable.enabled, map.stage.getRoot().getTouchable());
		assertTrue(LevelResultDialog.instance.isShowing());
		tapOn(LevelResultDialog.instance.findActor("startbtn"));
		assertEquals(3, ((LoadingScreen) game.getScreen()).levelNumber);

		// closed instead of Next: the finger walks on, no dialog opens
		map.fingerPending = true;
		// Only fingerPending and currentLevel are set this time, so the walk ends on level 2 with
		// input enabled and the same dialog instance.
		map.currentLevel = 2;
		before = LevelResultDialog.instance;
		game.setScreen(map);
		seconds(1.6f);
		assertEquals(find(map, "levelbtn2").getX(Align.center), finger.getX(Align.center), 0.01f);
		assertEquals(Touchable.enabled, map.stage.getRoot().getTouchable());
		assertSame(before, LevelResultDialog.instance);
	}

	@Test
	public void theAppIdentityCheckExitsWhenTheMapIsShown() {
		assertFalse(app.isExitRequested());
		// Constructing the map does not request the exit; only show does.
		LevelMapScreen map = new LevelMapScreen(1);
		assertFalse(app.isExitRequested());
		show(map);
		assertTrue(app.isExitRequested());
	}
}
