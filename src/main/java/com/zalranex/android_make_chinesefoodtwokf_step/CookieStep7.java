/*
 * Final cookie step. It shows the finished cookies, and releasing a tap on them sets the cookie
 * decoration screen as the operate layer's next layer. On the first resume it swaps the operate
 * background to bg7.
 */
package com.zalranex.android_make_chinesefoodtwokf_step;

import android.view.MotionEvent;

import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.zalranex.android_make_chinesefoodtwokf_layer.CookieDecorationLayer;

/**
 * The fried cookies on their plate; a tap on them moves on to the decoration.
 */
public class CookieStep7 extends Step1 {
	private MKSprite cookiesSprite;

	public CookieStep7(BaseOperateLayer mOperateParent) {
		super(mOperateParent);
		// Appended to Step1's root, this gives images/indgredients/cookie/7/.
		PATH += "cookie/7/";
		initView();
	}

	private void initView() {
		cookiesSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH + "cookies.png", cacheList));
		cookiesSprite.setPosition(400, 220);
		// Tag 100 is what onClickUpSprite matches.
		cookiesSprite.setTag(100);
		cookiesSprite.setOnMKSpriteTouchListener(this);
		addChild(cookiesSprite, 2);
	}

	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
		if (tag == 100) {
			// The sprite is disabled so a second tap cannot hand over the decoration layer again.
			sprite.setEnabled(false);
			OperateEndToDecoration(new CookieDecorationLayer());
		}
	}

	@Override
	public void resume(boolean isNullLayer) {
		// isresume makes the background swap happen on the first resume only.
		if (isresume) {
			isresume = false;
			mOperateParent.getOperate_bg().setTexture(mTextureManagerUtil.createTexture("images/background/bg7.jpg", cacheList));
		}
	}
}
