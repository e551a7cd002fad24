/*
 * Stand-in for the maker's framework BaseHomeLayer (not served by any registry): the home layer's
 * base, with the flag that tells a restore was requested.
 */
package com.make.framework.layers;

public class BaseHomeLayer extends BaseLayer {
	public static boolean isRestoreClicked;
}
