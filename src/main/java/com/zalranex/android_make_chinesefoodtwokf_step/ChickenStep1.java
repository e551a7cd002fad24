/*
 * Runs the cutting step: a knife is limited to the cutting board's rectangle and dragged onto the
 * meat. Each release of the knife while it overlaps the meat counts one cut, swaps the meat image
 * from meat_1 up to meat_6 and plays a cut sound. After the fifth cut the step ends and
 * ChickenStep2 follows. The knife shows its pressed image on touch down and its normal image after
 * release.
 */
package com.zalranex.android_make_chinesefoodtwokf_step;

import android.view.MotionEvent;

import com.zalranex.android_make_chinesefoodtwokf.HomeActivity;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.sprtite.extend.MKRectLimitSprite;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.types.WYRect;

public class ChickenStep1 extends Step1 {

	private MKRectLimitSprite daoSprite;
	
	private MKSprite chickenSprite;
	
	private MKSprite cutBoardSprite;
	private MKRectLimitSprite shuDaoSprite;
	private WYRect rect;
	
	/**
	 * Number of the meat image shown, starting at 1; cuts raise it to 2 through 6, and the release
	 * that reaches 6 also ends the step.
	 */
	private int qiedao = 1;
	
	private Sound qieSound = mAudio.newSound("sounds/cut.mp3");
	
	public ChickenStep1(BaseOperateLayer operateLayer) {
		super(operateLayer);
		// Must run before initView, because every texture path is built from PATH.
		PATH = PATH+"chicken/";
		initView();
		setTouchEnabled(true);
		// The knife sprite is given a priority one above this layer's.
		setTouchPriority(Integer.MAX_VALUE-3);
	}
	
	private void initView() {
		cutBoardSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH+"caiban.png", cacheList));
		cutBoardSprite.setPosition(410, 190);
		addChild(cutBoardSprite);
		
		// Built from the board's centre and size after it is positioned: with the board at
		// (410,190), the left edge is 410 minus half its width.
		rect = WYRect.make(cutBoardSprite.getPositionX()-cutBoardSprite.getWidth()/2, cutBoardSprite.getPositionY()-cutBoardSprite.getHeight()/2, cutBoardSprite.getWidth(), cutBoardSprite.getHeight());
		
		daoSprite = new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH+"knife.png", cacheList),rect,true);
		daoSprite.setPosition(685, 240);
		daoSprite.setOnMKSpriteTouchListener(this);
		daoSprite.savePosition();
		// Tag 401 is the only tag onClickUpSprite acts on.
		daoSprite.setTag(401);
		daoSprite.setTouchPriority(Integer.MAX_VALUE-2);
		addChild(daoSprite,5);

		chickenSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH+"meat_1.png", cacheList));
		chickenSprite.setVisible(true);
		chickenSprite.setPosition(410, 190);
		addChild(chickenSprite,4);
		
		
		
	}
	
	@Override
	public void resume(boolean isNullLayer) {
		// Sets the background only on the first resume after isresume becomes true.
		if(isresume){
			isresume = false;
			mOperateParent.getOperate_bg().setTexture(mTextureManagerUtil.createTexture("images/homeUI/bg_3_800.jpg", cacheList));
		}
	}
	
	@Override
	public void onClickDownSprite(MKSprite sprite, int tag, MotionEvent event) {
		
		daoSprite.setTexture(mTextureManagerUtil.createTexture(PATH+"knife_.png", cacheList));
	}

	@Override
	public void onMoveSprite(MKSprite sprite, int tag, int pid, MotionEvent event) {
		super.onMoveSprite(sprite, tag, pid, event);
		
	}

	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
		if (tag == 401) {
			if (daoSprite.getBoundingBoxRelativeToWorld().isIntersect(chickenSprite.getBoundingBoxRelativeToWorld())) {
				if (qiedao <= 5) {
					// While the meat runs an action the release returns at once, so no cut is
					// counted.
					if (chickenSprite.hasRunningAction()) {
						return;
					}
					qiedao++;
					chickenSprite.setTexture(mTextureManagerUtil.createTexture(PATH+"meat_"+qiedao+".png", cacheList));
					HomeActivity.playSound(qieSound,HomeActivity.soundVoice);
				}
				// Reached in the same release that raised qiedao to 6.
				if (qiedao> 5) {
					OperateEnd(new ChickenStep2(mOperateParent));
				}
			}
			// Puts back the normal knife image whether the release hit the meat or not.
			daoSprite.setTexture(mTextureManagerUtil.createTexture(PATH+"knife.png", cacheList));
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
