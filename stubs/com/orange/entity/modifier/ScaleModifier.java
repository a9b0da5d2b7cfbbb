/* Engine stand-in. */
package com.orange.entity.modifier;

import com.orange.entity.Entity;

public class ScaleModifier extends EntityModifier {

	private final float mFromX, mToX, mFromY, mToY;

	public ScaleModifier(float duration, float from, float to, IEntityModifierListener listener) {
		this(duration, from, to, from, to, listener);
	}

	public ScaleModifier(float duration, float fromX, float toX, float fromY, float toY,
			IEntityModifierListener listener) {
		super(duration, listener, null);
		mFromX = fromX;
		mToX = toX;
		mFromY = fromY;
		mToY = toY;
	}

	@Override
	protected void onSet(Entity entity, float p) {
		entity.setScale(value(mFromX, mToX, p), value(mFromY, mToY, p));
	}
}
