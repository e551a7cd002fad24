/* Stand-in for the Amazon ad SDK's banner sizes (ad service, not rebuilt here). */
package com.amazon.device.ads;

public class AdSize {
	public static final AdSize SIZE_300x50 = new AdSize();
	public static final AdSize SIZE_600x90 = new AdSize();

	private AdSize() {
	}
}
