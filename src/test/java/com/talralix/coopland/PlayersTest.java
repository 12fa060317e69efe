/*
 * All three tests share one level with the spawners removed and check the players against each
 * other. Walking into player two pushes it, falling onto it lands on its top, and player two is
 * held within 500 units of player one.
 */
package com.talralix.coopland;

import static com.talralix.coopland.GameWindow.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.talralix.coopland.world.WorldOne;

public class PlayersTest {
	private static WorldOne world;

	@BeforeClass
	public static void start() throws Exception {
		world = openLevel();
		stopEnemies(world);
	}

	@Test
	public void playerOnePushesPlayerTwoSideways() throws Exception {
		onRender(() -> {
			world.playerOne.pos.set(600, 160.01f);
			// The players start 22 apart, 2 more than a player's width of 20, so the first frames
			// of walking bring them into contact.
			world.playerTwo.pos.set(622, 160.01f);
			return null;
		});
		keyDown("Right");
		waitFrames(30);
		keyUp("Right");
		waitFrames(5);
		assertTrue(onRender(() -> world.playerTwo.pos.x) > 640);
		assertTrue(onRender(() -> world.playerOne.pos.x < world.playerTwo.pos.x));
	}

	@Test
	public void playerOneLandsOnPlayerTwo() throws Exception {
		onRender(() -> {
			world.playerTwo.pos.set(800, 160.01f);
			world.playerOne.pos.set(803, 240);
			return world.playerOne.v.set(0, 0);
		});
		waitFrames(40);
		// The expected height is player two's y plus its height of 38, plus the 0.01 gap that the
		// collision push-out leaves.
		assertEquals(160.01f + 38.01f, onRender(() -> world.playerOne.pos.y), 0.5f);
		assertFalse(onRender(() -> world.playerOne.jumping));
	}

	@Test
	public void playerTwoIsNotMovedFurtherThan500FromPlayerOne() throws Exception {
		onRender(() -> {
			world.playerOne.pos.set(100, 160.01f);
			world.playerTwo.pos.set(620, 160.01f);
			// The players are already 520 apart, so a step right that would widen the gap is
			// refused. The step left that follows narrows the gap and is allowed.
			return world.playerTwo.v.set(6, 0);
		});
		waitFrames(10);
		assertEquals(620, onRender(() -> world.playerTwo.pos.x), 0.1f);

		onRender(() -> world.playerTwo.v.set(-6, 0));
		waitFrames(10);
		assertTrue(onRender(() -> world.playerTwo.pos.x) < 619);
	}
}
