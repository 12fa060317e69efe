package com.talralix.coopland.utils;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CollisionFuncsTest {

	@Test
	public void movesTheFirstRectangleOutAlongTheSmallerShift() {
		// Overlapping 2 across and 9 down: pushed left, out of the second by 0.01.
		Rectangle left = new Rectangle(0, 0, 10, 10);
		Vector2 shift = CollisionFuncs.resolveFirstRectangle(left, new Rectangle(8, 1, 10, 10));
		assertEquals(-2.01f, shift.x, 1e-4f);
		assertEquals(-2.01f, left.x, 1e-4f);
		assertEquals(0, left.y, 0);

		// Sinking 3 into a wide floor below: pushed up.
		Rectangle falling = new Rectangle(5, 37, 20, 38);
		shift = CollisionFuncs.resolveFirstRectangle(falling, new Rectangle(0, 0, 40, 40));
		assertEquals(3.01f, shift.y, 1e-4f);
		assertEquals(40.01f, falling.y, 1e-4f);
		assertEquals(5, falling.x, 0);

		// From the right of the second: pushed right.
		Rectangle right = new Rectangle(17, 0, 10, 10);
		CollisionFuncs.resolveFirstRectangle(right, new Rectangle(8, 0, 10, 30));
		assertEquals(18.01f, right.x, 1e-4f);
	}

	@Test
	public void maxOverlapIsTheSizeOfTheShiftAndMovesNothing() {
		Rectangle r1 = new Rectangle(5, 37, 20, 38);
		assertEquals(3.01f, CollisionFuncs.getMaxOverlap(r1, new Rectangle(0, 0, 40, 40)), 1e-4f);
		assertEquals(37, r1.y, 0);
		assertEquals(2.01f, CollisionFuncs.getMaxOverlap(new Rectangle(0, 0, 10, 10), new Rectangle(8, 1, 10, 10)), 1e-4f);
	}
}
