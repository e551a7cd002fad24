/*
 * Stand-in for WiEngine's Director (the engine is not served by any registry; no renderer). It
 * keeps the running layer, turns the view's MotionEvents into touches for touch-enabled nodes (by
 * touch priority, then front to back) and advances actions on a frame tick posted on the main Looper.
 */
package com.wiyun.engine.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Director {
	/** The design size every layer is laid out in. */
	public static final int WIDTH = 800;
	public static final int HEIGHT = 480;
	private static final long FRAME_MS = 16;

	private static final Director instance = new Director();

	private View view;
	private Layer running;
	private Node touched;
	private Handler handler;
	private long lastTick;
	private final List<Running> actions = new ArrayList<Running>();

	private static class Running {
		final Node node;
		final Action action;
		final boolean forever;

		Running(Node node, Action action, boolean forever) {
			this.node = node;
			this.action = action;
			this.forever = forever;
		}
	}

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float dt = (now - lastTick) / 1000f;
			lastTick = now;
			for (Running r : new ArrayList<Running>(actions)) {
				if (r.action.step(dt)) {
					if (r.forever) {
						r.action.start(r.node);
					} else {
						actions.remove(r);
						r.action.stop();
					}
				}
			}
			handler.postDelayed(this, FRAME_MS);
		}
	};

	public static Director getInstance() {
		return instance;
	}

	/** Starts the engine on a view: clears what a previous view left and starts the frame tick. */
	public void attachInView(View view) {
		if (handler != null)
			handler.removeCallbacks(tick);
		this.view = view;
		running = null;
		touched = null;
		actions.clear();
		handler = new Handler(Looper.getMainLooper());
		lastTick = SystemClock.uptimeMillis();
		handler.postDelayed(tick, FRAME_MS);
	}

	public Context getContext() {
		return view.getContext();
	}

	public WYPoint convertToGL(float x, float y) {
		return WYPoint.make(x, view.getHeight() - y);
	}

	public void runLayer(Layer layer) {
		Layer old = running;
		running = layer;
		touched = null;
		if (old != null)
			old.onExit();
		layer.onEnter();
	}

	public Layer getRunningLayer() {
		return running;
	}

	public void startAction(Node node, Action action, boolean forever) {
		action.start(node);
		actions.add(new Running(node, action, forever));
	}

	public boolean hasAction(Node node) {
		for (Running r : actions)
			if (r.node == node)
				return true;
		return false;
	}

	public boolean dispatchTouchEvent(MotionEvent event) {
		if (running == null)
			return false;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			List<Node> nodes = new ArrayList<Node>();
			collect(running, nodes);
			Collections.reverse(nodes);
			Collections.sort(nodes, new Comparator<Node>() {
				@Override
				public int compare(Node a, Node b) {
					return Integer.compare(b.getTouchPriority(), a.getTouchPriority());
				}
			});
			touched = null;
			for (Node n : nodes) {
				if (n.wyTouchesBegan(event)) {
					touched = n;
					break;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (touched != null)
				touched.wyTouchesMoved(event);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			Node n = touched;
			touched = null;
			if (n != null)
				n.wyTouchesEnded(event);
			break;
		}
		return true;
	}

	/** Visible touch-enabled nodes in drawing order (back to front). */
	private void collect(Node node, List<Node> out) {
		if (!node.isVisible())
			return;
		List<Node> children = node.getChildren();
		int i = 0;
		for (; i < children.size() && children.get(i).getZOrder() < 0; i++)
			collect(children.get(i), out);
		if (node.isTouchEnabled())
			out.add(node);
		for (; i < children.size(); i++)
			collect(children.get(i), out);
	}
}
