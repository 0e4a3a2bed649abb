package z.playw.SoccerShots;

import javax.microedition.lcdui.Graphics;

import z.playw.j2me.graphics.Animation;

/**
 * A sprite on the screen, showing its animation
 */
public final class SpriteWrapper {
	private Animation animation;

	public SpriteWrapper(Animation animation) {
		this.animation = animation;
	}

	/**
	 * Paints the current frame and steps to the next
	 */
	public void paint(Graphics g, int x, int y) {
		// Paints before stepping, so the first call shows the animation's starting frame.
		animation.paint(g, x, y);
		animation.nextFrame();
	}
}
