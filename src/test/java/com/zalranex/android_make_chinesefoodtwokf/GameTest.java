/*
 * Base of the UI tests. Before each test it builds HomeActivity through create and resume and
 * finds the engine's GL view. It then finds shown sprites by the end of their texture path and
 * sends synthetic touches to that view in the engine's y-up coordinates. idle advances the main
 * looper so timed work can run.
 */
package com.zalranex.android_make_chinesefoodtwokf;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.WYGLSurfaceView;
import com.wiyun.engine.types.WYRect;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.Function;

/** Starts HomeActivity and drives it the way a user does: taps and drags on the engine's view. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<HomeActivity> controller;
	protected HomeActivity activity;
	protected View view;

	@Before
	public void launch() {
		// setup takes the activity through create, start and resume, so the home layer is already
		// running.
		controller = Robolectric.buildActivity(HomeActivity.class).setup();
		activity = controller.get();
		// Depth-first search for the WYGLSurfaceView; every synthetic touch goes to it.
		view = findView(activity.getWindow().getDecorView());
	}

	private static View findView(View v) {
		if (v instanceof WYGLSurfaceView)
			return v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				View found = findView(((android.view.ViewGroup) v).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	/** Runs an operate layer on the given step, as HomeActivity does for the first one. */
	protected void startAt(Function<BaseOperateLayer, StepLayer> step) {
		// Builds the operate layer the same way yesButton does, but on any step.
		BaseOperateLayer operate = new BaseOperateLayer();
		operate.startStep(step.apply(operate));
		Director.getInstance().runLayer(operate);
	}

	protected Node layer() {
		return Director.getInstance().getRunningLayer();
	}

	/** The shown node whose texture path ends with the suffix, the front-most one. */
	protected Node find(String suffix) {
		Node n = search(layer(), suffix);
		// On failure, the message includes the whole shown tree.
		assertNotNull("no shown node " + suffix + " in\n" + tree(), n);
		return n;
	}

	protected boolean shows(String suffix) {
		return search(layer(), suffix) != null;
	}

	private static Node search(Node node, String suffix) {
		// A hidden node hides its whole subtree.
		if (!node.isVisible())
			return null;
		// Walks the children from last to first and checks them before their parent. Among several
		// matches, the one latest in its parent's child list wins.
		for (int i = node.getChildren().size() - 1; i >= 0; i--) {
			Node found = search(node.getChildren().get(i), suffix);
			if (found != null)
				return found;
		}
		// A plain suffix test: "knife.png" matches ".../knife.png" but not "knife_.png".
		return node instanceof Sprite && ((Sprite) node).getTexture() != null
				&& ((Sprite) node).getTexture().getPath().endsWith(suffix) ? node : null;
	}

	/** The running layer's shown nodes, one a line, indented by depth. */
	protected String tree() {
		StringBuilder out = new StringBuilder();
		print(layer(), "", out);
		return out.toString();
	}

	private static void print(Node node, String indent, StringBuilder out) {
		if (!node.isVisible())
			return;
		WYRect r = node.getBoundingBoxRelativeToWorld();
		out.append(indent).append(node.getClass().getSimpleName());
		if (node instanceof Sprite && ((Sprite) node).getTexture() != null)
			out.append(' ').append(((Sprite) node).getTexture().getPath());
		// Bounds are rounded to whole pixels, and the tag is printed with each node.
		out.append(String.format(" [%.0f,%.0f %.0fx%.0f] tag %d%n", r.x, r.y, r.width, r.height, node.getTag()));
		for (Node child : node.getChildren())
			print(child, indent + "  ", out);
	}

	protected static float[] centre(Node node) {
		WYRect r = node.getBoundingBoxRelativeToWorld();
		return new float[] { r.x + r.width / 2, r.y + r.height / 2 };
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Flips y from engine coordinates to view coordinates. In a 480-pixel-tall view, y 200
		// becomes 280. Down time and event time are both now.
		MotionEvent e = MotionEvent.obtain(now, now, action, x, view.getHeight() - y, 0);
		view.dispatchTouchEvent(e);
		// Each obtained event is recycled once it has been dispatched.
		e.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// Gives the tap 50 ms of looper time to take effect.
		idle(0.05f);
	}

	protected void tap(String suffix) {
		float[] c = centre(find(suffix));
		tap(c[0], c[1]);
	}

	/** Presses on the node's centre, moves in the given number of steps to (x, y) and lets go. */
	protected void drag(Node node, float x, float y, int moves) {
		float[] c = centre(node);
		touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
		// Moves in equal steps, and the last one lands exactly on (x, y). For example, from (100,
		// 100) to (200, 300) in 4 moves it passes (125, 150), (150, 200), (175, 250) and (200,
		// 300).
		for (int i = 1; i <= moves; i++)
			touch(MotionEvent.ACTION_MOVE, c[0] + (x - c[0]) * i / moves, c[1] + (y - c[1]) * i / moves);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(0.05f);
	}

	protected void drag(String suffix, float x, float y) {
		drag(find(suffix), x, y, 4);
	}

	/** Lets the engine's clock run for the given seconds. */
	protected void idle(float seconds) {
		// Converts seconds to whole milliseconds, truncating, so 3.5 s is 3500 ms. The main
		// looper's clock moves on by that much and runs what falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}
}
