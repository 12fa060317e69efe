/*
 * Computes how far to push one axis-aligned rectangle out of another. For each axis it compares
 * the two centers to choose a side, then takes the signed distance that moves r1 just clear of r2,
 * with a 0.01 margin. resolveFirstRectangle moves r1 along whichever axis needs the smaller push
 * and returns both distances; getMaxOverlap returns that smaller magnitude without moving
 * anything.
 */
package com.talralix.coopland.utils;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class CollisionFuncs {
	public static void resolveRectangles(Rectangle r1, Rectangle r2) {
        
    }
    
	public static Vector2 resolveFirstRectangle(Rectangle r1, Rectangle r2) {
        float overlapX = 0;
        float overlapY = 0;
        
        // Example: r1 at x=5 with width 4 has center 7, and r2 at x=0 with width 6 has center 3,
        // so r1 is pushed right by 0+6-5+0.01 = 1.01.
        if(r1.x + r1.width/2 > r2.x + r2.width/2)
            overlapX = r2.x + r2.width - r1.x + 0.01f;
        else
            overlapX = r2.x - r1.x - r1.width - 0.01f;
        
        if(r1.y + r1.height/2 > r2.y + r2.height/2)
            overlapY = r2.y + r2.height - r1.y + 0.01f;
        else
            overlapY = r2.y - r1.y - r1.height - 0.01f;
        
        // When the two magnitudes are equal, the y axis is used.
        if(Math.abs(overlapX) < Math.abs(overlapY))
            r1.x += overlapX;
        else
            r1.y += overlapY;
        return new Vector2(overlapX, overlapY);
    }
	
	public static float getMaxOverlap(Rectangle r1, Rectangle r2) {
        float overlapX = 0;
        float overlapY = 0;
        
        if(r1.x + r1.width/2 > r2.x + r2.width/2)
            overlapX = r2.x + r2.width - r1.x + 0.01f;
        else
            overlapX = r2.x - r1.x - r1.width - 0.01f;
        
        if(r1.y + r1.height/2 > r2.y + r2.height/2)
            overlapY = r2.y + r2.height - r1.y + 0.01f;
        else
            overlapY = r2.y - r1.y - r1.height - 0.01f;
        
        if(Math.abs(overlapX) < Math.abs(overlapY))
            return Math.abs(overlapX);
        else
            return Math.abs(overlapY);
    }
}
