/*
 * Stand-in for the maker's framework MKSprite (not served by any registry): a sprite that reports
 * touch down, move and up on itself to its listener and, when draggable, follows the finger.
 */
package com.make.framework.sprtite.extend;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;

public class MKSprite extends Sprite {
	private final boolean draggable;
	private OnMKSpriteTouchListener listener;
	private boolean enabled = true;
	private WYPoint last;
	private int moves;

	public MKSprite(Texture2D texture) {
		this(texture, false);
	}

	public MKSprite(Texture2D texture, boolean draggable) {
		super(texture);
		this.draggable = draggable;
	}

	public void setOnMKSpriteTouchListener(OnMKSpriteTouchListener listener) {
		this.listener = listener;
		setTouchEnabled(listener != null);
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	protected WYPoint point(MotionEvent event) {
		return Director.getInstance().convertToGL(event.getX(), event.getY());
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint p = point(event);
		if (!enabled || listener == null || !getBoundingBoxRelativeToWorld().containsPoint(p))
			return false;
		last = p;
		moves = 0;
		listener.onClickDownSprite(this, getTag(), event);
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		WYPoint p = point(event);
		if (draggable)
			moveBy(p.x - last.x, p.y - last.y);
		last = p;
		listener.onMoveSprite(this, getTag(), ++moves, event);
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		listener.onClickUpSprite(this, getTag(), event);
		return true;
	}

	protected void moveBy(float dx, float dy) {
		setPosition(getPositionX() + dx, getPositionY() + dy);
	}
}
