/* Engine stand-in: a sprite sized by its image; nothing is drawn. */
package com.orange.entity.sprite;

import android.graphics.Bitmap;

import com.orange.entity.Entity;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.res.RegionRes;

public class AnimatedSprite extends Entity {

	public AnimatedSprite(float x, float y, Bitmap region, VertexBufferObjectManager vbom) {
		setPosition(x, y);
		setSize(region.getWidth(), region.getHeight());
	}

	public AnimatedSprite(float x, float y, String name, VertexBufferObjectManager vbom) {
		this(x, y, RegionRes.getRegion(name), vbom);
	}

	/**
	 * Empty in this stub; the engine's animate steps through frames.
	 */
	public void animate(long frameMillis) {
	}
}
