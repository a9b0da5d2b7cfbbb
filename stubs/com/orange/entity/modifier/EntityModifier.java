/* Engine stand-in. */
package com.orange.entity.modifier;

import com.orange.entity.Entity;
import com.orange.entity.IEntity;
import com.orange.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier implements IEntityModifier {

	private final float mDuration;
	private float mElapsed;
	private final IEntityModifierListener mListener;
	private final IEaseFunction mEase;

	protected EntityModifier(float duration, IEntityModifierListener listener, IEaseFunction ease) {
		mDuration = duration;
		mListener = listener;
		mEase = ease;
	}

	// p: share of the way, exactly 1 at the end
	protected abstract void onSet(Entity entity, float p);

	protected static float value(float from, float to, float p) {
		return p == 1 ? to : from + (to - from) * p;
	}

	@Override
	public boolean onUpdate(float seconds, IEntity item) {
		if (mElapsed == 0) {
			mListener.onModifierStarted(this, item);
		}
		mElapsed = Math.min(mElapsed + seconds, mDuration);
		float p = mElapsed / mDuration;
		onSet((Entity) item, p == 1 || mEase == null ? p : mEase.getPercentage(p));
		if (p == 1) {
			mListener.onModifierFinished(this, item);
		}
		return p == 1;
	}
}
