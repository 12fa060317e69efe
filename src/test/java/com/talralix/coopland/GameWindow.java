package com.talralix.coopland;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Assume;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl.LwjglGraphics;
import com.talralix.coopland.screens.GameScreen;
import com.talralix.coopland.world.WorldOne;

/**
 * Test helper: runs the game in its window under the X display, presses keys on the window with
 * xdotool and reads the game's state on its render thread.
 */
public class GameWindow {

	/** The window needs LWJGL's and libGDX's native files, which are x86 only. */
	public static void assumeX86() {
		String arch = System.getProperty("os.arch");
		boolean x86 = arch.matches("amd64|x86_64|x86|i[3-6]86");
		if (!x86) System.out.println("Skipped: the game window needs x86 native files; os.arch is " + arch);
		Assume.assumeTrue("the game window needs x86 native files; os.arch is " + arch, x86);
	}

	/** Starts the game as its desktop launcher does and focuses its window. */
	public static void open() throws Exception {
		assumeX86();
		GameDesktop.main(new String[0]);
		attach();
	}

	/**
	 * Waits for the started game's first screen and focuses its window. Quitting the game then ends
	 * only the game, not the JVM that runs the tests, and that JVM ends the game before it exits:
	 * OpenAL crashes a process that exits with its sound device open.
	 */
	public static void attach() throws Exception {
		for (int i = 0; i < 500 && Gdx.app == null; i++) Thread.sleep(20);
		waitUntil(() -> game().screen != null, 300);
		Field config = LwjglGraphics.class.getDeclaredField("config");
		config.setAccessible(true);
		((LwjglApplicationConfiguration) config.get(Gdx.graphics)).forceExit = false;
		Thread loop = gameThread();
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			Gdx.app.exit();
			try {
				loop.join(5000);
			} catch (InterruptedException e) {
			}
		}));
		xdotool("search", "--sync", "--name", "Game Template", "windowfocus", "--sync");
	}

	/** Opens the game and goes from the intro through the character select into the level. */
	public static WorldOne openLevel() throws Exception {
		open();
		return enterLevel();
	}

	public static WorldOne enterLevel() throws Exception {
		press("Return");
		press("Return");
		waitUntil(() -> game().screen instanceof GameScreen, 100);
		return onRender(() -> ((GameScreen) game().screen).world);
	}

	/** Stops the spawners and takes away the enemies, so that nothing but the test moves the players. */
	public static void stopEnemies(WorldOne world) throws Exception {
		onRender(() -> {
			world.enemySpawners.clear();
			world.enemies.clear();
			return null;
		});
	}

	/** The thread that runs the game's loop, or null once the game has ended. */
	public static Thread gameThread() {
		return Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t.getName().equals("LWJGL Application")).findFirst().orElse(null);
	}

	public static CoopLand game() {
		return (CoopLand) Gdx.app.getApplicationListener();
	}

	/** Runs the call on the render thread, between two frames, and returns its result. */
	public static <T> T onRender(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<>(call);
		Gdx.app.postRunnable(task);
		return task.get(20, TimeUnit.SECONDS);
	}

	public static void waitFrames(int frames) throws Exception {
		for (int i = 0; i < frames; i++) onRender(() -> null);
	}

	/** Waits up to the given number of frames for the condition, which runs between frames. */
	public static void waitUntil(Callable<Boolean> condition, int frames) throws Exception {
		for (int i = 0; i < frames; i++) {
			if (onRender(condition)) return;
		}
		assertTrue("condition not met in " + frames + " frames", onRender(condition));
	}

	public static void keyDown(String key) throws Exception {
		xdotool("keydown", key);
	}

	public static void keyUp(String key) throws Exception {
		xdotool("keyup", key);
	}

	/** Holds the key for a few frames, so that a game that polls the keyboard sees it. */
	public static void press(String key) throws Exception {
		keyDown(key);
		waitFrames(4);
		keyUp(key);
		waitFrames(4);
	}

	public static void xdotool(String... args) throws Exception {
		String[] command = new String[args.length + 1];
		command[0] = "xdotool";
		System.arraycopy(args, 0, command, 1, args.length);
		new ProcessBuilder(command).inheritIO().start().waitFor();
	}
}
