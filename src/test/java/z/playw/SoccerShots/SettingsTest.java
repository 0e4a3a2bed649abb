/*
 * Starts the MIDlet with small temporary JADs and checks how Mid reads the More games settings
 * into its static flags, its info link and its per-game entries. Each case writes a JAD, starts it
 * through GameTest.start, makes its assertions and stops it before the next case, so the static
 * fields always come from the latest run.
 */
package z.playw.SoccerShots;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

/**
 * Mid.readSettings and Mid.loadGame with small JADs
 */
public class SettingsTest {

	/** Starts the MIDlet with a JAD of these settings, then stops it once they are read */
	static void settings(String lines) throws Exception {
		File jad = File.createTempFile("settings", ".jad");
		jad.deleteOnExit();
		FileOutputStream out = new FileOutputStream(jad);
		// The four MIDlet headers come first so the emulator accepts the JAD, and the tested lines
		// follow them.
		out.write(("MIDlet-1: SoccerShots, , z.playw.SoccerShots.Mid\nMIDlet-Name: SoccerShots\n"
				+ "MIDlet-Vendor: PlayW\nMIDlet-Version: 1.0.0\n" + lines).getBytes("UTF-8"));
		out.close();
		GameTest.start(jad.getPath());
	}

	static void stop() throws Exception {
		// Ending the game loop makes the MIDlet quit. Waiting for Mid.instance to clear keeps the
		// next start from running into this one.
		GameScreen.running = false;
		GameTest.waitForQuit();
	}

	@Test(timeout = 30000)
	public void onModeAtBootAndAtExit() throws Exception {
		settings("GMG-Mode: on\nGMG-Location: boot\nGMG-URL: http://localhost/a\nmginfourl: http://localhost/b\n");
		assertTrue(Mid.gmgEnabled && Mid.bootMode);
		assertFalse(Mid.menuMode || Mid.exitMode || Mid.slideshowMode || Mid.wapEnabled);
		// GMG-URL wins over mginfourl here. The exit case below has no GMG-URL, so it takes
		// mginfourl.
		assertEquals("http://localhost/a", Mid.mgInfoUrl);
		stop();
		settings("GMG-Mode: on\nGMG-Location: exit\nGMG-Type: wap\nGMG-AppState: open\nmginfourl: http://localhost/b\n");
		assertTrue(Mid.exitMode && Mid.wapEnabled && Mid.appOpen);
		assertFalse(Mid.menuMode || Mid.bootMode);
		assertEquals("http://localhost/b", Mid.mgInfoUrl);
		stop();
		// Mode on without a location leaves More games off.
		settings("GMG-Mode: on\n");
		assertFalse(Mid.gmgEnabled || Mid.menuMode);
		stop();
	}

	@Test(timeout = 30000)
	public void slideshowWithItsAmount() throws Exception {
		settings("GMG-Mode: slideshow\nGMG-URL: http://localhost/a\nGMG-Slide-Amount: 3\n");
		assertTrue(Mid.slideshowMode && Mid.menuMode);
		assertEquals(3, Mid.slideAmount);
		stop();
	}

	@Test(timeout = 30000)
	public void sflagsWithWapBuildsTheLinkFromTheServer() throws Exception {
		settings("sflags: 010\nGMG-Type: wap\npg_server: localhost\nzedid: 0440A0B0C0D\noptextendeddata: xy\n"
				+ "GMG-Game1-Name: A;B;C_c;D;E\nGMG-Game1-URL: http://localhost/g\nGMG-Game2-Name: A;B_b\n");
		assertTrue(Mid.gmgEnabled && Mid.menuMode && Mid.wapEnabled);
		assertFalse(Mid.bootMode || Mid.exitMode || Mid.slideshowMode);
		// The expected id is the encrypted hex of the zedid digits after its first three, which
		// stay plain in the link.
		String id = Mid.toHex(Mid.encrypt(Mid.fromHex("0A0B0C0D")), false);
		assertEquals("http://localhost/pg/dg?5&1000&044" + id + "&&&&2&xy", Mid.mgInfoUrl);
		Mid.languageIndex = 2;
		// Names are split by ';' per language and '_' becomes a space, so index 2 gives "C c".
		ScreenAssets.NewsProps game = Mid.loadGame(0);
		assertEquals("C c", game.name);
		assertEquals("http://localhost/g", game.desc);
		assertNull(game.image);
		Mid.languageIndex = 4;
		assertEquals("B b", Mid.loadGame(1).name);
		stop();
		// With wap, a missing zedid or a missing pg_server turns More games off; without wap,
		// neither is needed.
		settings("sflags: 010\nGMG-Type: wap\npg_server: localhost\n");
		assertFalse(Mid.gmgEnabled);
		stop();
		settings("sflags: 010\nGMG-Type: wap\nzedid: 0440A0B0C0D\n");
		assertFalse(Mid.gmgEnabled);
		stop();
		settings("sflags: 010\n");
		assertTrue(Mid.gmgEnabled && Mid.menuMode);
		assertEquals("WWW.PORTAL.EXAMPLE", Mid.mgInfoUrl);
		stop();
	}
}
