/*
 * Runs the shaping step: six cookies sit in a three-by-two grid on the pan. Each tap moves a
 * cookie to the cup and plays a four-frame pressing animation there. When that animation ends, the
 * cookie is hidden and a plated picture is added. All six cookies stay disabled while one
 * animates, so they are shaped one at a time, and after the sixth, control passes to CookieStep5.
 */
package com.zalranex.android_make_chinesefoodtwokf_step;

import android.view.MotionEvent;

import com.zalranex.android_make_chinesefoodtwokf.HomeActivity;
import com.zalranex.android_make_chinesefoodtwokf_orther.AnimationBack;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.sprtite.extend.MKRectLimitSprite;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.nodes.Animation;

public class CookieStep4 extends Step1{

	private MKSprite plateSprite;
	private MKSprite cupSprite;
	private MKSprite white_plate;
	/**
	 * Holds all six cookie sprites so setSpriteEnable can lock or unlock them together.
	 */
	private MKSprite[] bingArray=new MKSprite[6];
	private MKSprite promptSprite;
	private Sound yaSound;
	private int number=0;
	
	public CookieStep4(BaseOperateLayer mOperateParent) {
		super(mOperateParent);
		PATH+="cookie/4/";
		yaSound=mAudio.newSound("sounds/cookieoncup.mp3");
		initView();
	}

	/**
	 * The two arrays are paired by index, so cookie i starts at (bX[i], bY[i]); for example,
	 * cookie 4 starts at (160, 155) in the lower row.
	 */
	private int[] bX={80,160,240,80,160,240};
	private int[] bY={205,205,205,155,155,155};
	private void initView() {
		plateSprite=new MKSprite(mTextureManagerUtil.createTexture(PATH+"cookie_pan.png", cacheList));
		plateSprite.setPosition(180, 170);
		addChild(plateSprite);
		
		cupSprite=new MKSprite(mTextureManagerUtil.createTexture(PATH+"cup.png", cacheList));
		cupSprite.setPosition(440, 210);
		addChild(cupSprite);
		// The cup's world bounding box, taken after positioning, is the limit rectangle that every
		// cookie sprite is built with.
		limitRect=cupSprite.getBoundingBoxRelativeToWorld();
		
		white_plate=new MKSprite(mTextureManagerUtil.createTexture(PATH+"plate0.png", cacheList));
		white_plate.setPosition(650, 180);
		addChild(white_plate);

		promptSprite=new MKSprite(mTextureManagerUtil.createTexture("images/homeUI/ui02_tapcookietocuptoshapeit.png", cacheList));
		promptSprite.setPosition(360, 360);
		addChild(promptSprite);
		
		for(int i=0;i<6;i++){
			MKRectLimitSprite bing=new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH+"cookie_inpan6.png", cacheList), limitRect, true);
			bing.setPosition(bX[i], bY[i]);
			bing.savePosition();
			// The tag is the array index 0 to 5, which is why onClickUpSprite only acts on tag<6.
			bing.setTag(i);
			bing.setOnMKSpriteTouchListener(this);
			addChild(bing,4);
			bingArray[i]=bing;
		}
	}
	
	@Override
	public void onClickUpSprite(final MKSprite sprite, int tag, MotionEvent event) {
		if(tag<6){
			sprite.setEnabled(false);
			// The cookie is placed at the cup's position (440, 210) so the pressing frames play
			// there.
			sprite.setPosition(440,210);
			setSpriteEnable(false);
			HomeActivity.playSound(yaSound, HomeActivity.soundVoice);
			Animation anim=new Animation(0, 0.4f, 
					mTextureManagerUtil.createTexture(PATH+"oncup0.png", cacheList),
					mTextureManagerUtil.createTexture(PATH+"oncup1.png", cacheList),
					mTextureManagerUtil.createTexture(PATH+"oncup2.png", cacheList),
					mTextureManagerUtil.createTexture(PATH+"oncup3.png", cacheList)
					);
			Animate an=Animate.make(anim, true);
			an.setCallback(new AnimationBack() {
				public void onStop(int i) {
					sprite.setVisible(false);
					setSpriteEnable(true);
					// number counts finished cookies and selects the image, from
					// cookie_inplate0.png for the first to cookie_inplate5.png for the sixth, each
					// drawn at the plate's position.
					MKSprite cookie=new MKSprite(mTextureManagerUtil.createTexture(PATH+"cookie_inplate"+number+".png", cacheList));
					cookie.setPosition(650, 180);
					addChild(cookie,4);
					number++;
					if(number>=6){
						OperateEnd(new CookieStep5(mOperateParent));
					}
				}
			});
			sprite.runAction(an);
		}
	}
	private void setSpriteEnable(boolean isEnable) {
		for(int i=0;i<bingArray.length;i++){
			bingArray[i].setEnabled(isEnable);
		}
	}

}
