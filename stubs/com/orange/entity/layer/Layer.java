/* Engine stand-in. */
package com.orange.entity.layer;

import com.orange.entity.Entity;
import com.orange.entity.scene.Scene;

public class Layer extends Entity {

	public Layer(float width, float height, Scene scene) {
		setSize(width, height);
	}
}
