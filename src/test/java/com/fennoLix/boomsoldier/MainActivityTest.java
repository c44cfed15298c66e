/*
 * Robolectric checks of the menu screen. Setting it up creates the database file, the event button
 * reports the weekly event from the UTC weekday, and each menu button starts its own screen. The
 * event countdown must also stop once the menu is destroyed.
 */
package com.fennoLix.boomsoldier;

import static com.fennoLix.boomsoldier.Screens.start;
import static com.fennoLix.boomsoldier.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void menuCreatesDatabaseShowsEventAndOpensEachScreen() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(activity.getDatabasePath("boomsoldier.db").exists());

		int day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.DAY_OF_WEEK);
		String event = ((Button) activity.findViewById(R.id.But_drTerror)).getText().toString();
		assertTrue(event, event.startsWith(day == 4 || day == 7 ? "Active\nRemaining: " : "Inactive\nNext: "));

		int[] buttons = { R.id.But_Compare, R.id.But_Defense, R.id.but_TroopsXdefence, R.id.But_TrainingCost,
				R.id.But_Resources, R.id.But_Gunboat, R.id.But_Statutes, R.id.But_drTerror, R.id.But_Range };
		Class<?>[] screens = { Compare.class, CompareDefence.class, Troops_x_Defence.class, TrainingCost.class,
				CompareResources.class, Compare_Gunboat.class, CompareStatues.class, drTerror.class, Ranges.class };
		// buttons[i] must open screens[i]. getNextStartedActivity takes each intent off the queue,
		// so every pass sees only its own click.
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void eventCountdownStopsWithTheMenu() {
		ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		Button event = (Button) menu.get().findViewById(R.id.But_drTerror);
		String shown = event.getText().toString();
		menu.pause().stop().destroy();
		// Runs every task due in the next two minutes of the main looper's clock. The unchanged
		// text shows that no update was left running after destroy.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
		assertEquals(shown, event.getText().toString());
	}

	@Test
	public void eventStateFollowsTheUtcWeekdayInAnyDeviceZone() {
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// The array is indexed by the UTC weekday, and index 0 is unused. Sunday expects two whole
		// days until Wednesday, Tuesday and Friday expect less than a day, and Wednesday and
		// Saturday expect a running event.
		String[] byDay = { "", "Inactive\nNext: 2d", "Inactive\nNext: 1d", "Inactive\nNext:", "Active\nRemaining:",
				"Inactive\nNext: 1d", "Inactive\nNext:", "Active\nRemaining:" };
		String expected = byDay[utc.get(Calendar.DAY_OF_WEEK)];
		TimeZone device = TimeZone.getDefault();
		// a device zone whose weekday differs from UTC's now
		TimeZone.setDefault(TimeZone.getTimeZone(utc.get(Calendar.HOUR_OF_DAY) < 12 ? "Etc/GMT+12" : "Etc/GMT-14"));
		try {
			MainActivity menu = start(MainActivity.class);
			String button = ((Button) menu.findViewById(R.id.But_drTerror)).getText().toString();
			// The regex drops the trailing hours and minutes, which move with the clock, and
			// leaves the state and any whole days.
			assertEquals(expected, button.replaceFirst(" +\\d+h \\d+m$", ""));

			drTerror bases = start(drTerror.class);
			String header = text(bases, R.id.tv_dr_header_1) + "\n" + text(bases, R.id.tv_dr_header_3);
			assertEquals(expected, header.replaceFirst(" +\\d+h \\d+m$", ""));
		} finally {
			// The default zone is shared by the whole JVM, so it is restored even when an
			// assertion fails.
			TimeZone.setDefault(device);
		}
	}
}
