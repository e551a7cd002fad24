/*
 * Stand-in for the maker's framework MKListAdapter (not served by any registry): one button per
 * image path, with its pressed image, for an MKListView.
 */
package com.make.framework.widget;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class MKListAdapter {
	protected final String[] normal;
	protected final String[] selected;
	MKListView listView;

	public MKListAdapter(String[] normal, String[] selected) {
		this.normal = normal;
		this.selected = selected;
	}

	public int getCount() {
		return normal.length;
	}

	public Button getView(int position, Object target, String selector) {
		return Button.make(Sprite.make(Texture2D.make(normal[position])), Sprite.make(Texture2D.make(selected[position])),
				null, null, target, selector);
	}

	/** Rebuilds the list's buttons. */
	public void notifyDataSetChanged() {
		if (listView != null)
			listView.setAdapter(this);
	}
}
