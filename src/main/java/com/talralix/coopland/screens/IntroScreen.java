/*
 * Sets the GL state, loads the assets, and then draws the intro image across the whole window each
 * frame. The keyboard listener installed here swaps in the character select when Enter is pressed.
 * The projection is set only in this constructor, and GameScreen resets only the model-view
 * matrix, so GameScreen draws in the projection set here.
 */
package com.talralix.coopland.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.talralix.coopland.CoopLand;
import com.talralix.coopland.Settings;
import com.talralix.coopland.assets.Art;
import com.talralix.coopland.assets.Assets;
import com.talralix.coopland.assets.Texture;

import static org.lwjgl.opengl.GL11.*;

/**
 * Start screen: sets up GL for every screen, loads the assets and shows the intro art until Enter
 * goes on to the character select.
 */
public class IntroScreen extends Screen {

    public IntroScreen(CoopLand game) {
        super(game);
        // The listener replaces any earlier input processor and stays active until another screen
        // replaces it, as GameScreen does by setting none.
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                if (keycode == Input.Keys.ENTER) {
                    Assets.event.play();
                    // setScreen disposes this screen, and its dispose does nothing.
                    game.setScreen(new PlayerScreen(game));
                }
                return false;
            }
        });

        initGL();
        Assets.loadAssets();
    }

    /**
     * Screen space with y up, the origin at the lower left, and alpha-blended textures.
     */
    public void initGL() {
        glMatrixMode(GL_PROJECTION);
        glLoadIdentity();
        // One unit maps to one pixel only when the window is Settings.width by Settings.height.
        // The near and far planes at -1 and 1 enclose the z of 0 that 2D vertices use.
        glOrtho(0, Settings.width, 0, Settings.height, -1, 1);
        glMatrixMode(GL_MODELVIEW);
        glEnable(GL_TEXTURE_2D);
        glEnable(GL_BLEND);
        // Each pixel becomes the source times its alpha plus the destination times one minus that
        // alpha, so the alpha-0 padding that TextureLoader adds leaves the background showing.
        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
    }

    @Override
    public void update(float deltaTime) {
    }

    @Override
    public void present(float deltaTime) {
        glLoadIdentity();
        glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);
        // White leaves the texture's colours unchanged under the default modulate mode.
        glColor3f(1, 1, 1);
        Texture texture = Art.intro;
        texture.bind();
        glBegin(GL_QUADS);
        // Texture row 0 holds the image's top row, so the bottom-left vertex takes v =
        // getHeight(), which is the image's bottom edge in the padded texture. Coordinates stop at
        // the image's share, so the padding is never drawn.
        glTexCoord2f(0, texture.getHeight());
        glVertex2f(0, 0);
        glTexCoord2f(texture.getWidth(), texture.getHeight());
        glVertex2f(Settings.width, 0);
        glTexCoord2f(texture.getWidth(), 0);
        glVertex2f(Settings.width, Settings.height);
        glTexCoord2f(0, 0);
        glVertex2f(0, Settings.height);
        glEnd();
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
