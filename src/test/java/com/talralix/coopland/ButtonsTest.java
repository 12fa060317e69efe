/*
 * Checks that the gate follows the buttons held down. With player one on button A, the button
 * sinks to 35 and the gate rises from 160 to 190. With both buttons held, the gate reaches 220.
 * With both players walked away, the gate returns to 160 and the button to 40.
 */
package com.talralix.coopland;

import static com.talralix.coopland.GameWindow.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.talralix.coopland.world.WorldOne;

public class ButtonsTest {

	@Test
	public void eachPressedButtonLiftsTheGateBy30AndItSinksWhenTheyAreLeft() throws Exception {
		WorldOne world = openLevel();
		stopEnemies(world);
		// Player one on button A.
		onRender(() -> world.playerOne.pos.set(930, 160.01f));
		waitFrames(60);
		assertEquals(35, onRender(() -> world.buttonA.height), 0.01f);
		assertEquals(190, onRender(() -> world.gate.pos.y), 0.01f);

		// Player two on button B as well.
		onRender(() -> world.playerTwo.pos.set(1010, 160.01f));
		waitFrames(60);
		assertEquals(220, onRender(() -> world.gate.pos.y), 0.01f);

		onRender(() -> {
			world.playerOne.pos.set(700, 160.01f);
			return world.playerTwo.pos.set(760, 160.01f);
		});
		waitFrames(80);
		assertEquals(160, onRender(() -> world.gate.pos.y), 0.01f);
		assertEquals(40, onRender(() -> world.buttonA.height), 0.01f);
	}
}
