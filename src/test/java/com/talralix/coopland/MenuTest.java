/*
 * Opens the menu with Escape and checks that it stops both player movement and the spawner
 * counter. It moves the selection down and up, then continues on entry 0 with the same world.
 * Finally it picks entry 1 to quit and checks that the game loop thread ends.
 */
package com.talralix.coopland;

import static com.talralix.coopland.GameWindow.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.talralix.coopland.screens.GameScreen;
import com.talralix.coopland.world.WorldOne;

public class MenuTest {

	@Test
	public void escapeOpensTheMenuWhichFreezesTheWorldContinuesAndExits() throws Exception {
		WorldOne world = openLevel();

		press("Escape");
		assertTrue(onRender(() -> world.menu));
		float x = onRender(() -> world.playerOne.pos.x);
		// The spawner counter advances only while the world updates, so an unchanged value shows
		// that the world is frozen.
		int counter = onRender(() -> world.enemySpawners.get(0).counter);
		keyDown("Left");
		waitFrames(10);
		keyUp("Left");
		assertEquals(x, onRender(() -> world.playerOne.pos.x), 0);
		assertEquals(counter, (int) onRender(() -> world.enemySpawners.get(0).counter));

		press("Down");
		assertEquals(1, (int) onRender(() -> world.menuSel));
		press("Up");
		assertEquals(0, (int) onRender(() -> world.menuSel));
		press("Return");
		assertFalse(onRender(() -> world.menu));
		assertSame(world, onRender(() -> ((GameScreen) game().screen).world));
		waitFrames(5);
		assertTrue(onRender(() -> world.enemySpawners.get(0).counter) != counter);

		press("Escape");
		press("Down");
		keyDown("Return");
		// Return is held rather than pressed, because press waits on frames that a quitting game
		// may never run. The loop polls for up to 5 seconds for the thread to disappear.
		for (int i = 0; i < 250 && gameThread() != null; i++) Thread.sleep(20);
		keyUp("Return");
		assertNull(gameThread());
	}
}
