package com.talralix.coopland;

import static com.talralix.coopland.GameWindow.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.talralix.coopland.entities.Enemy;
import com.talralix.coopland.entities.EnemySpawner;
import com.talralix.coopland.world.WorldOne;

public class EnemiesTest {

	@Test
	public void spawnersDropAnEnemyEvery100TicksThatTurnsAtWallsAndDiesOnSpikes() throws Exception {
		WorldOne world = openLevel();
		int start = onRender(() -> {
			world.enemies.clear();
			for (EnemySpawner spawner : world.enemySpawners) spawner.counter = 0;
			return world.time;
		});
		waitUntil(() -> world.enemies.size() == 2, 150);
		// Each spawner counts again from 0 after the tick it spawned on.
		assertEquals(100, (int) onRender(() -> world.time - world.enemySpawners.get(0).counter - start));
		Enemy left = onRender(() -> world.enemies.get(0));
		Enemy right = onRender(() -> world.enemies.get(1));
		// Each starts at its spawner's middle, 10 units into the tile, and has walked a tick or two.
		assertTrue(onRender(() -> left.pos.dst(450, 450)) < 20);
		assertTrue(left.walkLeft);
		assertFalse(right.walkLeft);

		// The right one walks to the wall at x 1560 and turns there.
		waitUntil(() -> right.walkLeft, 400);
		assertTrue(onRender(() -> right.pos.x) > 1500);
		// It dies on the spikes at x 1200 to 1240 on its way back, the left one on those at 200 to 240.
		waitUntil(() -> !world.enemies.contains(right) && !world.enemies.contains(left), 400);
		assertTrue(right.pos.x < 1240 && right.lives <= 0);
		assertTrue(left.pos.x < 240 && left.lives <= 0);
	}
}
