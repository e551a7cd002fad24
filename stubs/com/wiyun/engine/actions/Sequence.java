/* Stand-in for WiEngine's Sequence (the engine is not served by any registry): runs its actions one after another. */
package com.wiyun.engine.actions;

public class Sequence extends IntervalAction {
	private final IntervalAction[] actions;
	private int started;

	private Sequence(float duration, IntervalAction[] actions) {
		super(duration);
		this.actions = actions;
	}

	public static Sequence make(IntervalAction... actions) {
		float duration = 0;
		for (IntervalAction a : actions)
			duration += a.getDuration();
		return new Sequence(duration, actions);
	}

	@Override
	protected void onStart() {
		started = 0;
	}

	@Override
	protected void update(float t) {
		float time = t * getDuration();
		float begin = 0;
		for (int i = 0; i < actions.length; i++) {
			IntervalAction a = actions[i];
			float d = a.getDuration();
			if (time >= begin) {
				if (i >= started) {
					a.start(target);
					started = i + 1;
				}
				a.update(d <= 0 ? 1 : Math.min(1, (time - begin) / d));
			}
			begin += d;
		}
	}
}
