/* Stand-in for WiEngine's WYRect (the engine is not served by any registry): an axis-aligned rectangle. */
package com.wiyun.engine.types;

public class WYRect {
	public float x;
	public float y;
	public float width;
	public float height;

	public static WYRect make(float x, float y, float width, float height) {
		WYRect r = new WYRect();
		r.x = x;
		r.y = y;
		r.width = width;
		r.height = height;
		return r;
	}

	public boolean containsPoint(WYPoint p) {
		return p.x >= x && p.x <= x + width && p.y >= y && p.y <= y + height;
	}

	public boolean isIntersect(WYRect r) {
		return r.x <= x + width && x <= r.x + r.width && r.y <= y + height && y <= r.y + r.height;
	}
}
