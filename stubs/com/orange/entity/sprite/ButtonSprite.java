/* Engine stand-in: a touch down and up on the button clicks it. */
package com.orange.entity.sprite;

import com.orange.input.touch.TouchEvent;
import com.orange.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends AnimatedSprite {

	public interface OnClickListener {

		void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	private OnClickListener mListener;
	private boolean mPressed;

	public ButtonSprite(float x, float y, String name, VertexBufferObjectManager vbom) {
		super(x, y, name, vbom);
	}

	public void setOnClickListener(OnClickListener listener) {
		mListener = listener;
	}

	public boolean onAreaTouched(TouchEvent event, float x, float y) {
		if (event.getAction() == TouchEvent.ACTION_DOWN) {
			mPressed = true;
		} else if (mPressed && event.getAction() == TouchEvent.ACTION_UP) {
			mPressed = false;
			// This throws when no listener is set, whereas the engine's ButtonSprite skips a null
			// listener.
			mListener.onClick(this, x - getX(), y - getY());
		}
		return true;
	}
}
