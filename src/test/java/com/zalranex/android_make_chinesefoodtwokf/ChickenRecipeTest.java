/*
 * Drives the chicken recipe through all of its steps with taps, drags, idle time and simulated
 * accelerometer tilts, and checks that it ends on the decoration screen. The other tests start at
 * a single step and check one rule each: missed cuts, a flour drop off the bowl, the pour angle,
 * the knife image and the order of the ingredient buttons.
 */
package com.zalranex.android_make_chinesefoodtwokf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.wiyun.engine.nodes.Node;
import com.zalranex.android_make_chinesefoodtwokf_step.ChickenStep2;
import com.zalranex.android_make_chinesefoodtwokf_step.ChickenStep3;
import com.zalranex.android_make_chinesefoodtwokf_step.ChickenStep4;
import com.zalranex.android_make_chinesefoodtwokf_step.ChickenStep5;
import com.zalranex.android_make_chinesefoodtwokf_layer.ChickenDecorationLayer;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

public class ChickenRecipeTest extends GameTest {
	/**
	 * A shadow accelerometer. It has to be added to the SensorManager before the first step is
	 * built, and tilt sends its events to whatever listeners are registered.
	 */
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	private void startChicken() {
		shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
		tap("ui01_btn_chicken.png");
		tap("ui02_btn_yes_.png");
	}

	private void tilt(float x) {
		// Sends only an x reading; y and z stay 0.
		shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { x, 0, 0 }).build());
	}

	/** Any press shows the pressed knife until the knife is let go over the board. */
	private Node knife() {
		// Returns whichever knife image is currently shown.
		return find(shows("knife.png") ? "knife.png" : "knife_.png");
	}

	private void cut() {
		// Drags the knife onto the board at (410, 190) in 4 moves.
		drag(knife(), 410, 190, 4);
	}

	private void stir(int moves) {
		// More moves mean more motion events while the spoon stirs.
		drag(find("rice/1/spoon.png"), 420, 200, moves);
	}

	@Test
	public void wholeRunReachesDecoration() {
		startChicken();
		// Five cuts take the meat from meat_1 to meat_6.
		for (int i = 0; i < 5; i++)
			cut();
		assertTrue(shows("meat_6.png"));
		tap("ui02_btn_next.png");

		drag("chicken/mian_1.png", 400, 155);
		drag(find("chicken/shao.png"), 400, 150, 10);
		assertTrue(shows("chicken/j4.png"));
		tap("ui02_btn_next.png");

		drag("rice/1/icon_oil.png", 465, 190);
		// A tilt of -5 starts the pour, and 3.5 s lets it finish before the chicken is dropped in.
		tilt(-5);
		idle(3.5f);
		drag("chicken/wan_rou.png", 465, 190);
		idle(6);
		tap("ui02_btn_next.png");

		// Each of the three ingredients is dropped on the board and cut four times, with 0.6 s
		// between ingredients.
		for (String item : new String[] { "y1.png", "icon_qing.png", "icon_boluo.png" }) {
			drag(item, 410, 190);
			for (int i = 0; i < 4; i++)
				cut();
			idle(0.6f);
		}
		tap("ui02_btn_next.png");

		// Each flavouring is dropped and then tapped, with 4 s to play out. Only after all four
		// are the ingredient buttons tapped.
		for (String flavour : new String[] { "chicken/sug.png", "chicken/vin.png", "chicken/ket.png", "rice/1/icon_oil.png" }) {
			drag(flavour, 465, 190);
			tap(flavour);
			idle(4);
		}
		for (String button : new String[] { "icon_b.png", "icon_y.png", "icon_q.png", "icon_j.png" })
			tap(button);
		stir(24);
		tap("ui02_btn_next.png");

		drag("chicken/dwan.png", 465, 190);
		idle(6);
		stir(16);
		tap("ui02_btn_next.png");
		assertTrue(layer() instanceof ChickenDecorationLayer);
		assertTrue(shows("bowl/bowl2.png"));
		assertTrue(shows("chicken/cai.png"));
	}

	@Test
	public void knifeMissAndOffBoardDropsCutNothing() {
		startChicken();
		// One drag misses the food and one ends off the board. The meat stays meat_1, and the
		// knife ends at (685, 240), not at either drop point.
		drag(knife(), 290, 110, 4);
		drag(knife(), 700, 420, 4);
		assertTrue(shows("meat_1.png"));
		float[] knife = centre(knife());
		assertEquals(685, knife[0], 0.5f);
		assertEquals(240, knife[1], 0.5f);
	}

	@Test
	public void flourDroppedOffTheBowlGoesBack() {
		startAt(ChickenStep2::new);
		drag("chicken/mian_1.png", 650, 400);
		float[] flour = centre(find("chicken/mian_1.png"));
		// Dropped off the bowl, the flour ends at (105, 265), and the next tool does not appear.
		assertEquals(105, flour[0], 0.5f);
		assertEquals(265, flour[1], 0.5f);
		assertFalse(shows("chicken/shao.png"));
	}

	@Test
	public void oilPoursOnlyPastTheTiltAndChickenWaitsForIt() throws InterruptedException {
		startChicken();
		// startChicken registers the sensor, then startAt replaces the running layer with step 3.
		startAt(ChickenStep3::new);
		Node chicken = find("chicken/wan_rou.png");
		// Before any oil, the chicken is refused and stays at x 136.
		drag(chicken, 465, 190, 4);
		assertEquals(136, chicken.getPositionX(), 0.5f);
		drag("rice/1/icon_oil.png", 465, 190);
		// Tilts of -2, 4.8 and 9 do not pour, and -5 does. The real sleeps space the events apart
		// in wall-clock time, which idle does not advance.
		tilt(-2);
		assertFalse(shows("rice/1/oil0.png"));
		Thread.sleep(100);
		tilt(4.8f);
		Thread.sleep(100);
		tilt(9);
		assertFalse(shows("rice/1/oil0.png"));
		Thread.sleep(100);
		tilt(-5);
		assertTrue(shows("rice/1/oil0.png"));
		idle(3.5f);
		drag(chicken, 465, 190, 4);
		// Once the oil is in, the chicken is accepted and disappears from view.
		assertFalse(chicken.isVisible());
	}

	@Test
	public void knifeLooksPressedOnlyWhileHeld() {
		startAt(ChickenStep4::new);
		// After the knife and then y1 are dropped over the board, the unpressed knife image is
		// showing.
		drag("knife.png", 410, 190);
		assertTrue(shows("knife.png"));
		drag("y1.png", 410, 190);
		assertTrue(shows("knife.png"));
	}

	@Test
	public void ingredientButtonsWaitForTheFourFlavourings() {
		startAt(ChickenStep5::new);
		// Before the four flavourings, tapping a button leaves it in place and adds no pineapple.
		tap("icon_b.png");
		assertTrue(shows("icon_b.png"));
		assertFalse(shows("chicken/c_boluo.png"));
	}
}
