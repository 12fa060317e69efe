/*
 * Checks that getColor and hex2Rgb split a 24-bit value into red, green and blue channels with
 * alpha 1.
 */
package com.talralix.coopland;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.graphics.Color;

public class SettingsTest {

	@Test
	public void colorsSplitIntoOpaqueChannels() {
		assertEquals(new Color(100 / 255f, 188 / 255f, 183 / 255f, 1f), Settings.getColor(1));
		assertEquals(new Color(100 / 255f, 198 / 255f, 62 / 255f, 1f), Settings.getColor(5));
		// 0xffffff gives full channels, since each byte divided by 255 equals 1.
		assertEquals(new Color(1f, 1f, 1f, 1f), Settings.hex2Rgb(0xffffff));
	}
}
