/*
 * Stand-in for the maker's framework BaseLayer (not served by any registry): a full-screen layer
 * with the Android context, a texture helper and the resume/pause/onRemoved/onBack hooks.
 */
package com.make.framework.layers;

import android.content.Context;

import com.make.framework.util.TextureManagerUtil;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;

public class BaseLayer extends Layer {
	protected Context context = Director.getInstance().getContext();
	protected TextureManagerUtil mTextureManagerUtil = new TextureManagerUtil();

	/** Called when the layer comes on screen. */
	public void resume(boolean isNullLayer) {
	}

	public void pause() {
	}

	/** Called when the layer leaves the screen. */
	public void onRemoved() {
	}

	/** Back key; true when the layer handled it itself. */
	public boolean onBack() {
		return false;
	}

	@Override
	public void onEnter() {
		super.onEnter();
		resume(false);
	}

	@Override
	public void onExit() {
		super.onExit();
		onRemoved();
	}
}
