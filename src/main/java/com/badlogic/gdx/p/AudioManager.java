package com.badlogic.gdx.p;

import java.util.HashSet;
import java.util.Set;
import com.badlogic.gdx.MainGame;

/**
 * Audio player: knows the loaded music and sound effects, the sound and music switches (saved to the
 * game's preferences as "SoundOn" and "MusicOn"), the background music and the looping effects.
 * The stand-in engine has no sound output, so playing is silent; what plays is remembered.
 */
public class AudioManager {
	private static AudioManager instance;

	private final MainGame game;
	private final Set<String> music = new HashSet<>();
	private final Set<String> sounds = new HashSet<>();
	private final Set<String> loops = new HashSet<>();
	private boolean soundOn;
	private boolean musicOn;
	private boolean paused;
	private String backgroundMusic;
	private String lastPlayed;

	/** The player of the running game (a new game gets a new player). */
	public static AudioManager getInstance() {
		if (instance == null || instance.game != MainGame.instance) {
			instance = new AudioManager(MainGame.instance);
		}
		return instance;
	}

	private AudioManager(MainGame game) {
		this.game = game;
		soundOn = game.getPreferences().getBoolean("SoundOn", true);
		musicOn = game.getPreferences().getBoolean("MusicOn", true);
	}

	/** Loads music tracks. */
	public void loadMusic(String[] names) {
		for (String name : names) {
			music.add(name);
		}
	}

	/** Loads sound effects. */
	public void loadSounds(String... names) {
		for (String name : names) {
			sounds.add(name);
		}
	}

	public boolean isSoundOn() {
		return soundOn;
	}

	public boolean isMusicOn() {
		return musicOn;
	}

	/** Sound effects on or off; off also stops the looping effects. Saved as "SoundOn". */
	public void setSoundOn(boolean on) {
		soundOn = on;
		if (!on) {
			loops.clear();
		}
		game.getPreferences().putBoolean("SoundOn", on).flush();
	}

	/** Music on or off; the background music stops or starts again with it. Saved as "MusicOn". */
	public void setMusicOn(boolean on) {
		musicOn = on;
		game.getPreferences().putBoolean("MusicOn", on).flush();
	}

	/** Starts the background music, looping; it is heard while music is on and audio is not paused. */
	public void playMusic(String name) {
		backgroundMusic = name;
	}

	/** Plays a sound effect once, if sound is on. */
	public void playSound(String name) {
		if (soundOn && !paused) {
			lastPlayed = name;
		}
	}

	/** Starts a looping sound effect, if sound is on. */
	public void playLoop(String name) {
		if (soundOn) {
			loops.add(name);
		}
	}

	/** Stops a looping sound effect. */
	public void stopLoop(String name) {
		loops.remove(name);
	}

	/** Pauses all audio. */
	public void pauseAll() {
		paused = true;
	}

	/** Resumes the audio paused by pauseAll(). */
	public void resumeAll() {
		paused = false;
	}

	/** Whether this music track or looping effect can be heard now. */
	public boolean isPlaying(String name) {
		if (paused) {
			return false;
		}
		if (name.equals(backgroundMusic)) {
			return musicOn;
		}
		return loops.contains(name);
	}

	/** The last sound effect played once, or null. */
	public String lastPlayed() {
		return lastPlayed;
	}
}
