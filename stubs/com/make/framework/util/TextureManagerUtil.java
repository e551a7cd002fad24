/*
 * Stand-in for the maker's framework TextureManagerUtil (not served by any registry): loads
 * textures from assets and keeps them in the caller's cache list until recycled.
 */
package com.make.framework.util;

import com.wiyun.engine.opengl.Texture2D;

import java.util.List;

public class TextureManagerUtil {
	public Texture2D createTexture(String path, List<Texture2D> cache) {
		Texture2D texture = Texture2D.make(path);
		if (cache != null)
			cache.add(texture);
		return texture;
	}

	public void recycle(List<Texture2D> cache, boolean all) {
		cache.clear();
	}
}
