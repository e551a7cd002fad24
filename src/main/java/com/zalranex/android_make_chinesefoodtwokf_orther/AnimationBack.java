/*
 * Implements the engine's action callback with empty start, stop and update handlers, so an action
 * given it does no extra work.
 */
package com.zalranex.android_make_chinesefoodtwokf_orther;

import com.wiyun.engine.actions.Action;

/** animation callback */
public class AnimationBack implements Action.Callback {

	@Override
	public void onStart(int instanceID) {
		
		
	}

	@Override
	public void onStop(int instanceID) {
		
		
	}

	@Override
	public void onUpdate(int instanceID, float percent) {
		
	
	}
}
