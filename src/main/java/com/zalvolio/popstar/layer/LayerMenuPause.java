/*
 * A popup layer over the menu scene: the tags choose the dialog image and what the OK button does,
 * while the close button only plays a sound and hands the tags back to scene.onResume. Tag 1 with
 * a second tag is the quit or new-game confirmation; tags 2, 4, 5 and 7 take a gift, record the
 * check-in or drop the SMS gift before resuming; other tags just resume.
 */
package com.zalvolio.popstar.layer;

import com.orange.entity.layer.Layer;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.zalvolio.popstar.res.GameConfig;
import com.zalvolio.popstar.res.UserData;
import com.zalvolio.popstar.scene.SceneMenu;
import com.zalvolio.popstar.utils.SoundManager;

/**
 * @描述：菜单弹出层 (1, 1) 退出 (1, 2) 新游戏 (2, 1) 礼包 3 帮助 4 新手礼包 5 签到 6 排名 7 短信礼包
 */
public class LayerMenuPause extends Layer {

	public LayerMenuPause(SceneMenu scene, int... tags) {
		super(scene.getWidth(), scene.getHeight(), scene);
		VertexBufferObjectManager pVO = scene.getVertexBufferObjectManager();
		AnimatedSprite panel = new AnimatedSprite(0, 0,
				"dialog" + tags[0] + (tags.length > 1 ? "_" + tags[1] : ""), pVO);
		panel.setCentrePosition(getCentreX(), getCentreY());
		ButtonSprite close = new ButtonSprite(0, 0, "btn_close", pVO);
		// Close sits at the panel's top right corner.
		close.setRightPosition(panel.getRightX(), panel.getY());
		close.setOnClickListener((button, x, y) -> {
			SoundManager.playSound("select.mp3");
			scene.onResume(tags);
		});
		ButtonSprite ok = new ButtonSprite(0, 0, "btn_ok", pVO);
		// The OK button is centred one button height above the panel's bottom edge.
		ok.setCentrePosition(panel.getCentreX(), panel.getBottomY() - ok.getHeight());
		ok.setOnClickListener((button, x, y) -> {
			SoundManager.playSound("select.mp3");
			if (tags[0] == 1) {
				// Tag 1 must come with a second tag, which picks quit (1) or new game (any other
				// value).
				if (tags[1] == 1) {
					scene.getActivity().finish();
				} else {
					// A new game resets level and score and saves them with isContinue false, so a
					// later launch finds no game to continue.
					GameConfig.isContinue = false;
					GameConfig.level = 1;
					GameConfig.score = 0;
					UserData.saveData(false, true, true);
					scene.goToFight();
				}
				// Quit and new game leave the menu, so onResume is not called for them.
				return;
			} else if (tags[0] == 2) {
				GameConfig.isShowLibao = false;
				scene.libao.detachSelf();
			} else if (tags[0] == 4) {
				GameConfig.isShowNewLibao = false;
				scene.newLibao.detachSelf();
				scene.share.detachSelf();
			} else if (tags[0] == 5) {
				// Stores today's date as the last check-in, which the menu test reads back through
				// UserData.getDate.
				UserData.saveDate(GameConfig.date);
			} else if (tags[0] == 7) {
				scene.deleteDXLB();
			}
			scene.onResume(tags);
		});
		attachChild(panel);
		attachChild(close);
		attachChild(ok);
	}
}
