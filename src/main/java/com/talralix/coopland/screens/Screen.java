/*
 * Base for every screen: it keeps the CoopLand game reference for subclasses and declares the
 * update, present, pause, resume, dispose and resize callbacks that each subclass supplies.
 */
package com.talralix.coopland.screens;

import com.talralix.coopland.CoopLand;

public abstract class Screen {
    CoopLand game;

    public Screen(CoopLand game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);
    public abstract void present(float deltaTime);
    public abstract void pause();
    public abstract void resume();
    public abstract void dispose();
    public abstract void resize(int width, int height);
}
