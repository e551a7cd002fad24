/*
 * Stand-in for the maker's framework MKDialogFactory (not served by any registry).
 */
package com.make.framework.widget;

import com.wiyun.engine.dialog.Dialog;

public class MKDialogFactory {
	private static final MKDialogFactory instance = new MKDialogFactory();

	public static MKDialogFactory getInstance() {
		return instance;
	}

	public Dialog createDialog(String title, String message) {
		return new Dialog(title, message);
	}
}
