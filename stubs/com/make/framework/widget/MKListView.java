/*
 * Stand-in for the maker's framework MKListView (not served by any registry): lays out its
 * adapter's buttons top-down (vertical) or left to right, and reports a tap on one to its listener.
 */
package com.make.framework.widget;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.ScrollableLayer;

import java.util.ArrayList;
import java.util.List;

public class MKListView extends ScrollableLayer {
	public interface OnViewItemClickListener {
		void onItemClick(int position, Button clickButton);
	}

	private final List<Button> items = new ArrayList<Button>();
	private OnViewItemClickListener listener;
	private float space;
	private float topMargin;
	private float bottomMargin;

	/** The target of one item's button. */
	public class Item {
		private final int position;

		Item(int position) {
			this.position = position;
		}

		public void click() {
			if (listener != null)
				listener.onItemClick(position, items.get(position));
		}
	}

	public void setSpace(float space) {
		this.space = space;
	}

	public void setTopMargin(float topMargin) {
		this.topMargin = topMargin;
	}

	public void setBottomMargin(float bottomMargin) {
		this.bottomMargin = bottomMargin;
	}

	public void setOnVewItemClick(OnViewItemClickListener listener) {
		this.listener = listener;
	}

	public void setAdapter(MKListAdapter adapter) {
		for (Button b : items)
			removeChild(b, true);
		items.clear();
		adapter.listView = this;
		float at = vertical ? getHeight() - topMargin : 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			Button b = adapter.getView(i, new Item(i), "click");
			if (vertical) {
				b.setPosition(getWidth() / 2, at - b.getHeight() / 2);
				at -= b.getHeight() + space;
			} else {
				b.setPosition(at + b.getWidth() / 2, getHeight() / 2);
				at += b.getWidth() + space;
			}
			items.add(b);
			addChild(b);
		}
	}

	/** Hides the items from start to end, which have scrolled out of view. */
	public void onScrollableChildNotVisible(int start, int end) {
		for (int i = start; i <= end && i < items.size(); i++)
			items.get(i).setVisible(false);
	}
}
