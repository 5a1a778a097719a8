// Stand-in for the phone's Nokia UI API (sound): the speaker is the phone's device, so nothing is
// heard. It keeps its state: play makes it playing and stop stops it.
package com.nokia.mid.sound;

public class Sound
{
	public static final int FORMAT_TONE = 1;
	public static final int SOUND_PLAYING = 0;
	private static final int STOPPED = 1;

	private int state = STOPPED;

	public Sound(byte[] data, int type)
	{
	}

	public int getState()
	{
		return state;
	}

	public void play(int loop)
	{
		state = SOUND_PLAYING;
	}

	public void stop()
	{
		state = STOPPED;
	}
}
