/*
 * Holds the images, animated sprites, bitmap fonts and menu music used by the screens, loaded a
 * little per call. loadNextStep, loadMenu, loadBackgrounds and loadFrames each switch on the
 * shared loadStep counter, load one group and then increment it. The last case of each sequence
 * jumps loadStep past its final case to mark it finished: 10 for the menu, background and frame
 * sets, and 20 for loadNextStep. Because the counter is shared, it has to be set to the sequence's
 * starting step before each sequence runs. The release and unload methods drop references in
 * groups and then request garbage collection.
 */
package z.playw.SoccerShots;

import javax.microedition.lcdui.Image;

import z.playw.j2me.graphics.Animation;
import z.playw.j2me.graphics.BitmapFont;
import z.playw.j2me.util.ResourceManager;
import z.playw.j2me.util.SoundManager;

/**
 * Loads and releases the screen images, sprites and fonts step by step
 * 
 */
public final class ScreenAssets {

	public Image extraImage;
	public SpriteWrapper playerNumberSprite;
	public Image bg04Image;
	public Image bg05Image;
	public Image bg02Image;
	public Image button6Image;
	public Image button7Image;
	public Image button1Image;
	public Image button4Image;
	public Image button3Image;
	public Image button2Image;
	public Image button10Image;
	public Image button11Image;
	public Image button12Image;
	public Image button13Image;
	public Image barImage;
	public Image arrow4Image;
	public Image arrow1Image;
	public Image arrow3Image;
	public Image arrow2Image;
	public Image splashImage;
	public Image menuTitleImage;
	public Image menuBgImage;
	public Image menuBottomImage;
	public SpriteWrapper beerSprite;
	public SpriteWrapper bubbleSprite;
	public SpriteWrapper judgeSprite;
	public SpriteWrapper bottleSprite;
	public SpriteWrapper memberBottomSprite;
	public SpriteWrapper focusFrameSprite;
	public SpriteWrapper timeboardSprite;
	public SpriteWrapper playerPropertySprite;
	public SpriteWrapper cupSprite;
	public SpriteWrapper shadowSprite;
	public SpriteWrapper timeNumberSprite;
	public SpriteWrapper faceSprite;
	public SpriteWrapper bodySprite;
	public SpriteWrapper nameSprite;
	public SpriteWrapper eventImageSprite;
	public SpriteWrapper eventBgSprite;
	public SpriteWrapper diceSprite;
	public Image logoImage;
	public Image loadingImage;
	/**
	 * Values past a sequence's last case match no case, so such a call does nothing except
	 * increment.
	 */
	public int loadStep;
	/**
	 * Equals the value loadMenu, loadBackgrounds and loadFrames leave in loadStep after their
	 * final step.
	 */
	public int stepCount = 10;
	/**
	 * Sound handle returned by SoundManager.load for menu.mid; set by loadNextStep step 19 and by
	 * loadMenu step 1.
	 */
	public static int menuMidId;
	public static long lastUpdateTime = 0L;
	/**
	 * defaultFont, altFont and altFont2 are only ever set to this same font object, never to fonts
	 * of their own.
	 */
	public BitmapFont font;
	public BitmapFont defaultFont;
	public BitmapFont altFont;
	public BitmapFont altFont2;
	
	/**
	 * The screen argument is not kept; assets are loaded later through the step methods.
	 */
	public ScreenAssets(GameScreen gameScreen) {

	}

	/**
	 * Steps 0 to 19 load the font, ten button images, the beer sprite, the bar, four arrows, the
	 * splash and the menu title, then the menu music. Step 0 keeps an existing font, so one built
	 * by loadLogoAndFont is not rebuilt.
	 */
	public final void loadNextStep() {
		switch (loadStep) {
		case 0:
			if (font == null) {
				font = new BitmapFont(ResourceManager.getInstance().getData("font.ajo"), 0);
			}
			if (defaultFont == null)
				defaultFont = font;

			break;

		case 1:
			button6Image = ResourceManager.getInstance().getImage("button6.png");
			break;
		case 2:
			button7Image = ResourceManager.getInstance().getImage("button7.png");
			break;
		case 3:
			button1Image = ResourceManager.getInstance().getImage("button1.png");
			break;
		case 4:
			button4Image = ResourceManager.getInstance().getImage("button4.png");
			break;
		case 5:
			button11Image = ResourceManager.getInstance().getImage("button11.png");
			break;
		case 6:
			button12Image = ResourceManager.getInstance().getImage("button12.png");
			break;
		case 7:
			button13Image = ResourceManager.getInstance().getImage("button13.png");
			break;
		case 8:
			button3Image = ResourceManager.getInstance().getImage("button3.png");
			break;
		case 9:
			button2Image = ResourceManager.getInstance().getImage("button2.png");
			break;
		case 10:
			button10Image = ResourceManager.getInstance().getImage("button10.png");
			break;

		case 11:
			beerSprite = new SpriteWrapper(new Animation(ResourceManager.getInstance()
					.getData("beer.ajo"), 0, 0, true));
			break;

		case 12:
			barImage = ResourceManager.getInstance().getImage("bar5.png");
			break;

		case 13:
			arrow4Image = ResourceManager.getInstance().getImage("arrow4.png");
			break;
		case 14:
			arrow1Image = ResourceManager.getInstance().getImage("arrow1.png");
			break;
		case 15:
			arrow3Image = ResourceManager.getInstance().getImage("arrow3.png");
			break;
		case 16:
			arrow2Image = ResourceManager.getInstance().getImage("arrow2.png");
			break;
		case 17:
			splashImage = ResourceManager.getInstance().getImage("splash.png");
			break;

		case 18:
			menuTitleImage = ResourceManager.getInstance().getImage("menu_title.png");
			break;

		case 19:

			menuMidId = SoundManager.getInstance().load("menu.mid");
			System.gc();
			// loadStep is already 19 here, so the increment below ends the sequence at 20, past
			// every case.
			loadStep = 19;
			break;
		}
		loadStep++;
	}

	/**
	 * Drops the boot and menu images and the background sprites, then stops and releases sound.
	 * The fonts and the menuMidId value are kept.
	 */
	public final void unloadAll() {
		logoImage = null;
		loadingImage = null;
		button6Image = null;
		button7Image = null;
		button1Image = null;
		button4Image = null;
		button3Image = null;
		button2Image = null;
		button10Image = null;
		beerSprite = null;
		splashImage = null;
		extraImage = null;
		barImage = null;
		arrow4Image = null;
		arrow1Image = null;
		arrow3Image = null;
		arrow2Image = null;
		menuTitleImage = null;

		playerNumberSprite = null;
		playerPropertySprite = null;
		cupSprite = null;
		menuBgImage = null;
		shadowSprite = null;

		faceSprite = null;
		bodySprite = null;
		nameSprite = null;

		SoundManager.getInstance().stop();
		SoundManager.getInstance().release();
		System.gc();
	}

	/**
	 * Only steps 1 to 3 do work, so when starting from 0 the first call just advances. Step 3 then
	 * jumps loadStep to 10.
	 */
	public final void loadMenu() {
		switch (loadStep) {
		case 1:
			menuMidId = SoundManager.getInstance().load("menu.mid");
			break;

		case 2:
			barImage = ResourceManager.getInstance().getImage("bar5.png");
			break;

		case 3:
			System.gc();
			loadStep = 9;
			break;
		}
		loadStep++;
	}

	/**
	 * Releases sound, the bar, two buttons, the splash and the extra image. The other buttons, the
	 * arrows and the menu title stay referenced.
	 */
	public final void unloadMenu() {
		SoundManager.getInstance().stop();
		SoundManager.getInstance().release();

		barImage = null;

		button6Image = null;
		button7Image = null;

		splashImage = null;
		extraImage = null;
		System.gc();
	}

	/**
	 * Steps 0 to 6 each load one or two background images or sprites. Step 7 collects garbage and
	 * jumps loadStep to 10.
	 */
	public final void loadBackgrounds() {
		switch (loadStep) {
		case 0:
			bg04Image = ResourceManager.getInstance().getImage("bg04.png");
			break;

		case 1:
			menuBgImage = ResourceManager.getInstance().getImage("menu_bg.png");
			eventBgSprite = new SpriteWrapper(new Animation(
					ResourceManager.getInstance().getData("eventBG.ajo"), 0, 0, true));
			break;

		case 2:
			playerNumberSprite = new SpriteWrapper(new Animation(
					ResourceManager.getInstance().getData("player_number.ajo"), 0, 0, true));
			playerPropertySprite = new SpriteWrapper(new Animation(
					ResourceManager.getInstance().getData("player_property.ajo"), 0, 0, true));
			break;

		case 3:
			cupSprite = new SpriteWrapper(new Animation(ResourceManager
					.getInstance().getData("cup.ajo"), 0, 0, true));
			timeboardSprite = new SpriteWrapper(new Animation(ResourceManager
					.getInstance().getData("timeboard.ajo"), 0, 0, true));
			break;
		case 4:
			timeNumberSprite = new SpriteWrapper(new Animation(
					ResourceManager.getInstance().getData("timenumber.ajo"), 0, 0, true));
			shadowSprite = new SpriteWrapper(new Animation(ResourceManager
					.getInstance().getData("shadow.ajo"), 0, 0, true));
			break;

		case 5:
			faceSprite = new SpriteWrapper(new Animation(ResourceManager
					.getInstance().getData("face.ajo"), 0, 0, true));
			bodySprite = new SpriteWrapper(new Animation(ResourceManager
					.getInstance().getData("body.ajo"), 0, 0, true));
			break;

		case 6:
			nameSprite = new SpriteWrapper(new Animation(ResourceManager
					.getInstance().getData("name.ajo"), 0, 0, true));
			break;

		case 7:
			System.gc();
			loadStep = 9;
			break;
		}
		loadStep++;
	}

	/**
	 * Clears everything set by loadBackgrounds and loadFrames, including both alternate fonts.
	 * font, defaultFont and the button, arrow and title images are kept.
	 */
	public final void releaseAll() {

		playerNumberSprite = null;
		playerPropertySprite = null;
		cupSprite = null;
		shadowSprite = null;

		bg02Image = null;

		bg05Image = null;
		focusFrameSprite = null;

		focusFrameSprite = null;
		memberBottomSprite = null;
		judgeSprite = null;
		bottleSprite = null;
		bubbleSprite = null;
		eventImageSprite = null;

		altFont = null;
		altFont2 = null;

		menuBottomImage = null;
		diceSprite = null;
		bg04Image = null;
		menuBgImage = null;
		eventBgSprite = null;
		playerNumberSprite = null;
		playerPropertySprite = null;
		cupSprite = null;
		timeboardSprite = null;

		timeNumberSprite = null;
		shadowSprite = null;

		faceSprite = null;
		bodySprite = null;
		nameSprite = null;

		System.gc();
	}

	/**
	 * Partial release: drops bg04 and four sprites but keeps menuBgImage, eventBgSprite, the time
	 * sprites and the face, body and name sprites.
	 */
	public final void releaseBackgrounds() {
		playerNumberSprite = null;
		playerPropertySprite = null;
		cupSprite = null;
		shadowSprite = null;
		bg04Image = null;
		System.gc();
	}

	/**
	 * Step 5 makes altFont and altFont2 refer to font, so font must already be loaded or both stay
	 * null. Step 6 ends the sequence by jumping loadStep to 10.
	 */
	public final void loadFrames() {
		switch (loadStep) {
		case 0:
			bg02Image = ResourceManager.getInstance().getImage("bg02.png");
			break;

		case 1:
			bg05Image = ResourceManager.getInstance().getImage("bg05.png");
			focusFrameSprite = new SpriteWrapper(new Animation(ResourceManager
					.getInstance().getData("focus_frame.ajo"), 0, 0, true));
			break;

		case 2:
			focusFrameSprite = new SpriteWrapper(new Animation(ResourceManager
					.getInstance().getData("focus_frame.ajo"), 0, 0, true));
			break;

		case 3:
			memberBottomSprite = new SpriteWrapper(new Animation(ResourceManager
					.getInstance().getData("nemberbottom.ajo"), 0, 0, true));
			judgeSprite = new SpriteWrapper(new Animation(ResourceManager
					.getInstance().getData("judge.ajo"), 0, 0, true));
			break;

		case 4:
			bottleSprite = new SpriteWrapper(new Animation(ResourceManager
					.getInstance().getData("bottle.ajo"), 0, 0, true));
			bubbleSprite = new SpriteWrapper(new Animation(ResourceManager
					.getInstance().getData("bubble.ajo"), 0, 0, true));
			break;

		case 5:
			eventImageSprite = new SpriteWrapper(new Animation(
					ResourceManager.getInstance().getData("eventimage.ajo"), 0, 0, true));

			altFont = font;
			altFont2 = font;
			break;

		case 6:
			menuBottomImage = ResourceManager.getInstance().getImage("menubottom01.png");
			diceSprite = new SpriteWrapper(new Animation(ResourceManager.getInstance().getData("dice.ajo"), 0, 0, true));
			System.gc();
			loadStep = 9;
			break;
			
		}
		loadStep++;
	}

	public final void releaseEventBg() {
		eventBgSprite = null;
		System.gc();
	}

	/**
	 * Loads everything in one call rather than in steps. It builds a new font each time, replacing
	 * any earlier one and pointing defaultFont at it.
	 */
	public final void loadLogoAndFont() {
		logoImage = ResourceManager.getInstance().getImage("zed.png");
		font = new BitmapFont(ResourceManager.getInstance().getData("font.ajo"), 0);
		defaultFont = font;
	}

	public final void releaseLogo() {
		logoImage = null;
		loadingImage = null;
		System.gc();
	}

	/**
	 * One promo entry filled by Mid.loadGame: the localized name and description, the target URL
	 * and an image that stays null when none is configured.
	 */
	public static class NewsProps {

		public String name;
		public Image image;
		public String url;
		public String desc;

		public NewsProps() {
		}
	}

}
