package com.talralix.coopland.entities;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.talralix.coopland.world.Collidable;
import com.talralix.coopland.world.WorldOne;

/** level01.png, 40 by 14 tiles of 40 units; image row 0 is the top. */
public class TiledLevelTest {
	private final WorldOne world = new WorldOne();
	private final TiledLevel level = world.tiledLevel;

	/** GameStartTest checks the single markers where the level puts its entities. */
	@Test
	public void collectsEverySpawnerAndStarOfTheImage() {
		assertEquals(40, level.width);
		assertEquals(14, level.height);
		assertEquals(Arrays.asList(new Vector2(440, 440)), level.enemySpawnersLeft);
		assertEquals(Arrays.asList(new Vector2(1320, 440)), level.enemySpawnersRight);
		assertEquals(Arrays.asList(new Vector2(560, 320), new Vector2(600, 320), new Vector2(840, 440)), level.stars);
	}

	@Test
	public void collidablesAreTheSolidTilesTheBoundsCover() {
		// A player sinking into the floor across columns 15 and 16.
		List<Collidable> found = level.getCollidables(new Rectangle(630, 155, 20, 38));
		assertEquals(2, found.size());
		assertEquals(new Rectangle(600, 120, 40, 40).toString(), found.get(0).bounds.toString());
		assertEquals(new Rectangle(640, 120, 40, 40).toString(), found.get(1).bounds.toString());

		// The spikes in column 5 are half a tile high.
		found = level.getCollidables(new Rectangle(205, 165, 20, 10));
		assertEquals(1, found.size());
		assertEquals(TiledLevel.SPIKES, found.get(0).tileType);
		assertEquals(new Rectangle(200, 160, 40, 20).toString(), found.get(0).bounds.toString());

		// Bounds below the image's bottom row find nothing there and read past none of its data.
		assertEquals(0, level.getCollidables(new Rectangle(45, 10, 20, 20)).size());
		// Nor do bounds above its top row or past its right edge, whose cells lie outside it.
		assertEquals(0, level.getCollidables(new Rectangle(45, 620, 20, 38)).size());
		assertEquals(0, level.getCollidables(new Rectangle(1605, 155, 20, 38)).size());
	}

	@Test
	public void aButtonTileIsAsHighAsItsButtonAndSetsItStoodOn() {
		world.buttonA.height = 35;
		List<Collidable> found = level.getCollidables(new Rectangle(925, 154, 20, 38));
		assertEquals(new Rectangle(920, 120, 40, 35).toString(), found.get(0).bounds.toString());
		assertTrue(world.buttonA.standingOn);
		assertFalse(world.buttonB.standingOn);

		level.getCollidables(new Rectangle(1010, 158, 20, 38));
		assertTrue(world.buttonB.standingOn);
	}
}
