/* Engine stand-in: a scene that the activity starts, ticks and hands input to. */
package com.orange.entity.scene;

import com.orange.content.SceneBundle;
import com.orange.entity.Entity;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.input.touch.TouchEvent;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.ui.GameActivity;

public class Scene extends Entity {

	private GameActivity mActivity;

	public void onSceneCreate(SceneBundle bundle) {
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return new VertexBufferObjectManager();
	}

	public GameActivity getActivity() { return mActivity; }
	public void setActivity(GameActivity activity) { mActivity = activity; }
	public void startScene(Class<? extends Scene> scene) { mActivity.startScene(scene); }
	public void finish() { mActivity.finishScene(this); }

	public boolean onKeyDown(int keyCode) {
		return false;
	}

	// topmost button first, even while the scene ignores touch
	public boolean onTouch(TouchEvent event, float x, float y) {
		return onTouch(this, event, x, y);
	}

	private static boolean onTouch(Entity entity, TouchEvent event, float x, float y) {
		for (int i = entity.getChildren().size() - 1; i >= 0; i--) {
			Entity child = entity.getChildren().get(i);
			if (child.isVisible() && (onTouch(child, event, x, y) || child instanceof ButtonSprite
					&& !child.isIgnoreTouch() && child.contains(x, y)
					&& ((ButtonSprite) child).onAreaTouched(event, x, y))) {
				return true;
			}
		}
		return false;
	}
}
