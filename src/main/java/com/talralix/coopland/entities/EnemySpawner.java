/*
 * Timer entity that raises the spawn flag every spawnEvery updates. It draws a yellow-tinted
 * square that shrinks as the next spawn nears. Nothing here clears spawn, so the reader of the
 * flag must reset it. pos is never set here and must be assigned before render.
 */
package com.talralix.coopland.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.talralix.coopland.assets.Art;
import com.talralix.coopland.assets.Texture;
import com.talralix.coopland.world.WorldOne;

import org.lwjgl.opengl.GL11;

public class EnemySpawner extends Entity {
	public WorldOne world;
	public Vector2 pos;
	
	public int counter = 0;
	public int spawnEvery = 100;
	
	public boolean left = true;
	
	public float width = 40;
	public float height = 40;
	
	public boolean spawn = false;
	
	public EnemySpawner(WorldOne world){
		this.world = world;
	}
	
	public void update() {
		counter++;
		// With spawnEvery at 100, the flag rises on the 100th update and the counter goes back to
		// 0.
		if(counter>=spawnEvery){
			counter = 0;
			spawn = true;
		}
	}

	public void render() {
		GL11.glPushMatrix();

		Texture texture = Art.texture;
		texture.bind();
		// The yellow tint multiplies the texture colour, so the blue channel is dropped.
		GL11.glColor3f(1,1,0);
		GL11.glTranslatef(pos.x,pos.y,0);
		// Example: counter 0 draws the full 40 units, counter 50 draws 20, and counter 99 draws
		// 0.4, just before the reset.
		float scale = 1f-(float)counter/(float)spawnEvery;
		// Scaling about the centre keeps the shrinking square centred in its 40×40 cell.
		GL11.glTranslatef(width/2f,height/2f,0);
		GL11.glScalef(width*scale,height*scale,1);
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
