/*
 * Runs the desktop launcher once for the whole class. The a_, b_ and c_ prefixes fix the order
 * under name sorting, and each test continues from the screen the previous one left. The tests
 * check the window size and looping music on the intro, Enter moving to the character select, and
 * Enter again building a world with entities at the positions read from the level image.
 */
package com.talralix.coopland;

import static com.talralix.coopland.GameWindow.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.talralix.coopland.assets.Assets;
import com.talralix.coopland.screens.GameScreen;
import com.talralix.coopland.screens.IntroScreen;
import com.talralix.coopland.screens.PlayerScreen;
import com.talralix.coopland.world.WorldOne;

/** The desktop launcher's window, from the intro through the character select into the level. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameStartTest {

	@BeforeClass
	public static void start() throws Exception {
		// Besides starting the game, open registers the hook that ends the game before the JVM
		// exits.
		open();
	}

	@Test
	public void a_startsOnTheIntroWithTheMusicLooping() throws Exception {
		assertTrue(onRender(() -> game().screen instanceof IntroScreen));
		assertEquals(1024, (int) onRender(() -> Gdx.graphics.getWidth()));
		assertEquals(768, (int) onRender(() -> Gdx.graphics.getHeight()));
		assertTrue(onRender(() -> Assets.sound.isLooping() && Assets.sound.isPlaying()));
	}

	@Test
	public void b_enterGoesOnToTheCharacterSelect() throws Exception {
		press("Return");
		assertTrue(onRender(() -> game().screen instanceof PlayerScreen));
	}

	@Test
	public void c_enterBuildsTheLevelFromItsImage() throws Exception {
		press("Return");
		// press waits four frames after the key is released, by which time the screen is expected
		// to be a GameScreen; otherwise the cast fails.
		WorldOne world = onRender(() -> ((GameScreen) game().screen).world);
		onRender(() -> {
			// Positions are in world units of 40 per tile with y up, so 640,160 is column 16,
			// standing on the floor top at 160.
			assertEquals(new Vector2(640, 160), world.tiledLevel.playerOne);
			assertEquals(new Vector2(720, 160), world.tiledLevel.playerTwo);
			assertEquals(new Vector2(360, 160), world.lift.pos);
			assertEquals(new Vector2(1090, 160), world.gate.pos);
			assertEquals(new Vector2(920, 120), world.buttonA.pos);
			assertEquals(new Vector2(1000, 120), world.buttonB.pos);
			assertEquals(new Vector2(290, 160), world.panel.pos);
			// These assertions run on the render thread, and a failure reaches the test through
			// the task's get as an ExecutionException.
			assertEquals(2, world.enemySpawners.size());
			assertEquals(3, world.stars.size());
			return null;
		});
	}
}
