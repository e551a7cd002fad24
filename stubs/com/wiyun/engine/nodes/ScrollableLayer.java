/* Stand-in for WiEngine's ScrollableLayer (the engine is not served by any registry): a layer laid out along one axis. */
package com.wiyun.engine.nodes;

public class ScrollableLayer extends Layer {
	public interface IScrollableLayerCallback {
		void onScrollOffsetChanged(int offset);

		void onStartFling(int velocity);

		void onEndFling(int offset);

		void onScrollableChildNotVisible(int start, int end);
	}

	protected IScrollableLayerCallback callback;
	protected boolean vertical;

	public void setCallback(IScrollableLayerCallback callback) {
		this.callback = callback;
	}

	public void setVertical(boolean vertical) {
		this.vertical = vertical;
	}
}
