/*
 * Stand-in for WiEngine's Node (the engine is not served by any registry; no renderer). A tree of
 * boxes with position, anchor, size, scale, rotation (degrees, clockwise), tag, visibility, z order,
 * touch settings and actions; the Director dispatches touches and advances the actions.
 */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.List;

public class Node {
	private float x;
	private float y;
	private float anchorX = 0.5f;
	private float anchorY = 0.5f;
	private boolean relativeAnchorPoint = true;
	private float width;
	private float height;
	private float scale = 1;
	private float rotation;
	private int alpha = 255;
	private int tag = -1;
	private int z;
	private boolean visible = true;
	private boolean touchEnabled;
	private int touchPriority;
	private Node parent;
	private final List<Node> children = new ArrayList<Node>();

	public Node autoRelease() {
		return this;
	}

	public Node autoRelease(boolean release) {
		return this;
	}

	public void addChild(Node child) {
		addChild(child, 0);
	}

	/** Children stay sorted by z; among equal z the later one is drawn, and touched, on top. */
	public void addChild(Node child, int z) {
		child.z = z;
		child.parent = this;
		int i = 0;
		while (i < children.size() && children.get(i).z <= z)
			i++;
		children.add(i, child);
	}

	public void removeChild(Node child, boolean cleanup) {
		if (children.remove(child))
			child.parent = null;
	}

	public void removeAllChildren(boolean cleanup) {
		for (Node child : children)
			child.parent = null;
		children.clear();
	}

	public Node getParent() {
		return parent;
	}

	public List<Node> getChildren() {
		return new ArrayList<Node>(children);
	}

	public int getZOrder() {
		return z;
	}

	/** Engine hooks: the Director calls them when this node becomes, or stops being, the running layer. */
	public void onEnter() {
	}

	public void onExit() {
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setRelativeAnchorPoint(boolean relative) {
		relativeAnchorPoint = relative;
	}

	public void setContentSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getRotation() {
		return rotation;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public int getAlpha() {
		return alpha;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	public void setTouchPriority(int priority) {
		touchPriority = priority;
	}

	public int getTouchPriority() {
		return touchPriority;
	}

	/** Touch hooks; a node that returns true from wyTouchesBegan receives the moves and the end. */
	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}

	public void runAction(Action action) {
		Director.getInstance().startAction(this, action, false);
	}

	public void runActionForever(Action action) {
		Director.getInstance().startAction(this, action, true);
	}

	public boolean hasRunningAction() {
		return Director.getInstance().hasAction(this);
	}

	/** Maps a point of this node's own space to its parent's space. */
	private WYPoint toParent(float px, float py) {
		if (relativeAnchorPoint) {
			px -= anchorX * width;
			py -= anchorY * height;
		}
		px *= scale;
		py *= scale;
		double r = Math.toRadians(rotation);
		float cos = (float) Math.cos(r);
		float sin = (float) Math.sin(r);
		return WYPoint.make(x + px * cos + py * sin, y - px * sin + py * cos);
	}

	public WYPoint convertToWorldSpace(float px, float py) {
		WYPoint p = WYPoint.make(px, py);
		for (Node n = this; n != null; n = n.parent)
			p = n.toParent(p.x, p.y);
		return p;
	}

	public WYRect getBoundingBoxRelativeToWorld() {
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (int i = 0; i < 4; i++) {
			WYPoint p = convertToWorldSpace(i % 2 == 0 ? 0 : width, i < 2 ? 0 : height);
			minX = Math.min(minX, p.x);
			minY = Math.min(minY, p.y);
			maxX = Math.max(maxX, p.x);
			maxY = Math.max(maxY, p.y);
		}
		return WYRect.make(minX, minY, maxX - minX, maxY - minY);
	}
}
