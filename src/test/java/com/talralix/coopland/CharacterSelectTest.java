/*
 * Steps through the character select with the arrow keys and checks the chosen face after each
 * press. It then starts the level and checks that the choice reached Settings.p1.
 */
package com.talralix.coopland;

import static com.talralix.coopland.GameWindow.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.talralix.coopland.screens.GameScreen;
import com.talralix.coopland.screens.PlayerScreen;

public class CharacterSelectTest {

	@Test
	public void arrowsStepTheFaceOncePerPressWrappingBothWaysAndEnterStartsWithIt() throws Exception {
		open();
		press("Return");
		PlayerScreen select = onRender(() -> (PlayerScreen) game().screen);
		String[] keys = { "Right", "Up", "Left", "Down", "Down", "Right", "Left" };
		// Right and Up add one, while Left and Down take one away, wrapping at the ends: Down from
		// 0 gives 5, and Right from 5 gives 0.
		int[] faces = { 1, 2, 1, 0, 5, 0, 5 };
		for (int i = 0; i < keys.length; i++) {
			press(keys[i]);
			// The key name serves as the assertion message, so a failure names the press that
			// caused it.
			assertEquals(keys[i], faces[i], (int) onRender(() -> select.p1));
		}
		// The screen draws again after the window has lost and regained focus.
		onRender(() -> {
			game().pause();
			game().resume();
			return null;
		});
		assertFalse(select.pause);

		press("Return");
		waitUntil(() -> game().screen instanceof GameScreen, 100);
		// The HUD draws Settings.p1's face and colour.
		assertEquals(5, Settings.p1);
	}
}
