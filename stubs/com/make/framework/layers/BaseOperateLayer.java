/*
 * Stand-in for the maker's framework BaseOperateLayer (not served by any registry): holds the
 * background sprite and the current step; a finished step stores the next step or layer and shows
 * the next button, whose press (btnClick) moves on to it.
 */
package com.make.framework.layers;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class BaseOperateLayer extends BaseLayer {
	private final Sprite operate_bg;
	private final Button nextButton;
	private StepLayer currentStep;
	private StepLayer nextStep;
	private BaseLayer nextLayer;

	public BaseOperateLayer() {
		operate_bg = Sprite.make(Texture2D.make("images/homeUI/transparent.png"));
		operate_bg.setAnchor(0, 0);
		operate_bg.setPosition(0, 0);
		addChild(operate_bg, -1);
		nextButton = Button.make(Sprite.make(Texture2D.make("images/homeUI/ui02_btn_next.png")),
				Sprite.make(Texture2D.make("images/homeUI/ui02_btn_next_.png")), null, null, this, "btnClick");
		nextButton.setPosition(730, 430);
		nextButton.setVisible(false);
		addChild(nextButton, 100);
	}

	public Sprite getOperate_bg() {
		return operate_bg;
	}

	public void startStep(StepLayer step) {
		currentStep = step;
		addChild(step, 0);
	}

	public void setNextStep(StepLayer step) {
		nextStep = step;
		nextButton.setVisible(true);
	}

	public void setNextLayer(BaseLayer layer) {
		nextLayer = layer;
		nextButton.setVisible(true);
	}

	/** The next button: moves on to the stored step, or runs the stored layer. */
	public void btnClick() {
		if (nextStep == null && nextLayer == null)
			return;
		nextButton.setVisible(false);
		currentStep.End();
		if (nextStep != null) {
			removeChild(currentStep, true);
			startStep(nextStep);
			nextStep = null;
			currentStep.resume(false);
		} else {
			BaseLayer layer = nextLayer;
			nextLayer = null;
			Director.getInstance().runLayer(layer);
		}
	}

	@Override
	public void resume(boolean isNullLayer) {
		if (currentStep != null)
			currentStep.resume(isNullLayer);
	}

	@Override
	public void pause() {
		if (currentStep != null)
			currentStep.pause();
	}
}
