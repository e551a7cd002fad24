/*
 * Runs a chopping stage in which three ingredients are picked one at a time onto a cutting board
 * and chopped with a knife. Picking an ingredient hides it, disables the others and places a cut
 * sprite at the board centre. Each knife release over that sprite advances its texture by one
 * frame. After four cuts the piece slides off to the right; when the slide ends, the untouched
 * ingredients are re-enabled, or ChickenStep5 starts once all three are done. The counters qiedao,
 * cutIndex and cutTagIndex carry this state between touch callbacks.
 */
package com.zalranex.android_make_chinesefoodtwokf_step;

import android.view.MotionEvent;

import com.zalranex.android_make_chinesefoodtwokf.HomeActivity;
import com.zalranex.android_make_chinesefoodtwokf_orther.AnimationBack;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.sprtite.extend.MKRectLimitSprite;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.types.WYRect;

public class ChickenStep4 extends Step1 
{
	private MKSprite cutBoardSprite;
	private MKRectLimitSprite daoSprite;
	private WYRect rect;
	private MKRectLimitSprite onionSprite;
	private MKRectLimitSprite pepperSprite;
	private MKRectLimitSprite pineappleSprite;
	/**
	 * Holds the current cut frame, from 1 to 5, and is reset to 1 after a finished piece has slid
	 * away.
	 */
	private int qiedao=1;
	private MKSprite cuttedSprite;
	/**
	 * Starts at 1 and rises by one for each ingredient picked, so it reaches 4 after all three.
	 */
	private int cutIndex=1;
	/**
	 * Holds the tag of the ingredient being cut, which selects the texture prefix y, q or b.
	 */
	private int cutTagIndex;
	private Sound qieSound;
	public ChickenStep4(BaseOperateLayer operate)
	{
		super(operate);
		// Appending to PATH makes every later texture in this step load from the chicken folder.
		PATH+="chicken/";
		this.qieSound=mAudio.newSound("sounds/cut.mp3");
		this.initView();
		this.setTouchEnabled(true);
		this.setTouchPriority(Integer.MAX_VALUE-3);
	}
	private void initView()
	{
		cutBoardSprite=new MKSprite(this.mTextureManagerUtil.createTexture(this.PATH+"caiban.png",this.cacheList));
		cutBoardSprite.setPosition(410, 190);
		this.addChild(cutBoardSprite);
		// Builds the board's rectangle by treating its position as the centre, e.g. x = 410 -
		// width/2. The knife and every ingredient receive this rectangle as their limit.
		this.rect=WYRect.make(cutBoardSprite.getPositionX()-cutBoardSprite.getWidth()/2, 
				cutBoardSprite.getPositionY()-cutBoardSprite.getHeight()/2,
				cutBoardSprite.getWidth(),
				cutBoardSprite.getHeight());
		this.daoSprite=new MKRectLimitSprite(this.mTextureManagerUtil.createTexture(this.PATH+"knife.png",this.cacheList),rect, true);
		this.daoSprite.setPosition(685, 240);
		this.daoSprite.setOnMKSpriteTouchListener(this);
		this.daoSprite.savePosition();
		this.daoSprite.setTag(401);
		this.daoSprite.setTouchPriority(Integer.MAX_VALUE-2);
		this.addChild(daoSprite,5);
		//洋葱
		this.onionSprite=new MKRectLimitSprite(this.mTextureManagerUtil.createTexture(this.PATH+"y1.png",this.cacheList),rect, true);
		this.onionSprite.setScale(0.4f);
		this.onionSprite.setPosition(93, 100);
		this.onionSprite.setOnMKSpriteTouchListener(this);
		this.onionSprite.savePosition();
		this.onionSprite.setTag(405);
		this.onionSprite.setTouchPriority(Integer.MAX_VALUE-2);
		this.addChild(onionSprite,5);
		
		this.pepperSprite=new MKRectLimitSprite(this.mTextureManagerUtil.createTexture(this.PATH+"icon_qing.png",this.cacheList),rect, true);
		this.pepperSprite.setPosition(73, 300);
		this.pepperSprite.setOnMKSpriteTouchListener(this);
		this.pepperSprite.savePosition();
		this.pepperSprite.setTag(403);
		this.pepperSprite.setTouchPriority(Integer.MAX_VALUE-2);
		this.addChild(pepperSprite,5);
		
		this.pineappleSprite=new MKRectLimitSprite(this.mTextureManagerUtil.createTexture(this.PATH+"icon_boluo.png",this.cacheList),rect, true);
		this.pineappleSprite.setPosition(93, 200);
		this.pineappleSprite.setOnMKSpriteTouchListener(this);
		this.pineappleSprite.savePosition();
		this.pineappleSprite.setTag(404);
		this.pineappleSprite.setTouchPriority(Integer.MAX_VALUE-2);
		this.addChild(pineappleSprite,5);
	}
	public void resume(boolean isNullLayer)
	{
		if(this.isresume){
			this.isresume=false;
			this.mOperateParent.getOperate_bg().setTexture(this.mTextureManagerUtil.createTexture("images/homeUI/bg_3_800.jpg", this.cacheList));	
	    }
	}
	public void onClickUpSprite(final MKSprite sprite, int tag, MotionEvent event)
	{
		// cutIndex != 1 means an ingredient was picked, so cuttedSprite is non-null. A knife
		// release before any pick falls to the else branch, which only restores the knife.
		if(tag==401&&cutIndex!=1){
			if(daoSprite.getBoundingBoxRelativeToWorld().isIntersect(cuttedSprite.getBoundingBoxRelativeToWorld())){
		    	// Example: after the onion is picked, qiedao is 1. Cuts raise it to 2, 3, 4 and 5,
		    	// showing y2.png to y5.png, and the fourth cut also starts the slide below.
		    	if(qiedao<=5){
		    		// While the slide runs, this returns early, so extra knife releases cannot
		    		// push qiedao past 5 or restart the move.
		    		if(cuttedSprite.hasRunningAction()){
		    			return;
		    		}
		    		qiedao++;
		    		switch(cutTagIndex){
		    	   case 405:cuttedSprite.setTexture(this.mTextureManagerUtil.createTexture(this.PATH+"y"+qiedao+".png", this.cacheList));
		    	   break;
		    	   case 403:cuttedSprite.setTexture(this.mTextureManagerUtil.createTexture(this.PATH+"q"+qiedao+".png", this.cacheList));
		    	   break;
		    	   
		    	   case 404:cuttedSprite.setTexture(this.mTextureManagerUtil.createTexture(this.PATH+"b"+qiedao+".png", this.cacheList));
		    	   break;
		    		}
		    		HomeActivity.playSound(qieSound, HomeActivity.soundVoice);
			    }
		    	if(qiedao>=5){
		    		DelayTime dt=DelayTime.make(0.2f);
		    		// After a 0.2 pause, the piece moves from the board centre (410, 190) to x
		    		// 1000.
		    		MoveTo mt=MoveTo.make(0.3f, 410, 190, 1000, 190);
		    		Sequence se=Sequence.make(dt,mt);
		    		se.setCallback(new AnimationBack() {
						
						@Override
						public void onStop(int index)
						{
							 // cutIndex above 3 means all three ingredients were picked, since it
							 // reaches 4 after the third pick.
							 if(cutIndex>3){
								 ChickenStep4.this.OperateEnd(new ChickenStep5(ChickenStep4.this.mOperateParent));
						  }else{
						    	 // Only visible ingredients are re-enabled; picked ones were
						    	 // hidden, so they stay out of play.
						    	 if(onionSprite.isVisible()){
			    	 				onionSprite.setEnabled(true);
			    	 			}
			    	 			if(pepperSprite.isVisible()){
			    	 				pepperSprite.setEnabled(true);
			    	 			}
			                    if(pineappleSprite.isVisible()){
			    	 				pineappleSprite.setEnabled(true);
			    	 			}
			    	 			qiedao=1;
						  }
						    	
						}
					});
		    		cuttedSprite.runAction(se);
		    	}
			}
		    	// This runs on every knife release in this branch, hit or miss, and undoes the
		    	// pressed texture set in onClickDownSprite.
		    	daoSprite.setTexture(this.mTextureManagerUtil.createTexture(this.PATH+"knife.png", this.cacheList));
		    	
		}else{
			// Restores the knife texture that any press swapped in.
			daoSprite.setTexture(this.mTextureManagerUtil.createTexture(this.PATH+"knife.png", this.cacheList));
			switch(tag){
			case 403:
				 // Picking one ingredient disables the other two, and the picked one is disabled
				 // and hidden below. Nothing else can be picked until the slide's callback runs.
				 this.onionSprite.setEnabled(false);
			     this.pineappleSprite.setEnabled(false);
				this.createCuttedSprite("q1.png");
				break;
			case 404:
				 this.onionSprite.setEnabled(false);
			     this.pepperSprite.setEnabled(false);
			    this.createCuttedSprite("b1.png");
				break;
			case 405:
				 this.pepperSprite.setEnabled(false);
				 this.pineappleSprite.setEnabled(false);
				 this.createCuttedSprite("y1.png");
				break;
			}
			// The knife does not count as a pick, so only ingredient tags advance cutIndex and set
			// cutTagIndex.
			if(tag!=401){
				cutIndex++;
				sprite.setEnabled(false);
				sprite.setVisible(false);
				cutTagIndex=tag;
			}
		}
	}
	public void createCuttedSprite(String path){
		// Each pick makes a new cut sprite at the board centre on layer 4, below the knife and
		// ingredients on layer 5. The previous piece stays where it slid.
		this.cuttedSprite=new MKSprite(this.mTextureManagerUtil.createTexture(this.PATH+path, this.cacheList));
		this.cuttedSprite.setVisible(true);
		this.cuttedSprite.setPosition(410, 190);
		 this.addChild(cuttedSprite,4);
	}
	public void End() 
	{
		super.End();
	}
	public void onClickDownSprite(MKSprite sprite, int tag,MotionEvent event) 
	{   
		// Any sprite press swaps the knife to its pressed texture, and the release handler
		// restores it.
		this.daoSprite.setTexture(this.mTextureManagerUtil.createTexture(this.PATH+"knife_.png", this.cacheList));
	}
	public void onMoveSprite(MKSprite sprite, int tag, int count,MotionEvent event) 
	{
		super.onMoveSprite(sprite, tag, count, event);
	}
	public boolean wyTouchesMoved(MotionEvent event) 
	{
		return super.wyTouchesMoved(event);
	}
	
	
}
