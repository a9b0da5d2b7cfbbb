/* Engine stand-in; nothing is drawn. */
package com.orange.entity;

import com.orange.entity.modifier.IEntityModifier;

import java.util.ArrayList;
import java.util.List;

public class Entity implements IEntity {

	private float mX, mY, mWidth, mHeight, mScaleX = 1, mScaleY = 1;
	private boolean mVisible = true, mIgnoreTouch;
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<>();
	private final List<IEntityModifier> mModifiers = new ArrayList<>();

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setY(float y) { mY = y; }

	public void setPosition(float x, float y) { mX = x; mY = y; }

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }

	public void setSize(float width, float height) { mWidth = width; mHeight = height; }

	public float getLeftX() { return mX; }
	public float getRightX() { return mX + mWidth; }
	public float getCentreX() { return mX + mWidth / 2; }
	public float getCentreY() { return mY + mHeight / 2; }
	public float getBottomX() { return getRightX(); }
	public float getBottomY() { return mY + mHeight; }
	public void setCentrePosition(float x, float y) { setPosition(x - mWidth / 2, y - mHeight / 2); }
	public void setLeftPosition(float leftX, float y) { setPosition(leftX, y); }
	public void setRightPosition(float rightX, float y) { setPosition(rightX - mWidth, y); }

	// puts the bottom right corner there
	public void setBottomPosition(float x, float bottomY) { setPosition(x - mWidth, bottomY - mHeight); }
	public void setScale(float scale) { setScale(scale, scale); }

	public void setScale(float scaleX, float scaleY) { mScaleX = scaleX; mScaleY = scaleY; }

	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean visible) { mVisible = visible; }
	public boolean isIgnoreTouch() { return mIgnoreTouch; }
	public void setIgnoreTouch(boolean ignoreTouch) { mIgnoreTouch = ignoreTouch; }
	public Entity getParent() { return mParent; }
	public List<Entity> getChildren() { return mChildren; }

	/**
	 * A child that already has a parent is not detached first, so it stays in the old parent's
	 * list too; the engine's attachChild throws an IllegalStateException for such a child.
	 */
	public void attachChild(Entity child) {
		child.mParent = this;
		mChildren.add(child);
	}

	// z is not used
	public void attachChild(Entity child, int z) { attachChild(child); }

	public void detachSelf() {
		if (mParent != null) {
			mParent.mChildren.remove(this);
			mParent = null;
		}
	}

	public void dispose() {
		for (Entity child : new ArrayList<>(mChildren)) {
			child.detachSelf();
		}
		mModifiers.clear();
	}

	public void registerEntityModifier(IEntityModifier modifier) { mModifiers.add(modifier); }

	// x and y in scene coordinates
	public boolean contains(float x, float y) {
		float left = mX, top = mY;
		for (Entity parent = mParent; parent != null; parent = parent.mParent) {
			left += parent.mX;
			top += parent.mY;
		}
		return x >= left && x < left + mWidth && y >= top && y < top + mHeight;
	}

	// over copies: listeners change the lists
	public void onUpdate(float seconds) {
		for (IEntityModifier modifier : new ArrayList<>(mModifiers)) {
			if (modifier.onUpdate(seconds, this)) {
				mModifiers.remove(modifier);
			}
		}
		for (Entity child : new ArrayList<>(mChildren)) {
			child.onUpdate(seconds);
		}
	}
}
