/*
 * Stand-in for WiEngine's Dialog (the engine is not served by any registry): shows an Android
 * dialog with its title, message and buttons (the first is the positive one).
 */
package com.wiyun.engine.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;

import java.util.ArrayList;
import java.util.List;

public class Dialog {
	public interface OnClickListener {
		void onClick(Dialog dialog);
	}

	private final String title;
	private final String message;
	private final List<Label> labels = new ArrayList<Label>();
	private final List<OnClickListener> listeners = new ArrayList<OnClickListener>();

	public Dialog(String title, String message) {
		this.title = title;
		this.message = message;
	}

	/** background is the button's look in the engine; the Android dialog draws its own. */
	public void addButton(Node background, Label label, OnClickListener listener) {
		labels.add(label);
		listeners.add(listener);
	}

	public void show(boolean cancelable) {
		AlertDialog.Builder b = new AlertDialog.Builder(Director.getInstance().getContext())
				.setTitle(title).setMessage(message).setCancelable(cancelable);
		for (int i = 0; i < labels.size() && i < 2; i++) {
			final OnClickListener l = listeners.get(i);
			DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface d, int which) {
					if (l != null)
						l.onClick(Dialog.this);
				}
			};
			if (i == 0)
				b.setPositiveButton(labels.get(i).getText(), click);
			else
				b.setNegativeButton(labels.get(i).getText(), click);
		}
		b.show();
	}
}
