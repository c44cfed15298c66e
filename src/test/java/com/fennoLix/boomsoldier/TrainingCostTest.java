/*
 * Robolectric checks of the training planner and its troop selector. A troop is added the way a
 * user adds one: the craft's "+" starts the selector for a result, and the test builds the
 * selector from that same intent and taps a troop. The planner is then handed only RESULT_OK with
 * no data, so the choice reaches it through the shared preferences the selector saved. Keys carry
 * the craft and strategy numbers, for example T_C2_S4 for craft 2 under strategy 4.
 */
package com.fennoLix.boomsoldier;

import static com.fennoLix.boomsoldier.Screens.idle;
import static com.fennoLix.boomsoldier.Screens.select;
import static com.fennoLix.boomsoldier.Screens.start;
import static com.fennoLix.boomsoldier.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrainingCostTest {

	private static SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("boomcalculator", 0);
	}

	/** The button on the image tile of a craft or troop row. */
	private static Button tileButton(Activity activity, int row) {
		LinearLayout layout = (LinearLayout) activity.findViewById(row);
		// The tile is the row's last child. A troop that does not fit leaves the tile as the row's
		// only child, and getChildCount() − 1 finds it either way.
		LinearLayout tile = (LinearLayout) layout.getChildAt(layout.getChildCount() - 1);
		return (Button) tile.getChildAt(0);
	}

	private static String totals(Activity activity) {
		return text(activity, R.id.tv_TotalCost) + " " + text(activity, R.id.tv_TotalDama) + " " + text(activity, R.id.tv_TotalHealth);
	}

	/** Taps the craft's "+" and picks a troop in the selector that it opens. */
	private static void addTroop(TrainingCost planner, int craft, int troopRow) {
		((LinearLayout) planner.findViewById(craft)).getChildAt(0).performClick();
		Intent intent = shadowOf(planner).getNextStartedActivityForResult().intent;
		TroopSelector selector = start(TroopSelector.class, intent);
		tileButton(selector, troopRow).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
		shadowOf(planner).receiveResult(intent, Activity.RESULT_OK, null);
		idle();
	}

	@Test
	public void craftsWithTroopsGiveTotals() {
		TrainingCost planner = start(TrainingCost.class);
		select(planner, R.id.Spin_B_1, 3); // capacity 7
		addTroop(planner, R.id.LL_Barack_1, R.id.LL_troop_3); // unit size 2: 3 fit
		assertEquals("x3", tileButton(planner, R.id.LL_Barack_1).getText().toString());
		// Capacity 7 over unit size 2 gives 3 troops. Totals read cost, damage and health: 360,
		// 120 and 450 are 3 × 120, 3 × 40 and 3 × 150.
		assertEquals("360 120 450", totals(planner));

		select(planner, R.id.Spin_B_2, 10); // capacity 14
		addTroop(planner, R.id.LL_Barack_2, R.id.LL_troop_6); // the medic, size 5: 2 fit, no damage
		// Two medics add 800 cost and 1,400 health: 360 + 800 = 1,160 and 450 + 1,400 = 1,850.
		assertEquals("1,160 120 1,850", totals(planner));

		tileButton(planner, R.id.LL_Barack_1).performClick();
		// Tapping craft 1's tile clears its troops, so only the medics' figures remain.
		assertEquals("800 0 1,400", totals(planner));
	}

	@Test
	public void selectorShowsWhatFitsAndSavesTheChoice() {
		Intent intent = new Intent().putExtra("CraftNo", "2").putExtra("CraftLevel", "3").putExtra("Strategy", "4");
		TroopSelector selector = start(TroopSelector.class, intent);
		assertEquals("x7", tileButton(selector, R.id.LL_troop_1).getText().toString());
		assertEquals("", tileButton(selector, R.id.LL_troop_5).getText().toString()); // size 8 does not fit
		assertEquals(1, ((LinearLayout) selector.findViewById(R.id.LL_troop_5)).getChildCount());

		select(selector, R.id.spinner_1, 19);
		// Position 19 is level 20, and the row's first child, a TextView, then shows 203.
		assertEquals("203", ((TextView) ((LinearLayout) selector.findViewById(R.id.LL_troop_1)).getChildAt(0)).getText().toString());

		tileButton(selector, R.id.LL_troop_1).performClick();
		assertEquals("1", settings().getString("T_C2_S4", ""));
		// The choice is saved as strings, with T_ for the troop and L_ for the level.
		assertEquals("20", settings().getString("L_C2_S4", ""));
		assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
		assertTrue(selector.isFinishing());
	}

	@Test
	public void reopenedScreenShowsTheChosenStrategy() {
		// commit writes synchronously, so the values are in place before the planner starts; CL_
		// holds the craft level.
		settings().edit().putString("strategy", "3").putString("CL_C1_S3", "5")
				.putString("T_C1_S3", "1").putString("L_C1_S3", "2").commit();
		TrainingCost planner = start(TrainingCost.class);
		// capacity 9 holds 9 riflemen at level 2
		assertEquals("x9", tileButton(planner, R.id.LL_Barack_1).getText().toString());
		// Nine riflemen at level 2 give 9 × 11 = 99.
		assertEquals("99", text(planner, R.id.tv_TotalDama));
	}

	@Test
	public void switchingStrategyShowsItsOwnCraftLevels() {
		TrainingCost planner = start(TrainingCost.class);
		select(planner, R.id.spin_strategy, 6); // strategy 7
		select(planner, R.id.Spin_B_1, 8);
		addTroop(planner, R.id.LL_Barack_1, R.id.LL_troop_1);
		String strategySeven = totals(planner);

		// Switching away and changing craft 1 under strategy 1 must leave what strategy 7 saved
		// untouched.
		select(planner, R.id.spin_strategy, 0);
		select(planner, R.id.Spin_B_1, 3);
		select(planner, R.id.spin_strategy, 6);
		assertEquals(8, ((Spinner) planner.findViewById(R.id.Spin_B_1)).getSelectedItemPosition());
		assertEquals(strategySeven, totals(planner));
	}
}
