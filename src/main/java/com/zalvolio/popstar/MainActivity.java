/*
 * Game entry activity: loads saved progress and the sound assets, starts the looping music and
 * opens the menu scene; the music is paused when the activity is destroyed.
 */
package com.zalvolio.popstar;

import android.os.Bundle;

import com.orange.ui.GameActivity;
import com.zalvolio.popstar.res.UserData;
import com.zalvolio.popstar.scene.SceneMenu;
import com.zalvolio.popstar.utils.SoundManager;

/**
 * @描述：游戏入口
 */
public class MainActivity extends GameActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both managers must be ready before playBGM or any scene uses them.
		UserData.init(this);
		SoundManager.init(this);
		SoundManager.playBGM();
		startScene(SceneMenu.class);
	}

	@Override
	protected void onDestroy() {
		SoundManager.pauseBGM();
		super.onDestroy();
	}
}
