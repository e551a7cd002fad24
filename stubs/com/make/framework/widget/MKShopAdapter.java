/*
 * Stand-in for the maker's framework MKShopAdapter (not served by any registry): one button per
 * shop package, disabled once the package is bought.
 */
package com.make.framework.widget;

import com.make.framework.app.iap.InAppBilling;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class MKShopAdapter extends MKListAdapter {
	public MKShopAdapter(String[] normal, String[] disabled) {
		super(normal, disabled);
	}

	@Override
	public Button getView(int position, Object target, String selector) {
		Button button = Button.make(Sprite.make(Texture2D.make(normal[position])), null,
				Sprite.make(Texture2D.make(selected[position])), null, target, selector);
		button.setEnabled(!InAppBilling.getInstance().isPurchased(position));
		return button;
	}
}
