/* Stand-in for WiEngine's Layer (the engine is not served by any registry): a screen-sized node at the origin. */
package com.wiyun.engine.nodes;

public class Layer extends Node {
	public Layer() {
		setRelativeAnchorPoint(false);
		setAnchor(0, 0);
		setContentSize(Director.WIDTH, Director.HEIGHT);
	}
}
