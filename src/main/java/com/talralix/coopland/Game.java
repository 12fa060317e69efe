package com.talralix.coopland;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.talralix.coopland.screens.Screen;

/**
 * Runs one screen at a time: each frame updates the current screen, then presents it.
 */
public abstract class Game implements ApplicationListener {
	Screen screen;

	public abstract Screen getStartScreen();

	@Override
	public void create() {
		screen = getStartScreen();
	}

	@Override
	public void render() {
		screen.update(Gdx.graphics.getDeltaTime());
		screen.present(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize(int width, int height) {
		screen.resize(width, height);
	}

	@Override
	public void pause() {
		screen.pause();
	}

	@Override
	public void resume() {
		screen.resume();
	}

	@Override
	public void dispose() {
		screen.dispose();
	}

	/** Replaces the current screen and disposes the old one. */
	public void setScreen(Screen screen) {
		Screen old = this.screen;
		this.screen = screen;
		old.dispose();
	}
}
