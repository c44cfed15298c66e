/*
 * Robolectric checks of the three comparison screens: each test picks items and levels through the
 * Screens helpers, then reads the percentage fields and the "n A = 1 B" lines. The expected
 * strings follow from each stat pair. The percentage is the gap divided by the smaller value,
 * rounded to a whole number, and the ratio line divides the larger value by the smaller. Level
 * spinners count from zero, so position 19 is level 20.
 */
package com.fennoLix.boomsoldier;

import static com.fennoLix.boomsoldier.Screens.select;
import static com.fennoLix.boomsoldier.Screens.start;
import static com.fennoLix.boomsoldier.Screens.text;
import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComparisonsTest {

	@Test
	public void comparesTwoTroopsAndRedoesOnLevelChange() {
		Compare activity = start(Compare.class);
		select(activity, R.id.spinner_One, 1);
		select(activity, R.id.spinner_Two, 2);

		// unit size 1 against 4, smaller is better
		assertEquals("%300", text(activity, R.id.textV_Hausing_One));
		assertEquals("4.0 Rifleman = 1 Heavy Gunner", text(activity, R.id.tv_Hausingtxt));
		// damage 10 against 30, larger is better
		assertEquals("%200", text(activity, R.id.textV_Damage_Two));
		assertEquals("3.0 Rifleman = 1 Heavy Gunner", text(activity, R.id.tv_Damagetxt));

		// Level 20 damage 87 against 10: (87 − 10) / 10 gives 770%, and 87 / 10 gives 8.7.
		select(activity, R.id.Spinner_LevelTwo, 19); // level 20: damage 87
		assertEquals("%770", text(activity, R.id.textV_Damage_Two));
		assertEquals("8.7 Rifleman = 1 Heavy Gunner", text(activity, R.id.tv_Damagetxt));
	}

	@Test
	public void levelWithoutRowShowsErrorAndClearsRows() {
		Compare activity = start(Compare.class);
		select(activity, R.id.spinner_One, 1);
		select(activity, R.id.spinner_Two, 2);
		select(activity, R.id.spinner_LevelOne, 19);

		// the troop changes while level 20 is still chosen: the flamethrower stops at level 8
		Spinner troopOne = (Spinner) activity.findViewById(R.id.spinner_One);
		// The handler is called directly with position and id 8 and a null view, while spinner_One
		// itself stays on position 1. The screen must therefore act on the position it is given
		// and cope without a row view.
		troopOne.getOnItemSelectedListener().onItemSelected(troopOne, null, 8, 8);

		assertEquals("Flamethrower has no such level", text(activity, R.id.tv_Hausingtxt));
		assertEquals("", text(activity, R.id.tv_Damagetxt));
		assertEquals("", text(activity, R.id.textV_Damage_Two));
	}

	@Test
	public void gunboatOffersEveryTroopButTheLast() {
		Compare_Gunboat activity = start(Compare_Gunboat.class);
		assertEquals(8, ((Spinner) activity.findViewById(R.id.spinner_One)).getCount());

		select(activity, R.id.spinner_One, 7);
		select(activity, R.id.spinner_Two, 1);

		assertEquals(10, ((Spinner) activity.findViewById(R.id.spinner_LevelOne)).getCount());
		// damage 120 against 10
		assertEquals("%1100", text(activity, R.id.textV_Damage_One));
		// Grenadier sits on the first spinner here, so the ratio reads the other way round: 120 /
		// 10 = 12.0, and (120 − 10) / 10 = 1100%.
		assertEquals("1 Grenadier = 12.0 Rifleman", text(activity, R.id.tv_Damagetxt));
	}

	@Test
	public void comparesTwoDefences() {
		CompareDefence activity = start(CompareDefence.class);
		select(activity, R.id.spinner_One, 1);
		select(activity, R.id.spinner_Two, 4);

		// damage 60 against 120, shown in the first row
		assertEquals("%100", text(activity, R.id.textV_Hausing_Two));
		// Cannon's 120 over 60 gives 2.0. The next checks work the same way: wood gives (600 −
		// 450) / 450 ≈ 33%, and range gives 14 / 11 ≈ 1.27, shown to one decimal as 1.3.
		assertEquals("2.0 Watch Tower = 1 Cannon", text(activity, R.id.tv_Hausingtxt));
		// wood 450 against 600, smaller is better
		assertEquals("%33", text(activity, R.id.textV_Cost_Wood_One));
		// range 14 against 11, larger is better
		assertEquals("1 Watch Tower = 1.3 Cannon", text(activity, R.id.tv_Movementtxt));

		select(activity, R.id.Spinner_LevelTwo, 19); // level 20: damage 394
		// (394 − 60) / 60 ≈ 5.567, which rounds to 557%.
		assertEquals("%557", text(activity, R.id.textV_Hausing_Two));
	}
}
