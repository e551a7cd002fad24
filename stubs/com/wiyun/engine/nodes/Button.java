/*
 * Stand-in for WiEngine's Button (the engine is not served by any registry): shows the sprite of
 * its state (normal, pressed, disabled) and, on a tap that ends inside it, calls its target's
 * named public method.
 */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;

import java.lang.reflect.Method;

public class Button extends Node {
	private final Sprite normal;
	private final Sprite selected;
	private final Sprite disabled;
	private final Object target;
	private final String selector;
	private boolean enabled = true;
	private boolean pressed;

	private Button(Sprite normal, Sprite selected, Sprite disabled, Object target, String selector) {
		this.normal = normal;
		this.selected = selected;
		this.disabled = disabled;
		this.target = target;
		this.selector = selector;
		setContentSize(normal.getWidth(), normal.getHeight());
		for (Sprite s : new Sprite[] { normal, selected, disabled }) {
			if (s != null) {
				s.setRelativeAnchorPoint(false);
				s.setPosition(0, 0);
				addChild(s);
			}
		}
		setTouchEnabled(true);
		refresh();
	}

	public static Button make(Sprite normal, Sprite selected, Sprite disabled, Sprite focused, Object target, String selector) {
		return new Button(normal, selected, disabled, target, selector);
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		refresh();
	}

	public boolean isEnabled() {
		return enabled;
	}

	private void refresh() {
		Sprite shown = !enabled && disabled != null ? disabled : pressed && selected != null ? selected : normal;
		for (Sprite s : new Sprite[] { normal, selected, disabled })
			if (s != null)
				s.setVisible(s == shown);
	}

	private boolean hit(MotionEvent event) {
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		return getBoundingBoxRelativeToWorld().containsPoint(p);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		if (!enabled || !hit(event))
			return false;
		pressed = true;
		refresh();
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		pressed = false;
		refresh();
		if (enabled && hit(event)) {
			try {
				Method m = target.getClass().getMethod(selector);
				m.setAccessible(true);
				m.invoke(target);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(selector, e);
			}
		}
		return true;
	}
}
