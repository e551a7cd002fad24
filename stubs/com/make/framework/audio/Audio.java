/* Stand-in for the maker's framework (not served by any registry): makes sounds and music; no real audio. */
package com.make.framework.audio;

public class Audio {
	public Sound newSound(String path) {
		return new Sound(path);
	}

	public Music newMusic(String path) {
		return new Music(path);
	}
}
