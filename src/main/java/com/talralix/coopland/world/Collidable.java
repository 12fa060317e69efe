/*
 * Plain data holder for a collision rectangle and its flags, filled in by getCollidables.
 */
package com.talralix.coopland.world;

import com.badlogic.gdx.math.Rectangle;

public class Collidable {
	public boolean movable;
	public int tileType;
	public Rectangle bounds;
	public boolean entity;
	public boolean tile;
}
