/*
 * Player-selection screen: the arrow keys step player one's face choice through six options, and
 * Enter starts a GameScreen. update throttles logic to ticks at least 0.01 seconds apart. Each
 * tick, logic reads the keyboard directly, advances the pulse counter and the fade, and writes the
 * choice to Settings.p1. present then draws two grids of faces with the chosen one pulsing. The
 * constructor registers the screen as the libGDX input processor, which is how keyDown sees Enter.
 */
package com.talralix.coopland.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.talralix.coopland.CoopLand;
import com.talralix.coopland.Settings;
import com.talralix.coopland.assets.Art;
import com.talralix.coopland.assets.Assets;
import com.talralix.coopland.assets.Texture;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

import static org.lwjgl.opengl.GL11.*;

public class PlayerScreen extends Screen implements InputProcessor {
    private float deltaCount = 0;
    public int counter = 0;

    public boolean pause = false;
    public int p1 = 0;
    public int p2 = 0;
    public boolean left;
    public boolean right;
    public boolean up;
    public boolean down;
    /**
     * Alpha of the black overlay drawn last in present; it starts opaque and falls to 0 over 20
     * ticks.
     */
    public float fade = 1f;

    public PlayerScreen(CoopLand game) {
        super(game);
        // Registering here routes key events to keyDown.
        Gdx.input.setInputProcessor(this);

        initGL();
        Assets.loadAssets();
    }

    public void initGL() {
    }

    @Override
    public void update(float deltaTime) {
        deltaCount += deltaTime;

        // Once more than 0.01 seconds accumulate, one tick runs and the leftover time is
        // discarded, so at most one tick runs per update.
        if (deltaCount > 0.01) {
            deltaCount = 0;
            logic();
        }
    }

    public void logic() {
        counter++;
        fade -= 0.05f;
        fade = Math.max(0,fade);

        // Each flag makes a held key count only once until it is released. Adding 5 modulo 6 steps
        // back by one, so from 0 it wraps to 5.
        if (Keyboard.isKeyDown(Keyboard.KEY_DOWN) && !down) {
            p1 = (p1 + 5) % 6;
            down = true;
            Assets.select.play();
        }
        if (!Keyboard.isKeyDown(Keyboard.KEY_DOWN)) {
            down = false;
        }

        if (Keyboard.isKeyDown(Keyboard.KEY_UP) && !up)  {
            // Up and right step forward, wrapping from 5 to 0.
            p1 = (p1 + 1) % 6;
            up = true;
            Assets.select.play();
        }
        if (!Keyboard.isKeyDown(Keyboard.KEY_UP)) {
            up = false;
        }

        if (Keyboard.isKeyDown(Keyboard.KEY_LEFT) && !left) {
            p1 = (p1 + 5) % 6;
            left = true;
            Assets.select.play();
        }
        if (!Keyboard.isKeyDown(Keyboard.KEY_LEFT)) {
            left = false;
        }

        if (Keyboard.isKeyDown(Keyboard.KEY_RIGHT) && !right)  {
            p1 = (p1 + 1) % 6;
            right = true;
            Assets.select.play();
        }
        if (!Keyboard.isKeyDown(Keyboard.KEY_RIGHT)) {
            right = false;
        }

        Settings.p1 = p1;
    }

    public void present(float deltaTime) {
        if (pause) return;

        glOrtho(0, Display.getDisplayMode().getWidth(), 0, Display.getDisplayMode().getHeight(), -1, 1);
        glLoadIdentity();
        glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);
        glPushMatrix();

        glColor3f(1, 1, 1);
        drawRect(0, 0, Settings.width, Settings.height, Art.playerMenu);

        for (int i = 0; i < 6; i++) {
            Color c = Settings.getColor(i);
            // The selected face's alpha swings between 0.5 and 1.5 with counter; the other faces
            // are fixed at 0.3.
            glColor4f(c.r, c.g, c.b, (float)(Math.sin(counter*0.1f)*0.5+1));
            if (i != p1) {
                glColor4f(c.r, c.g, c.b, 0.3f);
            }
            // Three faces per row, 100 units apart: index 4 sits at x 200, y 368.
            float x = ((i % 3) * 100) + 100;
            float y = 468 - (i / 3) * 100;
            drawRect(x, y, 100, 100, Art.faces[i]);
        }
        for (int i = 0; i < 6; i++) {
            Color c = Settings.getColor(i);
            glColor4f(c.r, c.g, c.b, (float)(Math.sin(counter*0.1f)*0.5+1));
            if (i != p2) {
                glColor4f(c.r, c.g, c.b, 0.3f);
            }
            // Player two's grid uses the same layout shifted 512 units right and highlights p2.
            float x = 512 + ((i % 3) * 100) + 100;
            float y = 468 - (i / 3) * 100;
            drawRect(x, y, 100, 100, Art.faces[i]);
        }

        glColor4f(1, 1, 1, (float)(Math.sin(counter*0.2f)*0.5+1));
        drawRect(0, 0, Settings.width, 100, Art.startgame);

        // Drawn after everything else so the fade covers the whole screen.
        glColor4f(0, 0, 0, fade);
        drawRect(0, 0, Settings.width, Settings.height, Art.white);

        glPopMatrix();

    }

    @Override
    public void pause() {
        pause = true;
    }

    @Override
    public void resume() {
        pause = false;
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void dispose() {
        glPopMatrix();
        glPopMatrix();
        glPopMatrix();
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.ENTER) {
            Assets.event.play();
            // Returns false even after switching screens.
            game.setScreen(new GameScreen(game));
        }

        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    /**
     * (x, y) is the lower-left corner; the quad is built around the centre and scaled to w by h.
     */
    public void drawRect(float x, float y, float w, float h, Texture texture) {
        texture.bind();
        glPushMatrix();
        glTranslatef(x,y,0);
        glTranslatef(w/2,h/2,0);
        glScalef(w,h,1);
        glBegin(GL_QUADS);
        glTexCoord2f(0,texture.getHeight());
        glVertex2f(-0.5f, -0.5f);
        glTexCoord2f(texture.getWidth(),texture.getHeight());
        glVertex2f( 0.5f, -0.5f);
        glTexCoord2f(texture.getWidth(),0);
        glVertex2f( 0.5f,  0.5f);
        glTexCoord2f(0,0);
        glVertex2f( -0.5f,  0.5f);
        glEnd();
        glPopMatrix();
    }
}
