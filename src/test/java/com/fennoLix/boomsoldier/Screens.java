/*
 * Each start first runs createDataBase, which loads the CSV tables only while the database version
 * is still 0. The read-only opens in the screens' onCreate then find the tables, and later starts
 * skip the load.
 */
package com.fennoLix.boomsoldier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** Test helpers: start a screen with its database made, pick in spinners, read texts. */
final class Screens {

	private Screens() {
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		try {
			new DataBaseHelper(RuntimeEnvironment.getApplication()).createDataBase();
		} catch (IOException e) {
			// Wrapping the checked exception lets callers skip a throws clause, and the test still
			// fails on it.
			throw new AssertionError(e);
		}
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	static <T extends Activity> T start(Class<T> screen) {
		return start(screen, null);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void select(Activity activity, int spinnerId, int position) {
		((Spinner) activity.findViewById(spinnerId)).setSelection(position);
		idle();
	}

	static String text(Activity activity, int textViewId) {
		return ((TextView) activity.findViewById(textViewId)).getText().toString();
	}
}
