/*
 * Stand-in for the Nokia UI API's tone player, which no registry serves. There is no audio
 * here: a Sound only keeps the state that play and stop set.
 */
package com.nokia.mid.sound;

public class Sound {

	public static final int FORMAT_TONE = 1;
	public static final int SOUND_PLAYING = 1;

	private int state;

	public Sound(byte[] data, int type) {
	}

	public void play(int loop) {
		state = SOUND_PLAYING;
	}

	public void stop() {
		state = 0;
	}

	public void setGain(int gain) {
	}

	public int getState() {
		return state;
	}
}
