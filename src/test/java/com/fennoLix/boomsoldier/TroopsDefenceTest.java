/*
 * Robolectric checks of the battle screen, which pits chosen troops against chosen defences. Each
 * add picks an item and a level on one side and taps that side's add button. The tests then read
 * the result, the attack time, the share of troops lost and the tiles listing the troop side. A
 * troop added twice shares one tile with a count, while each statue gets its own tile.
 */
package com.fennoLix.boomsoldier;

import static com.fennoLix.boomsoldier.Screens.idle;
import static com.fennoLix.boomsoldier.Screens.select;
import static com.fennoLix.boomsoldier.Screens.start;
import static com.fennoLix.boomsoldier.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TroopsDefenceTest {

	private static void add(Activity activity, int spinner, int position, int level, int button) {
		select(activity, spinner, position);
		// Each side has its own level spinner, and position 0 there is level 1.
		select(activity, spinner == R.id.spinner_One ? R.id.spinner_LevelOne : R.id.Spinner_LevelTwo, level);
		activity.findViewById(button).performClick();
		idle();
	}

	/** The count button and the level label of each troop tile, in order. */
	private static String tiles(Activity activity) {
		LinearLayout troops = (LinearLayout) activity.findViewById(R.id.LL_TroopsCointainer);
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < troops.getChildCount(); i++) {
			LinearLayout tile = (LinearLayout) troops.getChildAt(i);
			// The count and level texts are joined with no space, so a troop tile reads like
			// "1x1*".
			out.append(((Button) tile.getChildAt(0)).getText()).append(((TextView) tile.getChildAt(1)).getText()).append(' ');
		}
		return out.toString().trim();
	}

	@Test
	public void tankBeatsWatchTower() {
		Troops_x_Defence activity = start(Troops_x_Defence.class);
		add(activity, R.id.spinner_One, 5, 0, R.id.but_addTroop);
		add(activity, R.id.spinner_Two, 1, 0, R.id.but_addDefence);

		// 800 hit points at 150 damage a second take 5.3 s; 60 a second deals 320 of 1500
		assertEquals("Win", text(activity, R.id.textV_Result));
		assertEquals("5.3 seconds", text(activity, R.id.textV_AttackTime));
		// 320 / 1500 = 21.3%, shown to one decimal.
		assertEquals("21.3 %", text(activity, R.id.textV_TroopsLost));
	}

	@Test
	public void troopStatueKeepsTroopCountsAndRaisesDamage() {
		Troops_x_Defence activity = start(Troops_x_Defence.class);
		for (int troop = 1; troop <= 8; troop++) {
			add(activity, R.id.spinner_One, troop, 0, R.id.but_addTroop);
		}
		add(activity, R.id.spinner_Two, 7, 0, R.id.but_addDefence);
		// damage 900 (the medic heals 25 instead) against 2500 hit points and 300 damage a second
		assertEquals("2.8 seconds", text(activity, R.id.textV_AttackTime));
		assertEquals("8.7 %", text(activity, R.id.textV_TroopsLost));

		add(activity, R.id.spinner_One, 14, 0, R.id.but_addTroop); // damage masterpiece, 15%
		assertEquals("1x1* 1x1* 1x1* 1x1* 1x1* 1x1* 1x1* 1x1* 15%", tiles(activity));
		assertEquals("Win", text(activity, R.id.textV_Result));
		// The 15% statue lifts damage to 900 × 1.15 = 1035, and 2500 / 1035 ≈ 2.42 s. The expected
		// loss falls in the same ratio: 8.7 × 2.42 / 2.78 ≈ 7.6.
		assertEquals("2.4 seconds", text(activity, R.id.textV_AttackTime));
		assertEquals("7.6 %", text(activity, R.id.textV_TroopsLost));

		add(activity, R.id.spinner_One, 8, 0, R.id.but_addTroop);
		LinearLayout troops = (LinearLayout) activity.findViewById(R.id.LL_TroopsCointainer);
		// Adding the Flamethrower again raises its tile's count instead of adding a new tile.
		assertEquals("2x", ((Button) ((LinearLayout) troops.getChildAt(7)).getChildAt(0)).getText().toString());
		((LinearLayout) troops.getChildAt(7)).getChildAt(0).performClick();
		((LinearLayout) troops.getChildAt(8)).getChildAt(0).performClick();
		// The first tap brings the Flamethrower back to 1x and keeps the tile count the same, so
		// the statue is still at index 8 for the second tap, which removes it.
		assertEquals("1x1* 1x1* 1x1* 1x1* 1x1* 1x1* 1x1* 1x1*", tiles(activity));
	}

	@Test
	public void troopSideTakesTenStatues() {
		Troops_x_Defence activity = start(Troops_x_Defence.class);
		add(activity, R.id.spinner_One, 5, 0, R.id.but_addTroop);
		add(activity, R.id.spinner_Two, 1, 0, R.id.but_addDefence);
		select(activity, R.id.spinner_One, 14); // damage masterpiece, 15%
		Button addTroop = (Button) activity.findViewById(R.id.but_addTroop);
		// The cap of 12 ends the loop even if the button never turns off, and the assertion below
		// then fails.
		for (int tap = 0; tap < 12 && addTroop.isEnabled(); tap++) {
			addTroop.performClick();
			idle();
		}
		assertFalse(addTroop.isEnabled());
		assertEquals("1x1*" + " 15%".repeat(10), tiles(activity));
		// 150 damage a second raised by 10 x 15% to 375 takes 800 hit points in 2.1 s
		assertEquals("2.1 seconds", text(activity, R.id.textV_AttackTime));
	}
}
