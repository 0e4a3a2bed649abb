package z.playw.j2me.graphics;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The frames of a strip image, stepped through one at a time.
 * Data: the frame count (a byte), then the PNG of the strip.
 */
public class Animation {
	private Image strip;
	private int frameCount;
	private int frame;
	private int delay;
	private int ticks;
	private boolean loop;

	/**
	 * @param frame the first frame
	 * @param delay ticks to wait before each step
	 * @param loop start again after the last frame
	 */
	public Animation(byte[] data, int frame, int delay, boolean loop) {
		// The first byte counts the frames; the strip's PNG starts at offset 1.
		frameCount = data[0];
		strip = Image.createImage(data, 1, data.length - 1);
		this.frame = frame;
		this.delay = delay;
		this.loop = loop;
	}

	/**
	 * Steps to the next frame, once delay ticks have passed
	 */
	public void nextFrame() {
		// A step happens every delay + 1 calls: with delay 2, on every third call.
		if (ticks++ < delay)
			return;
		ticks = 0;
		// Without loop the last frame stays shown.
		if (frame < frameCount - 1)
			frame++;
		else if (loop)
			frame = 0;
	}

	public void paint(Graphics g, int x, int y) {
		// Frames share the strip's width evenly: a 96-pixel strip of 4 frames gives 24-pixel
		// frames.
		int width = strip.getWidth() / frameCount;
		g.drawRegion(strip, frame * width, 0, width, strip.getHeight(),
				Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
