/*
 * Loads all game assets once: textures through Art.init, then the short libGDX sound effects and a
 * streamed background track, which starts looping as soon as loading ends. The done flag turns any
 * later call into an immediate return.
 */
package com.talralix.coopland.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class Assets {
	private static boolean done = false;
	/**
	 * Background track, created with newMusic so it streams instead of being held fully in memory
	 * like the Sound effects.
	 */
	public static Music sound;
	public static Sound jump,thump,select,hit,event,use;
	
	public static void loadAssets() {
		if (done) return;
		
		Art.init();
		// The flag is set before the audio loads, so if creating any sound throws, later calls
		// still return early and never retry.
		done = true;
		sound = Gdx.app.getAudio().newMusic(Gdx.files.internal("coopland.mp3"));
		
		jump = Gdx.app.getAudio().newSound(Gdx.files.internal("jump.mp3"));
		thump = Gdx.app.getAudio().newSound(Gdx.files.internal("thumb.mp3"));
		select = Gdx.app.getAudio().newSound(Gdx.files.internal("select.mp3"));
		hit = Gdx.app.getAudio().newSound(Gdx.files.internal("hit.mp3"));
		event = Gdx.app.getAudio().newSound(Gdx.files.internal("event.mp3"));
		use = Gdx.app.getAudio().newSound(Gdx.files.internal("use.mp3"));
		
		// Playback starts here, so calling loadAssets also starts the music.
		sound.setLooping(true);
		sound.setVolume(0.95f);
		sound.play();
	}
}
