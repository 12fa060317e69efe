package com.talralix.coopland.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.talralix.coopland.CoopLand;
import com.talralix.coopland.world.WorldOne;

import static org.lwjgl.opengl.GL11.*;

/**
 * Plays the level: ticks the world and draws it through the camera, with the HUD on top.
 */
public class GameScreen extends Screen {
    private float deltaCount = 0;
    public WorldOne world;

    public GameScreen(CoopLand game) {
        super(game);
        // The world polls the keyboard itself, so Enter no longer reaches the character select.
        Gdx.input.setInputProcessor(null);
        world = new WorldOne();
    }

    @Override
    public void update(float deltaTime) {
        deltaCount += deltaTime;

        if (deltaCount > 0.01) {
            deltaCount = 0;
            world.update();
        }
    }

    @Override
    public void present(float deltaTime) {
        glLoadIdentity();
        glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);

        glPushMatrix();
        glScalef(world.camera.zoom, world.camera.zoom, 1);
        Vector2 translation = world.camera.getTranslation();
        glTranslatef(translation.x, translation.y, 0);
        world.render();
        glPopMatrix();

        world.renderOverlay();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void resize(int width, int height) {
    }
}
