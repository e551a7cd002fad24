/*
 * Abstract base for the decoration screen. Its constructor first calls the subclass's
 * initNecessaryInfo to fill in paths, positions and eatSpriteContainer. It then builds the
 * background, the dish container, the subclass's view, the list and the reset and next buttons.
 * The list has two modes, switched by the category field: tapping a category lists the asset files
 * in that category's folder, and tapping an item puts it on the dish and goes back to the
 * categories. The next button hands the live container and the sprites outside it to a
 * RiceEatLayer.
 */
package com.zalranex.android_make_chinesefoodtwokf_layer;

import com.make.framework.app.base.BaseApplication;
import com.make.framework.audio.Audio;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.widget.MKListAdapter;
import com.make.framework.widget.MKListView;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.zalranex.android_make_chinesefoodtwokf_ad.MoPubViewManager;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Decoration screen: a list of categories; choosing one lists its items, choosing an item puts it
 * on the dish. Reset and next buttons; next opens the eat screen.
 */
public abstract class RiceDecorationLayer extends BaseLayer implements MKListView.OnViewItemClickListener {

	/**
	 * Root of the asset folders: a category's items are read from PATH + "decoration/" + category.
	 */
	protected String PATH = "images/indgredients/";
	/**
	 * Every texture this layer creates is loaded with this list passed to createTexture.
	 */
	protected ArrayList<Texture2D> decorationCache = new ArrayList<Texture2D>();
	protected MKListView mListView;
	protected MKListAdapter adapter;
	protected MKSprite bowlSprite;
	/**
	 * Sprites added to this layer instead of to eatSpriteContainer, such as the chopsticks. They
	 * are handed to the eat layer so they move along with the dish.
	 */
	protected ArrayList<MKSprite> nolist = new ArrayList<MKSprite>();
	protected Sprite eatSpriteContainer;
	protected MKSprite ricesSprite;
	protected MKSprite wanSprite;
	protected MKSprite wanSprite1;
	protected MKSprite chopstickSprite;
	protected Sound soundReset = new Audio().newSound("sounds/reset.mp3");
	protected Label labelOk;
	protected Label labelCancel;
	protected String nextPath;
	protected String resetPath;
	/**
	 * Filled in by initNecessaryInfo. The list is anchored at its top-left corner at (lvX, lvY)
	 * and is lvY tall, so it reaches down to y 0.
	 */
	protected int lvX, lvY, nextX, nextY, resetX, resetY;

	/**
	 * Field initializers run before the constructor body, so these two textures already exist when
	 * initNecessaryInfo runs.
	 */
	protected Texture2D bgTexture = mTextureManagerUtil.createTexture("images/background/bg8.jpg", decorationCache);
	protected Texture2D blurTexture = mTextureManagerUtil.createTexture("images/homeUI/blur.png", decorationCache);
	private Button resetButton;
	// the category whose items the list shows, or null while it shows the categories
	private String category;
	/**
	 * Full asset paths of the current category's files, indexed by list position.
	 */
	private String[] items;

	public RiceDecorationLayer(int type) {
		this();
	}

	public RiceDecorationLayer() {
		// This call must come first, because eatSpriteContainer, the paths and the positions are
		// all read below it. It runs inside this constructor, so it runs before the subclass's own
		// field initializers, and those initializers can overwrite what it sets.
		initNecessaryInfo();
		Sprite bg = Sprite.make(bgTexture);
		bg.setAnchor(0, 0);
		bg.setPosition(0, 0);
		// Z order: background at -1, dish container at 1, list and buttons at 5, so the controls
		// stay above the food.
		addChild(bg, -1);
		eatSpriteContainer.setAnchor(0, 0);
		eatSpriteContainer.setPosition(0, 0);
		addChild(eatSpriteContainer, 1);
		initView();
		initDecoration();
		resetButton = makeButton(resetPath, "reset");
		resetButton.setPosition(resetX, resetY);
		addChild(resetButton, 5);
		// Registered so the banner manager moves the reset button along with the ad. It is
		// unregistered in onRemoved.
		MoPubViewManager.getInstance().addNeedChangePositionSprite(resetButton);
		// Applies the ad offset right away, so the button starts at its shifted position.
		MoPubViewManager.getInstance().updateAdSpritePosition();
		Button next = makeButton(nextPath, "next");
		next.setPosition(nextX, nextY);
		addChild(next, 5);
	}

	private Button makeButton(String path, String selector) {
		// The pressed image path replaces ".png" with "_.png", so ui02_btn_reset.png becomes
		// ui02_btn_reset_.png. replace changes every occurrence in the path.
		return Button.make(Sprite.make(mTextureManagerUtil.createTexture(path, decorationCache)),
				Sprite.make(mTextureManagerUtil.createTexture(path.replace(".png", "_.png"), decorationCache)), null, null, this, selector);
	}

	/** Sets the labels, paths, positions, the categories and eatSpriteContainer. */
	public abstract void initNecessaryInfo();

	/** Puts the dish on the layer. */
	protected void initView() {
	}

	/** Builds the category list; subclasses set its margins and adapter. */
	protected void initDecoration() {
		// The category adapter is kept in a field so the list can be switched back to it after an
		// item is picked.
		adapter = new MKListAdapter(BaseApplication.listItems, BaseApplication.lvChooseItem);
		mListView = new MKListView();
		mListView.setVertical(true);
		mListView.setRelativeAnchorPoint(true);
		mListView.setAnchor(0, 1);
		mListView.setPosition(lvX, lvY);
		// 120 wide and lvY tall.
		mListView.setContentSize(120, lvY);
		mListView.setOnVewItemClick(this);
		addChild(mListView, 5);
	}

	@Override
	public void onItemClick(int position, Button clickButton) {
		// A null category means this tap picked a category, and the list switches to that
		// category's items. Otherwise the tap picked an item.
		if (category == null) {
			category = BaseApplication.currentCategory[position];
			String dir = PATH + "decoration/" + category;
			try {
				// The asset listing returns bare file names, so they are prefixed below. For
				// example, rice2.png in the rice folder becomes
				// images/indgredients/decoration/rice/rice2.png.
				items = context.getAssets().list(dir);
			} catch (IOException e) {
				// A failed listing is rethrown unchecked, with the folder path as its message.
				throw new IllegalStateException(dir, e);
			}
			for (int i = 0; i < items.length; i++)
				items[i] = dir + "/" + items[i];
			mListView.setAdapter(new MKListAdapter(items, items));
		} else {
			// Clearing category and restoring the category adapter returns the list to its first
			// mode for the next tap.
			addDecoration(category, items[position]);
			category = null;
			mListView.setAdapter(adapter);
		}
	}

	private void addDecoration(String category, String path) {
		Texture2D texture = mTextureManagerUtil.createTexture(path, decorationCache);
		// The dish is the container's first child, so the container needs at least one child
		// before any decoration is added. Every decoration is placed at the dish's position.
		Node dish = eatSpriteContainer.getChildren().get(0);
		// Rice reuses a single sprite at z -1, behind the dish, and a later rice pick only swaps
		// its texture.
		if ("rice".equals(category)) {
			if (ricesSprite == null) {
				ricesSprite = new MKSprite(texture);
				ricesSprite.setPosition(dish.getPositionX(), dish.getPositionY());
				eatSpriteContainer.addChild(ricesSprite, -1);
			}
			ricesSprite.setTexture(texture);
			ricesSprite.setVisible(true);
		} else if ("chopstick".equals(category)) {
			// Chopsticks reuse a single sprite placed on this layer at (600, 150). It is added to
			// nolist only when it is first created, so the eat layer takes it along exactly once.
			if (chopstickSprite == null) {
				chopstickSprite = new MKSprite(texture);
				chopstickSprite.setPosition(600, 150);
				addChild(chopstickSprite, 2);
				nolist.add(chopstickSprite);
			}
			chopstickSprite.setTexture(texture);
			chopstickSprite.setVisible(true);
		} else {
			// Any other category stacks: each pick adds a new sprite at z 1, above the dish.
			MKSprite sprite = new MKSprite(texture);
			sprite.setPosition(dish.getPositionX(), dish.getPositionY());
			eatSpriteContainer.addChild(sprite, 1);
		}
	}

	/** The reset button: takes the decorations off the dish. */
	public void reset() {
	}

	/** The next button: opens the eat screen. */
	public void next() {
		Director.getInstance().runLayer(createEatLayer());
	}

	protected RiceEatLayer createEatLayer() {
		// Passes the container and nolist themselves, not copies, and the eat layer moves their
		// nodes onto itself.
		return new RiceEatLayer(eatSpriteContainer, blurTexture, bgTexture, nolist);
	}

	@Override
	public void onRemoved() {
		// Unregisters the reset button so the banner manager stops moving it once this layer is
		// gone.
		MoPubViewManager.getInstance().removeNeedChangePositionSprite(resetButton);
	}
}
