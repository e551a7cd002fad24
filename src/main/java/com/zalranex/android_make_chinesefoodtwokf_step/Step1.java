package com.zalranex.android_make_chinesefoodtwokf_step;

import android.view.MotionEvent;

import com.make.framework.audio.Audio;
import com.make.framework.layers.BaseLayer;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.sprtite.extend.OnMKSpriteTouchListener;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;

/**
 * Base of every recipe step: its textures, sounds and the operate layer it hands the next step to.
 */
public class Step1 extends StepLayer implements OnMKSpriteTouchListener {

	protected String PATH = "images/indgredients/";
	protected ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	protected Audio mAudio = new Audio();
	protected WYRect limitRect;
	// true until the first resume has swapped the background
	protected boolean isresume = true;
	protected BaseOperateLayer mOperateParent;

	public Step1(BaseOperateLayer operateLayer) {
		mOperateParent = operateLayer;
	}

	/** The step is done: the operate layer's next button moves on to nextStep. */
	public void OperateEnd(StepLayer nextStep) {
		mOperateParent.setNextStep(nextStep);
	}

	/** The last step is done: the next button moves on to the decoration layer. */
	public void OperateEndToDecoration(BaseLayer layer) {
		mOperateParent.setNextLayer(layer);
	}

	@Override
	public void End() {
		mTextureManagerUtil.recycle(cacheList, false);
	}

	@Override
	public void onClickDownSprite(MKSprite sprite, int tag, MotionEvent event) {
	}

	@Override
	public void onMoveSprite(MKSprite sprite, int tag, int pid, MotionEvent event) {
	}

	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
	}
}
