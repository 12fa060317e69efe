/*
 * Pressure button. Each frame, collision code outside this class sets standingOn before update
 * runs. Update then lowers the button from height 40 toward 35 while it is pressed, raises it back
 * once released, and clears standingOn. Gate reads onCounter to decide whether the button is held
 * down.
 */
package com.talralix.coopland.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.talralix.coopland.assets.Art;
import com.talralix.coopland.assets.Texture;
import com.talralix.coopland.world.WorldOne;

import org.lwjgl.opengl.GL11;

public class ButtonA extends Entity {
	public WorldOne world;
	
	public Vector2 pos;
	public boolean standingOn = false;
	public int aniCounter = 0;
	public int counter = 0;
	public int width = 40;
	public float height = 40;
	
	public ButtonA(WorldOne world){
		this.pos = new Vector2(0,0);
		this.world = world;
	}
	
	/**
	 * Set to 10 on every frame standingOn is true and decremented at the end of each update. After
	 * one press it ends that frame at 9, so the button counts as held for 9 more frames after the
	 * last contact.
	 */
	public int onCounter = 0;
	public void update() {
		counter++;
		if(standingOn){
			onCounter = 10;
		}
		if(onCounter>0){
			// The height moves 0.9 per frame, so going from 40 to the 35 floor takes 6 frames:
			// 35.5 after five steps, then 34.6, which is clamped to 35.
			height-=0.9f;
			height = Math.max(35, height);
		}
		if(onCounter<=0){
			height+=0.9f;
			height = Math.min(40, height);
		}
		onCounter--;
		// Cleared every frame, so the collision code must set it again each frame for the press to
		// last.
		standingOn = false;
	}

	public void render() {
		GL11.glPushMatrix();

		Texture texture = Art.button;
		texture.bind();
		GL11.glColor3f(1,1,1);
		GL11.glTranslatef(pos.x,pos.y,0);
		// Moving by half the size and then scaling the unit quad centred on the origin makes the
		// quad cover pos to pos+size. The bottom vertices take texture row getHeight(), so the
		// image is flipped vertically relative to GL's upward y.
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
		// The bounds shrink along with height, so the top surface drops as the button is pressed.
		return new Rectangle(pos.x,pos.y,width,height);
	}
}
