/*
 * Stand-in for the maker's framework (not served by any registry): keeps the nodes that must sit
 * above the banner and moves each up from its own position by BaseApplication.AD_HEIGHT.
 */
package com.make.framework.Ad;

import com.make.framework.app.base.BaseApplication;
import com.wiyun.engine.nodes.Node;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdSpritePositionManager {
	private static final AdSpritePositionManager instance = new AdSpritePositionManager();
	private final Map<Node, Float> baseY = new LinkedHashMap<Node, Float>();

	public static AdSpritePositionManager getInstance() {
		return instance;
	}

	public void addAdSprite(Node node) {
		baseY.put(node, node.getPositionY());
	}

	public void removAdSprite(Node node) {
		baseY.remove(node);
	}

	public void updateAdSpritePosition() {
		for (Map.Entry<Node, Float> e : baseY.entrySet())
			e.getKey().setPosition(e.getKey().getPositionX(), e.getValue() + BaseApplication.AD_HEIGHT);
	}
}
