/*
 * Cookie variant of the rice decoration screen. It uses candy/frosting/topper categories, a cookie
 * sprite in eatSpriteContainer, and a CookieEatLayer for the eating step. The constructor adds the
 * cookie after the superclass constructor, so eatSpriteContainer from initNecessaryInfo must
 * already exist by then. reset clears the container back to the cookie alone.
 */
package com.zalranex.android_make_chinesefoodtwokf_layer;

import com.zalranex.android_make_chinesefoodtwokf.HomeActivity;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class CookieDecorationLayer extends RiceDecorationLayer {

	private MKSprite cookieSprite;
	
	public CookieDecorationLayer() {
		// Builds the cookie after the superclass constructor has returned; a null
		// eatSpriteContainer here would throw.
		myinitView();
	}
	
	@Override
	protected void initDecoration() {
		super.initDecoration();
		mListView.setTopMargin(50);
		mListView.setSpace(50);
		mListView.setBottomMargin(50);
		mListView.setAdapter(adapter);
	}

	private void myinitView(){
		cookieSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH + "cookie/10/cookie_good.png",decorationCache));
		cookieSprite.setPosition(450, 190);
		eatSpriteContainer.addChild(cookieSprite);
	}
	
	@Override
	protected RiceEatLayer createEatLayer() {
		// The cookie's world-space bounding box is passed, matching the GL-converted touch points
		// that CookieEatLayer tests for cookie taps.
		return new CookieEatLayer(eatSpriteContainer, blurTexture, bgTexture, nolist, cookieSprite.getBoundingBoxRelativeToWorld());
	}

	@Override
	public void reset() {
		HomeActivity.playSound(soundReset,HomeActivity.soundVoice);
		// Removes every added decoration. Unlike the chicken screen, there are no other sprites to
		// hide.
		eatSpriteContainer.removeAllChildren(false);
		eatSpriteContainer.addChild(cookieSprite);
	}
	
	@Override
	public void initNecessaryInfo(){
		labelOk = Label.make(" ");
		labelCancel = Label.make(" ");
		nextPath = "images/homeUI/ui02_btn_next.png";
		resetPath = "images/homeUI/ui02_btn_reset.png";
		lvX = 1;
		lvY = 442;
		nextX = 750;
		nextY = 220;
		resetX = 750;
		resetY = 50;
		// Index-aligned like the image arrays: position 0 is candy, 1 frosting, 2 topper.
		BaseApplication.currentCategory = new String[]{"candy","frosting","topper"};
		BaseApplication.listItems = new String[]{"images/homeUI/ui02_candy.png","images/homeUI/ui02_frosting.png","images/homeUI/ui02_topper.png"};
		BaseApplication.lvChooseItem = new String[]{"images/homeUI/ui02_candy_h.png","images/homeUI/ui02_frosting_h.png","images/homeUI/ui02_topper_h.png"};
		eatSpriteContainer = Sprite.make(Texture2D.make("images/homeUI/transparent.png"));
	}
}
