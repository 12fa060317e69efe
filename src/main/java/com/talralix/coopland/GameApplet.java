/*
 * Wraps a new CoopLand game in an LWJGL applet so the game can run embedded in a web page.
 */
package com.talralix.coopland;

import com.badlogic.gdx.backends.lwjgl.LwjglApplet;

public class GameApplet extends LwjglApplet {

	private static final long serialVersionUID = 1L;

    public GameApplet() {
        super(new CoopLand(), false);
    }
}
