/* Stand-in for WiEngine's Label (the engine is not served by any registry): a node holding a text. */
package com.wiyun.engine.nodes;

public class Label extends Node {
	private final String text;

	private Label(String text) {
		this.text = text;
	}

	public static Label make(String text) {
		return new Label(text);
	}

	public static Label make(String text, float fontSize) {
		return new Label(text);
	}

	public String getText() {
		return text;
	}
}
