/*
 * Reads an image through Art, copies its pixels into a direct byte buffer sized to the next power
 * of two in each direction, and uploads that buffer as a new GL texture. The returned Texture
 * keeps the fraction of the texture that the image fills, so callers should draw with texture
 * coordinates from 0 up to that fraction. A GL context must be current on the calling thread.
 */
package com.talralix.coopland.assets;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Uploads classpath images as GL textures, padded to power-of-two sizes with the image at the
 * top left.
 */
public class TextureLoader {

	public Texture getTexture(String resourceName) throws IOException {
		BufferedImage image = Art.loadImageFile(resourceName);
		if(image==null) throw new IOException("Cannot load image " + resourceName);
		int width = image.getWidth();
		int height = image.getHeight();
		int texWidth = powerOfTwo(width);
		int texHeight = powerOfTwo(height);

		ByteBuffer buffer = BufferUtils.createByteBuffer(texWidth * texHeight * 4);
		for(int y=0;y<texHeight;y++){
			for(int x=0;x<texWidth;x++){
				// Cells outside the image are zero, so the padding is fully transparent. getRGB
				// packs ARGB, and the next line reorders it to the R, G, B, A bytes that GL_RGBA
				// expects.
				int argb = (x<width && y<height) ? image.getRGB(x, y) : 0;
				buffer.put((byte)(argb >> 16)).put((byte)(argb >> 8)).put((byte)argb).put((byte)(argb >> 24));
			}
		}
		// flip sets the limit to the bytes written and moves the position back to 0, so
		// glTexImage2D reads from the start.
		buffer.flip();

		int textureID = GL11.glGenTextures();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureID);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, texWidth, texHeight, 0,
				GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
		// For a 600 by 300 image the texture is 1024 by 512, and both ratios are about 0.586.
		return new Texture(textureID, (float)width/texWidth, (float)height/texHeight);
	}

	/**
	 * Returns the smallest power of two not below n: 600 gives 1024, 512 gives 512, and 0 or less
	 * gives 1.
	 */
	private static int powerOfTwo(int n) {
		int result = 1;
		while(result<n) result *= 2;
		return result;
	}
}
