/*
 * Plays short effects through one SoundPool and looping background music through a MediaPlayer,
 * both read from assets and both silent while GameConfig.sound is false. init must run before any
 * play call: it keeps the application context and loads every file under assets/sound into the
 * pool, keyed by file name.
 */
package com.zalvolio.popstar.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.zalvolio.popstar.res.GameConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * @描述：音效和背景音乐
 */
public class SoundManager {

	private static Context context;
	private static final SoundPool pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	private static final Map<String, Integer> sounds = new HashMap<>();
	private static MediaPlayer bgm;

	// loads assets/sound once
	public static void init(Context c) {
		context = c.getApplicationContext();
		// Loaded once per process: the static map outlives the activity, so a later init only
		// refreshes the context.
		if (!sounds.isEmpty()) {
			return;
		}
		try {
			for (String name : context.getAssets().list("sound")) {
				try (AssetFileDescriptor fd = context.getAssets().openFd("sound/" + name)) {
					// Stores the pool's sample id under the bare file name, such as select.mp3,
					// which playSound uses to look it up.
					sounds.put(name, pool.load(fd, 1));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void playSound(String name) {
		if (GameConfig.sound) {
			pool.play(sounds.get(name), 1, 1, 0, 0, 1);
		}
	}

	public static void playBGM() {
		if (GameConfig.sound) {
			// Releases the earlier player so that turning sound back on does not leave two tracks
			// playing.
			if (bgm != null) {
				bgm.release();
			}
			bgm = new MediaPlayer();
			try (AssetFileDescriptor fd = context.getAssets().openFd("bgm.mp3")) {
				bgm.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				bgm.setLooping(true);
				// prepare blocks until the player is ready, so start can follow at once.
				bgm.prepare();
				bgm.start();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public static void pauseBGM() {
		// The player is kept; the next playBGM replaces it with a new one instead of resuming this
		// one.
		if (bgm != null) {
			bgm.pause();
		}
	}
}
