package z.playw.j2me.util;

import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Loads MIDI sounds from the jar and plays them
 */
public final class SoundManager {
	private static SoundManager instance;
	private Vector players = new Vector();

	public static SoundManager getInstance() {
		if (instance == null)
			instance = new SoundManager();
		return instance;
	}

	/**
	 * @return the id of the sound "/" + name, or -1 if it can't be loaded
	 */
	public int load(String name) {
		try {
			// Every sound is played as MIDI, whatever its name.
			Player player = Manager.createPlayer(getClass().getResourceAsStream("/" + name), "audio/midi");
			player.realize();
			players.addElement(player);
			// The id is the player's index, so it stays valid only until release clears the list.
			return players.size() - 1;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Plays the sound with the given id over and over
	 */
	public void play(int id) {
		try {
			Player player = (Player) players.elementAt(id);
			// A loop count of -1 repeats until stopped.
			player.setLoopCount(-1);
			player.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stop() {
		for (int i = 0; i < players.size(); i++) {
			// A player that fails to stop is skipped, so the rest still stop.
			try {
				((Player) players.elementAt(i)).stop();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Closes all loaded sounds
	 */
	public void release() {
		for (int i = 0; i < players.size(); i++)
			((Player) players.elementAt(i)).close();
		// Earlier ids refer to nothing after this; sounds must be loaded again.
		players.removeAllElements();
	}

	public static void shutdown() {
		if (instance != null)
			instance.release();
		// Cleared so the next getInstance starts an empty manager.
		instance = null;
	}
}
