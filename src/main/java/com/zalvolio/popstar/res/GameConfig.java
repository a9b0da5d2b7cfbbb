/*
 * Static game state shared by the scenes, popups and save code: progress, the sound switch, which
 * menu gifts and popups still show, and today's date.
 */
package com.zalvolio.popstar.res;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @描述：游戏配置和状态
 */
public class GameConfig {

	// today
	public static String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
	/**
	 * Loaded from the save on continue, or reset to 1 and 0 by a new game.
	 */
	public static int level, score;
	/**
	 * sound gates both effects and music in SoundManager.
	 */
	public static boolean isContinue, continueGame, sound = true;
	// gift, newbie gift, daily check-in, SMS gift, first menu entry
	public static boolean isShowLibao = true, isShowNewLibao = true, isShowDB = true,
			isShowDXLB = true, isFirstEnterMenu = true;
}
