/*
 * Desktop entry point that opens an LWJGL window titled "Game Template", sized from Settings, and
 * runs CoopLand in it.
 */
package com.talralix.coopland;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

public class GameDesktop {
    public static void main(String[] argv) {
        new LwjglApplication(new CoopLand(), "Game Template", Settings.width, Settings.height, false);
    }
}
