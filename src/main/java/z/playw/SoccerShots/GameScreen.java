package z.playw.SoccerShots;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import z.playw.j2me.util.SoundManager;

/**
 * The full-screen canvas that runs the game, one screen at a time,
 * ticking on Mid's thread until running is cleared
 */
public final class GameScreen extends Canvas {
	public static boolean running;

	static final int LOGO = 0;
	static final int LANGUAGE = 1;
	static final int LOADING = 2;
	static final int SPLASH = 3;
	static final int MENU = 4;
	static final int MORE_GAMES = 5;
	static final int BACKGROUNDS_LOADING = 6;
	static final int FRAMES_LOADING = 7;
	static final int MATCH = 8;
	static final int MENU_LOADING = 9;

	// menu entries
	static final int PLAY = 0;
	static final int MORE = 1;
	static final int EXIT = 2;

	// keys as Mid.keyToChar maps them
	static final char NO_KEY = '\uffff';
	static final char SOFT_LEFT = '\0';
	static final char SOFT_RIGHT = '\u0001';
	static final char FIRE = '\u0002';
	static final char LEFT = '\u0003';
	static final char RIGHT = '\u0004';
	static final char UP = '\u0005';
	static final char DOWN = '\u0006';

	static final int LINE = 16;
	static final int TOP_LEFT = Graphics.TOP | Graphics.LEFT;
	static final int TOP_CENTER = Graphics.TOP | Graphics.HCENTER;

	ScreenAssets assets;
	int state = LOGO;
	int ticks;
	int selection;
	int[] menuEntries = Mid.menuMode ? new int[] { PLAY, MORE, EXIT } : new int[] { PLAY, EXIT };
	char key = NO_KEY;
	// the More games entries, loaded when first shown
	Vector games;
	int gameIndex;
	// More games shows before quitting
	boolean exiting;

	public GameScreen() {
		setFullScreenMode(true);
		assets = new ScreenAssets(this);
		assets.loadLogoAndFont();
		running = true;
	}

	/**
	 * The game loop: updates and paints a tick at a time until running is cleared
	 */
	public void run() {
		while (running) {
			update();
			repaint();
			serviceRepaints();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
	}

	void update() {
		char k = key;
		key = NO_KEY;
		switch (state) {
		case LOGO:
			if (++ticks == 20)
				state = Mid.languageIndex == -1 ? LANGUAGE : LOADING;
			break;
		case LANGUAGE:
			if (choose(k, Mid.languageNames.length)) {
				Mid.languageIndex = selection;
				Mid.saveState();
				state = LOADING;
			}
			break;
		case LOADING:
			assets.loadNextStep();
			if (assets.loadStep > 19) {
				assets.releaseLogo();
				state = SPLASH;
			}
			break;
		case SPLASH:
			if (k != NO_KEY && Mid.bootMode)
				openMoreGames();
			else if (k != NO_KEY)
				enterMenu();
			break;
		case MENU:
			if (!choose(k, menuEntries.length))
				break;
			exiting = menuEntries[selection] == EXIT;
			if (menuEntries[selection] == PLAY) {
				startLoading(BACKGROUNDS_LOADING);
				assets.unloadMenu();
			} else if (!exiting || Mid.exitMode)
				openMoreGames();
			else
				running = false;
			break;
		case MORE_GAMES:
			updateMoreGames(k);
			break;
		case BACKGROUNDS_LOADING:
			assets.loadBackgrounds();
			if (assets.loadStep == assets.stepCount)
				startLoading(FRAMES_LOADING);
			break;
		case FRAMES_LOADING:
			assets.loadFrames();
			if (assets.loadStep == assets.stepCount)
				state = MATCH;
			break;
		case MATCH:
			if (k == SOFT_RIGHT) {
				startLoading(MENU_LOADING);
				assets.releaseAll();
			}
			break;
		case MENU_LOADING:
			assets.loadMenu();
			if (assets.loadStep == assets.stepCount)
				enterMenu();
			break;
		}
	}

	void startLoading(int loadingState) {
		assets.loadStep = 0;
		state = loadingState;
	}

	void updateMoreGames(char k) {
		int count = games.size();
		if (count > 0 && (k == LEFT || k == RIGHT))
			gameIndex = (gameIndex + (k == LEFT ? count - 1 : 1)) % count;
		else if (k == FIRE && Mid.wapEnabled) {
			String url = count > 0 ? game().url : "";
			try {
				Mid.instance.platformRequest(url.length() > 0 ? url : Mid.mgInfoUrl);
			} catch (ConnectionNotFoundException e) {
				e.printStackTrace();
			}
			if (!Mid.appOpen)
				running = false;
		} else if (k == SOFT_RIGHT && exiting)
			running = false;
		else if (k == SOFT_RIGHT)
			enterMenu();
	}

	/**
	 * Shows More games: in slideshow mode slideAmount entries,
	 * otherwise the JAD's entries until one has no name
	 */
	void openMoreGames() {
		if (games == null) {
			games = new Vector();
			for (int i = 0; !Mid.slideshowMode || i < Mid.slideAmount; i++) {
				ScreenAssets.NewsProps game = Mid.loadGame(i);
				if (game.name.length() == 0)
					break;
				games.addElement(game);
			}
		}
		state = MORE_GAMES;
	}

	ScreenAssets.NewsProps game() {
		return (ScreenAssets.NewsProps) games.elementAt(gameIndex);
	}

	/**
	 * Moves the selection up or down among count entries
	 * @return whether fire or the left soft key chose the selected one
	 */
	boolean choose(char k, int count) {
		if (k == UP)
			selection = (selection + count - 1) % count;
		else if (k == DOWN)
			selection = (selection + 1) % count;
		return k == FIRE || k == SOFT_LEFT;
	}

	void enterMenu() {
		state = MENU;
		selection = 0;
		SoundManager.getInstance().play(ScreenAssets.menuMidId);
	}

	protected void paint(Graphics g) {
		int width = getWidth();
		g.setColor(0);
		g.fillRect(0, 0, width, getHeight());
		switch (state) {
		case LOGO:
		case LANGUAGE:
		case LOADING:
			g.drawImage(assets.logoImage, width / 2, 16, TOP_CENTER);
			if (state == LOADING)
				paintLoading(g, assets.loadStep, 20);
			for (int i = 0; state == LANGUAGE && i < Mid.languageNames.length; i++) {
				if (i == selection) {
					g.setColor(0x3060c0);
					g.fillRect(0, 80 + i * LINE, width, LINE);
				}
				drawCentered(g, Mid.languageNames[i], 81 + i * LINE);
			}
			break;
		case SPLASH:
			g.drawImage(assets.splashImage, 0, 0, TOP_LEFT);
			break;
		case MENU:
			g.drawImage(assets.menuTitleImage, width / 2, 8, TOP_CENTER);
			for (int i = 0; i < menuEntries.length; i++) {
				int y = 64 + i * 32;
				if (i == selection) {
					g.drawImage(assets.barImage, width / 2, y - 3, TOP_CENTER);
					assets.beerSprite.paint(g, 16, y + 2);
				}
				g.drawImage(buttonImage(menuEntries[i]), width / 2, y, TOP_CENTER);
			}
			break;
		case MORE_GAMES:
			if (games.size() > 0) {
				if (game().image != null)
					g.drawImage(game().image, width / 2, 16, TOP_CENTER);
				g.drawImage(assets.arrow1Image, 8, 34, TOP_LEFT);
				g.drawImage(assets.arrow2Image, width - 20, 34, TOP_LEFT);
				drawCentered(g, game().name, 76);
				drawCentered(g, game().desc, 100);
			}
			drawCentered(g, Mid.mgInfoUrl, 148);
			break;
		case BACKGROUNDS_LOADING:
		case FRAMES_LOADING:
			paintLoading(g, (state - BACKGROUNDS_LOADING) * assets.stepCount + assets.loadStep, 2 * assets.stepCount);
			break;
		case MATCH:
			g.drawImage(assets.bg04Image, 0, 0, TOP_LEFT);
			g.drawImage(assets.menuBottomImage, 0, getHeight(), Graphics.BOTTOM | Graphics.LEFT);
			break;
		case MENU_LOADING:
			paintLoading(g, assets.loadStep, assets.stepCount);
			break;
		}
	}

	Image buttonImage(int entry) {
		return entry == PLAY ? assets.button1Image : entry == MORE ? assets.button2Image : assets.button3Image;
	}

	/**
	 * Paints the loading label and a bar done parts of total long
	 */
	void paintLoading(Graphics g, int done, int total) {
		int x = (getWidth() - 120) / 2;
		drawCentered(g, Mid.loadingLabels[Mid.languageIndex], 150);
		g.setColor(0xffffff);
		g.drawRect(x, 172, 120, 8);
		g.fillRect(x + 2, 174, 117 * done / total, 5);
	}

	/**
	 * Draws text centred from y down, wrapped where it reaches the screen's edge
	 */
	void drawCentered(Graphics g, String text, int y) {
		int perLine = getWidth() / assets.font.stringWidth(" ");
		for (int i = 0; i < text.length(); i += perLine, y += LINE) {
			String line = text.substring(i, Math.min(text.length(), i + perLine));
			assets.font.drawString(g, line, (getWidth() - assets.font.stringWidth(line)) / 2, y);
		}
	}

	protected void keyPressed(int keyCode) {
		key = Mid.keyToChar(keyCode);
	}

	protected void hideNotify() {
		SoundManager.getInstance().stop();
	}

	/**
	 * Gives back all the screen's assets
	 */
	public void cleanup() {
		assets.unloadAll();
	}

	/**
	 * @return text with every from replaced by to
	 */
	public static String replaceAll(String text, String from, String to) {
		StringBuffer b = new StringBuffer();
		int start = 0;
		for (int i; (i = text.indexOf(from, start)) != -1; start = i + from.length())
			b.append(text.substring(start, i)).append(to);
		return b.append(text.substring(start)).toString();
	}
}
