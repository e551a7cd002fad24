/*
 * Runs the mixing step in a bowl. Releasing the noodle sprite (tag 100) hides and disables it,
 * shows the j2 image in the bowl and creates a ladle (tag 105) limited to the bowl's bounds.
 * Moving the ladle over the chicken image plays a stir sound and swaps the image to j3 and then j4
 * on move calls whose pid is a multiple of 5. After j4 the step ends and ChickenStep3 follows. A
 * cover sprite sits at the bowl's position one z-level above it, drawing over the bowl and its
 * child.
 */
package com.zalranex.android_make_chinesefoodtwokf_step;

import android.view.MotionEvent;

import com.zalranex.android_make_chinesefoodtwokf.HomeActivity;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.sprtite.extend.MKRectLimitSprite;
import com.make.framework.sprtite.extend.MKSprite;

public class ChickenStep2 extends Step1{

	private MKSprite bowlSprite;
	private MKSprite bowl_zheDang;
	
	private MKRectLimitSprite mianSprite;
	
	private MKSprite chicken_add;
	
	/**
	 * Number of the next mix image; starting at 3 it gives j3 and then j4, and reaching 5 ends the
	 * step after exactly two swaps.
	 */
	private int caiIndex = 3;
	
	/**
	 * Cleared when the step ends, so no further swaps happen and OperateEnd is not called a second
	 * time.
	 */
	private boolean isrotate = true;
	
	private MKSprite shaoSprite;
	
	private Sound rotateSound;
	
	public ChickenStep2(BaseOperateLayer operateLayer) {
		super(operateLayer);
		PATH = PATH+"chicken/";
		initView();
	}
	
	private void initView(){
		rotateSound = mAudio.newSound("sounds/mix.mp3");
		
		bowlSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH+"wan.png", cacheList));
		bowlSprite.setPosition(400, 155);
		addChild(bowlSprite, 2);
		
		bowl_zheDang = new MKSprite(mTextureManagerUtil.createTexture(PATH+"zhedang.png", cacheList));
		bowl_zheDang.setPosition(400, 155);
		addChild(bowl_zheDang, 3);
		
		chicken_add = new MKSprite(mTextureManagerUtil.createTexture(PATH+"j1.png", cacheList));
		// Local to the bowl: its centre, shifted 5 to the right.
		chicken_add.setPosition(bowlSprite.getWidth()/2+5, bowlSprite.getHeight()/2);
		bowlSprite.addChild(chicken_add, 1);
		
		// Taken after the bowl is positioned, in world coordinates; both the noodle and the ladle
		// are limited to it.
		limitRect = bowlSprite.getBoundingBoxRelativeToWorld();
		
		mianSprite = new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH+"mian_1.png", cacheList),limitRect,true);
		mianSprite.setPosition(105, 265);
		mianSprite.savePosition();
		mianSprite.setTag(100);
		mianSprite.setOnMKSpriteTouchListener(this);
		addChild(mianSprite, 3);
	}
	
	@Override
	public void resume(boolean isNullLayer) {
		// Sets the background only on the first resume after isresume becomes true.
		if(isresume){
			isresume = false;
			mOperateParent.getOperate_bg().setTexture(mTextureManagerUtil.createTexture("images/background/bg11.jpg", cacheList));
		}
	}
	
	private void startStir(){
		// Called only from the noodle release, which disables and hides the noodle sprite before
		// calling it.
		shaoSprite = new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH+"shao.png", cacheList), limitRect, false);
		shaoSprite.setTag(105);
		shaoSprite.setPosition(450, 240);
		shaoSprite.setOnMKSpriteTouchListener(this);
		addChild(shaoSprite, 10);
	}
	
	@Override
	public void onClickDownSprite(MKSprite sprite, int tag, MotionEvent event) {
		super.onClickDownSprite(sprite, tag, event);
	}

	@Override
	public void onMoveSprite(MKSprite sprite, int tag, int pid, MotionEvent event) {
		
		if (tag == 105 && sprite.getBoundingBoxRelativeToWorld().isIntersect(chicken_add.getBoundingBoxRelativeToWorld())) {
			// The stir sound plays when pid is 1 and again at every multiple of 10.
			if(1==pid){
				HomeActivity.playSound(rotateSound,HomeActivity.soundVoice);
			}
			// A pid of 10 is also a multiple of 5, so one move call can both swap the image and
			// play the sound.
			if(pid%5==0&&isrotate){
				chicken_add.setTexture(mTextureManagerUtil.createTexture(PATH+"j"+caiIndex+".png", cacheList));
				caiIndex++;
				if(caiIndex>=5){
					isrotate = false;
					OperateEnd(new ChickenStep3(mOperateParent));
				}
			}
			if(pid%10==0){
				HomeActivity.playSound(rotateSound,HomeActivity.soundVoice);
			}
		}
	}

	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
		switch (tag) {
		// Only the noodle release is handled; releasing the ladle does nothing.
		case 100:
			sprite.setEnabled(false);
			sprite.setVisible(false);
			chicken_add.setTexture(mTextureManagerUtil.createTexture(PATH+"j2.png", cacheList));
			startStir();
			break;
		default:
			break;
		}
	}

	@Override
	public void End() {
		super.End();
	}
	
	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		return super.wyTouchesMoved(event);
	}



}
