/*
 * Draws a textured 20 by 40 quad at pos with a thin strip that shows state: green when true and
 * black when false. Other code requests a flip by setting toggle, and the next update flips state
 * once and clears the request, so several requests between updates count as one. pos is not set by
 * the constructor and must be assigned before render or getBounds runs.
 */
package com.talralix.coopland.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.talralix.coopland.assets.Art;
import com.talralix.coopland.assets.Texture;
import com.talralix.coopland.world.WorldOne;

import org.lwjgl.opengl.GL11;

public class Panel extends Entity {

	public boolean toggle = false;
	public WorldOne world;
	public Vector2 pos;
	public boolean state = false;
	public float width = 20;
	public float height = 40;
	
	public Panel(WorldOne world){
		this.world = world;
	}
	
	public void update(){
		if(toggle){
			state = !state;
			toggle = false;
		}
		
	}
	
	public void render(){
		GL11.glPushMatrix();
		Texture texture = Art.panel;
		texture.bind();
		GL11.glColor3f(1,1,1);

		// The second translate centres the unit quad, so after scaling its corners land on pos and
		// pos + (width, height).
		GL11.glTranslatef(pos.x, pos.y, 0);
		GL11.glTranslatef(width/2,height/2, 0);
		GL11.glScalef(width,height, 1);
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
		
		
		GL11.glPushMatrix();
		texture = Art.white;
		texture.bind();
		GL11.glColor3f(0, 1, 0);
		
		if(!state){
			GL11.glColor3f(0, 0, 0);
		}
		
		GL11.glTranslatef(pos.x, pos.y, 0);
		// The strip is 2 units tall and centred 36 above pos.y, so it spans 35 to 37 of the
		// 40-unit height.
		GL11.glTranslatef(width/2,36, 0);
		GL11.glScalef(width,2, 1);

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
	
	public Rectangle getBounds(){
		return new Rectangle(pos.x,pos.y,width,height);
	}
	
	
}
