/*
 * For each dish, checks that its home button opens the welcome screen with its background and that
 * No returns home. It then checks that Yes starts a BaseOperateLayer showing that recipe's item
 * image, and presses back before the next dish.
 */
package com.zalranex.android_make_chinesefoodtwokf;

import static org.junit.Assert.assertTrue;

import com.make.framework.layers.BaseOperateLayer;

import org.junit.Test;

public class WelcomeLayerTest extends GameTest {
	@Test
	public void yesStartsTheChosenRecipeAndNoGoesHome() {
		String[][] dishes = { { "ui01_btn_chicken.png", "bg1_1.png", "chicken/caiban.png" },
				{ "ui01_btn_cookie.png", "bg2_1.png", "cookie/1/icon_flour_cookie.png" } };
		for (String[] dish : dishes) {
			tap(dish[0]);
			assertTrue(shows(dish[1]));
			tap("ui02_btn_no_.png");
			assertTrue(layer() instanceof HomeActivity.HomeLayer);
			tap(dish[0]);
			tap("ui02_btn_yes_.png");
			assertTrue(layer() instanceof BaseOperateLayer);
			assertTrue(shows(dish[2]));
			activity.onBackPressed();
		}
	}
}
