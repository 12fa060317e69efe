/*
 * Walking enemy. Each update damps its motion, pushes it left or right, applies world gravity and
 * a speed cap, and then tryMove pushes it out of the single most-overlapping solid tile. Touching
 * spike tiles costs it lives. Hitting a wall while walking into it reverses direction, and landing
 * on a surface marks it as grounded.
 */
package com.talralix.coopland.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.talralix.coopland.assets.Art;
import com.talralix.coopland.assets.Texture;
import com.talralix.coopland.utils.CollisionFuncs;
import com.talralix.coopland.world.Collidable;
import com.talralix.coopland.world.WorldOne;

import java.util.List;

import org.lwjgl.opengl.GL11;

public class Enemy extends Entity {
	public WorldOne world;
	
	public Vector2 pos;
	public Vector2 v;
	public Vector2 a;
	
	/**
	 * Each overlapping spike tile takes 5 per frame in tryMove. Nothing in this class checks
	 * whether lives reaches zero.
	 */
	public int lives = 100;
	
	public boolean jumping = false;
	public float width = 20;
	public float height = 20;
	public float power = 0.1f;
	
	public int jumpcounter = 0;
	public boolean walkLeft = true;
	
	public Enemy(WorldOne world){
		this.world = world;
		pos = new Vector2(100,100);
		v = new Vector2(0,0);
		a = new Vector2(0,0);
	}
	
	public void update() {
		// Damping is weaker in the air (0.95 against 0.5 on the ground), so momentum carries
		// through a fall.
		if(jumping){
			v = v.mul(0.95f);
		} else {
			v = v.mul(0.5f);
		}
		// Acceleration halves each frame before the new push is added. On the ground the push is
		// 0.6, so a settles at 1.2 and v.x at 2.4.
		a = a.mul(0.5f);
		
		if(jumping){
			jumpcounter++;
		}
		
		if(walkLeft){
			if(jumping){
				a.x += -1*power;
			} else {
				a.x += -6*power;
			}
		}
		if(!walkLeft){
			if(jumping){
				a.x += 1*power;
			} else {
				a.x += 6*power;
			}
		}
		
		v = v.add(a);
		v.y -= world.gravity;
		// Horizontal speed is capped at ±6 after gravity is applied and before the position moves.
		v.x = Math.min(6, Math.max(-6, v.x));
		pos.x += v.x;
		pos.y += v.y;
		// The enemy counts as airborne by default. Only landing on a surface in tryMove clears
		// this for the next update.
		jumping = true;
		
		// Keeps x at 1 or more, the left edge of the world.
		pos.x = Math.max(1,pos.x);
		
		tryMove();
	}

	public void tryMove() {
		int deepestID = -1;
		float maxOverlap = 0;

		List<Collidable> collidables = world.getCollidables(new Rectangle(pos.x,pos.y,width,height));
		// Walks the list backwards. Spike tiles only cause damage and are never candidates. Of the
		// others, the one with the largest overlap is kept, and on a tie the first one visited
		// (the highest index) wins.
		for(int i = (collidables.size() - 1); i >= 0; i--) {
			Rectangle rect = collidables.get(i).bounds;
			if(collidables.get(i).tileType==TiledLevel.SPIKES && this.getBounds().overlaps(rect)){
				this.lives -= 5;
			} else {
				float dist = CollisionFuncs.getMaxOverlap(this.getBounds(), rect);
				if(deepestID == -1 || dist > maxOverlap) {
					deepestID = i;
					maxOverlap = dist;
				}
			}
		}
		// Nothing to resolve when every nearby collidable is a spike tile or the list is empty.
		if(deepestID == -1) return;
		
		Rectangle rect = collidables.get(deepestID).bounds;
		// The deepest candidate may still not overlap the enemy, so the push-out only runs on a
		// real overlap.
		if(this.getBounds().overlaps(rect)){
			Rectangle p1 = this.getBounds();
			
			// resolveFirstRectangle moves p1 out of rect and returns the push. The enemy position
			// is then copied from the moved rectangle.
			Vector2 overlap = CollisionFuncs.resolveFirstRectangle(p1, rect);
			pos.x = p1.x;
			pos.y = p1.y;
			// A smaller horizontal push means a side contact. The enemy stops and turns around
			// only if it was moving into the tile.
			if(Math.abs(overlap.x) < Math.abs(overlap.y)) {
				if((overlap.x > 0 && this.v.x<0) || (overlap.x < 0 && this.v.x>0) ) {
					this.v.x *=0;
					this.a.x = 0;
					walkLeft = !walkLeft;
				}
			} else {
				this.a.y = 0;
				// Pushed up while not rising means it stands on the tile, so it is grounded.
				if(overlap.y>0 && v.y<=0){
					v.y = 0;
					jumping = false;
				} else if(overlap.y<0){
					v.y = 0;
					v.x = 0;
					jumpcounter = 100;
				}
			}
		}
	}

	public void render() {
		GL11.glPushMatrix();

		Texture texture = Art.enemy;
		texture.bind();
		GL11.glColor3f(1,1,1);
		GL11.glTranslatef(pos.x,pos.y,0);
		GL11.glTranslatef(width/2f,height/2f,0);
		GL11.glScalef(width,height,1);
		GL11.glBegin(GL11.GL_QUADS);
		{
			GL11.glTexCoord2f(0f,texture.getHeight());
			GL11.glVertex2f(-0.5f,-0.5f);
			GL11.glTexCoord2f(texture.getWidth(),texture.getHeight());
			GL11.glVertex2f(0.5f,-0.5f);
			GL11.glTexCoord2f(texture.getWidth(),0f);
			GL11.glVertex2f(0.5f,0.5f);
			GL11.glTexCoord2f(0f,0f);
			GL11.glVertex2f(-0.5f,0.5f);
		}
		GL11.glEnd();
		GL11.glPopMatrix();
	}
	
	public Rectangle getBounds(){
		return new Rectangle(pos.x,pos.y,width,height);
	}
}
