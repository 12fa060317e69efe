/*
 * Checks the level's fade-in, then that the camera stays within 2 units of the players' midpoint
 * and zooms out once they move apart.
 */
package com.talralix.coopland;

import static com.talralix.coopland.GameWindow.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.talralix.coopland.world.WorldOne;

public class CameraTest {

	@Test
	public void theLevelFadesInAndTheCameraCentresOnThePlayersZoomingOutAsTheySeparate() throws Exception {
		WorldOne world = openLevel();
		// Right after the level opens, the fade value is still above 0.8, and it counts down to 0
		// over later frames.
		assertTrue(onRender(() -> world.fadeIn) > 0.8f);
		stopEnemies(world);
		waitUntil(() -> world.fadeIn == 0, 200);
		assertTrue(onRender(() -> world.camera.pos.dst(middle(world))) < 2);
		float near = onRender(() -> world.camera.zoom);

		// Moving player two far to the right widens the gap, and the zoom must drop by more than
		// 0.5.
		onRender(() -> world.playerTwo.pos.set(1050, 160.01f));
		waitFrames(60);
		assertTrue(onRender(() -> world.camera.pos.dst(middle(world))) < 2);
		assertTrue(onRender(() -> world.camera.zoom) < near - 0.5f);
	}

	/** Midway between the players' centres, 45 units up. */
	private static Vector2 middle(WorldOne world) {
		// For players at 640,160 and 720,160 this gives x = (640+720+20)/2 = 690 and y =
		// (160+160+38)/2 + 45 = 224.
		return new Vector2(world.playerOne.pos).add(world.playerTwo.pos).add(20, 38).mul(0.5f).add(0, 45);
	}
}
