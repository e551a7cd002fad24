/*
 * Shows a choice screen made of one of four backgrounds, picked by the index given to the
 * constructor, and a yes and a no sprite. Lifting a touch on yes passes that index to
 * ButtonClick.yesButton, and lifting it on no calls noButton. Every texture is created with
 * cacheList passed in.
 */
package com.zalranex.android_make_chinesefoodtwokf_orther;

import android.view.MotionEvent;

import com.make.framework.layers.BaseLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.sprtite.extend.OnMKSpriteTouchListener;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

public class WelcomeLayer extends BaseLayer implements OnMKSpriteTouchListener{
	
	/**
	 * Passed to every createTexture call in this layer.
	 */
	private ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	
	
	private MKSprite bgSprite;
	private MKSprite yesSprite;
	private MKSprite noSprite;
	
	
	private int clickIndex = 0;
	
	/**
	 * Receives the result of the choice; yesButton gets back the index this layer was built with.
	 */
	public interface ButtonClick{
		public void yesButton(int index);
		public void noButton();
	}
	
	private ButtonClick buttonClick;
	
	
	public WelcomeLayer(int index,ButtonClick buttonClick){
		clickIndex = index;
		this.buttonClick = buttonClick;
		initView();
	}
	
	private void initView(){
		// Indexes 0, 1 and 2 each have their own background; any other value, negatives included,
		// gets bg4_1.
		if(clickIndex==0){
			
			bgSprite = new MKSprite(mTextureManagerUtil.createTexture("images/background/bg1_1.png", cacheList));
			
		}else if(clickIndex==1){
			 
			bgSprite = new MKSprite(mTextureManagerUtil.createTexture("images/background/bg2_1.png", cacheList));
			
		}else if(clickIndex==2){
			bgSprite = new MKSprite(mTextureManagerUtil.createTexture("images/background/bg3_1.png", cacheList));
		}else{
			bgSprite = new MKSprite(mTextureManagerUtil.createTexture("images/background/bg4_1.png", cacheList));
		}
		// Anchored at its lower-left corner at the origin, so the image fills from the
		// bottom-left.
		bgSprite.setAnchor(0, 0);
		bgSprite.setPosition(0, 0);
		addChild(bgSprite,0);
		
		yesSprite = new MKSprite(mTextureManagerUtil.createTexture("images/homeUI/ui02_btn_yes_.png", cacheList));
		yesSprite.setPosition(300, 100);
		// Tags 100 and 200 are the values onClickUpSprite switches on.
		yesSprite.setTag(100);
		yesSprite.setOnMKSpriteTouchListener(this);
		addChild(yesSprite,4);
		
		noSprite = new MKSprite(mTextureManagerUtil.createTexture("images/homeUI/ui02_btn_no_.png", cacheList));
		noSprite.setPosition(480, 100);
		noSprite.setTag(200);
		noSprite.setOnMKSpriteTouchListener(this);
		addChild(noSprite,4);
	}

	@Override
	public void onClickDownSprite(MKSprite sprite, int tag, MotionEvent event) {}

	@Override
	public void onMoveSprite(MKSprite sprite, int tag, int pid, MotionEvent event) {}

	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
		// With a null listener both taps are ignored.
		if(tag==100){
			if(buttonClick!=null){
				buttonClick.yesButton(clickIndex);
			}
		}else if(tag==200){
			if(buttonClick!=null)
				buttonClick.noButton();
		}
	}
}
