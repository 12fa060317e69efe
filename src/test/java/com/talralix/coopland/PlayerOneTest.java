package com.talralix.coopland;

import static com.talralix.coopland.GameWindow.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.talralix.coopland.world.WorldOne;

/** Player one on the level's floor, whose top is at y 160. */
public class PlayerOneTest {
	private static WorldOne world;

	@BeforeClass
	public static void start() throws Exception {
		world = openLevel();
		stopEnemies(world);
	}

	private static void place(float x, float y) throws Exception {
		onRender(() -> world.playerOne.pos.set(x, y).add(world.playerOne.v.set(0, 0)));
		waitUntil(() -> !world.playerOne.jumping, 100);
	}

	@Test
	public void walksAndStaysOnTheFloor() throws Exception {
		place(640, 160.01f);
		keyDown("Left");
		waitFrames(15);
		keyUp("Left");
		waitFrames(10);
		assertTrue(onRender(() -> world.playerOne.pos.x) < 610);
		assertEquals(160, onRender(() -> world.playerOne.pos.y), 0.1f);
	}

	/** Returns how high above the floor player one gets when Up is held for the given frames. */
	private static float jump(int frames) throws Exception {
		place(640, 160.01f);
		float peak = 0;
		keyDown("Up");
		for (int i = 0; i < 80; i++) {
			if (i == frames) keyUp("Up");
			peak = Math.max(peak, onRender(() -> world.playerOne.pos.y));
		}
		waitUntil(() -> !world.playerOne.jumping, 100);
		assertEquals("lands on the floor", 160, onRender(() -> world.playerOne.pos.y), 0.1f);
		return peak - 160;
	}

	@Test
	public void holdingUpJumpsHigherAndGravityBringsItBack() throws Exception {
		float tapped = jump(1);
		float held = jump(40);
		// A tap that the game sees for one to three ticks rises 22 to 55; a full held jump 98.
		assertTrue("tapped " + tapped, tapped > 10);
		assertTrue("held " + held + ", tapped " + tapped, held > tapped + 40);
	}

	@Test
	public void cannotWalkFurtherThan500FromPlayerTwo() throws Exception {
		onRender(() -> world.playerTwo.pos.set(60, 160.01f));
		place(570, 160.01f);
		keyDown("Right");
		waitFrames(20);
		keyUp("Right");
		waitFrames(5);
		assertEquals(570, onRender(() -> world.playerOne.pos.x), 0.1f);

		keyDown("Left");
		waitFrames(3);
		keyUp("Left");
		waitFrames(5);
		assertTrue(onRender(() -> world.playerOne.pos.x) < 569);
	}
}
