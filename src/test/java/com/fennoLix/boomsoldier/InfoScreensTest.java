/*
 * Robolectric checks of the screens that only show data: resource stores with their fill time,
 * statue boosts, the weekly event bases and the range lists. Each test starts a screen through
 * Screens.start, which builds the database first, moves spinners with Screens.select and compares
 * the shown text. The event test derives its expectations from the current UTC weekday, so it
 * holds on any day.
 */
package com.fennoLix.boomsoldier;

import static com.fennoLix.boomsoldier.Screens.select;
import static com.fennoLix.boomsoldier.Screens.start;
import static com.fennoLix.boomsoldier.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

	@Test
	public void resourcesShowCapacityAndTimeToFill() {
		CompareResources activity = start(CompareResources.class);
		select(activity, R.id.spinner_One, 4);
		select(activity, R.id.spinner_LevelOne, 9);
		// 50000 iron at 600 an hour: 5000 minutes
		assertEquals("50,000", text(activity, R.id.textV_Capacity));
		// 5000 minutes is 3 × 1440 + 680, and 680 minutes is 11h 20m. Large figures carry grouping
		// commas.
		assertEquals("3d 11h 20m", text(activity, R.id.textV_TimeToFill));

		select(activity, R.id.spinner_One, 1);
		// the level goes back to 1: 1500 gold at 300 an hour
		assertEquals("1,500", text(activity, R.id.textV_Capacity));
		// 300 minutes make no whole day, so the day part is dropped, but a zero minute part is
		// kept.
		assertEquals("5h 0m", text(activity, R.id.textV_TimeToFill));
		// under a whole unit a minute: 1000 at 45 an hour is 1333 minutes
		assertEquals("22h 13m", activity.convertMinute(1000, 45));
	}

	@Test
	public void statuesShowBoostsAndThirdSectionOnlyWhereThereIsOne() {
		CompareStatues activity = start(CompareStatues.class);
		select(activity, R.id.spinner_One, 2);
		assertEquals("4-7%", text(activity, R.id.tv_LL_1_1));
		assertEquals("Raises the damage of troops.", text(activity, R.id.tv_LL2_desc));
		assertNotNull(((ImageView) activity.findViewById(R.id.iv_LL2_3)).getDrawable());
		// The third section is INVISIBLE, not GONE, so it keeps its space; picking statue 3
		// afterwards must show it again.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.LL_3).getVisibility());

		select(activity, R.id.spinner_One, 3);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.LL_3).getVisibility());
		assertEquals("36-75%", text(activity, R.id.tv_LL_3_3));
		assertEquals("Raises the power of the other statues.", text(activity, R.id.tv_LL3_desc));
	}

	@Test
	public void eventBasesShowStageResourcesAndHeader() {
		drTerror activity = start(drTerror.class);
		select(activity, R.id.spinner_LevelOne, 19);
		assertEquals("100,000", text(activity, R.id.textV_Cost_Gold_One));
		assertEquals("16,000", text(activity, R.id.textV_Volcano_Iron));

		int day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.DAY_OF_WEEK);
		// Calendar counts Sunday as 1, so 4 and 7 are Wednesday and Saturday. Sunday to Wednesday
		// expect the Terror base, and Thursday to Saturday the Volcano base.
		boolean active = day == 4 || day == 7;
		assertEquals(active ? "Active" : "Inactive", text(activity, R.id.tv_dr_header_1));
		assertEquals(day <= 4 ? "Terror base" : "Volcano base", text(activity, R.id.tv_dr_header_2));
		assertTrue(text(activity, R.id.tv_dr_header_3).startsWith(active ? "Remaining: " : "Next: "));
	}

	@Test
	public void rangesListEveryTroopAndDefence() {
		Ranges activity = start(Ranges.class);
		// Lines follow the order of the names lists, one per code from 1, and listRanges trims the
		// final newline.
		assertEquals("Rifleman: 5\nHeavy Gunner: 4\nRocket Trooper: 10\nBrawler: 1\nTank: 12\nMedic: 3\nGrenadier: 8\nFlamethrower: 6",
				text(activity, R.id.tv_TroopsRanges));
		assertEquals("Watch Tower: 14\nMachine Gun: 9\nMortar: 20\nCannon: 11\nFlame Tower: 6\nRocket Launcher: 16\nHeavy Cannon: 10\nShock Tower: 12",
				text(activity, R.id.tv_DefenceRanges));
	}
}
