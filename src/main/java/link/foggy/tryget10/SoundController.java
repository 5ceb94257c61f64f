/*
 * Plays sound effects through a SoundPool and background music through a looping MediaPlayer built
 * from R.raw.robo. Three effects are loaded from assets, and their pool IDs are exposed for
 * PlaySound. The SoundON and MusicON flags only gate starting playback.
 */
package link.foggy.tryget10;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;

public class SoundController {

	private SoundPool Sound;

	private MediaPlayer Music;

	private boolean SoundON = true;

	private boolean MusicON = true;

	public int ButtonID;

	public int GameEndID;

	public int GoalID;

	public SoundController(AssetManager assetManager, MainActivity ma) {

		Sound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		Music = new MediaPlayer();

		// The first player is released and then replaced by MediaPlayer.create.
		Music.release();

		Music = MediaPlayer.create(ma, R.raw.robo);

		Music.setAudioStreamType(AudioManager.STREAM_MUSIC);
		Music.setLooping(true);

		// An IOException skips the remaining loads, so those IDs stay 0.
		try {
			AssetFileDescriptor descriptor;

			descriptor = assetManager.openFd("gameend.mp3");

			GameEndID = Sound.load(descriptor, 1);

			descriptor.close();

			descriptor = assetManager.openFd("button5.mp3");

			ButtonID = Sound.load(descriptor, 1);

			descriptor.close();

			descriptor = assetManager.openFd("goal.mp3");

			GoalID = Sound.load(descriptor, 1);

			descriptor.close();

		} catch (IOException e) {
		}

	}

	/**
	 * n must be an ID returned by load. The sound plays once at full volume on both channels and
	 * normal rate.
	 */
	public void PlaySound(int n) {

		if (SoundON)
			Sound.play(n, 1f, 1f, 0, 0, 1f);

	}

	public void setSoundState(boolean b) {

		SoundON = b;

	}

	public boolean getSoundState() {

		return SoundON;

	}

	public boolean getMusicState() {

		return MusicON;

	}

	/**
	 * This only stores the flag. The player does not pause or resume until PauseMusic or
	 * ResumeMusic is called.
	 */
	public void setMusicState(boolean b) {

		MusicON = b;

	}

	/**
	 * Music is null afterwards, so the start, pause and resume methods must not be called after
	 * this.
	 */
	public void releaseMP() {

		if (Music != null) {
			try {
				Music.release();
				Music = null;
			} catch (Exception e) {

			}
		}
	}

	public void StartMusic() {

		if (MusicON)
			Music.start();
	}

	/**
	 * Pausing does not check MusicON.
	 */
	public void PauseMusic() {

		if (Music.isPlaying()) {
			Music.pause();
		}

	}

	public void ResumeMusic() {

		if (MusicON) {
			if (!Music.isPlaying()) {
				Music.start();
			}
		}

	}

}
