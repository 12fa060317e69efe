/*
 * Gate lifted by two pressure buttons. Each button builds up its own lift of 0 to 30 while it is
 * held. The two lifts are added to the gate's starting y, so the gate rises 30 units with one
 * button held and 60 with both. orig is captured from pos on the first update, so pos must be set
 * before that call and should not change it later.
 */
package com.talralix.coopland.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.talralix.coopland.assets.Art;
import com.talralix.coopland.assets.Texture;
import com.talralix.coopland.world.WorldOne;

import org.lwjgl.opengl.GL11;

public class Gate extends Entity {
	public WorldOne world;
	
	public Vector2 pos;
	public Vector2 orig;
	
	public boolean pullA = false;
	
	public boolean pullB;
	public float aup = 0;
	public float bup = 0;
	
	public int width = 40;
	public float height = 280;
	
	public Gate(WorldOne world){
		this.world = world;
	}
	
	public void update() {
		if(orig==null) orig = new Vector2(pos.x,pos.y);
		
		// Rises 0.8 per frame while held and falls 1 per frame after release. The full 30 takes 38
		// frames to build and 30 frames to drain.
		if(world.buttonA.onCounter>0){
			aup+=0.8f;
		} else {
			aup-=1f;
		}
		aup = Math.min(30, Math.max(0, aup));
		
		if(world.buttonB.onCounter>0){
			bup+=0.8f;
		} else {
			bup-=1f;
		}
		bup = Math.min(30, Math.max(0, bup));
		
		// Only y moves. x stays wherever pos was placed.
		pos.y = aup+bup+orig.y;
	}

	public void render() {
		GL11.glPushMatrix();

		Texture texture = Art.gate;
		texture.bind();
		GL11.glColor3f(1,1,1);
		GL11.glTranslatef(pos.x,pos.y,0);
		// Moving by half the size and then scaling the unit quad makes it cover pos to pos+size,
		// like the other entities.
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
		// The bounds follow the raised position, so the gap under the gate opens as it rises.
		return new Rectangle(pos.x,pos.y,width,height);
	}
}
