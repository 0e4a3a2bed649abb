package z.playw.j2me.graphics;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Draws text from a strip of glyphs, one cell of the same width each.
 * Data: the characters (UTF), then the PNG of their glyphs.
 */
public class BitmapFont {
	private String chars;
	private Image glyphs;
	private int width;
	private int spacing;

	/**
	 * @param spacing pixels between two characters
	 */
	public BitmapFont(byte[] data, int spacing) {
		ByteArrayInputStream in = new ByteArrayInputStream(data);
		try {
			// readUTF takes the two-byte length and the characters, leaving the stream at the PNG.
			chars = new DataInputStream(in).readUTF();
		} catch (IOException e) {
			chars = "";
		}
		// The image is whatever readUTF left unread.
		glyphs = Image.createImage(data, data.length - in.available(), in.available());
		// Cells are equal width: a 200-pixel strip of 50 characters gives 4-pixel cells.
		width = glyphs.getWidth() / chars.length();
		this.spacing = spacing;
	}

	public int stringWidth(String text) {
		// Spacing counts after every character, the last included: 3 characters, width 4, spacing
		// 1 give 15.
		return text.length() * (width + spacing);
	}

	/**
	 * Draws text with its top left corner at x, y; characters it lacks are left blank
	 */
	public void drawString(Graphics g, String text, int x, int y) {
		for (int i = 0; i < text.length(); i++) {
			int index = chars.indexOf(text.charAt(i));
			if (index >= 0)
				g.drawRegion(glyphs, index * width, 0, width, glyphs.getHeight(),
						Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
			// A missing character still advances x, so the drawn width matches stringWidth.
			x += width + spacing;
		}
	}
}
