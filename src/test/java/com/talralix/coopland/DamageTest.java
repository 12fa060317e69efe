/*
 * Both tests share one level with the spawners removed. An enemy placed next to player one costs
 * it 10 lives and knocks it back left and up, and a second touch soon after costs nothing. Spikes
 * cost 5 lives per world tick spent on them. Running out of lives gives a new player one at the
 * level's start point and brings the spawners back.
 */
package com.talralix.coopland;

import static com.talralix.coopland.GameWindow.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.talralix.coopland.entities.Enemy;
import com.talralix.coopland.entities.PlayerOne;
import com.talralix.coopland.world.WorldOne;

public class DamageTest {
	/**
	 * No method order is fixed here, so the spike test resets lives, position and speed itself.
	 */
	private static WorldOne world;

	@BeforeClass
	public static void start() throws Exception {
		world = openLevel();
		stopEnemies(world);
	}

	@Test
	public void anEnemyTouchCostsTenLivesWithKnockbackThenAHurtPause() throws Exception {
		Enemy enemy = onRender(() -> {
			Enemy e = new Enemy(world);
			// The enemy stands on the floor 25 units to the right of player one, so the knockback
			// from its touch points left.
			e.pos.set(world.playerOne.pos.x + 25, 160.01f);
			world.enemies.add(e);
			return e;
		});
		waitUntil(() -> world.playerOne.lives < 100, 60);
		assertEquals(90, (int) onRender(() -> world.playerOne.lives));
		assertTrue(onRender(() -> world.playerOne.v.x < 0 && world.playerOne.v.y > 0));

		// Putting the enemy right on the player within a few frames of the hit leaves lives at 90,
		// which shows the hurt pause.
		onRender(() -> enemy.pos.set(world.playerOne.pos));
		waitFrames(3);
		assertEquals(90, (int) onRender(() -> world.playerOne.lives));
	}

	@Test
	public void spikesCostFiveATickAndNoLivesLeftRestartsTheLevel() throws Exception {
		PlayerOne player = onRender(() -> world.playerOne);
		int start = onRender(() -> {
			player.lives = 100;
			// An x of 205 stands on the half-tile spikes of column 5, which span x 200 to 240.
			player.pos.set(205, 160.01f);
			player.v.set(0, 0);
			return world.time;
		});
		waitUntil(() -> world.time > start, 10);
		// Lives equal 100 minus 5 per tick elapsed since start, so after 2 ticks lives are 90.
		assertEquals(0, (int) onRender(() -> player.lives - 100 + 5 * (world.time - start)));

		onRender(() -> {
			player.lives = 5;
			player.pos.set(205, 160.01f);
			return player.v.set(0, 0);
		});
		waitUntil(() -> world.playerOne != player, 10);
		assertEquals(100, (int) onRender(() -> world.playerOne.lives));
		assertEquals(0, onRender(() -> world.playerOne.pos.dst(world.tiledLevel.playerOne)), 0.1f);
		// There are two spawners again even though start() removed them, so the restart rebuilds
		// the world's contents.
		assertEquals(2, (int) onRender(() -> world.enemySpawners.size()));
	}
}
