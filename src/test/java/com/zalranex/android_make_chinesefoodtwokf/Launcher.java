package com.zalranex.android_make_chinesefoodtwokf;

import org.junit.Test;

/**
 * Starts HomeActivity under Robolectric, taps the points given in -Dtaps ("x,y;x,y", design
 * coordinates, origin bottom left) and prints the screen's node tree after each.
 * Run: mvn -q test -Dtest=Launcher -Dtaps="200,200;300,100"
 */
public class Launcher extends GameTest {
	@Test
	public void run() {
		System.out.println(tree());
		for (String point : System.getProperty("taps", "").split(";")) {
			if (point.isEmpty())
				continue;
			String[] xy = point.split(",");
			tap(Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()));
			idle(1);
			System.out.println("after tap " + point + ":\n" + tree());
		}
	}
}
