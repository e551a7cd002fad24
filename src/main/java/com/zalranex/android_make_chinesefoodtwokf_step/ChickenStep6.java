/*
 * Runs a chicken cooking step: a pot sits over a fire animation that loops forever, and a
 * draggable bowl starts the sequence when it is released. Releasing the bowl hides it and plays a
 * one-shot wand animation. The animation's stop callback reveals the seasoned food and adds a
 * ladle, so the ladle exists only after that callback. Stirring the ladle over the food then swaps
 * the food texture in three stages before control passes to the decoration layer.
 */
package com.zalranex.android_make_chinesefoodtwokf_step;

import android.view.MotionEvent;

import com.zalranex.android_make_chinesefoodtwokf.HomeActivity;
import com.zalranex.android_make_chinesefoodtwokf_layer.ChickenDecorationLayer;
import com.zalranex.android_make_chinesefoodtwokf_orther.AnimationBack;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.make.framework.sprtite.extend.MKRectLimitSprite;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.nodes.Animation;

public class ChickenStep6 extends Step1 {
	private MKSprite potSprite;
	private MKSprite fireSprite;
	private MKSprite caiInPot;// 接受菜
	private MKSprite dianFengSprite;
	private MKSprite animSprite;// 动画精灵
	private MKRectLimitSprite dWanSprite;
	private MKRectLimitSprite ladleSprite;

	private Sound waterSound;
	private Sound rotateSound;

	/**
	 * Cleared after the third stir stage, so the stage swap and the hand-off to decoration run
	 * only once even if moves keep arriving.
	 */
	private boolean isrotate = true;
	private int number = 0;
	/**
	 * Next food frame to show; it starts at 1, and the step ends once it passes 3.
	 */
	private int caiIndex = 1;

	public ChickenStep6(BaseOperateLayer mOperateParent) {
		super(mOperateParent);
		initView();
	}

	private void initView() {
		waterSound = mAudio.newSound("sounds/add_liquid.mp3");
		rotateSound = mAudio.newSound("sounds/mix.mp3");

		potSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH + "noodles/emptypan.png", cacheList));
		potSprite.setPosition(465f, 190f);
		addChild(potSprite, 2);
		// The pot's world bounds become the shared limit rectangle for the bowl and, later, the
		// ladle, so it must be set before either is built.
		limitRect = potSprite.getBoundingBoxRelativeToWorld();

		fireSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH + "noodles/fire0.png", cacheList));
		fireSprite.setPosition(410f, 140f);
		// Z-order 1 keeps the fire drawn behind the pot at 2; the food at 4 sits above both.
		addChild(fireSprite, 1);

		// 火焰动画
		Animation anim = new Animation(0, 0.2f, mTextureManagerUtil.createTexture(PATH + "noodles/fire0.png", cacheList),
				mTextureManagerUtil.createTexture(PATH + "noodles/fire1.png", cacheList),
				mTextureManagerUtil.createTexture(PATH + "noodles/fire2.png", cacheList));
		Animate an = Animate.make(anim);
		fireSprite.runActionForever(an);

		caiInPot = new MKSprite(mTextureManagerUtil.createTexture(PATH + "chicken/ccc4.png", cacheList));
		caiInPot.setPosition(400f, 200f);
		addChild(caiInPot, 4);

		dWanSprite = new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH + "chicken/dwan.png", cacheList),
				limitRect, true);
		dWanSprite.setPosition(136f, 100f);
		dWanSprite.savePosition();
		// Tag 100 is what onClickUpSprite matches to start the seasoning sequence.
		dWanSprite.setTag(100);
		dWanSprite.setOnMKSpriteTouchListener(this);
		addChild(dWanSprite, 3);
	}

	@Override
	public void resume(boolean isNullLayer) {
		// The flag makes the background swap happen only on the first resume.
		if (isresume) {
			isresume = false;
			mOperateParent.getOperate_bg().setTexture(mTextureManagerUtil.createTexture("images/background/bg4.jpg", cacheList));
		}
	}

	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
		switch (tag) {
		case 100:
			// Disabling the bowl stops this branch from running a second time, so the seasoned
			// sprite, the wand and the callback are created once.
			sprite.setEnabled(false);
			sprite.setVisible(false);
			dianFengSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH + "chicken/foodc1.png", cacheList));
			dianFengSprite.setPosition(400f, 200f);
			// Kept hidden until the wand animation finishes.
			dianFengSprite.setVisible(false);
			addChild(dianFengSprite, 4);

			animSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH + "chicken/wand1.png", cacheList));
			animSprite.setPosition(400f, 300f);
			addChild(animSprite, 4);
			// 魔法棒动画
			Animation anim = new Animation(0, 1.8f, mTextureManagerUtil.createTexture(PATH + "chicken/wand1.png", cacheList),
					mTextureManagerUtil.createTexture(PATH + "chicken/wand2.png", cacheList),
					mTextureManagerUtil.createTexture(PATH + "chicken/wand3.png", cacheList));
			Animate an = Animate.make(anim, true);
			an.setCallback(new AnimationBack() {

				@Override
				public void onStop(int state) {
					// Runs when the wand animation stops: it reveals the result, drops the wand
					// and gives the player the ladle.
					dianFengSprite.setVisible(true);
					animSprite.setVisible(false);
					startStir();
				}
			});
			animSprite.runAction(an);
			HomeActivity.playSound(waterSound, 1);
			break;
		}
	}

	@Override
	public void End() {
		super.End();
	}

	@Override
	public void OperateEnd(StepLayer nextStep) {
		super.OperateEnd(nextStep);
	}

	@Override
	public void onClickDownSprite(MKSprite sprite, int tag, MotionEvent event) {
		super.onClickDownSprite(sprite, tag, event);
	}

	@Override
	public void onMoveSprite(MKSprite sprite, int tag, int count, MotionEvent event) {
		// Only the ladle (tag 105, set in startStir) drives stirring, and only while its bounds
		// overlap the food.
		if (tag == 105) {
			if (sprite.getBoundingBoxRelativeToWorld().isIntersect(caiInPot.getBoundingBoxRelativeToWorld())) {
				if (count == 1) {
					dianFengSprite.setVisible(false);
					caiInPot.setTexture(mTextureManagerUtil.createTexture(PATH + "chicken/foodc1.png", cacheList));
					HomeActivity.playSound(rotateSound, 1);
				}
				// With the count passed in, frames change at 5, 10 and 15. Count 5 shows foodc1
				// and caiIndex becomes 2, count 10 shows foodc2 and it becomes 3, and count 15
				// shows foodc3 and it becomes 4, which ends the step.
				if (count % 5 == 0) {
					if (isrotate) {
						caiInPot.setTexture(mTextureManagerUtil.createTexture(PATH + "chicken/foodc" + caiIndex + ".png", cacheList));
						caiIndex++;
						if (caiIndex > 3) {
							isrotate = false;
							OperateEndToDecoration(new ChickenDecorationLayer());
						}
					}
				}
				// The mix sound repeats every tenth counted move while the ladle overlaps the
				// food.
				if (count % 10 == 0) {
					HomeActivity.playSound(rotateSound, 1);
				}
			}

		}
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		return super.wyTouchesMoved(event);
	}

	/**
	 * 搅拌
	 */
	private void startStir() {
		// Uses the same limit rectangle as the bowl; z-order 10 draws the ladle above everything
		// else in this step.
		this.ladleSprite = new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH + "rice/1/spoon.png", cacheList), limitRect, false);
		ladleSprite.setTag(105);
		ladleSprite.setPosition(450f, 240f);
		ladleSprite.setOnMKSpriteTouchListener(this);
		addChild(ladleSprite, 10);
	}
}
