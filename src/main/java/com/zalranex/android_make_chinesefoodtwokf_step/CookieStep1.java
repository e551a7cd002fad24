/*
 * Runs the first cookie step: eight ingredient sprites are dropped into a pan one by one, then a
 * ladle stirs them into batter. Each ingredient's release moves it into the pan, swaps in its
 * in-pan texture and bumps a shared counter. When that counter reaches eight, the hidden ladle is
 * shown. Stirring replaces the ingredients with a batter image that advances through several
 * frames, and the step ends by creating CookieStep2 with the same parent layer. End disposes of
 * the five sounds built in the constructor.
 */
package com.zalranex.android_make_chinesefoodtwokf_step;

import android.view.MotionEvent;

import com.zalranex.android_make_chinesefoodtwokf.HomeActivity;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.sprtite.extend.MKRectLimitSprite;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.opengl.Texture2D;

public class CookieStep1 extends Step1 {
	private MKSprite potSprite;
	private MKRectLimitSprite milkSprite;
	private MKRectLimitSprite eggSprite1;
	private MKRectLimitSprite eggSprite2;
	private MKRectLimitSprite flourSprite;
	private MKRectLimitSprite butterSprite1;
	private MKRectLimitSprite butterSprite2;
	private MKRectLimitSprite sugarSprite1;
	private MKRectLimitSprite sugarSprite2;
	private MKRectLimitSprite ladleSprite;

	/**
	 * Next batter frame number. Stirring shows batter7 first, then 8 through 13, and the step ends
	 * once this reaches 14.
	 */
	private int batterIndex = 8;
	/**
	 * Cleared at the last frame so that OperateEnd runs only once, however many moves follow.
	 */
	private boolean ischange = true;
	/**
	 * Counts the ingredients placed by setSprite. Reaching 8 reveals the ladle; the count is then
	 * bumped to 9 so the reveal is not repeated.
	 */
	private int number = 0;

	private Sound flourSound, milkSound, eggSound, butterSound, rotateSound;

	public CookieStep1(BaseOperateLayer mOperateParent) {
		super(mOperateParent);

		flourSound = mAudio.newSound("sounds/add_powder.mp3");
		milkSound = mAudio.newSound("sounds/add.mp3");
		eggSound = mAudio.newSound("sounds/crackegg.mp3");
		butterSound = mAudio.newSound("sounds/addLiquid.mp3");
		rotateSound = mAudio.newSound("sounds/mix.mp3");

		initView();
	}

	private void initView() {
		potSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH + "noodles/emptypan.png", cacheList));
		potSprite.setPosition(465f, 160f);
		addChild(potSprite, 2);

		// Appended after the pan is built, so the pan texture comes from the base path while every
		// ingredient, batter and result texture below is read from the cookie/1 subfolder.
		PATH += "cookie/1/";

		// Every ingredient and the ladle share the pan's world bounds as their limit rectangle.
		limitRect = potSprite.getBoundingBoxRelativeToWorld();

		// 面粉
		flourSprite = new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH + "icon_flour_cookie.png", cacheList), limitRect, true);
		flourSprite.setPosition(180f, 400f);
		flourSprite.savePosition();
		flourSprite.setTag(101);
		flourSprite.setOnMKSpriteTouchListener(this);
		addChild(flourSprite, 3);

		// 牛奶
		milkSprite = new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH + "icon_milk_cookie.png", cacheList), limitRect, true);
		milkSprite.setPosition(290f, 400f);
		milkSprite.savePosition();
		milkSprite.setTag(102);
		milkSprite.setOnMKSpriteTouchListener(this);
		addChild(milkSprite, 3);

		// 鸡蛋
		eggSprite1 = new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH + "icon_egg_cookie.png", cacheList), limitRect, true);
		eggSprite1.setPosition(400f, 400f);
		eggSprite1.savePosition();
		eggSprite1.setTag(103);
		eggSprite1.setOnMKSpriteTouchListener(this);
		addChild(eggSprite1, 3);

		// 鸡蛋
		eggSprite2 = new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH + "icon_egg_cookie.png", cacheList), limitRect, true);
		eggSprite2.setPosition(410f, 400f);
		eggSprite2.savePosition();
		// The second egg uses 203 rather than a number in the 101 to 107 run; onClickUpSprite
		// matches it with its own case.
		eggSprite2.setTag(203);
		eggSprite2.setOnMKSpriteTouchListener(this);
		addChild(eggSprite2, 3);

		// 黄油
		butterSprite1 = new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH + "icon_butter_cookie.png", cacheList), limitRect, true);
		butterSprite1.setPosition(510f, 400f);
		butterSprite1.savePosition();
		butterSprite1.setTag(104);
		butterSprite1.setOnMKSpriteTouchListener(this);
		addChild(butterSprite1, 3);

		// 黄油
		butterSprite2 = new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH + "icon_butter_cookie.png", cacheList), limitRect, true);
		butterSprite2.setPosition(520f, 400f);
		butterSprite2.savePosition();
		butterSprite2.setTag(105);
		butterSprite2.setOnMKSpriteTouchListener(this);
		addChild(butterSprite2, 3);

		// 糖
		sugarSprite1 = new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH + "icon_sugar_cookie.png", cacheList), limitRect, true);
		sugarSprite1.setPosition(640f, 400f);
		sugarSprite1.savePosition();
		sugarSprite1.setTag(106);
		sugarSprite1.setOnMKSpriteTouchListener(this);
		addChild(sugarSprite1, 3);

		// 糖
		sugarSprite2 = new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH + "icon_sugar_cookie.png", cacheList), limitRect, true);
		sugarSprite2.setPosition(650f, 400f);
		sugarSprite2.savePosition();
		sugarSprite2.setTag(107);
		sugarSprite2.setOnMKSpriteTouchListener(this);
		addChild(sugarSprite2, 3);

		// 勺子
		ladleSprite = new MKRectLimitSprite(mTextureManagerUtil.createTexture("images/indgredients/rice/1/spoon.png", cacheList), limitRect, false);
		ladleSprite.setPosition(450f, 240f);
		ladleSprite.setTag(500);
		ladleSprite.setOnMKSpriteTouchListener(this);
		ladleSprite.setVisible(false);
		addChild(ladleSprite, 8);
	}

	@Override
	public void resume(boolean isNullLayer) {
		if (isresume) {
			isresume = false;
			mOperateParent.getOperate_bg().setTexture(mTextureManagerUtil.createTexture("images/homeUI/bg_2_800.jpg", cacheList));
		}
	}

	@Override
	public void onMoveSprite(MKSprite sprite, int tag, int count, MotionEvent event) {
		// The batter is drawn on the flour sprite. On the first counted move the other seven
		// ingredients are hidden and the flour becomes batter7.
		if (tag == 500) {
			if (count == 1) {
				milkSprite.setVisible(false);
				eggSprite1.setVisible(false);
				eggSprite2.setVisible(false);
				butterSprite1.setVisible(false);
				butterSprite2.setVisible(false);
				sugarSprite1.setVisible(false);
				sugarSprite2.setVisible(false);

				HomeActivity.playSound(rotateSound, HomeActivity.soundVoice);
				flourSprite.setTexture(mTextureManagerUtil.createTexture(PATH + "batter7.png", cacheList));
			}
			// Frames change every fifth count. Count 5 shows batter8, count 10 shows batter9, and
			// so on until count 30 shows batter13 and raises the index to 14, which ends the step.
			if (count % 5 == 0) {
				if (ischange) {
					flourSprite.setTexture(mTextureManagerUtil.createTexture(PATH + "batter" + batterIndex + ".png", cacheList));
					batterIndex++;
					if (batterIndex >= 14) {
						ischange = false;
						OperateEnd(new CookieStep2(mOperateParent));
					}
				}
			}
			if (count % 10 == 0) {
				HomeActivity.playSound(rotateSound, HomeActivity.soundVoice);
			}
		}
	}

	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
		// Each ingredient case lands its sprite at a fixed spot in the pan and swaps its texture;
		// flour is sent to y 185, the rest to y 200, before setSprite's offset.
		switch (tag) {
		case 101:
			setSprite(sprite, 400f, 185f, mTextureManagerUtil.createTexture(PATH + "powder.png", cacheList));
			HomeActivity.playSound(flourSound, HomeActivity.soundVoice);
			break;
		case 102:
			setSprite(sprite, 400f, 200f, mTextureManagerUtil.createTexture(PATH + "milk.png", cacheList));
			HomeActivity.playSound(milkSound, HomeActivity.soundVoice);
			break;
		case 103:
			setSprite(sprite, 400f, 200f, mTextureManagerUtil.createTexture(PATH + "egg0.png", cacheList));
			HomeActivity.playSound(eggSound, HomeActivity.soundVoice);
			break;
		case 203:
			setSprite(sprite, 400f, 200f, mTextureManagerUtil.createTexture(PATH + "egg1.png", cacheList));
			HomeActivity.playSound(eggSound, HomeActivity.soundVoice);
			break;
		case 104:
			setSprite(sprite, 400f, 200f, mTextureManagerUtil.createTexture(PATH + "butter0.png", cacheList));
			HomeActivity.playSound(butterSound, HomeActivity.soundVoice);
			break;
		case 105:
			setSprite(sprite, 400f, 200f, mTextureManagerUtil.createTexture(PATH + "butter1.png", cacheList));
			HomeActivity.playSound(butterSound, HomeActivity.soundVoice);
			break;
		case 106:
			setSprite(sprite, 400f, 200f, mTextureManagerUtil.createTexture(PATH + "sugar0.png", cacheList));
			HomeActivity.playSound(milkSound, HomeActivity.soundVoice);
			break;
		case 107:
			setSprite(sprite, 400f, 200f, mTextureManagerUtil.createTexture(PATH + "sugar1.png", cacheList));
			HomeActivity.playSound(milkSound, HomeActivity.soundVoice);
			break;
		}
		// Checked after every release, so the ladle appears on the release that places the eighth
		// ingredient.
		if (number == 8) {
			number++;
			ladleSprite.setVisible(true);
		}
	}

	/**
	 * Shifts the target down by 15, so a call with (400, 200) places the sprite at (400, 185).
	 * Disabling the sprite stops it from being dragged or counted again.
	 */
	private void setSprite(MKSprite sprite, float x, float y, Texture2D texture) {
		number++;
		sprite.setEnabled(false);
		sprite.setPosition(x, y - 15);
		sprite.setTexture(texture);
	}

	@Override
	public void End() {
		// After the base cleanup, each of the five sounds from the constructor is disposed if it
		// exists.
		super.End();
		if (butterSound != null) {
			butterSound.dispose();
		}
		if (flourSound != null) {
			flourSound.dispose();
		}
		if (milkSound != null) {
			milkSound.dispose();
		}
		if (eggSound != null) {
			eggSound.dispose();
		}
		if (rotateSound != null) {
			rotateSound.dispose();
		}
	}
}
