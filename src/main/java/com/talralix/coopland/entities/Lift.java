/*
 * Platform whose height grows from 40 toward 160, at 0.9 per frame while on, and shrinks back when
 * off. It draws a 12-unit-wide vertical post and a 12-unit-thick top bar whose top edge sits at
 * pos.y+height. The constructor ignores its argument, so world stays null, and pos must be
 * assigned from outside before update or render.
 */
package com.talralix.coopland.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.talralix.coopland.assets.Art;
import com.talralix.coopland.assets.Texture;
import com.talralix.coopland.world.WorldOne;

import org.lwjgl.opengl.GL11;

public class Lift extends Entity {
	public WorldOne world;
	
	public Vector2 pos;
	
	public boolean on = false;
	
	public int width = 200;
	public float height = 40;
	
	public Lift(WorldOne world){
		
	}
	
	public void update() {
		if(on){
			height+=0.9f;
			// Going from 40 to 160 takes 134 frames (120/0.9≈133.3, with the last step clamped).
			height = Math.min(160, height);
		} else {
			height-=0.9f;
			height = Math.max(40, height);
		}
	}

	public void render() {
		GL11.glPushMatrix();

		Texture texture = Art.lifttop;
		texture.bind();
		GL11.glColor3f(1,1,1);
		// The post is 12×200 after the scale and the 90° turn of the texture. It starts
		// width-height below pos.y, so it spans pos.y-200+height up to pos.y+height and rises with
		// the platform.
		GL11.glTranslatef(pos.x,pos.y-(width-height),0);
		GL11.glTranslatef(6f,width/2f,0);
		GL11.glScalef(12,width,1);
		// The 90° turn only rotates the texture. The quad stays the unit square until the scale
		// stretches it into the post.
		GL11.glRotatef(90,0,0,1);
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
		
		// Draws the top bar with the texture still bound from the post.
		GL11.glPushMatrix();
		GL11.glColor3f(1,1,1);
		// The offset of -6 puts the bar's upper edge exactly at pos.y+height, across the full 200
		// width.
		GL11.glTranslatef(pos.x,pos.y+height,0);
		GL11.glTranslatef(width/2f,-6f,0);
		GL11.glScalef(width,12,1);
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
		// The bounds grow with height, matching the post and bar drawn above pos.
		return new Rectangle(pos.x,pos.y,width,height);
	}
}
