/*
 * Runs each decoration screen directly, then decorates, resets, decorates again, goes on to the
 * eat screen and counts bites by their blur.png sprites. For the cookie, the paper must appear on
 * the fourth tap and not before.
 */
package com.zalranex.android_make_chinesefoodtwokf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wiyun.engine.nodes.Director;
import com.zalranex.android_make_chinesefoodtwokf_layer.ChickenDecorationLayer;
import com.zalranex.android_make_chinesefoodtwokf_layer.CookieDecorationLayer;
import com.zalranex.android_make_chinesefoodtwokf_layer.CookieEatLayer;
import com.zalranex.android_make_chinesefoodtwokf_layer.RiceEatLayer;

import org.junit.Test;

public class DecorationTest extends GameTest {
	private void decorate(String category, String item) {
		// Two taps, matching onItemClick: the first picks the category and the second the item.
		tap(category);
		tap(item);
	}

	private int bites() {
		// Each bite is a sprite with the blur.png texture.
		return tree().split("blur.png", -1).length - 1;
	}

	@Test
	public void chickenIsDecoratedResetAndEaten() {
		Director.getInstance().runLayer(new ChickenDecorationLayer());
		decorate("ui02_rice.png", "rice/rice2.png");
		decorate("ui02_meat.png", "meat/meat1.png");
		decorate("ui02_chopstick.png", "chopstick/chopstick3.png");
		assertTrue(shows("decoration/rice/rice2.png"));
		// Reset must hide rice, meat and chopsticks alike.
		tap("ui02_btn_reset.png");
		assertFalse(shows("decoration/rice/rice2.png"));
		assertFalse(shows("decoration/meat/meat1.png"));
		assertFalse(shows("decoration/chopstick/chopstick3.png"));
		decorate("ui02_meat.png", "meat/meat2.png");
		decorate("ui02_chopstick.png", "chopstick/chopstick1.png");
		tap("ui02_btn_next.png");
		assertTrue(layer() instanceof RiceEatLayer);
		// The bowl and the chopsticks come along to the eat screen with the dish.
		assertTrue(shows("bowl/bowl2.png"));
		assertTrue(shows("chopstick/chopstick1.png"));
		tap("meat/meat2.png");
		// A tap on the meat adds a bite, and a tap at (790, 470), away from the food, does not, so
		// exactly 1 bite.
		tap(790, 470);
		assertEquals(1, bites());
	}

	@Test
	public void cookieIsDecoratedResetAndItsFourthTapOpensThePaper() {
		Director.getInstance().runLayer(new CookieDecorationLayer());
		decorate("ui02_candy.png", "candy/candy1.png");
		decorate("ui02_frosting.png", "frosting/frosting2.png");
		tap("ui02_btn_reset.png");
		assertFalse(shows("candy/candy1.png"));
		assertFalse(shows("frosting/frosting2.png"));
		decorate("ui02_topper.png", "topper/topper3.png");
		tap("ui02_btn_next.png");
		assertTrue(layer() instanceof CookieEatLayer);
		for (int i = 0; i < 3; i++)
			tap("cookie_good.png");
		assertFalse(shows("paper0.png"));
		// The fourth tap shows the paper and leaves at least 4 bites.
		tap("cookie_good.png");
		assertTrue(tree().contains("cookie/10/paper"));
		assertTrue(bites() >= 4);
	}
}
