/*
 * Sets the engine's GL surface view as the activity's content and attaches the director to it. It
 * then creates the banner and interstitial singletons from phone and tablet unit ids, and runs the
 * home layer. The home layer's chicken and cookie buttons open a WelcomeLayer that reports back
 * through yesButton or noButton. Yes builds an operate layer on the first step of the chosen
 * recipe, and no returns home. Back, pause and resume are passed to whichever layer the director
 * is running, and destroy tears down the banner manager.
 */
package com.zalranex.android_make_chinesefoodtwokf;

import android.app.Activity;
import android.os.Bundle;

import com.make.framework.app.base.BaseApplication;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseHomeLayer;
import com.make.framework.layers.BaseLayer;
import com.make.framework.layers.BaseOperateLayer;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.WYGLSurfaceView;
import com.zalranex.android_make_chinesefoodtwokf_ad.MoPubViewFull;
import com.zalranex.android_make_chinesefoodtwokf_ad.MoPubViewManager;
import com.zalranex.android_make_chinesefoodtwokf_layer.ShopLayer;
import com.zalranex.android_make_chinesefoodtwokf_orther.WelcomeLayer;
import com.zalranex.android_make_chinesefoodtwokf_step.ChickenStep1;
import com.zalranex.android_make_chinesefoodtwokf_step.CookieStep1;

/**
 * The start: sets up the engine view, the ads and the home screen with its three buttons.
 */
public class HomeActivity extends Activity implements WelcomeLayer.ButtonClick {

	/**
	 * Both start at 1, and nothing in this class changes them.
	 */
	public static float soundVoice = 1;
	public static float musicVoice = 1;

	/**
	 * Passes the volume straight to Sound.play.
	 */
	public static void playSound(Sound sound, float volume) {
		sound.play(volume);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseApplication.PLATFORM = 32;
		WYGLSurfaceView view = new WYGLSurfaceView(this);
		setContentView(view);
		// The director is attached here, before showHome, so that runLayer has a view to draw
		// into.
		Director.getInstance().attachInView(view);
		// Both ad singletons are created before the first layer runs, because HomeLayer.resume and
		// the eat screen call into them.
		MoPubViewManager.getInstance().createad(this, getString(R.string.banner_phone_id), getString(R.string.banner_tablet_id));
		MoPubViewFull.getInstance().createMopubFull(this, getString(R.string.full_phone_id), getString(R.string.full_tablet_id),
				getString(R.string.full_phone_cross_id), getString(R.string.full_tablet_cross_id));
		showHome();
	}

	private void showHome() {
		Director.getInstance().runLayer(new HomeLayer());
	}

	/** The home screen: chicken, cookie and shop. */
	public class HomeLayer extends BaseHomeLayer {
		public HomeLayer() {
			// Anchored at its bottom-left corner and placed at the origin, so the background fills
			// the screen from that corner.
			Sprite bg = Sprite.make(mTextureManagerUtil.createTexture("images/homeUI/bg_1_800.jpg", null));
			bg.setAnchor(0, 0);
			bg.setPosition(0, 0);
			addChild(bg);
			// The three buttons share y 200 and are 200 apart, at x 200, 400 and 600.
			addButton("ui01_btn_chicken", "onChicken", 200);
			addButton("ui01_btn_cookie", "onCookie", 400);
			addButton("ui01_btn_shop", "onShop", 600);
		}

		/**
		 * Loads name.png as the normal image and name_.png as the pressed one. The selector is a
		 * method name that the engine calls on this layer, so renaming onChicken, onCookie or
		 * onShop breaks its button.
		 */
		private void addButton(String name, String selector, float x) {
			Button b = Button.make(Sprite.make(mTextureManagerUtil.createTexture("images/homeUI/" + name + ".png", null)),
					Sprite.make(mTextureManagerUtil.createTexture("images/homeUI/" + name + "_.png", null)), null, null, this, selector);
			b.setPosition(x, 200);
			addChild(b, 1);
		}

		public void onChicken() {
			// The index goes to WelcomeLayer and comes back to yesButton: 0 is chicken and 1 is
			// cookie.
			Director.getInstance().runLayer(new WelcomeLayer(0, HomeActivity.this));
		}

		public void onCookie() {
			Director.getInstance().runLayer(new WelcomeLayer(1, HomeActivity.this));
		}

		public void onShop() {
			Director.getInstance().runLayer(new ShopLayer(true));
		}

		@Override
		public void resume(boolean isNullLayer) {
			MoPubViewManager.getInstance().showAd();
		}
	}

	@Override
	public void yesButton(int index) {
		BaseOperateLayer operate = new BaseOperateLayer();
		operate.startStep(index == 0 ? new ChickenStep1(operate) : new CookieStep1(operate));
		Director.getInstance().runLayer(operate);
	}

	@Override
	public void noButton() {
		showHome();
	}

	@Override
	public void onBackPressed() {
		// The cast assumes every running layer is a BaseLayer.
		BaseLayer layer = (BaseLayer) Director.getInstance().getRunningLayer();
		// The home layer closes the activity. Any other layer gets the first say through onBack,
		// and when that returns false the app goes home.
		if (layer instanceof HomeLayer)
			finish();
		else if (!layer.onBack())
			showHome();
	}

	@Override
	protected void onPause() {
		BaseLayer layer = (BaseLayer) Director.getInstance().getRunningLayer();
		// The null check covers the case where no layer is running yet.
		if (layer != null)
			layer.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		BaseLayer layer = (BaseLayer) Director.getInstance().getRunningLayer();
		if (layer != null)
			layer.resume(true);
	}

	@Override
	protected void onDestroy() {
		// The banner manager is torn down before the activity itself is destroyed.
		MoPubViewManager.getInstance().destroy();
		super.onDestroy();
	}
}
