package z.playw.SoccerShots;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet from its JAD in MicroEmulator, as the host does, and plays it by keys
 */
public class GameTest {
	static GameScreen screen;

	static void start(String jad) throws Exception {
		Headless.main(new String[] { "--appclassloader", "system", "--rms", "memory",
				"z.playw.SoccerShots.Mid", "--propertiesjad", jad });
		while ((screen = Mid.gameScreen) == null)
			Thread.sleep(10);
	}

	static void waitFor(int state) throws Exception {
		for (int i = 0; i < 300 && screen.state != state; i++)
			Thread.sleep(20);
		assertEquals(state, screen.state);
	}

	/** Sends a key and waits until the game has taken it */
	static void press(int keyCode) throws Exception {
		screen.keyPressed(keyCode);
		while (screen.key != GameScreen.NO_KEY)
			Thread.sleep(10);
	}

	static void waitForQuit() throws Exception {
		for (int i = 0; i < 300 && Mid.instance != null; i++)
			Thread.sleep(20);
		assertNull(Mid.instance);
	}

	@Test(timeout = 30000)
	public void startsInTheChosenLanguageToTheMenuAndExits() throws Exception {
		start("SoccerShots.jad");
		waitFor(GameScreen.LANGUAGE);
		press(-2);
		press(-5);
		assertEquals(1, Mid.languageIndex);
		waitFor(GameScreen.SPLASH);
		ScreenAssets assets = screen.assets;
		assertNull(assets.logoImage);
		press(-5);
		waitFor(GameScreen.MENU);
		assertNotNull(assets.menuTitleImage);
		assertNotNull(assets.barImage);
		assertNotNull(assets.beerSprite);
		assertTrue(ScreenAssets.menuMidLoaded >= 0);
		// a restart reads back the chosen language from the record store
		Mid.languageIndex = -1;
		Mid.instance.readSettings();
		assertEquals(1, Mid.languageIndex);
		press(-1);
		press(-5);
		waitForQuit();
		assertNull(Mid.gameScreen);
		assertNull(assets.menuTitleImage);
	}
}
