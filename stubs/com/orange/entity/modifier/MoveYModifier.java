/* Engine stand-in. */
package com.orange.entity.modifier;

import com.orange.entity.Entity;
import com.orange.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends EntityModifier {

	private final float mFromY, mToY;

	public MoveYModifier(float duration, float fromY, float toY, IEntityModifierListener listener,
			IEaseFunction ease) {
		super(duration, listener, ease);
		mFromY = fromY;
		mToY = toY;
	}

	@Override
	protected void onSet(Entity entity, float p) {
		entity.setY(value(mFromY, mToY, p));
	}
}
