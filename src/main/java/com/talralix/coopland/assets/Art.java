/*
 * Loads every game texture into public static fields through one shared TextureLoader, and also
 * offers a helper that reads a classpath image into an ARGB BufferedImage. init must run before
 * anything renders with these fields, because they stay null until it does. If an IOException
 * occurs partway through, init prints it and stops, so that texture and every texture after it in
 * the sequence stay null.
 */
package com.talralix.coopland.assets;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;

public class Art {
	/**
	 * One loader instance serves every getTexture call in init.
	 */
	private static TextureLoader texLoader = new TextureLoader();

	public static Texture texture,intro,face,playerMenu,white,
	startgame,player1,player2,button,star,continuebutton,exit,gate,lifttop,panel;
	public static Texture use,surface,under,sky,woods,enemy,lava;
	
	/**
	 * Filled by init from face0.png through face5.png, so indices run from 0 to 5.
	 */
	public static Texture[] faces = new Texture[6];

	public static void init() {
		try {
			texture = texLoader.getTexture("texture.png");
			intro = texLoader.getTexture("intro.png");
			face = texLoader.getTexture("face.png");
			playerMenu = texLoader.getTexture("playerMenu.png");
			
			startgame = texLoader.getTexture("startgame.png");
			white = texLoader.getTexture("white.png");
			player1 = texLoader.getTexture("player1.png");
			player2 = texLoader.getTexture("player2.png");
			
			star = texLoader.getTexture("star.png");
			continuebutton = texLoader.getTexture("continue.png");
			
			use = texLoader.getTexture("use.png");
			exit = texLoader.getTexture("exit.png");
			surface = texLoader.getTexture("surface.png");
			under = texLoader.getTexture("under.png");
			sky = texLoader.getTexture("sky.png");
			woods = texLoader.getTexture("woods.png");
			enemy = texLoader.getTexture("enemy.png");
			lava = texLoader.getTexture("lava.png");
			button = texLoader.getTexture("button.png");
			gate = texLoader.getTexture("gate.png");
			lifttop = texLoader.getTexture("lifttop.png");
			panel = texLoader.getTexture("panel.png");
			
			// The loop builds each file name from its index, so index i holds face{i}.png.
			for(int i=0;i<6;i++){
				faces[i] = texLoader.getTexture("face"+i+".png");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null for a null name or when ImageIcon construction throws. Otherwise it returns a
	 * new image whose size matches the loaded one.
	 */
	public static BufferedImage loadImageFile(String fname){
		if(fname==null)return null;
		// Resolves the name against the classpath through TextureLoader's class loader, not
		// through the file system.
		URL url = TextureLoader.class.getClassLoader().getResource( fname );
		Image img = null;
		try {
			img = new ImageIcon(url).getImage();
		} catch (Exception e) {
			return null;
		}
		if(img==null)return null;
		// Drawing the source image onto a new TYPE_INT_ARGB image gives pixels in one known layout
		// with alpha, whatever format the source had.
		BufferedImage bufferedImage = new BufferedImage(img.getWidth(null), img
				.getHeight(null), BufferedImage.TYPE_INT_ARGB);
		Graphics g = bufferedImage.getGraphics();
		g.drawImage(img, 0, 0, null);
		// Releases the Graphics context. The image keeps the pixels that were drawn.
		g.dispose();
		return bufferedImage;	
	}
	
}
