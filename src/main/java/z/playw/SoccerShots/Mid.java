/*
 * Runs the MIDlet life cycle, reads the JAD properties that decide whether and where a promotional
 * game link appears, and stores user state on the device. startApp starts a single thread whose
 * run() reads settings, shows a GameScreen and quits once the screen's loop returns. Settings live
 * in public static fields. saveState and loadState write and read one RMS record, encrypted with
 * XTEA and laid out as length-prefixed strings followed by a long and an int, so both must keep
 * the same field order. buildUrl assembles the promo query string and encrypts part of the user
 * ID.
 */
package z.playw.SoccerShots;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import z.playw.j2me.util.ResourceManager;
import z.playw.j2me.util.SoundManager;

public class Mid extends MIDlet implements Runnable {
	public static String appVersion;
	
	/**
	 * Subscriber ID. readSettings replaces the stored value with the zedid property. buildUrl and
	 * detectLanguage expect three leading decimal digits, and buildUrl expects hex digits after
	 * them.
	 */
	public static String userId = "";
	public static String savedText = "";
	public static String savedExtra = "";
	
	public static String sourceCountry = "";
	public static String sourceId = "";
	public static String rapsCode = "";
	public static String zggwOperation;
	public static String serviceId = "";
	public static String mgInfoUrl = "";
	public static String optExtendedData = "";
	
	public static String gmgMode = "";
	public static boolean gmgEnabled = false;
	// slideshow game is enabled (gmg-mode=="slideshow")
	public static boolean slideshowMode = false;
	public static String gmgUrl = "";
	public static String gmgType = "";
	public static String gmgLocation = "";
	public static String gmgAppState = "";
	public static String wapConnection = "";
	
	/**
	 * Saved with the user state; loadState sets it to the current time when no readable state
	 * exists.
	 */
	public static long timestamp = 0;
	
	public static String pgServer;
	public static boolean appOpen = false;

	public static boolean bootMode = false;
	public static boolean menuMode = false;
	public static boolean exitMode = false;

	/**
	 * gmgType is wap and wapConnection is enabled
	 */
	public static boolean wapEnabled = false;
	/**
	 * Parsed from GMG-Slide-Amount only in slideshow mode, with 0 as the default.
	 */
	public static int slideAmount;

	/**
	 * Set by the first startApp call and cleared by quit. getPropertyOr and readSettings read JAD
	 * properties through it, so startApp must have run before they are called.
	 */
	public static Mid instance;
	public static Display display;
	public static GameScreen gameScreen;
	public static Thread gameThread;
	/**
	 * languageNames, loadingLabels and languageCodes are parallel arrays indexed by languageIndex:
	 * 0 English, 1 French, 2 German, 3 Italian, 4 Spanish.
	 */
	public static final String[] languageNames = { "ENGLISH", "FRANÇAIS",
			"DEUTSCH", "ITALIANO", "ESPAÑOL" };
	public static final String[] loadingLabels = { "LOADING", "CHARGEMENT",
			"LADEN", "CARICAMENTO", "CARGANDO" };
	public static String[] languageCodes = { "en", "fr", "de", "it", "es" };
	/**
	 * -1 means no language is chosen yet. readSettings then tries detectLanguage, and
	 * selectSegment returns the first segment for -1, just as it does for 0.
	 */
	public static int languageIndex = -1;

	public void startApp() {
		// startApp runs again on every resume; the instance check lets only the first call create
		// and start the game thread.
		if (instance == null) {
			instance = this;
			display = Display.getDisplay(this);
			gameThread = new Thread(this);
			gameThread.start();
		}
	}

	protected void destroyApp(boolean unconditional)
			throws MIDletStateChangeException {
		// Clears GameScreen.running before cleanup and drops the screen. Sound is shut down
		// whether or not a screen existed.
		if (gameScreen != null) {
			GameScreen.running = false;
			gameScreen.cleanup();
			gameScreen = null;
		}
		SoundManager.getInstance().stop();
		SoundManager.getInstance().release();
		SoundManager.shutdown();
	}

	protected final void quit() {
		try {
			// Screen and sound are released before the platform is told the MIDlet is gone.
			// instance is cleared even if destroyApp throws, so a later startApp would start a
			// fresh thread.
			destroyApp(true);
			notifyDestroyed();
		} catch (MIDletStateChangeException ex) {
			ex.printStackTrace();
		}
		instance = null;
	}

	public void pauseApp() {
		if (gameScreen != null) {
			gameScreen.hideNotify();
		}
	}

	public void run() {
		// Settings are read on the game thread before the screen is created and shown. When
		// gameScreen.run() returns, quit() ends the MIDlet.
		readSettings();
		if (gameScreen == null) {
			gameScreen = new GameScreen();
			display.setCurrent(gameScreen);
		}
		gameScreen.run();
		quit();
	}

	/**
	 * Layout is three strings, each stored as one length byte plus its UTF-8 bytes, then the
	 * timestamp as 8 bytes and languageIndex as 4 bytes. loadState reads them in this same order.
	 * Failures are printed and otherwise ignored.
	 */
	public static void saveState() {
		try {
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			DataOutputStream dataOutputStream = new DataOutputStream(
					byteArrayOutputStream);
			dataOutputStream.write(encodeString(userId));
			dataOutputStream.write(encodeString(savedText));
			dataOutputStream.write(encodeString(savedExtra));
			dataOutputStream.writeLong(timestamp);
			dataOutputStream.writeInt(languageIndex);
			writeRecord("ud", byteArrayOutputStream);
			dataOutputStream.close();
			byteArrayOutputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void loadState() {
		try {
			// openRecordStream returns null when the store is missing or unreadable. readString
			// then returns "" for each string and readLong throws, so the catch below resets every
			// field and writes a fresh record.
			DataInputStream dataInputStream = openRecordStream("ud");
			userId = readString(dataInputStream);
			savedText = readString(dataInputStream);
			savedExtra = readString(dataInputStream);
			timestamp = dataInputStream.readLong();
			languageIndex = dataInputStream.readInt();
		} catch (Exception e) {
			// Fresh state is empty strings, the current time and no language. saveState persists
			// it so the next load finds a record.
			userId = "";
			savedText = "";
			savedExtra = "";
			timestamp = System.currentTimeMillis();
			languageIndex = -1;
			saveState();
		}
	}

	/**
	 * Falls back to defaultValue only when the property is absent; an empty value is returned as
	 * it is.
	 */
	private static String getPropertyOr(String key, String defaultValue) {
		String result = instance.getAppProperty(key);
		if (result == null)
			result = defaultValue;
		return result;
	}

	public static ScreenAssets.NewsProps loadGame(int index) {
		ScreenAssets.NewsProps props = new ScreenAssets.NewsProps();
		// Property keys are 1-based, so index 0 reads GMG-Game1-Name, -URL, -Desc and -Image. The
		// name is cut to the current language's segment, and underscores become spaces.
		props.name = getPropertyOr("GMG-Game" + (index + 1) + "-Name", "");
		props.name = selectSegment(props.name);
		props.name = GameScreen.replaceAll(props.name, "_", " ");
		props.url = getPropertyOr("GMG-Game" + (index + 1) + "-URL", "");
		// Desc defaults to the URL. When it equals the URL it is left whole, so a URL containing
		// ';' or '_' is neither split nor altered.
		props.desc = getPropertyOr("GMG-Game" + (index + 1) + "-Desc", props.url);
		if (props.url.compareTo(props.desc) != 0) {
			props.desc = selectSegment(props.desc);
			props.desc = GameScreen.replaceAll(props.desc, "_", " ");
		}
		// The image is optional. Without the property props.image stays null; otherwise the image
		// is loaded from /gmgimages/.
		String imagePath = getPropertyOr("GMG-Game" + (index + 1) + "-Image", null);
		if (imagePath != null) {
			imagePath = new StringBuffer().append("/gmgimages/").append(imagePath).toString();
			props.image = ResourceManager.loadImage(imagePath);
		}
		return props;
	}

	/**
	 * @param stringToParse segments separated by ';', one per language
	 * @return the segment selected by languageIndex
	 */
	private static String selectSegment(String stringToParse) {
		// Drops one leading segment per language index, then cuts at the next ';'. For example,
		// "Hi;Salut;Hallo" with index 1 becomes "Salut;Hallo" and then "Salut". If there are too
		// few segments the loop stops early and the last segment is returned, so "A;B" with index
		// 4 gives "B". A string without ';' comes back whole.
		String result = stringToParse;
		for (int i = 0; i < languageIndex; i++) {
			int nextIndex = result.indexOf(";");
			if (nextIndex != -1)
				result = result.substring(nextIndex + 1, result.length());
			else {
				// No separator is left, so setting i to languageIndex ends the loop.
				i = languageIndex;
			}
		}
		int endIndex = result.indexOf(";");
		if (endIndex != -1) {
			result = result.substring(0, endIndex);
		}
		return result;
	}

	/**
	 * Reads default settings
	 */

	public final void readSettings() {
		appVersion = instance.getAppProperty("MIDlet-Version");

		// Saved state is loaded first, but the zedid property then overwrites userId, with "" when
		// the property is absent.
		loadState();

		userId = getPropertyOr("zedid", "");
		getPropertyOr("pw_cu", "NONE");

		// gmgMode can be off/on/slideshow
		gmgMode = getPropertyOr("GMG-Mode", "off");

		// gmgUrl is a direct CTU
		gmgUrl = getPropertyOr("GMG-URL", "");
		
		gmgLocation = getPropertyOr("GMG-Location", "menu");
		// gmgType is wap or static
		gmgType = getPropertyOr("GMG-Type", "static");
		
		gmgAppState = getPropertyOr("GMG-AppState", "closed");

		// wapConnection is enabled or not
		wapConnection = getPropertyOr("WAP-Connection", "enabled");
		
		// serviceId is used in the CTU
		serviceId = getPropertyOr("serviceid", "2");
		
		// pgServer is used to build the server URL
		pgServer = getAppProperty("pg_server");
		
		// May be null. It is only used below, when GMG-Mode is neither on nor slideshow.
		String sflags = instance.getAppProperty("sflags");
		
		//=== CTU generation parameters
		
		// sourceId used in CTU
		sourceId = getPropertyOr("sourceid", "");
		
		// sourceCountry used in CTU
		sourceCountry = getPropertyOr("sourcecountry", "");
		rapsCode = getPropertyOr("rapscode", "");
		
		optExtendedData = getPropertyOr("optextendeddata","");
		mgInfoUrl = getPropertyOr("mginfourl","");
		zggwOperation = getPropertyOr("zggwoperation","5");
		
		// Runs only when no language was saved: it derives the language from the user ID's country
		// code and persists it if one was found.
		if (languageIndex == -1) {
			languageIndex = detectLanguage();
			if (languageIndex != -1)
				Mid.saveState();
		}
		// Flags come from JAD properties here. A GMG-Location other than menu, boot or exit sets
		// none of the three placement flags, even when the link is enabled.
		if (gmgMode.equals("on") || gmgMode.equals("slideshow")) {
			// gmgEnabled if gmgUrl or dynamic url not empty
			gmgEnabled = (!gmgUrl.equals("") || !mgInfoUrl.equals(""));
			// slideshowMode if gmgMode is slideshow
			slideshowMode = gmgMode.equals("slideshow");
			appOpen = gmgAppState.equals("open");
			// Menu
			menuMode = (gmgEnabled && gmgLocation.equals("menu"));
			// Startup
			bootMode = (gmgEnabled && gmgLocation.equals("boot"));
			// Exit
			exitMode = (gmgEnabled && gmgLocation.equals("exit"));
			wapEnabled = (gmgType.equals("wap") && wapConnection.equals("enabled"));
			if (slideshowMode)
				slideAmount = Integer.parseInt(getPropertyOr("GMG-Slide-Amount", "0"));
		// A direct GMG-URL takes precedence over mginfourl as the link target.
		if (!gmgUrl.equals(""))
			mgInfoUrl = gmgUrl;
		} else {
			// Fallback branch. Only sflags of at least three characters change the flags, and then
			// only the character at index 1 decides; in this branch the link can appear only in
			// the menu. Shorter or missing sflags leave the flags at their initial false values.
			if (sflags != null && sflags.length() >= 3) {
				// -----------------------------------------
				// Settings taken from sflags
				// -----------------------------------------
				gmgEnabled = sflags.charAt(1) == '1';
				slideshowMode = false;
				menuMode = gmgEnabled;
				bootMode = false;
				exitMode = false;
				appOpen = gmgAppState.equals("open");
				wapEnabled = (gmgType.equals("wap")&&wapConnection.equals("enabled"));
			}
			
			buildServerUrl(0);
			
			if (gmgEnabled) {
				// Placeholder target, replaced by a server-built URL when WAP is enabled.
				mgInfoUrl = "WWW.PORTAL.EXAMPLE";
				// if wap is enabled, the URL is built from the server
				if (wapEnabled) {
					// A WAP link needs both a server and a user ID; if either is missing the link
					// is switched off.
					if (pgServer == null || pgServer.equals("") || userId.equals("")) {
						gmgEnabled = false;
					} else {
						try {
							mgInfoUrl = buildUrl(buildServerUrl(1));
						} catch (Exception e) {
							gmgEnabled = false;
						}
					}
				}
			}
		}
	}

	/**
	 * Builds a CTU by appending the query parameters
	 * (operation, user, raps code, source, service...) to the given URL
	 * @param ctu
	 * @return CTU (expanded)
	 */
	public static String buildUrl(String ctu) {
		// The query has eight '&'-separated fields in a fixed order: operation, the constant 1000,
		// encrypted user ID, raps code, source ID, source country, service ID and extended data. A
		// null or empty value leaves an empty field but keeps its separator.
		StringBuffer b = new StringBuffer();
		b.append(zggwOperation);
		b.append('&');
		b.append(1000);
		b.append('&');
		// Encrypts the user ID and hex-encodes it
		if (userId != null && !userId.equals("")) {
			b.append(userId.substring(0, 3));
			byte[] data = encrypt(fromHex(userId.substring(3)));
			b.append(toHex(data, false));
		}
		b.append('&');

		if (rapsCode != null)
			b.append(rapsCode);

		b.append('&');
		if (sourceId != null)
			b.append(sourceId);

		b.append('&');
		if (sourceCountry != null)
			b.append(sourceCountry);

		b.append('&');
		b.append(serviceId);
		
		b.append('&');
		// Optional data
		if (optExtendedData != null) {
			b.append(optExtendedData);
		}
		// Joins the base and the query with '?' and echoes the result to standard output.
		StringBuffer buf = new StringBuffer();
		buf.append(ctu);
		buf.append("?");
		buf.append(b.toString());
		String url = buf.toString();
		System.out.println(url);
		return url;
	}
	
	/**
	 * Builds the server URL: type 0 is miv3, type 1 is dg
	 */
	public static String buildServerUrl(int type)
	{
		StringBuffer b = new StringBuffer("http://");
		b.append(pgServer);
		b.append("/pg/");
		switch(type) {
			case 0:
				b.append("miv3");
				break;
			case 1:
				b.append("dg");
				break;
		}
		return b.toString();

	}

	/**
	 * @return the languageIndex based on the country code of the user ID,
	 *         or -1 if the user ID is not known
	 */
	public static int detectLanguage() {
		int countryCode;				
		if ("".equals(userId))		// country code not known
			return -1;
		else {
			// Parses the first three characters as a decimal country code: "044..." gives 44 and
			// English (0), and "033..." gives 33 and French (1). It both sets and returns
			// languageIndex. Unknown codes leave it unchanged, which is -1 when called from
			// readSettings.
			countryCode = Integer.parseInt(userId.substring(0, 3));
			switch (countryCode) {
				case 1:		// USA
				case 27:	// South Africa
				case 44:	// UK
				case 353:	// Ireland
					languageIndex = 0;
					break;
				case 33:	// France
					languageIndex = 1;
					break;
				case 34:	// Spain
					languageIndex = 4;
					break;
				case 39:	// Italy
					languageIndex = 3;
					break;
				case 49:	// Germany
					languageIndex = 2;
					break;
				default:
					break;
			}
		}
		return languageIndex;
	}

	/**
	 * Stores a snapshot of the stream's current bytes, then closes the stream.
	 */
	public static void writeRecord(String name, ByteArrayOutputStream outStream) {
		writeRecord(name, outStream.toByteArray());
		try {
			outStream.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public static void writeRecord(String name, byte[] data) {
		RecordStore r = null;
		try {
            // The store is created if missing and emptied before the add, so after a successful
            // call it holds exactly one record: the latest payload.
            r = RecordStore.openRecordStore(name, true);
            RecordEnumeration e = r.enumerateRecords(null, null, false);
            while(e.hasNextElement())
                    r.deleteRecord(e.nextRecordId());
            // The payload is encrypted in 8-byte blocks. openRecordStream decrypts it but leaves
            // the zero padding at the end, where fixed-layout readers never reach it.
            byte[] edata = encrypt(data);
            r.addRecord(edata, 0, edata.length);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closed in finally, so a failed write does not leave the store open.
			closeRecordStore(r);
		}
	}

	public static DataInputStream openRecordStream(String name) {
		DataInputStream inStream = null;
		RecordStore r = null;
		try {
            // Opens without creating the store and reads only the first enumerated record,
            // matching the single record writeRecord keeps. Any failure yields null.
            r = RecordStore.openRecordStore(name, false);
    		RecordEnumeration e = r.enumerateRecords(null, null, false);
    		ByteArrayInputStream bais = new ByteArrayInputStream(decrypt(e.nextRecord()));
    		inStream = new DataInputStream(bais);
		} catch (Exception e) {
		} finally {
			closeRecordStore(r);
		}
		return inStream;
	}

	/** Closes the record store if it was opened */
	private static void closeRecordStore(RecordStore r) {
		try {
			if (r != null)
				r.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String readString(DataInputStream dataStream) {
		try {
			// Reads a one-byte unsigned length (0 to 255), then that many bytes as UTF-8. A zero
			// length, a truncated stream or a null stream all return "".
			int lData = dataStream.readUnsignedByte();
			if (lData <= 0) {
				return "";
			}
			byte[] bData = new byte[lData];
			for (int i = 0; i < bData.length; i++) {
				bData[i] = dataStream.readByte();
			}
			return new String(bData, "UTF-8");
		} catch (Exception e) {
		}
		return "";
	}

	public static byte[] encodeString(String value) {
		if (value == null) {
			value = "";
		}
		byte[] bData = null;
		try {
			bData = value.getBytes("UTF-8");
		} catch (Exception e2) {
			bData = value.getBytes();
		}

		// Null becomes "". The length is stored in a single byte that readString reads back as
		// unsigned, so only strings of up to 255 UTF-8 bytes are read back intact. For example,
		// "abc" gives {3, 'a', 'b', 'c'}.
		byte[] result = new byte[bData.length + 1];
		result[0] = (byte) bData.length;
		for (int i = 0; i < bData.length; i++) {
			result[1 + i] = bData[i];
		}
		return result;
	}

	/**
	 * XTEA Encryption/Decryption
	 */

	// note that the number of rounds is fixed at 32
	static int xteaKey[] = { 0, 0, 0, 0 };

	// Pads the data with zero bytes to the XTEA 8 byte boundary.
	// Encrypted return array length will therefore be divisable by 8
	static final byte[] encrypt(byte p[]) {
		// The block count rounds up. 13 bytes give 1 full block and 5 left over, so 2 blocks and
		// 16 output bytes, 3 of them padding. Empty input gives an empty array. The input is
		// copied into a new buffer, so p is not modified.
		int paddcount = p.length / 8, rest = p.length % 8;
		if (rest > 0)
			paddcount++;
		byte[] padded = new byte[paddcount * 8];
		byte[] result = new byte[padded.length];
		System.arraycopy(p, 0, padded, 0, p.length);
		for (int i = 0; i < paddcount; ++i) {
			System.arraycopy(xteaBlock(padded, i * 8, false), 0, result, i * 8, 8);
		}
		return result;
	}

	/**
	 * encipher or decipher a block of 8 bytes
	 */
	static final byte[] xteaBlock(byte p[], int off, boolean decipher) {
		int rounds = 32;
		int y,
		z,
		sum,
		delta,
		n;
		n = rounds;

		// Reads the 8 bytes at off as two little-endian 32-bit words, y and z. The top byte needs
		// no mask because the shift by 24 pushes its sign bits out.
		y = ((p[off++]) & 0xFF) | (((p[off++]) & 0xFF) << 8)
				| (((p[off++]) & 0xFF) << 16) | (((p[off++]) << 24));

		z = ((p[off++]) & 0xFF) | (((p[off++]) & 0xFF) << 8)
				| (((p[off++]) & 0xFF) << 16) | (((p[off]) << 24));

		sum = 0;
		delta = 0x9E3779B9;
		// Each round adds to y a mix of z, the running sum and one of four key words chosen by
		// bits of sum, then does the same for z using the new y.
		if (!decipher) {
			while (n-- > 0) {
				y += (((z << 4) ^ (z >> 5)) + z) ^ (sum + xteaKey[sum & 3]);
				sum += delta;
				z += (((y << 4) ^ (y >> 5)) + y)
						^ (sum + xteaKey[(sum >> 11) & 3]);
			}
		} else {
			// Decipher starts from the sum reached after 32 rounds, with int overflow wrapping
			// exactly as in encipher. It then undoes the steps in reverse order (z, then sum, then
			// y), so it exactly inverts the encipher branch.
			sum = sum + delta * rounds;
			while (n-- > 0) {
				z -= (((y << 4) ^ (y >> 5)) + y) ^ (sum + xteaKey[(sum >> 11) & 3]);
				sum = sum - delta;
				y -= (((z << 4) ^ (z >> 5)) + z) ^ (sum + xteaKey[sum & 3]);
			}
		}
		// Writes y and z back little-endian into a new 8-byte array.
		byte ret[] = new byte[8];
		ret[0] = (byte) y;
		ret[1] = (byte) (y >>> 8);
		ret[2] = (byte) (y >>> 16);
		ret[3] = (byte) (y >>> 24);
		ret[4] = (byte) z;
		ret[5] = (byte) (z >>> 8);
		ret[6] = (byte) (z >>> 16);
		ret[7] = (byte) (z >>> 24);
		return ret;
	}

	public static byte[] decrypt(byte p[]) {
		// Processes only whole 8-byte blocks. Bytes past the last full block stay zero in the
		// result, and padding added by encrypt is not stripped.
		byte[] result = new byte[p.length];
		int paddcount = p.length / 8;
		for (int i = 0; i < paddcount; ++i) {
			System.arraycopy(xteaBlock(p, i * 8, true), 0, result, i * 8, 8);
		}
		return result;
	}

	/**
	 * Converts a byte array to an upper-case hex string
	 * 
	 * @param b
	 *            message byte array
	 */
	static final String toHex(byte[] b, boolean addSpace) {
		// Each byte becomes two digits, zero-padded below 16, and the result is upper-cased: 10
		// gives "0A" and -1 gives "FF". With addSpace a space follows every byte, including the
		// last.
		StringBuffer result = new StringBuffer(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			int c = (b[i] & 255);
			if (c < 16)
				result.append('0');
			result.append(Integer.toHexString(c));
			if (addSpace)
				result.append(' ');
		}
		return result.toString().toUpperCase();
	}

	public static byte[] fromHex(String str) {
		// Uses two characters per byte, and an odd final character is ignored. Values above 127
		// wrap to negative bytes, so "FF" gives -1. Non-hex characters throw
		// NumberFormatException.
		byte b[] = new byte[str.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(str.substring(i * 2, i * 2 + 2),
					16);
		}
		return b;
	}

	/**
	 * Maps a key code to a key character
	 * 
	 * @param key
	 */
	public static char keyToChar(int key) {
		// Maps the codes -1 to -8 to GameScreen's direction, fire and soft-key characters, with -8
		// giving a tab. Any other code, including every positive one, returns the backspace
		// character.
		switch (key) {
		case -8:
			return '\t';
		case -7:
			return GameScreen.SOFT_RIGHT;
		case -6:
			return GameScreen.SOFT_LEFT;
		case -5:
			return GameScreen.FIRE;
		case -4:
			return GameScreen.RIGHT;
		case -3:
			return GameScreen.LEFT;
		case -2:
			return GameScreen.DOWN;
		case -1:
			return GameScreen.UP;
		default:
			return '\b';
		}
	}

}
