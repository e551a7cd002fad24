/*
 * Stand-in for the maker's framework StepLayer (not served by any registry): one step of a recipe,
 * shown inside a BaseOperateLayer.
 */
package com.make.framework.layers;

public abstract class StepLayer extends BaseLayer {
	/** Called when the operate layer moves on from this step. */
	public abstract void End();
}
