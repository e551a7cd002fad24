package com.zalranex.android_make_chinesefoodtwokf_layer;

import android.view.MotionEvent;

import com.zalranex.android_make_chinesefoodtwokf_orther.AnimationBack;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.Random;

/**
 * Cookie eat screen that counts taps inside cookieRect. Textures it creates go into cacheList so
 * onRemoved can recycle them.
 */
public class CookieEatLayer extends RiceEatLayer{

	private ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	private Random rand = new Random();
	private WYRect cookieRect;
	private int number = 0;
	private String PATH = "images/indgredients/cookie/10/";
	public CookieEatLayer(Sprite eatSprite,Texture2D blurTexture,Texture2D bg,ArrayList<MKSprite> nolists,WYRect cookieRect)
	{
		super(eatSprite,blurTexture,bg,nolists);
		this.cookieRect = cookieRect;
	}
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint point=Director.getInstance().convertToGL(event.getX(), event.getY());
		// Counts only while number is at most 5, so it stops at 6. Nothing in this class resets
		// it.
		if(cookieRect.containsPoint(point)&&number <= 5){
			number++;
			// the fourth tap on the cookie builds the paper animation and runs it on a paper sprite
			if(number == 4){
				// Built once, on exactly the fourth counted tap. Its frame textures are cached in
				// cacheList.
				Animation anim2 = new  Animation(1,0.5f,mTextureManagerUtil.createTexture(PATH+"paper0.png",cacheList)
							  ,mTextureManagerUtil.createTexture(PATH+"paper1.png",cacheList)
							  ,mTextureManagerUtil.createTexture(PATH+"paper2.png",cacheList)
							  ,mTextureManagerUtil.createTexture(PATH+"paper3.png",cacheList)
							  ,mTextureManagerUtil.createTexture(PATH+"paper4.png",cacheList));
				Animate an2 = Animate.make(anim2,true);
				an2.setCallback(new AnimationBack()
				{
					@Override
					 public void onStop(int actionTag) {
						
					}
				});
				Sprite paper = Sprite.make(mTextureManagerUtil.createTexture(PATH+"paper0.png",cacheList));
				paper.setPosition(cookieRect.x + cookieRect.width / 2, cookieRect.y + cookieRect.height / 2);
				addChild(paper, 5);
				paper.runAction(an2);
			}
		} 
		// Every touch reaches the superclass, inside or outside cookieRect.
		return super.wyTouchesBegan(event);
	}
	@Override
	public void onClickDownSprite(MKSprite mkSprite, int sign, MotionEvent event)
	{
		super.onClickDownSprite(mkSprite,sign,event);
		// Runs after the superclass handling. Sign 101 disables the sprite so it takes no further
		// clicks, and fades it out.
		if(sign == 101)
		{
			mkSprite.setEnabled(false);
			IntervalAction fade  =  (IntervalAction) FadeTo.make(2.5f,255,0).autoRelease();
			mkSprite.runAction(fade);

		}
	}
	@Override
	public void onRemoved()
	{
		super.onRemoved();
		// Recycles only the textures this layer cached, after the superclass cleanup has run.
		mTextureManagerUtil.recycle(cacheList, false);
	}
}
