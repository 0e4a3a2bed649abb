package z.playw.j2me.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

/**
 * Reads images and data from the jar
 */
public final class ResourceManager {
	private static ResourceManager instance;

	/**
	 * Created on the first call.
	 */
	public static ResourceManager getInstance() {
		if (instance == null)
			instance = new ResourceManager();
		return instance;
	}

	/**
	 * @return the image "/" + name, or null if it can't be read
	 */
	public Image getImage(String name) {
		return loadImage("/" + name);
	}

	/**
	 * @return the image at path, or null if it can't be read
	 */
	public static Image loadImage(String path) {
		try {
			// Any failure, a missing file or an unreadable image, becomes null, so callers must
			// check.
			return Image.createImage(path);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * @return the bytes of "/" + name, or null if it can't be read
	 */
	public byte[] getData(String name) {
		try {
			InputStream in = getClass().getResourceAsStream("/" + name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int count;
			// Reads 1 KB at a time until the stream reports its end.
			while ((count = in.read(buffer)) > 0)
				out.write(buffer, 0, count);
			in.close();
			return out.toByteArray();
		} catch (Exception e) {
			// A missing resource gives a null stream, which also lands here as null.
			return null;
		}
	}
}
