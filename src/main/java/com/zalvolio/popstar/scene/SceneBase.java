/*
 * Base for the game's scenes: onResume does nothing by default, and deleteDXLB only clears the
 * isShowDXLB flag, so scenes add their own handling.
 */
package com.zalvolio.popstar.scene;

import com.orange.entity.scene.Scene;
import com.zalvolio.popstar.res.GameConfig;

/**
 * @描述：场景基类
 */
public class SceneBase extends Scene {

	public void onResume(int... tags) {
	}

	public void deleteDXLB() {
		GameConfig.isShowDXLB = false;
	}
}
