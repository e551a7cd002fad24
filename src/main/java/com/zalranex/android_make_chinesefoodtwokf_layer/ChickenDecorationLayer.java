/*
 * Chicken variant of the rice decoration screen. initNecessaryInfo supplies the button paths and
 * positions, the rice/meat/chopstick category tables and the transparent eatSpriteContainer.
 * initView needs that container to exist, so initNecessaryInfo must have run first. The bowl sits
 * directly on the layer, while the chicken sits in the container. reset empties the container and
 * then restores the chicken.
 */
package com.zalranex.android_make_chinesefoodtwokf_layer;

import com.zalranex.android_make_chinesefoodtwokf.HomeActivity;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class ChickenDecorationLayer extends RiceDecorationLayer {

	private MKSprite chickenSprite;
	
	public ChickenDecorationLayer(){
		super(-1); 
	}
	
	@Override
	protected void initDecoration() {
		super.initDecoration();
		// Margins and spacing are applied after the superclass setup, then the adapter is set so
		// the list uses them.
		mListView.setTopMargin(40);
		mListView.setSpace(50);
		mListView.setAdapter(adapter);
	}
	
	protected void initimage(){
	}
		
	@Override
	protected void initView(){
		// The bowl is added to the layer itself and to nolist, not to eatSpriteContainer, so
		// reset's clearing of the container never removes it.
		bowlSprite = new MKSprite(mTextureManagerUtil.createTexture("images/bowl/bowl2.png",decorationCache));
		bowlSprite.setPosition(400, 120);
		addChild(bowlSprite);
		nolist.add(bowlSprite);
		
		chickenSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH + "chicken/cai.png",decorationCache));
		chickenSprite.setPosition(400, 200);
		eatSpriteContainer.addChild(chickenSprite);
	}
	@Override
	public void reset() {
		HomeActivity.playSound(soundReset,HomeActivity.soundVoice);
		eatSpriteContainer.removeAllChildren(false);
		eatSpriteContainer.addChild(chickenSprite);
		
		// The rice sprite is re-added but hidden. It and the other optional sprites are
		// null-checked because any of them can be absent.
		if(ricesSprite != null) {
			eatSpriteContainer.addChild(ricesSprite);
			ricesSprite.setVisible(false);
		}
		if (wanSprite != null)
			wanSprite.setVisible(false);
		if(wanSprite1 != null) {
			wanSprite1.setVisible(false);
		}
		if(chopstickSprite != null) {
			chopstickSprite.setVisible(false);
		}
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
		// The three arrays are index-aligned: entry 0 is the rice category, its list icon and its
		// highlighted icon, and likewise for meat and chopstick.
		BaseApplication.currentCategory = new String[]{"rice","meat","chopstick"};
		BaseApplication.listItems = new String[]{"images/homeUI/ui02_rice.png","images/homeUI/ui02_meat.png","images/homeUI/ui02_chopstick.png"};
		BaseApplication.lvChooseItem = new String[]{"images/homeUI/ui02_rice_h.png","images/homeUI/ui02_meat_h.png","images/homeUI/ui02_chopstick_h.png"};
		eatSpriteContainer = Sprite.make(Texture2D.make("images/homeUI/transparent.png"));
	}
}
