package com.talralix.coopland;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

public class GameDesktop {
    public static void main(String[] argv) {
        // The 1024x768 window repeats Settings.width and Settings.height, which the camera uses to
        // centre the view.
        new LwjglApplication(new CoopLand(), "Game Template", 1024, 768, false);
    }
}
