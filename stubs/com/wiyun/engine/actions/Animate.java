/*
 * Stand-in for WiEngine's Animate (the engine is not served by any registry): shows an Animation's
 * frames on a sprite, each for its delay; with restoreOriginalFrame the sprite gets its texture back
 * at the end.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class Animate extends IntervalAction {
	private final Animation animation;
	private final boolean restoreOriginalFrame;
	private Texture2D original;

	private Animate(Animation animation, boolean restoreOriginalFrame) {
		super(total(animation));
		this.animation = animation;
		this.restoreOriginalFrame = restoreOriginalFrame;
	}

	private static float total(Animation animation) {
		float d = 0;
		for (int i = 0; i < animation.getFrameCount(); i++)
			d += animation.getDelay(i);
		return d;
	}

	public static Animate make(Animation animation) {
		return new Animate(animation, false);
	}

	public static Animate make(Animation animation, boolean restoreOriginalFrame) {
		return new Animate(animation, restoreOriginalFrame);
	}

	@Override
	protected void onStart() {
		original = ((Sprite) target).getTexture();
	}

	@Override
	protected void update(float t) {
		float time = t * getDuration();
		int i = 0;
		while (i < animation.getFrameCount() - 1 && time >= animation.getDelay(i)) {
			time -= animation.getDelay(i);
			i++;
		}
		((Sprite) target).setTexture(animation.getFrame(i));
	}

	@Override
	public void stop() {
		if (restoreOriginalFrame)
			((Sprite) target).setTexture(original);
		super.stop();
	}
}
