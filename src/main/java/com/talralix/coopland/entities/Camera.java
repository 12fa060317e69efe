/*
 * Smooths the view position toward one or two targets and, for two targets, sets the zoom from how
 * far apart they are. getTranslation turns the position into the world offset that centres it on
 * screen at the current zoom. pos stays null until the first focusOn call, so update and
 * getTranslation require one focusOn first.
 */
package com.talralix.coopland.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.talralix.coopland.Settings;
import com.talralix.coopland.world.WorldOne;

public class Camera extends Entity{
	public WorldOne world;
	public Vector2 pos;
	public Vector2 v;
	public Vector2 a;
	public float zoom = 0.3f;
	public int counter = 0;
	
	public Camera(WorldOne world){
		this.world = world;
		v = new Vector2(0,0);
		a = new Vector2(0,0);
	}
	
	public void update(){
		counter++;
		// Velocity takes on the acceleration and is then cut to 40% each frame, so any drift dies
		// out quickly.
		v = v.add(a);
		v = v.mul(0.4f);
		pos = pos.add(v);
	}

	public void render() {
		
	}
	
	public void focusOn(Vector2 target){
		if(pos==null) pos = new Vector2(target);
		// Moves 20% of the way to the target on each call, so the camera eases in instead of
		// snapping. mul scales pos in place before the sum.
		pos = new Vector2(target).mul(0.2f).add(pos.mul(0.8f));
	}

	/** Keeps both targets in view, zooming by their distance */
	public void focusOn(Vector2 t1,Vector2 t2){
		// The view aims at the midpoint of the two targets, raised by 45 units.
		Vector2 target = new Vector2(t1).mul(0.5f).add(new Vector2(t2).mul(0.5f)).add(new Vector2(0,45));
		if(pos==null) pos = new Vector2(target);
		float dist = new Vector2(t1).dst(t2)*0.9f+100f;
		// Example: targets 300 apart give dist 370, and 1.3875-0.0012187499*370≈0.937, so
		// zoom≈2.53. Because dist is at least 100, the factor never passes about 1.266
		// (zoom≈3.42). It hits the 0.7 floor (zoom 1.89) once the targets are about 516 apart.
		zoom = 2.7f * Math.min(1.29f,Math.max(0.7f,-0.0012187499f*dist+1.3875f));
		
		pos = new Vector2(target).mul(0.2f).add(pos.mul(0.8f));
	}
	
	/** Returns the translation that centres the camera position on screen */
	public Vector2 getTranslation(){
		Vector2 result = new Vector2(0,0);
		// Half the screen size is divided by zoom because the translation is in world units,
		// applied before the zoom scale.
		result.x = -pos.x+Settings.width/2f/zoom;
		result.y = -pos.y+Settings.height/2f/zoom;
		return result;
	}

	@Override
	public Rectangle getBounds() {
		return null;
	}
}
