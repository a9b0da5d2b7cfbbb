/*
 * Falling-star effect for the menu: one shared instance attaches star sprites to a layer and moves
 * each one from just above the top to the layer's bottom, then restarts it at a new random x when
 * it lands. The stars loop until they are detached or their modifiers are dropped.
 */
package com.zalvolio.popstar.utils;

import com.orange.entity.layer.Layer;
import com.orange.entity.modifier.MoveYModifier;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.zalvolio.factory.ActionFactory;

import java.util.Random;

/**
 * @描述：粒子特效
 */
public class ParticleManager {

	private static final ParticleManager INSTANCE = new ParticleManager();
	private final Random random = new Random();

	public static ParticleManager getInstance() {
		return INSTANCE;
	}

	// stars that fall down the menu, again and again
	public void createMenuParticle(Layer layer, int count, VertexBufferObjectManager vbom) {
		for (int i = 0; i < count; i++) {
			AnimatedSprite star = new AnimatedSprite(0, 0, "particle_star", vbom);
			layer.attachChild(star);
			fall(star, layer);
		}
	}

	private void fall(AnimatedSprite star, Layer layer) {
		// x falls in [0, width - star width), so the whole star stays inside the layer; the y of 0
		// is replaced by the modifier on its first update.
		star.setPosition(random.nextFloat() * (layer.getWidth() - star.getWidth()), 0);
		// A duration of 2 to 5 s, drawn anew for each fall, keeps the stars out of step with one
		// another.
		star.registerEntityModifier(new MoveYModifier(2 + random.nextFloat() * 3, -star.getHeight(),
				layer.getHeight(), ActionFactory.onFinished(() -> fall(star, layer)), null));
	}
}
