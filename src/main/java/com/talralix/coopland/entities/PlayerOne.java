/*
 * Simulates and draws a 20 by 38 player box steered by the arrow keys. Each update damps velocity
 * and acceleration, turns keys into jump velocity and sideways acceleration, and adds the world's
 * gravity. It then clamps speed, limits separation from the second player and moves, and calls
 * tryMove to push the box out of the most-overlapped collidable. jumping is set true before
 * tryMove each tick, and only a ground contact clears it.
 */
package com.talralix.coopland.entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.talralix.coopland.Settings;
import com.talralix.coopland.assets.Art;
import com.talralix.coopland.assets.Assets;
import com.talralix.coopland.assets.Texture;
import com.talralix.coopland.utils.CollisionFuncs;
import com.talralix.coopland.world.Collidable;
import com.talralix.coopland.world.WorldOne;

import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class PlayerOne extends Entity {

	public WorldOne world;
	public Vector2 pos;
	public Vector2 v;
	public Vector2 a;
	public int lives = 100;
	public boolean jumping = false;
	public float width = 20;
	public float height = 38;
	public float power = 0.3f;
	public int wait = 0;
	public int jumpcounter = 0;
	public boolean pushing = false;
	public boolean jumpPressed = false;
	public float hurt = 0;
	public int counter = 0; // increased every tick
	public float jumpHeight = 2.1f;
	
	public float scount = 0;
	
	public PlayerOne(WorldOne world){
		this.world = world;
		pos = new Vector2(100,100);
		v = new Vector2(0,0);
		a = new Vector2(0,0);
	}
	
	public void update(){
		
		counter++;
		
		// Airborne velocity keeps 95% per tick; grounded velocity keeps only 50%.
		if(jumping)
		    v = v.mul(0.95f);
		else{
		    v = v.mul(0.5f);
		}
		
		hurt *= 0.9;
		
		a = a.mul(0.5f);
		
		if(jumping)
			jumpcounter++;
		
		// check input

        if(Keyboard.isKeyDown(Keyboard.KEY_UP)){
        	
        	// A fresh press while grounded gives v.y = 9 * 0.3 * 2.1 = 5.67. jumpPressed blocks
        	// another jump until the key is released or the player lands without it held.
        	if(!jumping && !jumpPressed){
        		jumpcounter = 0;
        		jumpPressed = true;
        		v.y = 9*power*jumpHeight;
        		jumping = true;
        		Assets.jump.play();
        	}else if(jumpcounter < 25){
        		v.y = (25 - jumpcounter) / 1.8f *power*jumpHeight;
        	}
        	
		}else{
			jumpPressed = false;
			
			if(jumping){
				jumpcounter = 25;
			}
		}
		
		if(Keyboard.isKeyDown(Keyboard.KEY_LEFT)){
			if(jumping){
				a.x += -1*power;
			}else{
				a.x += -6*power;
			}
		}
		
		if(Keyboard.isKeyDown(Keyboard.KEY_RIGHT)){
			if(jumping){
				a.x += 1*power;
			}else{
				a.x += 6*power;
			}
		}
		
        
		v = v.add(a);
		v.y -= world.gravity;
		
		v.x = Math.min(6,Math.max(-6, v.x));
		
		// pushing is cleared at the end of update, so this 0.68 cap holds only when other code
		// sets it before each update.
		if(pushing){
			v.x = Math.min(0.68f, Math.max(-0.68f, v.x));
		}
		
		if(pos.dst(world.playerTwo.pos) > 500){
			if(pos.x < world.playerTwo.pos.x && v.x < 0){
				v.x = 0;
			}
			if(pos.x > world.playerTwo.pos.x && v.x > 0){
				v.x = 0;
			}
		}
		
		pos.x += v.x;
		pos.y += v.y;
		
		jumping = true;
		
		pos.x = Math.max(1, pos.x);
		
		tryMove();
		
		pushing = false;
		
	}
	
	public void tryMove(){
		
		int deepestID = -1;
		float maxOverlap = 0;
		
		List<Collidable> collidables = world.getCollidables(new Rectangle(pos.x,pos.y,width,height));
		
		for(int i=collidables.size()-1;i>=0;i--){
			
			Rectangle rect = collidables.get(i).bounds;
			
			// An overlapping spike costs 5 lives, sets each velocity component to a random value
			// in [-1.5, 1.5) and sets hurt to 1. A spike that does not overlap falls to the else
			// branch and competes like any other tile.
			if(collidables.get(i).tileType == TiledLevel.SPIKES && getBounds().overlaps(rect)){
				lives -= 5;
				v.x = (float) Math.random()*3-1.5f;
				v.y = (float) Math.random()*3-1.5f;
				hurt = 1;
			}else{
				float dist = CollisionFuncs.getMaxOverlap(getBounds(),rect);
				
				if(deepestID == -1 || dist > maxOverlap){
					maxOverlap = dist;
					deepestID = i;
				}
			}
			
		}
		
		if(deepestID == -1)
			return;
		
		Rectangle rect = collidables.get(deepestID).bounds;
		
		if(!getBounds().overlaps(rect))
			return;
		
		Rectangle p1 = getBounds();
		
		// Only the deepest candidate is resolved. pos takes p1's coordinates after the call, so
		// any shift applied to p1 moves the player.
		Vector2 overlap = CollisionFuncs.resolveFirstRectangle(p1, rect);
		
		pos.x = p1.x;
		pos.y = p1.y;
		
		if(Math.abs(overlap.x) < Math.abs(overlap.y)){
			
			if((overlap.x > 0 && v.x < 0) || (overlap.x < 0 && v.x > 0)){
				
				v.x *= 0;
				a.x = 0;
				
			}
			
		}else{
			
			a.y = 0;
			
			if(overlap.y > 0 && v.y <= 0){
				
				// on ground
				
				if(!Keyboard.isKeyDown(Keyboard.KEY_UP))
					jumpPressed = false;
				if(v.y < -2){
					Assets.thump.play();
				}
				jumping = false;
				v.y = 0;
			}else if(overlap.y < 0){
				// A push from above stops all motion and sets jumpcounter to 100, which ends any
				// held jump boost.
				v.y = 0;
				v.x = 0;
				jumpcounter = 100;
			}
			
		}
		
	}
	
	public void render(){
		
		Texture texture = Art.white;
		
		Color c = Settings.getColor(Settings.p1);
		
		// Alpha is (1 - hurt) + hurt * sin(20 * hurt): 1 when unhurt and about 0.91 at hurt 1. It
		// flickers as hurt decays by 0.9 per tick.
		GL11.glColor4f(c.r, c.g, c.b, (1-hurt)*1+(float) (hurt*Math.sin(hurt*20)));
		
		texture.bind();
		
		GL11.glPushMatrix();
		
		// moveFac is |v.x| / 10 clamped to [0, 1]. At the speed cap of 6 it is 0.6, so the legs
		// swing and the body bobs only while the player is moving.
		float moveFac = Math.max(0,Math.min(1,Math.abs((v.x/10))));
		
		if(!jumping){
			GL11.glTranslatef(0, (float) (3.1f*Math.sin(counter*0.4))*moveFac, 0);
		}
		float rot = (float) Math.sin(counter*0.4f)*45+180;
		
		rot = rot*moveFac+(180*(1-moveFac));
		
		drawRect(pos.x,pos.y + height/2f,width/2f, height/2f, Art.white, rot);
		rot = (float) Math.sin(counter*0.4f + Math.PI)*45 + 180;
		rot = rot*moveFac+(180*(1-moveFac));
		
		drawRect(pos.x+width/2f,pos.y + height/2f,width/2f, height/2f, Art.white, rot);
		
		GL11.glPushMatrix();
		
		GL11.glColor4f(c.r, c.g, c.b, (1-hurt)*1+(float) (hurt*Math.sin(hurt*20)));
		
		GL11.glTranslatef(pos.x, pos.y, 0);
		GL11.glTranslatef(width/2f,height-height/4f-3, 0);
		GL11.glScalef(width, height/2f+6, 1);
		GL11.glBegin(GL11.GL_QUADS);
		
		GL11.glTexCoord2f(0, texture.getHeight());
		GL11.glVertex2f(-0.5f, -0.5f);
		
		GL11.glTexCoord2f(texture.getWidth(), texture.getHeight());
		GL11.glVertex2f(0.5f, -0.5f);
		
		GL11.glTexCoord2f(texture.getWidth(), 0);
		GL11.glVertex2f(0.5f, 0.5f);
		
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex2f(-0.5f, 0.5f);
		
		GL11.glEnd();
		
		GL11.glPopMatrix();
		
		
		drawRect(pos.x,pos.y + height - width,width,width, Art.faces[Settings.p1], 0);
		
		
		
		GL11.glPopMatrix();
		
		
	}
	
	public Rectangle getBounds(){
		return new Rectangle(pos.x,pos.y,width,height);
	}
	
	/**
	 * Pivots at the top centre (x + w/2, y). The quad rises h from there before rotation, so rot
	 * 180 hangs it downward; a leg with h 19 pivoting 19 above pos.y reaches down to pos.y.
	 */
	public void drawRect(float x, float y, float w, float h, Texture texture, float rot){
		
		texture.bind();
		
		GL11.glPushMatrix();
		
		
		GL11.glTranslatef(x, y, 0);
		
		GL11.glTranslatef(w/2f,0,0);
		
		GL11.glRotatef(rot, 0, 0, 1);
		
		GL11.glTranslatef(0, h/2f, 0);
		
		GL11.glScalef(w, h, 1);
		GL11.glBegin(GL11.GL_QUADS);
		
		GL11.glTexCoord2f(0, texture.getHeight());
		GL11.glVertex2f(-0.5f, -0.5f);
		
		GL11.glTexCoord2f(texture.getWidth(), texture.getHeight());
		GL11.glVertex2f(0.5f, -0.5f);
		
		GL11.glTexCoord2f(texture.getWidth(), 0);
		GL11.glVertex2f(0.5f, 0.5f);
		
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex2f(-0.5f, 0.5f);
		
		GL11.glEnd();
		GL11.glPopMatrix();
	}

}
