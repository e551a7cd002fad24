/*
 * Runs the second cookie step: the player drags a spoon onto a plate six times. Each release
 * inside the plate places an uncooked cookie at the next slot of a three-by-two grid. After the
 * sixth cookie the spoon is disabled and the step hands over to CookieStep3.
 */
package com.zalranex.android_make_chinesefoodtwokf_step;

import android.view.MotionEvent;

import com.zalranex.android_make_chinesefoodtwokf.HomeActivity;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYPoint;

public class CookieStep2 extends Step1 {
	private MKSprite plateSprite;
	private MKSprite ladleSprite;

	/**
	 * Slot coordinates: indices 0 to 2 form the top row at y 300 and indices 3 to 5 the bottom row
	 * at y 160, each row at x 240, 380 and 520.
	 */
	private int[] pX = { 240, 380, 520, 240, 380, 520 };
	private int[] pY = { 300, 300, 300, 160, 160, 160 };

	private int number = 0;

	private Sound addSound;

	public CookieStep2(BaseOperateLayer mOperateParent) {
		super(mOperateParent);
		// The cookie/2 subfolder must be appended before initView loads the plate and spoon
		// textures.
		PATH += "cookie/2/";
		addSound = mAudio.newSound("sounds/add.mp3");
		initView();
	}

	private void initView() {
		plateSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH + "cook_plate.png", cacheList));
		plateSprite.setPosition(390f, 230f);
		addChild(plateSprite, 2);
		limitRect = plateSprite.getBoundingBoxRelativeToWorld();

		ladleSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH + "cookie_spoon.png", cacheList), true);
		ladleSprite.setPosition(720f, 260f);
		ladleSprite.setTag(100);
		ladleSprite.setOnMKSpriteTouchListener(this);
		addChild(ladleSprite, 3);
	}

	@Override
	public void resume(boolean isNullLayer) {
		if (isresume) {
			isresume = false;
			mOperateParent.getOperate_bg().setTexture(mTextureManagerUtil.createTexture("images/homeUI/bg_3_800.jpg", cacheList));

		}
	}

	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
		if (tag == 100) {
			// The spoon snaps back to its start on every release. The touch point, converted from
			// screen to GL coordinates, decides whether a cookie is placed.
			ladleSprite.setPosition(720f, 260f);
			WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
			if (limitRect.containsPoint(point)) {
				MKSprite modle = new MKSprite(mTextureManagerUtil.createTexture(PATH + "cookie_uncook.png", cacheList));
				modle.setPosition(pX[number], pY[number]);
				addChild(modle, 5);
				number++;
				HomeActivity.playSound(addSound, HomeActivity.soundVoice);
			}
		}
		// Once the sixth cookie is placed, number moves to 7, so the slot index never reaches 6
		// and the hand-off runs once.
		if (number == 6) {
			number++;
			ladleSprite.setEnabled(false);
			OperateEnd(new CookieStep3(mOperateParent));
		}
	}

	@Override
	public void End() {
		super.End();
		if (addSound != null) {
			addSound.dispose();
		}
	}

}
