/* Engine stand-in: back ease in, then mirrored out. */
package com.orange.util.modifier.ease;

public class EaseBackInOut implements IEaseFunction {

	private static final EaseBackInOut INSTANCE = new EaseBackInOut();

	public static EaseBackInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float p) {
		IEaseFunction in = EaseBackIn.getInstance();
		return p < 0.5f ? in.getPercentage(2 * p) / 2 : 1 - in.getPercentage(2 - 2 * p) / 2;
	}
}
