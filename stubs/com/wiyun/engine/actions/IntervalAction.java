/* Stand-in for WiEngine's IntervalAction (the engine is not served by any registry): an action with a duration. */
package com.wiyun.engine.actions;

public abstract class IntervalAction extends Action {
	protected IntervalAction(float duration) {
		super(duration);
	}
}
