/* Engine stand-in; the actions have MotionEvent's values. */
package com.orange.input.touch;

public class TouchEvent {

	public static final int ACTION_DOWN = 0, ACTION_UP = 1;

	private final int mAction;

	public TouchEvent(int action) { mAction = action; }

	public int getAction() { return mAction; }
}
