import com.nokia.mid.sound.Sound;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;

import javax.microedition.midlet.MIDlet;

/**
 * The sounds are static, so all instances share them.
 */
public class SoundManager {

	static Sound bgSound;
	static Sound bullSound;
	static Sound hitSound;
	static Sound throwSound;
	static Sound zoopSound;
	static Sound gameOverSound;
	static Sound hallSound;
	int playing = 0;
	int volume = 0;
	
	public SoundManager(MIDlet midlet) 
	{
		try {
			
			
			// One 1000-byte buffer is reused for every file, and each load copies its bytes out. A
			// failure stops loading and leaves the later sounds null.
			byte[] data = new byte[1000];
			bgSound = loadSound(midlet,"/bg.ott", data);
			bullSound = loadSound(midlet,"/bull.ott", data);
			hitSound = loadSound(midlet,"/hit.ott", data);
			throwSound = loadSound(midlet,"/throw.ott", data);
			zoopSound = loadSound(midlet,"/zoop.ott",data);
			gameOverSound = loadSound(midlet,"/gameover1.ott", data);
			hallSound = loadSound(midlet,"/hall.ott", data);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	// Hides the details how sound is loaded to memory
	public static Sound loadSound(MIDlet midlet,String filename,byte [] data) throws Exception
	{
		DataInputStream dataStream = new DataInputStream(midlet.getClass().getResourceAsStream(
				filename));
		int size = 0;
		// Reads to the end of the file, at most 1000 bytes at a time.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		while ((size = dataStream.read(data)) > 0) {
			bytes.write(data, 0, size);
		}
		byte[] samples = bytes.toByteArray();
	
		// The bytes are passed as a tone sequence.
		Sound soundObj = new Sound(samples,Sound.FORMAT_TONE);
		dataStream.close();
		dataStream = null;
		return soundObj;
	}
	// Stops all active sample, except background sound
	public void stopEffects()
	{
		// The background sound keeps playing, so effects cut each other off without restarting the
		// music.
		bullSound.stop();
		hitSound.stop();
		throwSound.stop();
		zoopSound.stop();
		gameOverSound.stop();
		hallSound.stop();
	}
	// Stops all sounds
	public void stopAll()
	{
		bgSound.stop();
		bullSound.stop();
		hitSound.stop();
		throwSound.stop();
		zoopSound.stop();
		gameOverSound.stop();
		hallSound.stop();
	}
	public void playHall()
	{
		// Stopping effects first means only one effect plays at a time.
		stopEffects();
		playSound(hallSound);
	}
	public void playBackground()
	{
		// Background
		playSound(bgSound);
	}
	// Play bull sample, also stops others
	public void playBull()
	{
		stopEffects();
		playSound(bullSound);
	}
	// Play dart to board sample, also stops others
	public void playHit()
	{
		stopEffects();
		playSound(hitSound);
	}
	
	public void playThrow()
	{
		stopEffects();
		playSound(throwSound);
	}
	// Play zoop sample, also stops others
	public void playZoop()
	{
		stopEffects();
			playSound(zoopSound);
	}
	// Play game over sample, also stops others
	public void playGameOver()
	{
		stopEffects();
		// Game end
		playSound(gameOverSound);
	}
	// Hides the details of the play functions call
	public void playSound( Sound s)
	{
		// A sound that is already playing is not restarted. play(1) plays it once.
		if (s.getState() != Sound.SOUND_PLAYING)
			s.play(1);
	}
	
	
}
