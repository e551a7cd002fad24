/* Stand-in for the maker's framework (not served by any registry): the application and the values it shares. */
package com.make.framework.app.base;

import android.app.Application;

public class BaseApplication extends Application {
	public static boolean DEBUG_INFO = false;
	/** The banner's height in the engine's units, set when a banner loads. */
	public static int AD_HEIGHT = 0;
	/** The store the game is built for; ShopLayer restores on 32 and 33. */
	public static int PLATFORM = 32;
	/** The decoration screen's categories, their list icons and their chosen icons, index by index. */
	public static String[] currentCategory;
	public static String[] listItems;
	public static String[] lvChooseItem;
}
