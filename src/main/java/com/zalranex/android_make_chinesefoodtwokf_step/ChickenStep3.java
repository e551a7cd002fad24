/*
 * Runs a frying stage over a pan with an endlessly animated flame. Releasing the oil sprite hands
 * it to a GrivatyInduction, and its senceBack plays a pour animation. When that pour ends, the
 * bubbles start and the wan_rou sprite becomes enabled. Releasing wan_rou starts the looping fry
 * music and plays a three-frame sequence on the same pour sprite, and the end of that sequence
 * moves on to ChickenStep4. The pour sprite and the music are shared across these callbacks, so
 * the oil must come before wan_rou.
 */
package com.zalranex.android_make_chinesefoodtwokf_step;

import android.view.MotionEvent;

import com.zalranex.android_make_chinesefoodtwokf.HomeActivity;
import com.zalranex.android_make_chinesefoodtwokf_orther.AnimationBack;
import com.zalranex.android_make_chinesefoodtwokf_orther.GrivatyInduction;
import com.make.framework.audio.Music;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.make.framework.sprtite.extend.MKRectLimitSprite;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.nodes.Animation;

public class ChickenStep3 extends Step1 implements GrivatyInduction.SenceCallBack
{
	private MKSprite potSprite;
	private MKSprite fireSprite;
	private MKRectLimitSprite oilSprite;
	private MKSprite boilSprite;
	private MKSprite oilAddSprite;
	private GrivatyInduction grivatyi;
	private Music zhaMusic;
	private Sound waterSound;
	private MKRectLimitSprite wan_rouSprite;
	/**
	 * Counts finished pours and is raised only in the pour animation's stop callback.
	 */
	private int number=0;
	public ChickenStep3(BaseOperateLayer operate)
	{
		super(operate);
		this.initView();
	}
	private void initView()
	{
		waterSound=mAudio.newSound("sounds/add_liquid.mp3");
		zhaMusic=mAudio.newMusic("sounds/fry.mp3");
		// Looping keeps the fry sound playing from the wan_rou release until End stops and
		// disposes it.
		zhaMusic.setLooping(true);
 		zhaMusic.setVolume(HomeActivity.soundVoice);
 	 potSprite=new MKSprite(mTextureManagerUtil.createTexture(this.PATH+"noodles/emptypan.png",this.cacheList));
 	 potSprite.setPosition(465, 190);
 	 this.addChild(potSprite,2);
 	 // The pan's world bounds become the limit rectangle for both draggable sprites below, so they
 	 // are read after the pan has been positioned.
 	 limitRect=potSprite.getBoundingBoxRelativeToWorld();
 	 this.fireSprite=new MKSprite(this.mTextureManagerUtil.createTexture(this.PATH+"noodles/fire0.png",this.cacheList));
 	 fireSprite.setPosition(410, 140);
 	 this.addChild(fireSprite,1);
 	 Animation an=new Animation(0,0.2f,
 	 this.mTextureManagerUtil.createTexture(PATH+"noodles/"+"fire0.png",this.cacheList),
 	 this.mTextureManagerUtil.createTexture(PATH+"noodles/"+"fire1.png",this.cacheList),
 	 this.mTextureManagerUtil.createTexture(PATH+"noodles/"+"fire2.png",this.cacheList));
 	 Animate an_=Animate.make(an);
 	 fireSprite.runActionForever(an_);
 	 wan_rouSprite=new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH+"chicken/wan_rou.png",cacheList),limitRect, true);
 	 wan_rouSprite.setPosition(136, 100);
 	 wan_rouSprite.savePosition();
 	 wan_rouSprite.setTag(100);
 	 wan_rouSprite.setOnMKSpriteTouchListener(this);
 	// Starts disabled, and only the pour animation's stop callback enables it, which ensures
 	// oilAddSprite exists before case 100 uses it.
 	wan_rouSprite.setEnabled(false);
 	 this.addChild(wan_rouSprite,3);
 	  //油的精灵对象
 	 oilSprite=new MKRectLimitSprite(this.mTextureManagerUtil.createTexture(PATH+"rice/1/icon_oil.png",this.cacheList), this.limitRect,true);
 	oilSprite.setPosition(698, 150);
 	oilSprite.savePosition();
 	oilSprite.setTag(101);
 	oilSprite.setOnMKSpriteTouchListener(this);
 	 this.addChild(oilSprite,3);
 	 boilSprite=new MKSprite(this.mTextureManagerUtil.createTexture(this.PATH+"noodles/1/bubble0.png",this.cacheList));
 	boilSprite.setScale(0.7f);
 	boilSprite.setPosition(400, 200);
 	 this.addChild(boilSprite,3);
 	// Hidden until the pour finishes, then shown with a looping three-frame bubble animation.
 	boilSprite.setVisible(false);
     }
	public void resume(boolean isNullLayer)
	{
		// The isresume flag limits the background swap to one run each time the flag is set,
		// rather than every resume.
		if(this.isresume){
			this.isresume=false;
			this.mOperateParent.getOperate_bg().setTexture(this.mTextureManagerUtil.createTexture("images/background/bg4.jpg", this.cacheList));	
	    }
	}
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) 
	{
		switch(tag){
		case 100:
			sprite.setEnabled(false);
              sprite.setVisible(false);
              zhaMusic.play();
              // Reuses the pour sprite created in senceBack, so its position (400, 200) and layer
              // 4 carry over to this sequence.
              oilAddSprite.setTexture(mTextureManagerUtil.createTexture(PATH+"chicken/j1_.png", cacheList));
              Animation an_=new Animation(0, 1.8f, 
               mTextureManagerUtil.createTexture(PATH+"chicken/j1_.png", cacheList),
               mTextureManagerUtil.createTexture(PATH+"chicken/j2_.png", cacheList),
               mTextureManagerUtil.createTexture(PATH+"chicken/j3_.png", cacheList));
              Animate an=Animate.make(an_,true);
              an.setCallback(new AnimationBack() {
				
				@Override
				public void onStop(int index)
				{
					// The step ends when this animation stops, not at the moment wan_rou is
					// released.
					ChickenStep3.this.OperateEnd(new ChickenStep4(mOperateParent));
				}
			});
              oilAddSprite.runAction(an);
	  break;
	case 101:
		// The oil sprite is disabled and parked at (510, 300) before being handed to
		// GrivatyInduction, which reports back through senceBack.
		sprite.setEnabled(false);
		sprite.setPosition(510, 300);
		grivatyi=new GrivatyInduction(context, sprite, this);
		grivatyi.setIsshake(true);
		break;
   }
	}
	public void End() 
	{
		super.End();
		// Stops and then disposes the looping fry music so it does not outlive the step.
		if(zhaMusic!=null){
			zhaMusic.stop();
			zhaMusic.dispose();
		}
	}
	public void OperateEnd(StepLayer nextStep) 
	{
		super.OperateEnd(nextStep);
	}
	public void onClickDownSprite(MKSprite sprite, int tag,MotionEvent event) 
	{
		super.onClickDownSprite(sprite, tag,event);
	}
	public void onMoveSprite(MKSprite sprite, int tag, int count,MotionEvent event) 
	{
	}
	public boolean wyTouchesMoved(MotionEvent event) 
	{
		return super.wyTouchesMoved(event);
	}
	@Override
	public void senceBack(MKSprite sensorSprite) 
	{
		 // Tag 1000 marks this sprite so that startAnimation's stop callback can tell that the
		 // pour is the animation that finished.
		 oilAddSprite=new MKSprite(this.mTextureManagerUtil.createTexture(this.PATH+"rice/1/oil0.png", this.cacheList));
			 oilAddSprite.setPosition(400, 200);
			 oilAddSprite.setTag(1000);
			 this.addChild(oilAddSprite,4);
			 this.startAnimation("rice/1/oil",oilAddSprite,true);
			 HomeActivity.playSound(waterSound, HomeActivity.soundVoice);
	}
	/**
	 * Builds frames path+"0.png" to "2.png" at 0.5, then adds "3.png" and "4.png" at 0.6 each when
	 * isadd is set. For "rice/1/oil" the frames are PATH+"rice/1/oil0.png" through "oil4.png". The
	 * stop callback acts only on a sprite tagged 1000.
	 */
	public void startAnimation(String path,final MKSprite sprite,final boolean isadd){
		Animation	anim=new Animation(1, 0.5f, 
                this.mTextureManagerUtil.createTexture(PATH+path+"0.png", this.cacheList),
                this.mTextureManagerUtil.createTexture(PATH+path+"1.png", this.cacheList),
                this.mTextureManagerUtil.createTexture(PATH+path+"2.png", this.cacheList));
		if(isadd){
			 anim.addFrame(0.6f, this.mTextureManagerUtil.createTexture(PATH+path+"3.png", this.cacheList));
            anim.addFrame(0.6f, this.mTextureManagerUtil.createTexture(PATH+path+"4.png", this.cacheList));
      	 
		}
		Animate an=Animate.make(anim,true);
		an.setCallback(new AnimationBack() {
			
			@Override
			public void onStop(int index) 
			{
				if(sprite.getTag()==1000){
					// Hides the source oil sprite, then enables wan_rou and starts the bubbles,
					// which opens the next action.
					oilSprite.setVisible(false);
					number++;
					wan_rouSprite.setEnabled(true);
					boilSprite.setVisible(true);
					 Animation an=new Animation(0, 0.2f,
						 	 mTextureManagerUtil.createTexture(PATH+"noodles/1/bubble0.png", cacheList),
						 	 mTextureManagerUtil.createTexture(PATH+"noodles/1/bubble1.png", cacheList),
						 	 mTextureManagerUtil.createTexture(PATH+"noodles/1/bubble2.png", cacheList));
					Animate an_=Animate.make(an);
					boilSprite.runActionForever(an_);
				}
			}
		});
		sprite.runAction(an);
	}
	
}
