/*
 * Global settings shared through static fields: window size, display flags, two mutable player
 * slots, and a palette of six 0xRRGGBB colors that getColor turns into libGDX Color objects.
 */
package com.talralix.coopland;

import com.badlogic.gdx.graphics.Color;

public class Settings {
    public final static boolean showFps = false;
    public final static boolean debug = true;
    public final static boolean fullscreen = false;
    public final static int width = 1024;
    public final static int height = 768;
    
    public static int p1 = 0;
    public static int p2 = 0;
    
    public final static int[] COLORS ={
    	0xffffff,0x64bcb7,0xe485d4,0x5558ba,0xd9805d,0x64c63e
    };
    
    /**
     * The index must be 0 to 5; any other value throws ArrayIndexOutOfBoundsException.
     */
    public static Color getColor(int i){
    	return hex2Rgb(COLORS[i]);
    }

    /**
     * Masks out each 8-bit channel and scales it to 0..1 with alpha fixed at 1, so 0xff8000 gives
     * r=1, g=128/255≈0.50, b=0.
     */
    public static Color hex2Rgb(int color) {
        // The shift runs after the mask, so only bits 16-23 reach the red value.
        int r = (color & 0xff0000) >> 16;
		int g = (color & 0xff00) >> 8;
		int b = (color & 0xff);
		return new Color(r / 255f, g / 255f, b / 255f, 1f);
    }
}
