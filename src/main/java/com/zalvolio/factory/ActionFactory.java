/*
 * Builds endless animations by chaining entity modifiers: onFinished wraps a Runnable as a
 * modifier listener, and each loop passes a Runnable that registers its own next step when the
 * current modifier ends. moveY plays a vertical move back and forth a given number of times and
 * then runs a follow-up. The jump and shake loops never stop; the jump-jitter loop stops once the
 * entity leaves the given layer.
 */
package com.zalvolio.factory;

import com.orange.entity.Entity;
import com.orange.entity.IEntity;
import com.orange.entity.layer.Layer;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.entity.modifier.MoveYModifier;
import com.orange.entity.modifier.ScaleModifier;
import com.orange.util.modifier.IModifier;

/**
 * @描述：循环动作
 */
public class ActionFactory {

	/**
	 * Only the finish callback acts; the start callback is left empty.
	 */
	public static IEntityModifierListener onFinished(Runnable next) {
		return new IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				next.run();
			}
		};
	}

	public static void addLoopScaleAction(Entity entity, float fromX, float fromY, float toX, float toY) {
		// Each pass swaps the from and to pairs, so the scale keeps swinging every 0.5 s, for
		// example 1 to 1.2, then 1.2 to 1.
		entity.registerEntityModifier(new ScaleModifier(0.5f, fromX, toX, fromY, toY,
				onFinished(() -> addLoopScaleAction(entity, toX, toY, fromX, fromY))));
	}

	public static void addLoopJump(Entity entity, float x, float y) {
		// The position is reset on every cycle, so the jump always starts from the same (x, y).
		entity.setPosition(x, y);
		moveY(entity, 0.4f, y, y - 30, 2, () -> addLoopJump(entity, x, y));
	}

	public static void addShakeAction(Entity entity, float range) {
		float y = entity.getY();
		// Two moves end back at y, so the y read on the next call is the same starting height.
		moveY(entity, 0.1f, y, y + range, 2, () -> addShakeAction(entity, range));
	}

	// hops, then shakes, while it stays on the layer
	public static void addLoopJumpJitterAction(Entity entity, Layer layer) {
		// Checked only when a cycle restarts, so detaching the entity ends the loop at its next
		// restart.
		if (entity.getParent() == layer) {
			float y = entity.getY();
			// Rises 40 over 0.3 s and comes back, then six 0.05 s moves of 8 down and up; both
			// counts are even, so each cycle ends at y.
			moveY(entity, 0.3f, y, y - 40, 2, () -> moveY(entity, 0.05f, y, y + 8, 6,
					() -> addLoopJumpJitterAction(entity, layer)));
		}
	}

	// times moves between from and to, then next
	private static void moveY(Entity entity, float duration, float from, float to, int times, Runnable next) {
		// With times 2 it moves from to to, calls itself with the ends swapped and times 1, moves
		// back, then runs next; an even count ends where it began.
		entity.registerEntityModifier(new MoveYModifier(duration, from, to, onFinished(
				times > 1 ? () -> moveY(entity, duration, to, from, times - 1, next) : next), null));
	}
}
