/* Engine stand-in: a 720 x 1280 scene in a plain View, ticked 60 times a second. */
package com.orange.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.orange.content.SceneBundle;
import com.orange.entity.scene.Scene;
import com.orange.input.touch.TouchEvent;
import com.orange.res.RegionRes;

import java.util.ArrayList;
import java.util.List;

public class GameActivity extends Activity implements Runnable {

	private final List<Scene> mScenes = new ArrayList<>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RegionRes.setContext(this);
		setContentView(new View(this));
		mTime = SystemClock.uptimeMillis();
		mHandler.post(this);
	}

	@Override
	protected void onDestroy() {
		mHandler.removeCallbacks(this);
		super.onDestroy();
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		getScene().onUpdate((now - mTime) / 1000f);
		mTime = now;
		mHandler.postDelayed(this, 16);
	}

	public Scene getScene() {
		return mScenes.get(mScenes.size() - 1);
	}

	public void startScene(Class<? extends Scene> cls) {
		try {
			Scene scene = cls.newInstance();
			scene.setActivity(this);
			scene.setSize(720, 1280);
			scene.onSceneCreate(new SceneBundle());
			mScenes.add(scene);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public void finishScene(Scene scene) {
		mScenes.remove(scene);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return getScene().onTouch(new TouchEvent(event.getAction()),
				event.getX() * 720 / getWindow().getDecorView().getWidth(),
				event.getY() * 1280 / getWindow().getDecorView().getHeight());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return getScene().onKeyDown(keyCode) || super.onKeyDown(keyCode, event);
	}
}
