/*
 * Robolectric tests that drive the menu through MainActivity as a user would. Each test launches
 * the activity with chosen GameConfig flags, taps scene coordinates or presses back, advances the
 * main looper so the scene ticks its animations, and then checks scenes, popups, flags and saved
 * data.
 */
package com.zalvolio.popstar.scene;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.zalvolio.popstar.MainActivity;
import com.zalvolio.popstar.res.GameConfig;
import com.zalvolio.popstar.res.UserData;
import com.zalvolio.popstar.utils.SoundManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SceneMenuTest {

	private MainActivity activity;

	/**
	 * GameConfig is static and earlier tests change it, so sound and every gift flag are set to
	 * true again here; first decides whether the check-in popup and first-entry flag are on.
	 */
	private SceneMenu launch(boolean first) {
		// Every data source becomes a 600 s track that is ready without delay, so prepare and
		// start in playBGM succeed.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		GameConfig.sound = GameConfig.isShowLibao = GameConfig.isShowNewLibao = GameConfig.isShowDXLB = true;
		GameConfig.isShowDB = GameConfig.isFirstEnterMenu = first;
		activity = Robolectric.setupActivity(MainActivity.class);
		idle();
		return (SceneMenu) activity.getScene();
	}

	private SceneMenu launchSaved() {
		// commit writes the save before launch, so UserData.init reads isContinue true, and a
		// later continue reads level 3 and score 1200.
		RuntimeEnvironment.getApplication().getSharedPreferences("userdata", 0).edit()
				.putBoolean("isContinue", true).putInt("level", 3).putInt("score", 1200).commit();
		return launch(false);
	}

	private void idle() {
		// One second of looper time, about 60 ticks at 16 ms each, lets popups and scene changes
		// finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	// scene (x, y) on the 320 x 470 px window
	private void tap(float x, float y) {
		for (int action = 0; action < 2; action++) {
			// Actions 0 and 1 are down and up, so each tap clicks the button under it; scene (360,
			// 640) becomes window (160, 235), which GameActivity scales back.
			activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * 320 / 720, y * 470 / 1280, 0));
		}
		idle();
	}

	private void back() {
		// The back key must be handled by the activity.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		idle();
	}

	@Test
	public void launchShowsMenuAndOpensCheckInOncePerDay() {
		SceneMenu menu = launch(true);
		// background, 5 stars, 12 buttons and icons, 2 popups
		assertEquals(20, menu.getChildren().get(0).getChildren().size());
		// The gift icon takes no touches while the check-in popup is open.
		assertTrue(menu.libao.isIgnoreTouch());
		tap(360, 880); // check-in OK
		// A second launch on the same day finds the saved date and opens no check-in popup.
		assertNull(launch(true).layerPause);
	}

	@Test
	public void startWithoutSavedGame() {
		launch(false);
		// With no saved game the start button goes straight to the fight with the score saved as
		// 0.
		tap(360, 640);
		assertTrue(activity.getScene() instanceof SceneFight);
		assertEquals(0, UserData.getScore());
	}

	@Test
	public void startWithSavedGameAsks() {
		SceneMenu menu = launchSaved();
		// With a saved game, start first asks for confirmation; close dismisses it, and OK on the
		// second try starts a new game from level 1.
		tap(360, 640);
		tap(590, 370); // close
		assertNull(menu.layerPause);
		tap(360, 640);
		tap(360, 880); // OK
		assertTrue(activity.getScene() instanceof SceneFight);
		assertFalse(GameConfig.isContinue);
		assertEquals(1, UserData.getLevel());
	}

	@Test
	public void continueLoadsSavedGame() {
		launchSaved();
		// Continue loads the saved level and score into GameConfig.
		tap(100, 690);
		assertTrue(activity.getScene() instanceof SceneFight);
		assertEquals(3, GameConfig.level);
		assertEquals(1200, GameConfig.score);
	}

	@Test
	public void soundButtonsPauseAndPlayMusic() throws Exception {
		launch(false);
		// bgm is private, so reflection reads the current player.
		Field bgm = SoundManager.class.getDeclaredField("bgm");
		bgm.setAccessible(true);
		tap(65, 145);
		assertFalse(GameConfig.sound || ((MediaPlayer) bgm.get(null)).isPlaying());
		// The second tap turns sound on, and playBGM makes a new player, so bgm is read again.
		tap(65, 145);
		assertTrue(((MediaPlayer) bgm.get(null)).isPlaying());
	}

	@Test
	public void popupOkTakesGiftsAndChecksIn() {
		SceneMenu menu = launch(false);
		// Opens four popups in turn and accepts each; together their OK buttons take both gifts,
		// record the check-in and drop the SMS gift.
		for (float[] button : new float[][] {{600, 1160}, {626, 806}, {400, 850}, {310, 790}}) {
			tap(button[0], button[1]);
			tap(360, 880); // OK
		}
		tap(310, 790); // gone
		assertTrue(menu.newLibao.getParent() == null && menu.share.getParent() == null && menu.libao.getParent() == null);
		assertFalse(GameConfig.isShowLibao || GameConfig.isShowNewLibao || GameConfig.isShowDXLB);
		assertEquals(GameConfig.date, UserData.getDate());
		// No SMS popup remains and the scene takes touches again.
		assertFalse(menu.duanxinLayer != null || menu.isIgnoreTouch());
	}

	@Test
	public void backOpensExitPopupWhoseOkQuits() {
		SceneMenu menu = launch(false);
		back();
		// The exit popup is opened only once, so OK on it finishes the activity.
		back(); // the exit popup stays
		assertEquals(1, menu.layerPauseCount);
		tap(360, 880);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backClosesShownPopups() {
		SceneMenu menu = launch(false);
		// Each popup must block the rank button under it, and a back press while it closes must
		// not reopen it or leave touch blocked.
		for (float[] button : new float[][] {{165, 145}, {310, 790}}) { // help, SMS gift
			tap(button[0], button[1]);
			tap(540, 845); // rank under it
			assertEquals(1, menu.layerPauseCount);
			// Not idled, so the popup is still closing when the next tap arrives.
			activity.dispatchKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_BACK));
			tap(button[0], button[1]); // again while it slides out
			// This back must still be handled; afterwards no popup remains and the scene accepts
			// touch.
			back();
		}
		assertFalse(menu.layerPause != null || menu.duanxinLayer != null || menu.isIgnoreTouch());
	}
}
