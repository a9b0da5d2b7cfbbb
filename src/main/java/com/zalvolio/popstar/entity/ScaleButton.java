/*
 * A button that shrinks to 90% while pressed and returns to full size on any other touch action,
 * then lets ButtonSprite handle the click as usual.
 */
package com.zalvolio.popstar.entity;

import com.orange.entity.sprite.ButtonSprite;
import com.orange.input.touch.TouchEvent;
import com.orange.opengl.vbo.VertexBufferObjectManager;

/**
 * @描述：按下时缩小一点的按钮
 */
public class ScaleButton extends ButtonSprite {

	/**
	 * The name is passed on to ButtonSprite unchanged.
	 */
	public ScaleButton(float x, float y, String name, VertexBufferObjectManager vbom) {
		super(x, y, name, vbom);
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float x, float y) {
		// Any action other than down, such as up, restores scale 1.
		setScale(event.getAction() == TouchEvent.ACTION_DOWN ? 0.9f : 1f);
		return super.onAreaTouched(event, x, y);
	}
}
