/*
 * Runs the real MIDlet in MicroEmulator's headless runner and checks GameScreen's state machine
 * from outside. start launches the app and blocks until Mid publishes its screen. waitFor polls
 * screen.state. press hands a key to keyPressed and waits until update has taken it, so one tick
 * sees each key before the next is sent. Each test ends by waiting until Mid.instance is cleared,
 * so the next one starts fresh.
 */
package z.playw.SoccerShots;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Runs the MIDlet from its JAD in MicroEmulator, as the host does, and plays it by keys
 */
public class GameTest {
	static GameScreen screen;

	static void start(String jad) throws Exception {
		// The system class loader makes Mid here the same class the emulator runs, so the test can
		// read its static fields.
		Headless.main(new String[] { "--appclassloader", "system", "--rms", "memory",
				"z.playw.SoccerShots.Mid", "--propertiesjad", jad });
		while ((screen = Mid.gameScreen) == null)
			Thread.sleep(10);
	}

	static void waitFor(int state) throws Exception {
		// At most 300 polls of 20 ms, about six seconds, pass before the assertion reports the
		// state reached.
		for (int i = 0; i < 300 && screen.state != state; i++)
			Thread.sleep(20);
		assertEquals(state, screen.state);
	}

	/** Sends a key and waits until the game has taken it */
	static void press(int keyCode) throws Exception {
		screen.keyPressed(keyCode);
		// update copies key and resets it to NO_KEY, so this loop ends once a tick has taken the
		// key.
		while (screen.key != GameScreen.NO_KEY)
			Thread.sleep(10);
	}

	/** Starts the shipped JAD and goes to the menu in the language at index language */
	static void startToMenu(int language) throws Exception {
		start("SoccerShots.jad");
		waitFor(GameScreen.LANGUAGE);
		// keyToChar maps -2 to DOWN, so these presses move the selection from 0 to index language;
		// -5 is FIRE.
		for (int i = 0; i < language; i++)
			press(-2);
		press(-5);
		waitFor(GameScreen.SPLASH);
		press(-5);
		waitFor(GameScreen.MENU);
	}

	static void chooseInMenu(int entry) throws Exception {
		// Presses DOWN until the wanted entry is selected; if that entry is absent, only the
		// test's timeout ends the loop.
		while (screen.menuEntries[screen.selection] != entry)
			press(-2);
		press(-5);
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
		// One DOWN and then FIRE picks language 1.
		press(-2);
		press(-5);
		assertEquals(1, Mid.languageIndex);
		waitFor(GameScreen.SPLASH);
		ScreenAssets assets = screen.assets;
		// LOADING releases the logo before it switches to SPLASH.
		assertNull(assets.logoImage);
		press(-5);
		waitFor(GameScreen.MENU);
		assertNotNull(assets.menuTitleImage);
		assertNotNull(assets.barImage);
		assertNotNull(assets.beerSprite);
		assertTrue(ScreenAssets.menuMidId >= 0);
		// a restart reads back the chosen language from the record store
		Mid.languageIndex = -1;
		Mid.instance.readSettings();
		assertEquals(1, Mid.languageIndex);
		// UP from entry 0 wraps to the last entry, which is EXIT in both menu layouts.
		press(-1);
		press(-5);
		waitForQuit();
		assertNull(Mid.gameScreen);
		assertNull(assets.menuTitleImage);
	}

	static String opened;

	@Test(timeout = 30000)
	public void moreGamesShowsTheEntriesAndOpensTheLink() throws Exception {
		// Records the text of messages the emulator shows; the test expects the link that FIRE
		// opens to end up here.
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable t) {
				opened = text;
			}
		});
		startToMenu(2);
		chooseInMenu(GameScreen.MORE);
		waitFor(GameScreen.MORE_GAMES);
		assertEquals(2, screen.games.size());
		assertEquals("Elfmeter-Pokal", screen.game().name);
		assertEquals("Schlag den Torwart", screen.game().desc);
		assertNotNull(screen.game().image);
		// RIGHT steps gameIndex from 0 to (0 + 1) % 2 = 1.
		press(-4);
		assertEquals("Freistoß", screen.game().name);
		press(-5);
		waitForQuit();
		while (opened == null)
			Thread.sleep(10);
		assertTrue(opened, opened.endsWith("http://localhost/games/freekick"));
	}

	@Test(timeout = 30000)
	public void playLoadsTheMatchAndBackBringsTheMenuAgain() throws Exception {
		startToMenu(0);
		ScreenAssets assets = screen.assets;
		// Two rounds check that the menu assets and music come back after releaseAll and can be
		// released again.
		for (int i = 0; i < 2; i++) {
			chooseInMenu(GameScreen.PLAY);
			waitFor(GameScreen.MATCH);
			assertNotNull(assets.bg04Image);
			assertNotNull(assets.menuBottomImage);
			assertNull(assets.splashImage);
			assertNull(assets.barImage);
			// Cleared so that the later check proves loadMenu set it again.
			ScreenAssets.menuMidId = -1;
			// -7 is SOFT_RIGHT, which in MATCH starts MENU_LOADING and releases all assets.
			press(-7);
			waitFor(GameScreen.MENU);
			assertNull(assets.bg04Image);
			assertNull(assets.menuBottomImage);
			assertNotNull(assets.barImage);
			assertTrue(ScreenAssets.menuMidId >= 0);
		}
		chooseInMenu(GameScreen.EXIT);
		waitForQuit();
	}
}
