package z.playw.SoccerShots;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The rules under the game's settings: language by country, XTEA and hex, keys
 */
public class MidTest {

	@Test
	public void detectLanguageFromTheCountryCode() {
		String[] countries = { "001", "027", "044", "353", "033", "049", "039", "034" };
		int[] languages = { 0, 0, 0, 0, 1, 2, 3, 4 };
		for (int i = 0; i < countries.length; i++) {
			Mid.languageIndex = -1;
			Mid.userId = countries[i] + "0A0B";
			assertEquals(countries[i], languages[i], Mid.detectLanguage());
		}
		Mid.languageIndex = -1;
		Mid.userId = "0810A0B";
		assertEquals(-1, Mid.detectLanguage());
		Mid.userId = "";
		assertEquals(-1, Mid.detectLanguage());
	}

	@Test
	public void xteaRoundTripPadsToWholeBlocks() {
		byte[] data = Mid.fromHex("0123456789ABCDEF01");
		assertEquals("0123456789ABCDEF01", Mid.toHex(data, false));
		assertEquals("0A FF ", Mid.toHex(new byte[] { 10, -1 }, true));
		byte[] encrypted = Mid.encrypt(data);
		assertEquals(16, encrypted.length);
		assertFalse(Mid.toHex(encrypted, false).startsWith("0123456789ABCDEF01"));
		assertEquals("0123456789ABCDEF0100000000000000", Mid.toHex(Mid.decrypt(encrypted), false));
	}

	@Test
	public void keyToCharMapsTheHostKeys() {
		int[] keys = { -1, -2, -3, -4, -5, -6, -7, -8, '5' };
		String chars = "\u0005\u0006\u0003\u0004\u0002\0\u0001\t\b";
		for (int i = 0; i < keys.length; i++)
			assertEquals(chars.charAt(i), Mid.keyToChar(keys[i]));
	}
}
