/*
 * Stand-in for the maker's framework MKRectLimitSprite (not served by any registry): a draggable
 * sprite tied to a rect. With back true it returns to its saved position unless released inside
 * the rect, and only a release inside reports onClickUpSprite; with back false its moves stay
 * inside the rect.
 */
package com.make.framework.sprtite.extend;

import android.view.MotionEvent;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class MKRectLimitSprite extends MKSprite {
	private WYRect rect;
	private final boolean back;
	private float savedX;
	private float savedY;

	public MKRectLimitSprite(Texture2D texture, WYRect rect, boolean back) {
		super(texture, true);
		this.rect = rect;
		this.back = back;
	}

	public void savePosition() {
		savedX = getPositionX();
		savedY = getPositionY();
	}

	public void setRect(WYRect rect) {
		this.rect = rect;
	}

	@Override
	protected void moveBy(float dx, float dy) {
		float x = getPositionX() + dx;
		float y = getPositionY() + dy;
		if (!back) {
			x = Math.max(rect.x, Math.min(rect.x + rect.width, x));
			y = Math.max(rect.y, Math.min(rect.y + rect.height, y));
		}
		setPosition(x, y);
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if (!back || rect.containsPoint(WYPoint.make(getPositionX(), getPositionY())))
			return super.wyTouchesEnded(event);
		setPosition(savedX, savedY);
		return true;
	}
}
