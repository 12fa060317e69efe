/*
 * Runs one two-player level. reset builds each entity at the positions that TiledLevel reads from
 * the level image. update advances one tick of game logic, or of the pause menu while it is open.
 * render and renderOverlay draw the world and the HUD with immediate-mode OpenGL. Each entity gets
 * this world in its constructor, so it can reach the shared gravity, the entity lists and the
 * getCollidables query. Key presses are edge-detected with boolean flags that clear only when the
 * key is released, so holding a key acts once.
 */
package com.talralix.coopland.world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.talralix.coopland.Settings;
import com.talralix.coopland.assets.Art;
import com.talralix.coopland.assets.Assets;
import com.talralix.coopland.assets.Texture;
import com.talralix.coopland.entities.ButtonA;
import com.talralix.coopland.entities.Camera;
import com.talralix.coopland.entities.Enemy;
import com.talralix.coopland.entities.EnemySpawner;
import com.talralix.coopland.entities.Gate;
import com.talralix.coopland.entities.Lift;
import com.talralix.coopland.entities.Panel;
import com.talralix.coopland.entities.PlayerOne;
import com.talralix.coopland.entities.PlayerTwo;
import com.talralix.coopland.entities.Star;
import com.talralix.coopland.entities.TiledLevel;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

import static org.lwjgl.opengl.GL11.*;

public class WorldOne {
	
	public PlayerOne playerOne;
	public PlayerTwo playerTwo;
	public ButtonA buttonA, buttonB;
	public Panel panel;
	public Lift lift;
	public Gate gate;
	
	public TiledLevel tiledLevel;
	
	public Camera camera;
	public float gravity = 0.5f;
	
	public List<EnemySpawner> enemySpawners;
	public List<Enemy> enemies;
	public List<Star> stars;

	/**
	 * Up has two separate flags: isUseDown for using the panel in collideEntities, and isUpDown
	 * for menu navigation.
	 */
	public boolean isUseDown = false;
	public boolean isUpDown = false;
	public boolean isDownDown = false;
	public boolean isEscapeDown = false;
	
	/**
	 * Counts update ticks; renderOverlay uses it to pulse the use prompt.
	 */
	public int time = 0;
	
	public WorldOne() {
		reset();
	}
	
	/**
	 * While menu is true the simulation is frozen. menuSel 0 means Continue and 1 means Exit.
	 * fadeIn is the alpha of a black full-screen cover.
	 */
	public boolean menu = false;
	public int menuSel = 0;
	public float fadeIn = 1f;
	
	/**
	 * Order matters: the level must load before any position is copied from it. Each position is
	 * copied into a new Vector2, so a moving entity leaves the level's stored spawn point
	 * untouched for the next reset.
	 */
	public void reset() {
		fadeIn = 1f;
		playerOne = new PlayerOne(this);
		playerTwo = new PlayerTwo(this);
		lift = new Lift(this);
		gate = new Gate(this);
		tiledLevel = new TiledLevel(this, "level01.png");
		playerOne.pos = new Vector2(tiledLevel.playerOne);
		playerTwo.pos = new Vector2(tiledLevel.playerTwo);
		lift.pos = new Vector2(tiledLevel.lift);
		gate.pos = new Vector2(tiledLevel.gate);
		
		camera = new Camera(this);
		camera.focusOn(
				new Vector2(playerOne.pos).add(new Vector2(playerOne.width/2, playerOne.height/2)), 
				new Vector2(playerTwo.pos).add(new Vector2(playerTwo.width/2, playerTwo.height/2)));
		
		buttonA = new ButtonA(this);
		buttonB = new ButtonA(this);
		buttonA.pos = new Vector2(tiledLevel.buttonA);
		buttonB.pos = new Vector2(tiledLevel.buttonB);
		panel = new Panel(this);
		panel.pos = new Vector2(tiledLevel.panel);
		
		enemySpawners = new ArrayList<EnemySpawner>();
		enemies = new ArrayList<Enemy>();
		stars = new ArrayList<Star>();
		// Left and right spawners go into one list; the left flag keeps the direction, and each
		// spawned enemy later copies it into walkLeft.
		for(int i = 0; i < tiledLevel.enemySpawnersLeft.size(); i++) {
			EnemySpawner es = new EnemySpawner(this);
			es.left = true;
			es.pos = new Vector2(tiledLevel.enemySpawnersLeft.get(i));
			enemySpawners.add(es);
		}
		for(int i = 0; i < tiledLevel.enemySpawnersRight.size(); i++) {
			EnemySpawner es = new EnemySpawner(this);
			es.left = false;
			es.pos = new Vector2(tiledLevel.enemySpawnersRight.get(i));
			enemySpawners.add(es);
		}
		for(int i = 0; i < tiledLevel.stars.size(); i++) {
			Star star = new Star(this);
			star.pos = new Vector2(tiledLevel.stars.get(i));
			stars.add(star);
		}
	}
	
	public void update() {
		
		time++;
		// At 0.01 per tick, the fade from black takes 100 ticks and then stays at 0.
		fadeIn -= 0.01;
		fadeIn = Math.max(0, fadeIn);
		// Opening the menu always resets the selection to Continue.
		if(Keyboard.isKeyDown(Keyboard.KEY_ESCAPE) && !isEscapeDown) {
			menu = !menu;
			if(menu) menuSel = 0;
			isEscapeDown = true;
			Assets.event.play();
		}
		if(!Keyboard.isKeyDown(Keyboard.KEY_ESCAPE)) {
			isEscapeDown = false;
		}
		
		if(!menu) {
			// Order of updates within a tick. The lift reads panel.state before panel.update runs,
			// so it sees the state the panel had before this tick's panel update.
			tiledLevel.update();
			lift.update();
			gate.update();
			
			for(int i = 0; i < enemySpawners.size(); i++) {
				EnemySpawner es = enemySpawners.get(i);
				es.update();
				if(es.spawn) {
					Enemy e = new Enemy(this);
					// Centers the enemy on the spawner. For example, a 32-wide spawner and a
					// 16-wide enemy give an x offset of 16-8 = 8.
					e.pos = new Vector2(es.pos).add(new Vector2(es.width/2 - e.width/2, es.height/2 - e.height/2));
					es.spawn = false;
					e.walkLeft = es.left;
					enemies.add(e);
				}
			}
			for(int i = 0; i < enemies.size(); i++) {
				Enemy e = enemies.get(i);
				e.update();
				// Stepping i back after a removal keeps the loop from skipping the element that
				// shifted into slot i.
				if(e.lives <= 0) enemies.remove(i--);
			}
			
			for(int i = 0; i < stars.size(); i++) {
				Star e = stars.get(i);
				e.update();
			}
			
			buttonA.update();
			buttonB.update();
			lift.on = panel.state;
			panel.update();
			playerOne.update();
			playerTwo.update();
			// Collisions are resolved after both players have moved this tick, and the camera
			// refocuses on the positions after resolution.
			collideEntities();
			camera.update();
			camera.focusOn(
					new Vector2(playerOne.pos).add(new Vector2(playerOne.width/2, playerOne.height/2)), 
					new Vector2(playerTwo.pos).add(new Vector2(playerTwo.width/2, playerTwo.height/2)));
			
			// If either player reaches zero lives, reset replaces every entity and restarts the
			// level.
			if(playerOne.lives <= 0 || playerTwo.lives <= 0) {
				reset();
			}
		} else {
			// Return has no edge flag, so it acts on every tick it is held.
			if(Keyboard.isKeyDown(Keyboard.KEY_RETURN)) {
				Assets.event.play();
				if(menuSel == 0) {
					menu = false;
				} else {
					Gdx.app.exit();
				}
			}
			if(Keyboard.isKeyDown(Keyboard.KEY_DOWN) && !isDownDown) {
				// Adding 3 and taking the result mod 2 flips between the two entries: 0 becomes 3
				// and then 1, and 1 becomes 4 and then 0. Up and Down therefore do the same thing.
				menuSel += 3;
				menuSel %= 2;
				isDownDown = true;
				Assets.select.play();
			}
			if(!Keyboard.isKeyDown(Keyboard.KEY_DOWN)) {
				isDownDown = false;
			}
			if(Keyboard.isKeyDown(Keyboard.KEY_UP) && !isUpDown) {
				menuSel += 3;
				menuSel %= 2;
				isUpDown = true;
				Assets.select.play();
			}
			if(!Keyboard.isKeyDown(Keyboard.KEY_UP)) {
				isUpDown = false;
			}
		}
	}
	
	public void collideEntities() {
		
		// Player contact is one-sided: only playerOne can land on playerTwo. Any other overlap
		// shoves playerTwo at a fixed 1.3 away from playerOne's center.
		Rectangle p1 = playerOne.getBounds();
		Rectangle p2 = playerTwo.getBounds();
		if(p1.overlaps(p2)) {
			// Landing needs p1 above p2's bottom by more than half of p2's height while not
			// rising. For example, if p2 is at y=0 with height 32, p1 at y=20 qualifies, since 20
			// is greater than 16.
			if(p1.y - p2.y >= 0 && p1.y - p2.y > p2.height/2 && playerOne.v.y <= 0) {
				// bottom
				playerOne.pos.y = p2.y + p2.height + 0.01f;
				playerOne.jumping = false;
				if(playerOne.v.y < -2) Assets.thump.play();
				playerOne.v.y = 0;
				playerOne.v.x *= 0.5;
				// playerTwo gains 0.8 of playerOne's already halved speed. For example, a v.x of 4
				// becomes 2, and playerTwo gains 1.6.
				playerTwo.v.x += playerOne.v.x * 0.8;
			} else {
				// left or right
				if(p2.x + p2.width/2 - p1.x - p1.width/2 >= 0) {
					// right
					playerTwo.v.x = 1.3f;
					playerOne.pushing = true;
				} else {
					// left
					playerTwo.v.x = -1.3f;
					playerOne.pushing = true;
				}
			}
		}
		for(int i = 0; i < enemies.size(); i++) {
			Enemy e = enemies.get(i);
			// Damage is blocked until hurt is 0.1 or less; each hit sets hurt to 1, costs 10 lives
			// and knocks the player back at twice the enemy's x speed, with an upward speed of 3.
			if(playerOne.hurt <= 0.1 && e.getBounds().overlaps(playerOne.getBounds())) {
				playerOne.lives -= 10;
				playerOne.v.x = e.v.x * 2;
				playerOne.v.y = 3;
				playerOne.hurt = 1f;
				Assets.hit.play();
			}
			
			if(playerTwo.hurt <= 0.1 && e.getBounds().overlaps(playerTwo.getBounds())) {
				playerTwo.lives -= 10;
				playerTwo.v.x = e.v.x * 2;
				playerTwo.v.y = 3;
				playerTwo.hurt = 1f;
				Assets.hit.play();
			}
		}
		// if player one touches the panel and up is pressed, toggle the panel
		if(playerOne.getBounds().overlaps(panel.getBounds()) && Keyboard.isKeyDown(Keyboard.KEY_UP) && !isUseDown) {
			// Only playerOne is checked here, and isUseDown makes a held Up key toggle the panel
			// once.
			panel.toggle = true;
			isUseDown = true;
			Assets.use.play();
		}
		if(!Keyboard.isKeyDown(Keyboard.KEY_UP)) {
			isUseDown = false;
		}
	}
	
	public void render() {
		// The two background layers are placed at 0.8 and 0.6 of the camera position, so each
		// tracks the camera by a different amount. Drawing order runs back to front, and the
		// players come last.
		Vector2 center = new Vector2(camera.pos);
		glColor4f(1f, 1f, 1f, 1f);
		drawRect(center.x * 0.8f - 650f, center.y * 0.8f - 100f, 2500, 1000, Art.sky);
		
		glColor4f(1f, 1f, 1f, 1f);
		drawRect(center.x * 0.6f - 650f, center.y * 0.6f - 100f, 2500, 1000, Art.woods);
		
		lift.render();
		tiledLevel.render();
		gate.render();
		panel.render();
		buttonA.render();
		buttonB.render();
		for(int i = 0; i < enemySpawners.size(); i++) {
			enemySpawners.get(i).render();
		}
		for(int i = 0; i < enemies.size(); i++) {
			enemies.get(i).render();
		}
		for(int i = 0; i < stars.size(); i++) {
			Star e = stars.get(i);
			e.render();
		}
		playerOne.render();
		playerTwo.render();
	}
	
	public void renderOverlay() {
		// Draws in screen coordinates. The fade cover goes first, so the HUD drawn after it is not
		// darkened.
		glColor4f(0, 0, 0, fadeIn);
		drawRect(0, 0, Settings.width, Settings.height, Art.white);
		glColor4f(1, 1, 1, 1);
		if(playerOne.getBounds().overlaps(panel.getBounds()) ||
				playerTwo.getBounds().overlaps(panel.getBounds())) {
			// The prompt's alpha goes between 0.5 and 1.5, with a period of about 31 ticks
			// (2π/0.2). It shows when either player overlaps the panel.
			glColor4f(1, 1, 1, (float) (Math.sin(time * 0.2f)*0.5+1.0));
			drawRect(0, 0, Settings.width, 200, Art.use);
		}
		glColor3f(1, 1, 1);
		drawRect(0, Settings.height-80, 200, 80, Art.player1);
		Color c = Settings.getColor(Settings.p1);
		glColor3f(c.r, c.g, c.b);
		drawRect(0, Settings.height-80, 80, 80, Art.faces[Settings.p1]);
		glColor3f(0.7254902f, 0.8862745f, 0.38039216f);
		// The bar scales so that 100 lives fills the 120 pixels to the right of the 80-pixel face;
		// 50 lives gives 60 pixels.
		drawRect(80, Settings.height-80, 120 * playerOne.lives/100f, 40, Art.white);
		
		glColor3f(1, 1, 1);
		drawRect(0, Settings.height-160, 200, 80, Art.player2);
		c = Settings.getColor(Settings.p2);
		glColor3f(c.r, c.g, c.b);
		drawRect(0, Settings.height-160, 80, 80, Art.faces[Settings.p2]);
		glColor3f(0.7254902f, 0.8862745f, 0.38039216f);
		drawRect(80, Settings.height-160, 120 * playerTwo.lives/100f, 40, Art.white);
		
		if(menu) {
			// Dims the scene with 70% black, then draws the unselected entry at half alpha so the
			// selected one stands out.
			glColor4f(0f, 0f, 0f, 0.7f);
			drawRect(0, 0, Settings.width, Settings.height, Art.white);
			
			glColor4f(1f, 1f, 1f, 1f);
			if(menuSel == 1) {
				glColor4f(1f, 1f, 1f, 0.5f);
			}
			drawRect(0, 418, Settings.width, 100, Art.continuebutton);
			
			glColor4f(1f, 1f, 1f, 1f);
			if(menuSel == 0) {
				glColor4f(1f, 1f, 1f, 0.5f);
			}
			drawRect(0, 218, Settings.width, 100, Art.exit);
		}
	}
	
	public List<Collidable> getCollidables(Rectangle bounds) {
		// The list returned by tiledLevel is appended to directly. The lift and gate entries have
		// only bounds set, so their flags keep their default false or 0.
		List<Collidable> result = tiledLevel.getCollidables(bounds);
		Collidable liftc = new Collidable();
		liftc.bounds = lift.getBounds();
		if(bounds.overlaps(liftc.bounds)) {
			result.add(liftc);
		}
		Collidable gatec = new Collidable();
		gatec.bounds = gate.getBounds();
		if(bounds.overlaps(gatec.bounds)) {
			result.add(gatec);
		}
		return result; 
	}
	
	/**
	 * Draws a textured quad with its lower-left corner at (x, y) and size w by h: it moves to the
	 * center, then scales a unit quad. Push and pop restore the caller's matrix.
	 */
	public void drawRect(float x, float y, float w, float h, Texture texture) {
        texture.bind();
        glPushMatrix();
        glTranslatef(x, y, 0);
        glTranslatef(w/2f, h/2f, 0);
        glScalef(w, h, 1);
        glBegin(GL_QUADS);
        // The vertices at -0.5 get texture v = getHeight and those at 0.5 get v = 0, so the
        // image's rows run opposite to vertex y.
        glTexCoord2f(0, texture.getHeight()); 
        glVertex2f(-0.5f, -0.5f);
        glTexCoord2f(texture.getWidth(), texture.getHeight()); 
        glVertex2f( 0.5f, -0.5f); 
        glTexCoord2f(texture.getWidth(), 0);
        glVertex2f( 0.5f,  0.5f); 
        glTexCoord2f(0, 0);
        glVertex2f(-0.5f,  0.5f);
        glEnd();
        glPopMatrix();
    }
}
