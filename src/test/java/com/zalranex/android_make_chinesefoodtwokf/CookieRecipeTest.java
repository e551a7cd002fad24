/*
 * Drives the cookie recipe from mixing to the decoration screen, and counts sprites by their
 * texture in the node tree. The single-step tests check a spoon drop off the plate, raw pieces
 * refused by the plate, a double tap while pouring, and that pausing the activity pauses the oven
 * music and resuming plays it.
 */
package com.zalranex.android_make_chinesefoodtwokf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalranex.android_make_chinesefoodtwokf_layer.CookieDecorationLayer;
import android.view.View;

import com.make.framework.audio.Music;
import com.zalranex.android_make_chinesefoodtwokf_step.CookieStep2;
import com.zalranex.android_make_chinesefoodtwokf_step.CookieStep3;
import com.zalranex.android_make_chinesefoodtwokf_step.CookieStep5;
import com.zalranex.android_make_chinesefoodtwokf_step.CookieStep6;

import org.junit.Test;

import java.lang.reflect.Field;

public class CookieRecipeTest extends GameTest {
	/**
	 * Eight drops in all: flour and milk once each, and egg, butter and sugar twice each.
	 */
	private static final String[] INGREDIENTS = { "icon_flour_cookie.png", "icon_milk_cookie.png", "icon_egg_cookie.png",
			"icon_egg_cookie.png", "icon_butter_cookie.png", "icon_butter_cookie.png", "icon_sugar_cookie.png",
			"icon_sugar_cookie.png" };

	private int count(String suffix) {
		// The limit of -1 keeps trailing empty pieces, so the number of pieces minus one is the
		// number of matches. For example, "a x b x" split on "x" gives 3 pieces, so 2 matches. The
		// suffix is a regular expression, so "." matches any character.
		return tree().split(suffix, -1).length - 1;
	}

	@Test
	public void wholeRunReachesDecoration() {
		tap("ui01_btn_cookie.png");
		tap("ui02_btn_yes_.png");
		for (String ingredient : INGREDIENTS)
			drag(ingredient, 465, 160);
		// Thirty stirring moves bring the batter to batter13.
		drag(find("rice/1/spoon.png"), 420, 150, 30);
		assertTrue(shows("batter13.png"));
		tap("ui02_btn_next.png");

		for (int i = 0; i < 6; i++)
			drag("cookie_spoon.png", 390, 230);
		// Six spoonfuls put six raw cookies on the plate.
		assertEquals(6, count("cookie_uncook.png"));
		tap("ui02_btn_next.png");

		// The plate goes into the oven, the oven is switched on, and 5 s lets it bake.
		drag("plate_outoven.png", 400, 280);
		tap("btn_on_2.png");
		idle(5);
		tap("ui02_btn_next.png");

		// Six cookies move to the plate, each with 3 s to settle.
		for (int i = 0; i < 6; i++) {
			drag("cookie_inpan6.png", 440, 210);
			idle(3);
		}
		assertTrue(shows("cookie_inplate5.png"));
		tap("ui02_btn_next.png");

		// The raw pieces are spread through the oil at x 330 to 480 in steps of 30, fried for 6 s,
		// then moved to the plate at x 670.
		for (int i = 0; i < 6; i++)
			drag("unoiled7.png", 330 + 30 * i, 200);
		idle(6);
		for (int i = 0; i < 6; i++)
			drag("unoiled7.png", 670, 200);
		assertTrue(shows("oiled5.png"));
		tap("ui02_btn_next.png");

		tap("pour_trash0.png");
		idle(3);
		// After the oil is poured away, tapping the cookies is CookieStep7's hand-off to
		// decoration.
		tap("cookie/7/cookies.png");
		tap("ui02_btn_next.png");
		assertTrue(layer() instanceof CookieDecorationLayer);
		assertTrue(shows("cookie_good.png"));
	}

	@Test
	public void spoonReleasedOffThePlateAddsNothing() {
		startAt(CookieStep2::new);
		// Released at (700, 60), off the plate, the spoon adds nothing; released on the plate, it
		// adds one cookie.
		drag("cookie_spoon.png", 700, 60);
		assertEquals(0, count("cookie_uncook.png"));
		drag("cookie_spoon.png", 390, 230);
		assertEquals(1, count("cookie_uncook.png"));
	}

	@Test
	public void rawPieceGoesToTheOilBeforeThePlate() {
		startAt(CookieStep5::new);
		// The plate refuses a raw piece; only after 6 s in the oil does it take it.
		drag("unoiled7.png", 670, 200);
		assertFalse(shows("oiled0.png"));
		drag("unoiled7.png", 400, 200);
		idle(6);
		drag("unoiled7.png", 670, 200);
		assertTrue(shows("oiled0.png"));
	}

	@Test
	public void bowlTappedAgainWhilePouringPoursOnce() {
		startAt(CookieStep6::new);
		// The bowl's centre is captured once, so both taps hit the same point even if its image
		// changes.
		float[] bowl = centre(find("pour_trash0.png"));
		tap(bowl[0], bowl[1]);
		tap(bowl[0], bowl[1]);
		assertEquals(1, count("oil_trash.png"));
	}

	@Test
	public void pausingTheActivityPausesTheOvenAndResumingPlaysIt() throws ReflectiveOperationException {
		// A one-element array lets the lambda hand out the step it builds, so its music field can
		// be read afterwards.
		CookieStep3[] step = new CookieStep3[1];
		startAt(operate -> step[0] = new CookieStep3(operate));
		drag("plate_outoven.png", 400, 280);
		tap("btn_on_2.png");
		Field field = CookieStep3.class.getDeclaredField("music");
		field.setAccessible(true);
		Music music = (Music) field.get(step[0]);
		assertTrue(music.isPlaying());
		// Pausing the controller reaches the step through HomeActivity.onPause.
		controller.pause();
		assertTrue(music.isPause());
		controller.resume();
		assertTrue(music.isPlaying());
		// After going back home and pausing and resuming again, the banner must be showing.
		activity.onBackPressed();
		controller.pause().resume();
		idle(0.1f);
		assertEquals(View.VISIBLE, AdsTest.banner(activity).getVisibility());
	}
}
