/*
 * Runs the frying step: six raw cookies start on the left plate with an oil area inside the pan as
 * their limit. Each one handled there plays a frying animation and its own sound. A cookie has two
 * tag phases: 0 to 5 while raw, and the same tag plus 10 once fried. The fried phase also swaps
 * the cookie's limit to the right plate. A fried cookie handled again is hidden and replaced by a
 * numbered plated image, and after six of them control passes to CookieStep6.
 */
package com.zalranex.android_make_chinesefoodtwokf_step;

import android.view.MotionEvent;

import com.zalranex.android_make_chinesefoodtwokf.HomeActivity;
import com.zalranex.android_make_chinesefoodtwokf_orther.AnimationBack;
import com.make.framework.audio.Music;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.sprtite.extend.MKRectLimitSprite;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.types.WYRect;

public class CookieStep5 extends Step1 {
	
	private MKSprite bowlSprite;
	private MKSprite plate_left;
	private MKSprite plate_right;
	private WYRect right_plate_rect;
	/**
	 * Each cookie gets its own fry track, indexed by tag, so several can sound at once and each is
	 * paused, resumed and disposed on its own.
	 */
	private Music[] music=new Music[6];
	private int number=0;

	public CookieStep5(BaseOperateLayer mOperateParent) {
		super(mOperateParent);
		PATH+="cookie/5/";
		for(int i=0;i<6;i++){
			Music musics=mAudio.newMusic("sounds/fry.mp3");
			musics.setLooping(false);
			musics.setVolume(HomeActivity.musicVoice);
			music[i]=musics;
		}
		
		initView();
	}
 
	private MKRectLimitSprite cookieSprite1;
	private MKRectLimitSprite cookieSprite2;
	private MKRectLimitSprite cookieSprite3;
	private MKRectLimitSprite cookieSprite4;
	private MKRectLimitSprite cookieSprite5;
	private MKRectLimitSprite cookieSprite6;

	private void initView() {
		plate_left=new MKSprite(mTextureManagerUtil.createTexture(PATH+"plate1.png", cacheList));
		plate_left.setPosition(140, 200);
		addChild(plate_left);
		
		bowlSprite=new MKSprite(mTextureManagerUtil.createTexture(PATH+"oil_inpan.png", cacheList));
		bowlSprite.setPosition(440, 200);
		addChild(bowlSprite);

		// The oil area is the pan's box shrunk: its origin moves 30 in from the pan's left and
		// bottom edges, and it is 160 narrower and 50 shorter. For a 300 by 200 pan centred at
		// (440, 200), that gives x 320, y 130, width 140 and height 150.
		limitRect=WYRect.make(bowlSprite.getPositionX()-bowlSprite.getWidth()/2+30, bowlSprite.getPositionY()-bowlSprite.getHeight()/2+30,
				bowlSprite.getWidth()-160, bowlSprite.getHeight()-50);
	    
		plate_right=new MKSprite(mTextureManagerUtil.createTexture(PATH+"plate1.png", cacheList));
		plate_right.setPosition(670, 200);
		addChild(plate_right);
		//取出右边盘子的区域，作为炸好后的放置区域
		right_plate_rect=plate_right.getBoundingBoxRelativeToWorld();
		
		cookieSprite1=new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH+"unoiled7.png", cacheList), limitRect, true);
		cookieSprite1.setPosition(100, 250);
		cookieSprite1.savePosition();
		cookieSprite1.setTag(0);
		cookieSprite1.setOnMKSpriteTouchListener(this);
		addChild(cookieSprite1);
		
		cookieSprite2=new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH+"unoiled7.png", cacheList), limitRect, true);
		cookieSprite2.setPosition(180, 250);
		cookieSprite2.savePosition();
		cookieSprite2.setTag(1);
		cookieSprite2.setOnMKSpriteTouchListener(this);
		addChild(cookieSprite2);
		
		cookieSprite3=new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH+"unoiled7.png", cacheList), limitRect, true);
		cookieSprite3.setPosition(80, 195);
		cookieSprite3.savePosition();
		cookieSprite3.setTag(2);
		cookieSprite3.setOnMKSpriteTouchListener(this);
		addChild(cookieSprite3);
		
		cookieSprite4=new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH+"unoiled7.png", cacheList), limitRect, true);
		cookieSprite4.setPosition(140, 195);
		cookieSprite4.savePosition();
		cookieSprite4.setTag(3);
		cookieSprite4.setOnMKSpriteTouchListener(this);
		addChild(cookieSprite4);
		
		cookieSprite5=new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH+"unoiled7.png", cacheList), limitRect, true);
		cookieSprite5.setPosition(200, 195);
		cookieSprite5.savePosition();
		cookieSprite5.setTag(4);
		cookieSprite5.setOnMKSpriteTouchListener(this);
		addChild(cookieSprite5);
		
		cookieSprite6=new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH+"unoiled7.png", cacheList), limitRect, true);
		cookieSprite6.setPosition(140, 140);
		cookieSprite6.savePosition();
		cookieSprite6.setTag(5);
		cookieSprite6.setOnMKSpriteTouchListener(this);
		addChild(cookieSprite6);
		
	}
	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
		// Cases 0 to 5 act alike: they start frying and play the track with the same index. A
		// fried cookie's tag is 10 to 15, which none of these cases match.
		switch (tag) {
		case 0://第一块饺子放进去了
			setSpriteNext((MKRectLimitSprite) sprite);
			music[tag].play();
			break;
		case 1://第二块饺子放进去了
			setSpriteNext((MKRectLimitSprite) sprite);
			music[tag].play();
			break;
		case 2://第三块饺子放进去了
			setSpriteNext((MKRectLimitSprite) sprite);
			music[tag].play();
			break;
		case 3://第四块饺子放进去了
			setSpriteNext((MKRectLimitSprite) sprite);
			music[tag].play();
			break;
		case 4://第五块饺子放进去了
			setSpriteNext((MKRectLimitSprite) sprite);
			music[tag].play();
			break;
		case 5://第六块饺子放进去了
			setSpriteNext((MKRectLimitSprite) sprite);
			music[tag].play();
			break;

		default:
			break;
		}
		// This reads the sprite's current tag, so it only fires once frying has added 10. number
		// picks the image, from oiled0.png for the first fried cookie to oiled5.png for the sixth,
		// drawn at the right plate's position.
		if(sprite.getTag()>=10){
			sprite.setVisible(false);
			MKSprite cookie=new MKSprite(mTextureManagerUtil.createTexture(PATH+"oiled"+number+".png", cacheList));
			cookie.setPosition(670, 200);
			addChild(cookie,5);
			number++;
		}
		if(number>=6){
			number++;
			OperateEnd(new CookieStep6(mOperateParent));
		}
	}
	private void setSpriteNext(final MKRectLimitSprite sprite) {
		sprite.setEnabled(false);
		// The current position is saved again, replacing the one saved in initView.
		sprite.savePosition();
		Animate an=Animate.make(new Animation(0, 1.8f,
				mTextureManagerUtil.createTexture(PATH+"cookie_inoil0.png", cacheList),
				mTextureManagerUtil.createTexture(PATH+"cookie_inoil1.png", cacheList),
				mTextureManagerUtil.createTexture(PATH+"cookie_inoil2.png", cacheList)), true);
		an.setCallback(new AnimationBack() {

			// When the frying frames end, the cookie is re-enabled with the right plate as its
			// limit and its tag raised by 10; for example, 3 becomes 13.
			public void onStop(int i) {
				sprite.setEnabled(true);
				sprite.setRect(right_plate_rect);
				sprite.setTag(sprite.getTag()+10);
			}
		});
		sprite.runAction(an);
		
		Animate an2=Animate.make(new Animation(1, 0.3f,
				mTextureManagerUtil.createTexture(PATH+"oil1.png", cacheList),
				mTextureManagerUtil.createTexture(PATH+"oil2.png", cacheList),
				mTextureManagerUtil.createTexture(PATH+"oil3.png", cacheList)
				), true);
		// An oil overlay is attached at the cookie's centre and loops forever, so it travels with
		// the cookie and is hidden along with it.
		MKSprite ms=new MKSprite(mTextureManagerUtil.createTexture(PATH+"oil1.png", cacheList));
		ms.setPosition(sprite.getWidth()/2, sprite.getHeight()/2);
		sprite.addChild(ms);
		ms.runActionForever(an2);
	}
	
	@Override
	public void resume(boolean isNullLayer) {
		if(super.isresume){
			super.isresume=false;
			mOperateParent.getOperate_bg().setTexture(mTextureManagerUtil.createTexture("images/homeUI/bg_3_800.jpg", cacheList));
		}
		// A track is restarted only if it is paused, so tracks that were never played stay silent.
		if(music!=null){
			for(int i=0;i<music.length;i++){
				if(music[i]!=null && music[i].isPause()){
					music[i].play();
				}
			}
		}
	}
	@Override
	public void pause() {
		if(music!=null){
			for(int i=0;i<music.length;i++){
				if(music[i]!=null && music[i].isPlaying()){
					music[i].pause();
				}
			}
		}
	}
	public void End(){
		super.End();
		if(music!=null) { 
			for(int i=0;i<music.length;i++){
				if(music[i]!=null){
					music[i].dispose();
				}
			}
		}
	}
}
