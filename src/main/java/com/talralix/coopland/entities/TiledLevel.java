/*
 * Builds a level from an image whose pixel colors are read as tile types and marker positions,
 * then draws that grid and answers collision queries against it. The constructor loads the image
 * once into imageData and turns each marker color into a world position. After that, render and
 * getCollidables rescan the same array by color on every call. Each pixel is one tileSize-square
 * tile, and image row e maps to world y (height - e) * tileSize, so the top row of the image ends
 * up highest in the world. getCollidables also sets the standingOn flags on world.buttonA and
 * world.buttonB as a side effect.
 */
package com.talralix.coopland.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.talralix.coopland.assets.Art;
import com.talralix.coopland.assets.Texture;
import com.talralix.coopland.world.Collidable;
import com.talralix.coopland.world.WorldOne;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import static org.lwjgl.opengl.GL11.*;

public class TiledLevel extends Entity {
    /**
     * Tile colors are compared against the low 24 bits of each pixel, after the alpha byte is
     * masked off.
     */
    static int SOLID = 0x0000ff;		// 0, 0, 255
    static int UNDER = 0x0000aa;      // 0, 0, 170

    static int SPIKES = 0xff0000;		// 255, 0, 0
    static int ENEMY_SPAWNER_LEFT = 0xff00ff;		// 255, 0, 255
    static int ENEMY_SPAWNER_RIGHT = 0xff01ff;		// 255, 1, 255


    public WorldOne world;
    public int[] imageData;
    public int width = 0;
    public int height = 0;
    /**
     * World units per image pixel; every position and bound in this class is a pixel index times
     * this value.
     */
    public int tileSize = 40;
    /**
     * Marker positions stay null when their color is absent from the image. If a color appears
     * more than once, the last one scanned wins, which is the highest column index and then the
     * highest row index.
     */
    public Vector2 playerOne;
    public Vector2 playerTwo;
    public Vector2 lift;
    public Vector2 buttonA;
    public Vector2 buttonB;
    public Vector2 panel;
    public Vector2 gate;

    /**
     * Unlike the single markers, these lists keep every matching pixel, in column-by-column scan
     * order.
     */
    public List<Vector2> enemySpawnersLeft;
    public List<Vector2> enemySpawnersRight;
    public List<Vector2> stars;

    public TiledLevel(WorldOne world, String fname) {
        this.world = world;

        enemySpawnersLeft = new ArrayList<>();
        enemySpawnersRight = new ArrayList<>();
        stars = new ArrayList<>();

        BufferedImage image = Art.loadImageFile(fname);

        // A failed load leaves imageData null and width and height at 0, and render checks for
        // that.
        if (image != null) {
            width = image.getWidth(null);
            height = image.getHeight(null);
            imageData = new int[width * height];
            // Pixels are stored row by row, so cell (i, e) is at index i + e * width.
            image.getRGB(0, 0, width, height, imageData, 0, width);

            for (int i = 0; i < width; i++) {
                for (int e = 0; e < height; e++) {
                    // Masking drops the alpha byte so only the RGB value is compared.
                    int col = imageData[i + (e*width)] & 0xffffff;

                    if (col == 0xff00) {
                        // Example with height 30 and tileSize 40: a pixel at column 3, row 29
                        // gives (120, 40).
                        playerOne = new Vector2(i * tileSize, (height - e) * tileSize);
                    }

                    if (col == 0x1ff00) {
                        playerTwo = new Vector2(i * tileSize, (height - e) * tileSize);
                    }

                    if (col == 0x989898) {
                        lift = new Vector2(i * tileSize, (height - e) * tileSize);
                    }

                    if (col == 0xffff) {
                        buttonA = new Vector2(i * tileSize, (height - e) * tileSize);
                    }

                    if (col == 0x1ffff) {
                        buttonB = new Vector2(i * tileSize, (height - e) * tileSize);
                    }

                    if (col == 0xffffff) {
                        // The panel and gate are shifted 10 units right of their tile's left edge.
                        panel = new Vector2(i * tileSize +10, (height - e) * tileSize);
                    }

                    if (col == 0xff5500) {
                        gate = new Vector2(i * tileSize + 10, (height - e) * tileSize);
                    }

                    if (col == ENEMY_SPAWNER_LEFT) {
                        enemySpawnersLeft.add(new Vector2(i * tileSize, (height - e) * tileSize));
                    }

                    if (col == ENEMY_SPAWNER_RIGHT) {
                        enemySpawnersRight.add(new Vector2(i * tileSize, (height - e) * tileSize));
                    }

                    if (col == 0xffff00) {
                        stars.add(new Vector2(i * tileSize, (height - e) * tileSize));
                    }
                }
            }
        }
    }

    public void update() {
    }

    /**
     * Walks every cell each frame and draws only solid, under and spike tiles; marker colors are
     * not drawn here.
     */
    public void render() {
        if (imageData == null) return;

        for (int i = 0; i < width; i++) {
            for (int e = 0; e < height; e++) {
                int col = imageData[i + (e*width)] & 0xffffff;

                if (col == SOLID) {
                    // Tiles farther than 5000 units from the camera's position are skipped.
                    float dist = world.camera.pos.dst(new Vector2(tileSize * i, tileSize * (height - e)));
                    if (dist < 5000) {
                        Texture texture = Art.surface;
                        texture.bind();
                        glPushMatrix();
                        glColor3f(1, 1, 1);
                        // The two translations move to the tile's centre, so the unit quad scaled
                        // to tileSize covers the tile from its lower-left corner.
                        glTranslatef(tileSize * i, tileSize * (height - e), 0);
                        glTranslatef(tileSize/2f, tileSize/2f, 0);
                        glScalef(tileSize, tileSize, 1);
                        glBegin(GL_QUADS);
                        glTexCoord2f(0, texture.getHeight());
                        glVertex2f(-0.5f, -0.5f);
                        glTexCoord2f(texture.getWidth(), texture.getHeight());
                        glVertex2f(0.5f, -0.5f);
                        glTexCoord2f(texture.getWidth(), 0);
                        glVertex2f(0.5f, 0.5f);
                        glTexCoord2f(0, 0);
                        glVertex2f(-0.5f, 0.5f);
                        glEnd();
                        glPopMatrix();
                    }
                }
                if (col == UNDER) {
                    float dist = world.camera.pos.dst(new Vector2(tileSize * i, tileSize * (height - e)));
                    if (dist < 5000) {
                        Texture texture = Art.under;
                        texture.bind();
                        glPushMatrix();
                        glColor3f(1, 1, 1);
                        glTranslatef(tileSize * i, tileSize * (height - e), 0);
                        glTranslatef(tileSize/2f, tileSize/2f, 0);
                        glScalef(tileSize, tileSize, 1);
                        glBegin(GL_QUADS);
                        glTexCoord2f(0, texture.getHeight());
                        glVertex2f(-0.5f, -0.5f);
                        glTexCoord2f(texture.getWidth(), texture.getHeight());
                        glVertex2f(0.5f, -0.5f);
                        glTexCoord2f(texture.getWidth(), 0);
                        glVertex2f(0.5f, 0.5f);
                        glTexCoord2f(0, 0);
                        glVertex2f(-0.5f, 0.5f);
                        glEnd();
                        glPopMatrix();
                    }
                }
                if (col == SPIKES) {
                    float dist = world.camera.pos.dst(new Vector2(tileSize * i, tileSize * (height - e)));
                    if (dist < 5000) {
                        Texture texture = Art.lava;
                        texture.bind();
                        glPushMatrix();
                        // Spikes are tinted red and drawn at half height, with their centre a
                        // quarter tile up so they sit on the tile's lower edge.
                        glColor3f(1, 0, 0);
                        glTranslatef(tileSize*i, tileSize*(height-e),0);
                        glTranslatef(tileSize/2f,tileSize/2f*0.5f,0);
                        glScalef(tileSize,tileSize*0.5f,1);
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
            }
        }
    }

    /**
     * Returns collidables for the cells the given rectangle covers, scanning image columns left to
     * right and image rows from the rectangle's bottom upward.
     */
    public List<Collidable> getCollidables(Rectangle bounds) {
        List<Collidable> result = new ArrayList<>();
        // Example with tileSize 40: x 50 and width 40 give columns 1 and 2, because the loop runs
        // while i < 2.25.
        for (int i = (int)(bounds.x / tileSize); i < (bounds.x + bounds.width)/ tileSize; i++) {
            // Example with height 30: y 100 and height 60 start at row 28 and stop once e reaches
            // 26. That gives rows 28 and 27, at world y 80 and 120.
            for (int e = height - (int)(bounds.y / tileSize); e > height - (bounds.y + bounds.height)/ tileSize; e--) {
                Collidable c = new Collidable();
                c.tile = true;
                // Only cells inside the image are read.
                if (i < width && e >= 0 && i + (e * width) < imageData.length) {
                    c.tileType = imageData[i + (e * width)] & 0xFFFFFF;

                    // A full tile box is the default; spikes and buttons replace it below.
                    c.bounds = new Rectangle(i * tileSize, (height - e) * tileSize, tileSize, tileSize);

                    if (c.tileType == SPIKES) {
                        c.bounds = new Rectangle(i * tileSize, (height - e) * tileSize, tileSize, tileSize * .5f);
                    }
                    if (c.tileType == 0xffff) {
                        // Button boxes take their height from the world's button objects. This
                        // method only ever sets standingOn to true, never back to false.
                        c.bounds = new Rectangle(i * tileSize, (height - e) * tileSize, tileSize, world.buttonA.height);
                        if (c.bounds.overlaps(bounds)) world.buttonA.standingOn = true;
                        result.add(c);
                    }
                    if (c.tileType == 0x1ffff) {
                        c.bounds = new Rectangle(i * tileSize, (height - e) * tileSize, tileSize, world.buttonB.height);
                        if (c.bounds.overlaps(bounds)) world.buttonB.standingOn = true;
                        result.add(c);
                    }
                    // Only solid, under, spike and the two button colors produce collidables;
                    // every other cell is dropped.
                    if (c.tileType == SOLID || c.tileType == UNDER || c.tileType == SPIKES) result.add(c);

                }
            }
        }

        return result;
    }

    @Override
    public Rectangle getBounds() {
        // The level has no single bounding box, so callers get null.
        return null;
    }
}
