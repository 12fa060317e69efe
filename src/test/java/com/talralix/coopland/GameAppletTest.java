/*
 * Hosts GameApplet in an AWT frame the way an applet loader would. It then checks that libGDX
 * reports an applet application, that the intro comes first, and that Enter reaches the character
 * select.
 */
package com.talralix.coopland;

import static com.talralix.coopland.GameWindow.*;
import static org.junit.Assert.*;

import java.awt.Frame;

import org.junit.Test;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglNativesLoader;
import com.talralix.coopland.screens.IntroScreen;
import com.talralix.coopland.screens.PlayerScreen;

public class GameAppletTest {

	@Test
	public void runsTheGameInAnAppletHost() throws Exception {
		assumeX86();
		// Extracted before init, which starts the game that needs the native files.
		LwjglNativesLoader.load();
		GameApplet applet = new GameApplet();
		Frame frame = new Frame("Game Template");
		frame.add(applet);
		frame.setSize(1024, 768);
		applet.init();
		applet.start();
		frame.setVisible(true);
		// attach waits for the first screen and focuses the frame titled Game Template, which the
		// key presses need.
		attach();
		assertEquals(ApplicationType.Applet, Gdx.app.getType());
		assertTrue(onRender(() -> game().screen instanceof IntroScreen));
		press("Return");
		assertTrue(onRender(() -> game().screen instanceof PlayerScreen));
	}
}
