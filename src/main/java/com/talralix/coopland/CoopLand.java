/*
 * Game subclass whose first screen is a new IntroScreen holding a reference to this game.
 */
package com.talralix.coopland;

import com.talralix.coopland.screens.IntroScreen;
import com.talralix.coopland.screens.Screen;

public class CoopLand extends Game {

	@Override
	public Screen getStartScreen() {
		return new IntroScreen(this);
	}

}
