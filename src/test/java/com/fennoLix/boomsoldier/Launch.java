/*
 * Sets up the menu screen and lets its posted work run. When a button id name is given, it clicks
 * that button, takes the intent the click started and builds that screen from the same intent. It
 * then walks the window's views depth first and prints a line for each view that has text.
 */
package com.fennoLix.boomsoldier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric (not a test: surefire's patterns skip it). It starts
 * MainActivity and prints each visible text; with -Dpress=<button id> it taps that menu button
 * and prints the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		String press = System.getProperty("press", "");
		if (press.length() > 0) {
			// The id is looked up by its entry name in the app's package; a name that matches no
			// view ends the run with an exception.
			activity.findViewById(activity.getResources().getIdentifier(press, "id", activity.getPackageName())).performClick();
			Intent next = shadowOf(activity).getNextStartedActivity();
			// The screen class comes from the intent's component, and building it with that intent
			// keeps any extras the click set.
			Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			activity = Robolectric.buildActivity(screen, next).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("== " + activity.getClass().getSimpleName());
		print(activity, activity.getWindow().getDecorView());
	}

	private static void print(Activity activity, View view) {
		// Returning here skips a hidden view's whole subtree, not just the view itself.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String id = view.getId() == View.NO_ID ? "-" : activity.getResources().getResourceEntryName(view.getId());
			// Newlines become " | " so each view prints as one line.
			System.out.println(view.getClass().getSimpleName() + " " + id + ": " + ((TextView) view).getText().toString().replace("\n", " | "));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(activity, ((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
