/* Engine stand-in: back ease in, overshoot 1.70158. */
package com.orange.util.modifier.ease;

public class EaseBackIn implements IEaseFunction {

	private static final EaseBackIn INSTANCE = new EaseBackIn();

	public static EaseBackIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float p) {
		return p * p * (2.70158f * p - 1.70158f);
	}
}
