/*
 * Stand-in for WiEngine's Action (the engine is not served by any registry): something that changes
 * a node over its duration; the Director's frame tick advances it and calls Callback.onStop at the end.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public abstract class Action {
	public interface Callback {
		void onStart(int actionPointer);

		void onStop(int actionPointer);

		void onUpdate(int actionPointer, float t);
	}

	private static int nextId;
	private final int id = ++nextId;
	private Callback callback;
	protected Node target;
	private final float duration;
	private float elapsed;

	protected Action(float duration) {
		this.duration = duration;
	}

	public Action autoRelease() {
		return this;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public float getDuration() {
		return duration;
	}

	public void start(Node target) {
		this.target = target;
		elapsed = 0;
		onStart();
		if (callback != null)
			callback.onStart(id);
	}

	/** Advances by dt seconds; returns true once the whole duration has passed. */
	public boolean step(float dt) {
		elapsed += dt;
		float t = duration <= 0 ? 1 : Math.min(1, elapsed / duration);
		update(t);
		if (callback != null)
			callback.onUpdate(id, t);
		return elapsed >= duration;
	}

	public void stop() {
		if (callback != null)
			callback.onStop(id);
	}

	protected void onStart() {
	}

	/** t runs from 0 to 1 over the duration. */
	protected abstract void update(float t);
}
