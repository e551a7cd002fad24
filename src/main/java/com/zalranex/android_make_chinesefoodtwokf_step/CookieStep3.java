/*
 * Runs the baking step: handling the plate swaps it for tray and lid layers drawn inside the oven
 * and enables the start button. Pressing the button plays the timer track while the tray and lid
 * play three-frame baking animations. When the tray animation ends, the timer stops, a finish
 * sound plays and control passes to CookieStep4. pause, resume and End tie the timer track to the
 * layer's lifecycle.
 */
package com.zalranex.android_make_chinesefoodtwokf_step;

import android.view.MotionEvent;

import com.zalranex.android_make_chinesefoodtwokf.HomeActivity;
import com.zalranex.android_make_chinesefoodtwokf_orther.AnimationBack;
import com.make.framework.audio.Music;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.sprtite.extend.MKRectLimitSprite;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.nodes.Animation;

public class CookieStep3 extends Step1{
	
	private MKSprite jiqiSprite;
	private MKSprite jiqi_button;
	private MKSprite lid;
	private MKSprite plate;

	private MKRectLimitSprite plateSprite;
	private Music music;
	private Sound timeSound;
	public CookieStep3(BaseOperateLayer mOperateParent) {
		super(mOperateParent);
		// PATH is extended in place, so every texture below loads from the cookie/3/ folder under
		// the prefix Step1 set, and initView has to run after this line.
		PATH+="cookie/3/";
		music=mAudio.newMusic("sounds/time.mp3");
		timeSound=mAudio.newSound("sounds/time2.mp3");
		initView();
	}
 
	private void initView() {
		jiqiSprite=new MKSprite(mTextureManagerUtil.createTexture(PATH+"oven1.png", cacheList));
		jiqiSprite.setPosition(400, 280);
		addChild(jiqiSprite,1);
		jiqi_button=new MKSprite(mTextureManagerUtil.createTexture(PATH+"btn_on_2.png", cacheList));
		jiqi_button.setPosition(393, 136);
		// Tags 200 and 100 let onClickUpSprite tell the button from the plate. The button starts
		// disabled, so the oven cannot start before the plate is in.
		jiqi_button.setTag(200);
		jiqi_button.setOnMKSpriteTouchListener(this);
		jiqi_button.setEnabled(false);
		jiqiSprite.addChild(jiqi_button);

		limitRect=jiqiSprite.getBoundingBoxRelativeToWorld();
		
		plateSprite=new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH+"plate_outoven.png", cacheList), limitRect, true);
		plateSprite.setPosition(400, 80);
		plateSprite.savePosition();
		plateSprite.setTag(100);
		plateSprite.setOnMKSpriteTouchListener(this);
		addChild(plateSprite,2);
	}
	
	@Override
	public void resume(boolean isNullLayer) {
		// isresume is cleared on the first call, so the background is set once and later resumes
		// only restart a paused timer.
		if(super.isresume){
			super.isresume=false;
			mOperateParent.getOperate_bg().setTexture(mTextureManagerUtil.createTexture("images/homeUI/bg_4_800.jpg", cacheList));
		}
		if(music!=null && music.isPause()){
			music.play();
		}
	}
	@Override
	public void pause() {
		if(music!=null && music.isPlaying()){
			music.pause();
		}
	}
	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
		if(tag==100){//拖动盘子到机器上
			jiqi_button.setEnabled(true);
			// The button moves down 11 units, from y 136 to 125, as the oven switches to its oven2
			// texture.
			jiqi_button.setPosition(jiqi_button.getPositionX(), jiqi_button.getPositionY()-11);
			jiqiSprite.setTexture(mTextureManagerUtil.createTexture(PATH+"oven2.png", cacheList));
			removeChild(plateSprite, false);

			plate=new MKSprite(mTextureManagerUtil.createTexture(PATH+"oven2_cookie0.png", cacheList));
			plate.setPosition(0, 0);
			// With anchor (0, 0) at position (0, 0), the tray and then the lid line up with the
			// oven's own origin. The lid's z-order of 3 draws it above the tray.
			plate.setAnchor(0, 0);
			jiqiSprite.addChild(plate);
			
			lid=new MKSprite(mTextureManagerUtil.createTexture(PATH+"oven2_glass0.png", cacheList));
			lid.setPosition(0, 0);
			lid.setAnchor(0, 0);
			jiqiSprite.addChild(lid,3);
		}else if(tag==200){
			// Disabling first stops a second tap from restarting the timer and the animations
			// while they run.
			jiqi_button.setEnabled(false);
			music.setVolume(HomeActivity.soundVoice);
			music.setLooping(false);
			music.play();	
			jiqi_button.setTexture(mTextureManagerUtil.createTexture(PATH+"btn_off_2.png", cacheList));
			Animate an2=Animate.make(new Animation(0, 1.5f,
					mTextureManagerUtil.createTexture(PATH+"oven2_cookie0.png", cacheList),
					mTextureManagerUtil.createTexture(PATH+"oven2_cookie1.png", cacheList),
					mTextureManagerUtil.createTexture(PATH+"oven2_cookie2.png", cacheList)),
					true);
			// Only the tray animation has a callback, so its end drives the hand-off. The lid
			// animation below runs alongside it with no callback.
			an2.setCallback(new AnimationBack() {
				public void onStop(int i) {
					music.stop();
					HomeActivity.playSound(timeSound,HomeActivity.soundVoice);
					jiqi_button.setTexture(mTextureManagerUtil.createTexture(PATH+"btn_on_2.png", cacheList));
					OperateEnd(new CookieStep4(mOperateParent));
				}
			});
			plate.runAction(an2);
			
			Animation anim3=new Animation(0, 1.5f,
					mTextureManagerUtil.createTexture(PATH+"oven2_glass0.png", cacheList),
					mTextureManagerUtil.createTexture(PATH+"oven2_glass1.png", cacheList),
					mTextureManagerUtil.createTexture(PATH+"oven2_glass2.png", cacheList));
			Animate an3=Animate.make(anim3);
			lid.runAction(an3);
		}
	}

	public void End(){
		super.End();
		if(music!=null){
			music.dispose();
		}
		if(timeSound!=null){
			timeSound.dispose();
		}
	}

}
