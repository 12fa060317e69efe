/*
 * Checks that pressing Up at the panel switches it once per press and drives the lift. When the
 * panel is on, the lift rises to height 160 and carries player two up; when it is off, the lift
 * sinks back to 40.
 */
package com.talralix.coopland;

import static com.talralix.coopland.GameWindow.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.talralix.coopland.world.WorldOne;

public class PanelTest {

	@Test
	public void upAtThePanelTogglesItOncePerPressAndTheLiftFollows() throws Exception {
		WorldOne world = openLevel();
		stopEnemies(world);
		onRender(() -> {
			world.playerOne.pos.set(285, 160.01f);
			// Player two waits on the lift.
			return world.playerTwo.pos.set(400, 200.01f);
		});
		// Up also makes player one jump, so the test waits for player one to be standing before
		// holding the key.
		waitUntil(() -> !world.playerOne.jumping, 60);
		keyDown("Up");
		waitFrames(10);
		keyUp("Up");
		assertTrue(onRender(() -> world.panel.state));
		waitUntil(() -> world.lift.height == 160, 200);
		// Player two stood at y 200 on the lift at height 40, so it rises by 120 to 320.
		assertEquals(320, onRender(() -> world.playerTwo.pos.y), 1);

		waitUntil(() -> !world.playerOne.jumping, 100);
		press("Up");
		assertFalse(onRender(() -> world.panel.state));
		waitUntil(() -> world.lift.height == 40, 200);
	}
}
