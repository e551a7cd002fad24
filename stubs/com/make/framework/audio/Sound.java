/* Stand-in for the maker's framework (not served by any registry): a short sound; no real audio is played. */
package com.make.framework.audio;

public class Sound {
	private final String path;
	private boolean disposed;

	Sound(String path) {
		this.path = path;
	}

	public void play(float volume) {
	}

	public void dispose() {
		disposed = true;
	}
}
