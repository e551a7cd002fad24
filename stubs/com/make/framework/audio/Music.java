/* Stand-in for the maker's framework (not served by any registry): a music track's state; no real audio. */
package com.make.framework.audio;

public class Music {
	private final String path;
	private boolean playing;
	private boolean paused;
	private boolean looping;
	private float volume = 1;

	Music(String path) {
		this.path = path;
	}

	public void play() {
		playing = true;
		paused = false;
	}

	public void pause() {
		if (playing) {
			playing = false;
			paused = true;
		}
	}

	public void stop() {
		playing = false;
		paused = false;
	}

	public void dispose() {
		stop();
	}

	public boolean isPlaying() {
		return playing;
	}

	public boolean isPause() {
		return paused;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}
}
