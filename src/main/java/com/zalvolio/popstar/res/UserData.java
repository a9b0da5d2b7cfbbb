/*
 * Keeps progress in the private SharedPreferences file userdata. init must run first, since every
 * method uses sp, and it copies the saved isContinue flag into GameConfig. Level and score are
 * written from GameConfig only when asked and read back with defaults 1 and 0.
 */
package com.zalvolio.popstar.res;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @描述：存档
 */
public class UserData {

	private static SharedPreferences sp;

	public static void init(Context context) {
		sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
		GameConfig.isContinue = sp.getBoolean("isContinue", false);
	}

	/**
	 * isContinue is always written, while level and score are written only when their flags are
	 * set.
	 */
	public static void saveData(boolean isContinue, boolean saveLevel, boolean saveScore) {
		SharedPreferences.Editor editor = sp.edit().putBoolean("isContinue", isContinue);
		if (saveLevel) {
			editor.putInt("level", GameConfig.level);
		}
		if (saveScore) {
			editor.putInt("score", GameConfig.score);
		}
		// apply writes to disk in the background, but the getters see the new values at once.
		editor.apply();
	}

	public static int getLevel() {
		return sp.getInt("level", 1);
	}

	public static int getScore() {
		return sp.getInt("score", 0);
	}

	// the last check-in
	public static String getDate() {
		// Empty when no check-in was ever saved.
		return sp.getString("date", "");
	}

	public static void saveDate(String date) {
		sp.edit().putString("date", date).apply();
	}
}
