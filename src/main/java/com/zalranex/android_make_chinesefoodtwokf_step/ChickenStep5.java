/*
 * Runs a cooking step: four flavourings are poured into a pan over an animated fire, four
 * ingredient buttons add food, and a ladle stirs everything before ChickenStep6 takes over.
 * Progress is kept in the shared counter number. Each finished pour animation and each ingredient
 * click adds one; the ingredient buttons unlock at four and the ladle appears at eight. Touch
 * callbacks route by tag: 100 to 103 for the bottles, 200 to 203 for the tipped copies over the
 * pan, 300 to 303 for the pan overlays and 105 for the ladle.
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
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class ChickenStep5 extends Step1 {

	private MKSprite fireSprite;
	private Sound addSound;
	private Sound rotateSound;
	private MKSprite potSprite;
	private MKSprite sugarClickUpSprite;
	private MKSprite vinClickUpSprite;
	private MKSprite ketClickUpSprite;
	private MKSprite oilClickUpSprite;
	private MKRectLimitSprite sugSprite;
	private MKRectLimitSprite vinSprite;
	private MKRectLimitSprite ketSprite;
	private MKRectLimitSprite oilSprite;
	private Sound waterSound;
	private Sound sugarSound;
	private MKSprite boilSprite;
	private MKRectLimitSprite ladleSprite;
	/**
	 * Cleared once the stir finishes so later moves can no longer change the texture or end the
	 * step.
	 */
	private boolean isrotate = true;
	private MKSprite onionInPot;
	private MKSprite pepperInPot;
	private MKSprite pineappleInPot;
	private MKSprite chickenInPot;
	private MKSprite sugarInPot;
	private MKSprite vinInPot;
	private MKSprite ketInPot;
	/**
	 * Oil overlay in the pan; the stir tests the ladle against it and reuses it to show the mixed
	 * dish.
	 */
	private MKSprite oilAddSprite;
	/**
	 * Counts completed additions from 0 to 8; read by the pour callback and by judgeNumber.
	 */
	private int number=0;
	/**
	 * Next ccc frame used while stirring; starts at 1 and the step ends when it reaches 5.
	 */
	private int caiIndex=1;
	private Button onionButton;
	private Button pepperButton;
	private Button pineappleButton;
	private Button chickenButton;

	public ChickenStep5(BaseOperateLayer mOperateParent) {
		super(mOperateParent);
		initView();
	}

	@Override
	public void resume(boolean isNullLayer) {
		// isresume gates the background swap so bg5 is loaded only on the first resume.
		if(isresume)
		{
		isresume = false;
		mOperateParent.getOperate_bg().setTexture(mTextureManagerUtil.createTexture("images/background/bg5.jpg",cacheList));
		}
	}

	public void initView(){
		waterSound=mAudio.newSound("sounds/add_liquid.mp3");
		sugarSound=mAudio.newSound("sounds/add_powder.mp3");
		addSound=mAudio.newSound("sounds/add.mp3");
		rotateSound=mAudio.newSound("sounds/mix.mp3");
		potSprite=new MKSprite(mTextureManagerUtil.createTexture(PATH+"noodles/emptypan.png", cacheList));
		potSprite.setPosition(465, 190);
		addChild(potSprite,2);
		
		// The pan's box in world coordinates; every bottle and the ladle receive it as their limit
		// rectangle.
		limitRect=potSprite.getBoundingBoxRelativeToWorld();
		
		fireSprite=new MKSprite(mTextureManagerUtil.createTexture(PATH+"noodles/fire0.png", cacheList));
		fireSprite.setPosition(410, 140);
		addChild(fireSprite,1);
		
		// Three fire frames looped forever, drawn under the pan at z 1.
		Animation anim = new Animation(0, 1 / 5.0f,mTextureManagerUtil.createTexture(
				PATH + "noodles/fire0.png", cacheList),
				mTextureManagerUtil.createTexture(PATH + "noodles/fire1.png",
						cacheList), mTextureManagerUtil.createTexture(PATH + "noodles/fire2.png",
								cacheList));
		Animate an=Animate.make(anim);
		fireSprite.runActionForever(an);
		
		sugSprite=new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH+"chicken/sug.png", cacheList),limitRect, true);
		sugSprite.setPosition(50,320);
		sugSprite.setOnMKSpriteTouchListener(this);
		sugSprite.savePosition();
		sugSprite.setTag(100);
		// The flavourings rank near the top of touch priority.
		sugSprite.setTouchPriority(Integer.MAX_VALUE-2);
		addChild(sugSprite, 5);
		
		vinSprite=new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH+"chicken/vin.png", cacheList),limitRect, true);
		vinSprite.setPosition(150,330);
		vinSprite.setOnMKSpriteTouchListener(this);
		vinSprite.savePosition();
		vinSprite.setTag(101);
		vinSprite.setTouchPriority(Integer.MAX_VALUE-2);
		addChild(vinSprite, 5);
		
		ketSprite=new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH+"chicken/ket.png", cacheList),limitRect, true);
		ketSprite.setPosition(50,150);
		ketSprite.setOnMKSpriteTouchListener(this);
		ketSprite.savePosition();
		ketSprite.setTag(102);
		ketSprite.setTouchPriority(Integer.MAX_VALUE-2);
		addChild(ketSprite, 5);
		
		oilSprite=new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH+"rice/1/icon_oil.png", cacheList),limitRect, true);
		oilSprite.setPosition(150,150);
		oilSprite.setOnMKSpriteTouchListener(this);
		oilSprite.setScale(0.6f);
		oilSprite.savePosition();
		oilSprite.setTag(103);
		oilSprite.setTouchPriority(Integer.MAX_VALUE-2);
		addChild(oilSprite, 5);
		
		// Bubbles start hidden and only appear, looping, after the oil pour finishes.
		boilSprite=new MKSprite(mTextureManagerUtil.createTexture(PATH+"noodles/1/bubble0.png", cacheList));
		boilSprite.setScale(0.7f);
		boilSprite.setPosition(400, 205);
		addChild(boilSprite,3);
		boilSprite.setVisible(false);
		 
		// All four ingredient buttons start disabled; startAnimation enables them once number
		// reaches 4.
		pineappleButton= Button.make(Sprite
					.make(Texture2D.make(PATH + "chicken/icon_b.png")), null,
					null, null, this, "onPineappleButtonClick");
		pineappleButton.setPosition(538, 371);
		pineappleButton.setEnabled(false);
		addChild(pineappleButton, 3);
	 
		onionButton = Button
					.make(Sprite
							.make(Texture2D
									.make(PATH + "chicken/icon_y.png")), null,
							null, null, this, "onOnionButtonClick");
			onionButton.setPosition(388, 371);
			onionButton.setEnabled(false);
			addChild(onionButton, 3);
			
		 

			pepperButton = Button
					.make(Sprite
							.make(Texture2D
									.make(PATH + "chicken/icon_q.png")), null, null,
							null, this, "onPepperButtonClick");
			pepperButton.setPosition(238, 371);
			pepperButton.setEnabled(false);
			addChild(pepperButton, 3);
			
			chickenButton = Button
					.make(Sprite
							.make(Texture2D
									.make(PATH + "chicken/icon_j.png")), null, null,
							null, this, "onChickenButtonClick");
			chickenButton.setPosition(688, 371);
			chickenButton.setEnabled(false);
			addChild(chickenButton, 3);
			
		 
	
	}
	
	
	/**
	 * Releasing a bottle (100 to 103) disables the other bottles, hides this one and places a copy
	 * tagged tag+100 above the pan. Tapping that copy (200 to 203) tips it by -90 degrees over 0.3
	 * seconds with a sound. When the tilt stops, a pan overlay tagged 300 to 303 is added and its
	 * pour animation starts.
	 */
	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent ev) {
		switch (tag) {
		case 100:
			// Called while the bottle is still visible, so this bottle is disabled before being
			// hidden, and it stays disabled because later calls skip hidden bottles.
			changeFlavourEnable(false);
			sprite.setVisible(false);
			
			sugarClickUpSprite=new MKSprite(mTextureManagerUtil.createTexture(PATH+"chicken/sug.png", cacheList));
			sugarClickUpSprite.setTag(tag+100);
			sugarClickUpSprite.setOnMKSpriteTouchListener(this);
			sugarClickUpSprite.setPosition(490, 300);
			addChild(sugarClickUpSprite,3);
			break;
			
case 101:
	changeFlavourEnable(false);
			sprite.setVisible(false);

			vinClickUpSprite=new MKSprite(mTextureManagerUtil.createTexture(PATH+"chicken/vin.png", cacheList));
			vinClickUpSprite.setTag(tag+100);
			vinClickUpSprite.setOnMKSpriteTouchListener(this);
			vinClickUpSprite.setPosition(470, 300);
			addChild(vinClickUpSprite,3);
				break;	
				
				
				
			case 102:
				changeFlavourEnable(false);
				sprite.setVisible(false);

				ketClickUpSprite=new MKSprite(mTextureManagerUtil.createTexture(PATH+"chicken/ket.png", cacheList));
				ketClickUpSprite.setTag(tag+100);
				ketClickUpSprite.setOnMKSpriteTouchListener(this);
				ketClickUpSprite.setPosition(470, 300);
				addChild(ketClickUpSprite,3);
				break;
				
				
				case 103:
					changeFlavourEnable(false);
					sprite.setVisible(false);

					oilClickUpSprite=new MKSprite(mTextureManagerUtil.createTexture(PATH+"rice/1/icon_oil.png", cacheList));
					oilClickUpSprite.setTag(tag+100);
					oilClickUpSprite.setOnMKSpriteTouchListener(this);
					oilClickUpSprite.setPosition(510, 300);
					addChild(oilClickUpSprite,3);
					break;
	case 200:
		// Only the first tap on a copy should pour, so the copy is disabled for the rest of the
		// step.
		sprite.setEnabled(false);
	 RotateTo sugarRotate=RotateTo.make(0.3f, 0, -90);
	 sugarRotate.setCallback(new AnimationBack() {
		
		@Override
		public void onStop(int time) {
		 
			sugarInPot=new MKSprite(mTextureManagerUtil.createTexture(PATH+"chicken/tt1.png", cacheList));
			sugarInPot.setPosition(400, 210);
			sugarInPot.setTag(300);
			addChild(sugarInPot,6);
			startAnimation("chicken/tt", sugarInPot, true);
		}
	});
	 sprite.runAction(sugarRotate);
	 HomeActivity.playSound(sugarSound, HomeActivity.soundVoice);
	 break;
	 
case 201:
	sprite.setEnabled(false);
  RotateTo vinRotate=RotateTo.make(0.3f, 0, -90);
  vinRotate.setCallback(new AnimationBack() {
	
	@Override
	public void onStop(int time) {
	 
		vinInPot=new MKSprite(mTextureManagerUtil.createTexture(PATH+"chicken/bc1.png", cacheList));
		vinInPot.setPosition(400, 215);
		vinInPot.setTag(301);
		addChild(vinInPot,6);
		startAnimation("chicken/bc", vinInPot, true);
	}
});
  sprite.runAction(vinRotate);
  HomeActivity.playSound(waterSound, HomeActivity.soundVoice);
	 break;
	 
case 202:
	sprite.setEnabled(false);
 RotateTo ketRotate=RotateTo.make(0.3f, 0, -90);
 ketRotate.setCallback(new AnimationBack() {
	
	@Override
	public void onStop(int time) {
	 
		ketInPot=new MKSprite(mTextureManagerUtil.createTexture(PATH+"chicken/ff1.png", cacheList));
		ketInPot.setPosition(400, 215);
		ketInPot.setTag(302);
		addChild(ketInPot,6);
		startAnimation("chicken/ff", ketInPot, true);
	}
});
 sprite.runAction(ketRotate);
 HomeActivity.playSound(waterSound, HomeActivity.soundVoice);
	 break;
	 
case 203:
	sprite.setEnabled(false);
 RotateTo oilRotate=RotateTo.make(0.3f, 0, -90);
 oilRotate.setCallback(new AnimationBack() {
	
	@Override
	public void onStop(int time) {
	 
		oilAddSprite=new MKSprite(mTextureManagerUtil.createTexture(PATH+"chicken/oil1.png", cacheList));
		oilAddSprite.setPosition(400, 205);
		oilAddSprite.setTag(303);
		addChild(oilAddSprite,6);
		// The oil pour passes false, so it plays five frames without the extra sixth frame.
		startAnimation("chicken/oil", oilAddSprite, false);
	}
});
 sprite.runAction(oilRotate);
 HomeActivity.playSound(waterSound, HomeActivity.soundVoice);
	 break;
		}
	}
	
	/**
	 * Plays frames path1 to path5 on the overlay, plus path6 with a 0.6 delay when isadd is true.
	 * When the animation ends, the overlay's tag picks which copy to hide, and the oil case also
	 * starts the bubble loop. Then number rises by one and the bottles still on the shelf are
	 * enabled again.
	 */
	public void startAnimation(String path,final MKSprite sprite,boolean isadd){
		Animation anim=new Animation(1, 1/2.0f,
				mTextureManagerUtil.createTexture(PATH + path+"1.png", cacheList),
				mTextureManagerUtil.createTexture(PATH + path+"2.png", cacheList),
				mTextureManagerUtil.createTexture(PATH + path+"3.png", cacheList),
				mTextureManagerUtil.createTexture(PATH + path+"4.png", cacheList),
				mTextureManagerUtil.createTexture(PATH + path+"5.png", cacheList));
		if (isadd) {
			anim.addFrame(0.6f, mTextureManagerUtil.createTexture(PATH + path+"6.png", cacheList));
		}
		Animate an=Animate.make(anim, true);
		an.setCallback(new AnimationBack() {
			
			@Override
			public void onStop(int time) {
				if (sprite.getTag()==300) {
					sugarClickUpSprite.setVisible(false);
					number++;
				}else if (sprite.getTag()==301) {
					vinClickUpSprite.setVisible(false);
					number++;
				}else if(sprite.getTag()==302){
					ketClickUpSprite.setVisible(false);
					number++;				
				}
				else if(sprite.getTag()==303){
					oilClickUpSprite.setVisible(false);
					boilSprite.setVisible(true);
					Animation anim = new Animation(0, 1 / 5.0f,mTextureManagerUtil.createTexture(
							PATH + "noodles/1/bubble0.png", cacheList),
							mTextureManagerUtil.createTexture(PATH + "noodles/1/bubble1.png",
									cacheList), mTextureManagerUtil.createTexture(PATH + "noodles/1/bubble2.png",
											cacheList));
					Animate an=Animate.make(anim);
					boilSprite.runActionForever(an);
					number++;				
				}
				// After all four flavourings number is 4, which unlocks the ingredient buttons;
				// judgeNumber is still called here but needs 8.
				if (number==4) {
					pepperButton.setEnabled(true);
					pineappleButton.setEnabled(true);
					chickenButton.setEnabled(true);
					onionButton.setEnabled(true);
				}
				// Restores the bottles that changeFlavourEnable(false) switched off when this pour
				// began.
				changeFlavourEnable(true);
			judgeNumber();
			}
		});
		sprite.runAction(an);
	}
	
	
	/**
	 * Adds the ladle above everything at z 10 with tag 105, the tag onMoveSprite reacts to.
	 */
	private void startStir(){
		ladleSprite=new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH+"rice/1/spoon.png", cacheList), limitRect, false);
		ladleSprite.setTag(105);
		ladleSprite.setPosition(450, 240);
		
		ladleSprite.setOnMKSpriteTouchListener(this);
		addChild(ladleSprite, 10);
	}
	
	/**
	 * Skips hidden bottles, so a bottle that has already been poured keeps the state it had when
	 * it was hidden.
	 */
	private void changeFlavourEnable(boolean isEnable) {
		if (vinSprite.isVisible()) {
			vinSprite.setEnabled( isEnable);
		}
		if (oilSprite.isVisible()) {
			oilSprite.setEnabled(isEnable);
		}
		if (sugSprite.isVisible()) {
			sugSprite.setEnabled(isEnable);
		}
		if (ketSprite.isVisible()) {
			ketSprite.setEnabled(isEnable);
		}
	}
	
 // Four flavourings plus four ingredients: show the ladle once all are in the pot
 private void judgeNumber(){
	 // For example, four pours followed by four button clicks give 8, so the last click calls
	 // startStir.
	 if (number==8) {
		 startStir();
	}
 }
	@Override
	public void End() {
		super.End();
	}
	@Override
	public void onClickDownSprite(MKSprite sprite, int tag, MotionEvent ev) {
		super.onClickDownSprite(sprite, tag, ev);
	}

	/**
	 * Only moves of the ladle over the oil overlay count. The first such move hides the bubbles
	 * and the other seven overlays and shows ccc1. After that, moveCont values of 5, 10, 15 and 20
	 * set ccc1, ccc2, ccc3 and ccc4 while caiIndex climbs from 1 to 5. Reaching 5 ends the step
	 * with ChickenStep6. The mix sound also plays on every tenth move.
	 */
	@Override
	public void onMoveSprite(MKSprite sprite, int tag, int moveCont,
			MotionEvent ev) {
		
		if (tag==105) {
			if (sprite.getBoundingBoxRelativeToWorld().isIntersect(oilAddSprite.getBoundingBoxRelativeToWorld())) {
				if (moveCont==1) {
					boilSprite.setVisible(false);
					pepperInPot.setVisible(false);
					pineappleInPot.setVisible(false);
					onionInPot.setVisible(false);
					ketInPot.setVisible(false);
					chickenInPot.setVisible(false);
					sugarInPot.setVisible(false);
					vinInPot.setVisible(false);
					HomeActivity.playSound(rotateSound, HomeActivity.soundVoice);
					oilAddSprite.setTexture(mTextureManagerUtil.createTexture(PATH+"chicken/ccc1.png", cacheList));
				}
				if (moveCont%5==0&&isrotate==true) {
					oilAddSprite.setTexture(mTextureManagerUtil.createTexture(PATH+"chicken/ccc"+caiIndex+".png", cacheList));
					caiIndex++;
					
					if (caiIndex>=5) {
						// Cleared before OperateEnd so further moves in the same drag cannot end
						// the step a second time.
						isrotate=false;
						OperateEnd(new ChickenStep6(mOperateParent));
					}
				}
				if (moveCont%10==0) {
					HomeActivity.playSound(rotateSound, HomeActivity.soundVoice);
				}
				
			}
		}
	}
	@Override
	public boolean wyTouchesMoved(MotionEvent ev) {
		return super.wyTouchesMoved(ev);
	}
	
	/**
	 * Every ingredient button works this way: it disables and hides itself, drops its image into
	 * the pan at z 6, plays the add sound and counts toward the eight needed for the ladle.
	 */
	public void onPepperButtonClick(){
		pepperButton.setEnabled(false );
		pepperButton.setVisible(false);
		pepperInPot=new MKSprite(mTextureManagerUtil.createTexture(PATH+"chicken/c_qing.png", cacheList));
		pepperInPot.setPosition(400, 210);
		addChild(pepperInPot,6);
		HomeActivity.playSound(addSound, HomeActivity.soundVoice);
		number++;
		judgeNumber();
	}
	
	public void onOnionButtonClick(){
		onionButton.setEnabled(false );
		onionButton.setVisible(false);
		onionInPot=new MKSprite(mTextureManagerUtil.createTexture(PATH+"chicken/c_yang.png", cacheList));
		onionInPot.setPosition(400, 210);
		addChild(onionInPot,6);
		HomeActivity.playSound(addSound, HomeActivity.soundVoice);
		number++;
		judgeNumber();
	}
	
	public void onPineappleButtonClick(){
		pineappleButton.setEnabled(false );
		pineappleButton.setVisible(false);
		pineappleInPot=new MKSprite(mTextureManagerUtil.createTexture(PATH+"chicken/c_boluo.png", cacheList));
		pineappleInPot.setPosition(400, 210);
		HomeActivity.playSound(addSound, HomeActivity.soundVoice);
		addChild(pineappleInPot,6);
		number++;
		judgeNumber();
	}
	
	/**
	 * Chicken is the last handler in the file, but clicks can come in any order; whichever click
	 * makes number 8 brings the ladle.
	 */
	public void onChickenButtonClick(){
		chickenButton.setEnabled(false );
		chickenButton.setVisible(false);
		chickenInPot=new MKSprite(mTextureManagerUtil.createTexture(PATH+"chicken/c_jirou.png", cacheList));
		chickenInPot.setPosition(400, 210);
		HomeActivity.playSound(addSound, HomeActivity.soundVoice);
		addChild(chickenInPot,6);
		number++;
		judgeNumber();
	}
}
