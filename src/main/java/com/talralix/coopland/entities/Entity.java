/*
 * Base type for world objects that advance once per frame, draw themselves with GL, and report a
 * bounding rectangle. Camera returns null for its bounds.
 */
package com.talralix.coopland.entities;

import com.badlogic.gdx.math.Rectangle;

public abstract class Entity {
	public abstract void update();
	public abstract void render();
	public abstract Rectangle getBounds();
}
