/*
 * Draws a yellow star that bobs, pulses and spins, all driven by a tick counter that update
 * increments. pos must be assigned before render or getBounds runs.
 */
package com.talralix.coopland.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.talralix.coopland.assets.Art;
import com.talralix.coopland.assets.Texture;
import com.talralix.coopland.world.WorldOne;

import org.lwjgl.opengl.GL11;

public class Star extends Entity {

	public boolean toggle = false;
	public WorldOne world;
	public Vector2 pos;
	public boolean state = false;
	public float width = 40;
	public float height = 40;
	
	public int counter = 0;
	
	public Star(WorldOne world){
		this.world = world;
	}
	
	public void update(){
		
		counter++;
		
	}
	
	public void render(){
		GL11.glPushMatrix();
		Texture texture = Art.star;
		texture.bind();
		
		// Alpha is 1 + 0.5 sin(0.25 counter), ranging from 0.5 to 1.5.
		GL11.glColor4f(1,1,0,1+((float)Math.sin(counter*0.25f))*0.5f);
		
		
		GL11.glTranslatef(pos.x, pos.y, 0);
		// fac runs from 0.5 to 1.5, lifting the centre 5 to 15 units above mid-height in a cycle
		// of about 63 ticks.
		float fac = (float) (1+Math.sin(counter*0.1f)*0.5);
		GL11.glTranslatef(width/2,height/2+fac*10, 0);
		GL11.glScalef(width,height, 1);
		// Half a degree per tick gives one full turn every 720 ticks.
		GL11.glRotatef(counter*0.5f, 0, 0, 1);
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
