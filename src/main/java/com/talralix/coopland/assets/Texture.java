package com.talralix.coopland.assets;

import org.lwjgl.opengl.GL11;

/**
 * A GL texture whose image may fill only part of it; getWidth and getHeight give that share.
 */
public class Texture {
	private int textureID;
	private float widthRatio;
	private float heightRatio;

	public Texture(int textureID, float widthRatio, float heightRatio) {
		this.textureID = textureID;
		this.widthRatio = widthRatio;
		this.heightRatio = heightRatio;
	}

	public void bind() {
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureID);
	}

	public float getWidth() {
		return widthRatio;
	}

	public float getHeight() {
		return heightRatio;
	}
}
