/*
 * Runs the clean-up step: one tap on the bowl pours its oil into the trash can. The tap disables
 * the bowl, adds an oil image at the bowl's position and plays the pour frames. When they stop,
 * control passes to CookieStep7 and the parent layer's btnClick is called. resume sets the
 * background once, guarded by isresume.
 */
package com.zalranex.android_make_chinesefoodtwokf_step;

import android.view.MotionEvent;

import com.zalranex.android_make_chinesefoodtwokf_orther.AnimationBack;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.nodes.Animation;

/**
 * 把碗里的油倒入垃圾桶
 */
public class CookieStep6 extends Step1{
	private MKSprite bowlSprite;
	private MKSprite trashSprite;
	

	public CookieStep6(BaseOperateLayer mOperateParent) {
		super(mOperateParent);
		PATH+="cookie/6/";
		initView();
	}

	private void initView() {
		trashSprite=new MKSprite(mTextureManagerUtil.createTexture(PATH+"trash.png", cacheList));
		trashSprite.setPosition(280, 110);
		// The trash can sits at z-order 3, above the bowl at 2, and the oil image added on tap
		// goes at 5, over both.
		addChild(trashSprite,3);
		bowlSprite=new MKSprite(mTextureManagerUtil.createTexture(PATH+"pour_trash0.png", cacheList));
		bowlSprite.setPosition(490, 315);
		bowlSprite.setTag(100);
		bowlSprite.setOnMKSpriteTouchListener(this);
		addChild(bowlSprite,2);
	}
	
	@Override
	public void onClickUpSprite(final MKSprite sprite, int tag, MotionEvent event) {
		if(tag==100){
			// Disabled so a tap during the pour does not pour again.
			sprite.setEnabled(false);
			MKSprite ms=new MKSprite(mTextureManagerUtil.createTexture(PATH+"oil_trash.png", cacheList));
			ms.setPosition(sprite.getPositionX(), sprite.getPositionY());
			addChild(ms,5);
			// pour_trash2.png is listed twice, so the final pose lasts an extra frame before the
			// callback fires.
			Animation anim2=new Animation(1, 0.8f,
					mTextureManagerUtil.createTexture(PATH+"pour_trash1.png", cacheList),
					mTextureManagerUtil.createTexture(PATH+"pour_trash2.png", cacheList),
					mTextureManagerUtil.createTexture(PATH+"pour_trash2.png", cacheList));
			Animate an2=Animate.make(anim2, true);
			an2.setCallback(new AnimationBack() {
				
				public void onStop(int i) {
					OperateEnd(new CookieStep7(mOperateParent));
					mOperateParent.btnClick();
				}
			});
			sprite.runAction(an2);
		}
	}
	@Override
	public void resume(boolean isNullLayer) {
		if(super.isresume){
			super.isresume=false;
			mOperateParent.getOperate_bg().setTexture(mTextureManagerUtil.createTexture("images/homeUI/bg_2_800.jpg", cacheList));
		}
	}
}
