/*
 * Takes the decorated dish container and the loose sprites from the decoration screen and moves
 * them onto this layer, above a background. It then turns on touch and shows the interstitial.
 * Each touch that lands on a visible child of the container adds a bite sprite at the touch point.
 */
package com.zalranex.android_make_chinesefoodtwokf_layer;

import android.view.MotionEvent;

import com.make.framework.layers.BaseLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.sprtite.extend.OnMKSpriteTouchListener;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;
import com.zalranex.android_make_chinesefoodtwokf_ad.MoPubViewFull;

import java.util.ArrayList;

/**
 * Eat screen: the decorated dish; each tap on it takes a bite. The finished dish shows the
 * interstitial ad.
 */
public class RiceEatLayer extends BaseLayer implements OnMKSpriteTouchListener {

	/**
	 * The container whose children are tested for hits; bites are added into it.
	 */
	protected Sprite eatSprite;
	protected Texture2D blurTexture;

	public RiceEatLayer(Sprite eatSprite, Texture2D blurTexture, Texture2D bg, ArrayList<MKSprite> nolists) {
		this.eatSprite = eatSprite;
		this.blurTexture = blurTexture;
		Sprite bgSprite = Sprite.make(bg);
		bgSprite.setAnchor(0, 0);
		bgSprite.setPosition(0, 0);
		addChild(bgSprite, -1);
		// the sprites outside the container (bowl, chopsticks) come along below the dish
		for (MKSprite sprite : nolists) {
			// Each sprite is taken off its old parent before it is added here.
			if (sprite.getParent() != null)
				sprite.getParent().removeChild(sprite, false);
			// Loose sprites go at z 0, below the dish container at z 1.
			addChild(sprite, 0);
		}
		if (eatSprite.getParent() != null)
			eatSprite.getParent().removeChild(eatSprite, false);
		addChild(eatSprite, 1);
		setTouchEnabled(true);
		// Asks for the interstitial as soon as the eat screen is built.
		MoPubViewFull.getInstance().showad();
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Converts the touch from Android's y-down coordinates to the engine's GL coordinates.
		WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
		// Earlier bites are children of the container too, so tapping one adds another. The loop
		// breaks right after adding, so it does not carry on over the list it just changed, and
		// each touch adds at most one bite.
		for (Node food : eatSprite.getChildren()) {
			if (food.isVisible() && food.getBoundingBoxRelativeToWorld().containsPoint(point)) {
				Sprite bite = Sprite.make(blurTexture);
				bite.setPosition(point.x, point.y);
				eatSprite.addChild(bite, 10);
				break;
			}
		}
		// Returns true on every touch, including misses.
		return true;
	}

	@Override
	public void onClickDownSprite(MKSprite mkSprite, int sign, MotionEvent event) {
	}

	@Override
	public void onMoveSprite(MKSprite sprite, int tag, int count, MotionEvent event) {
	}

	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
	}
}
