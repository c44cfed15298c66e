package com.fennoLix.boomsoldier;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Lists the attack range of every troop and the range of every defence, from their level-1 rows.
 */
public class Ranges extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ranges);

		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		try {
			adView.loadAd(adRequest);
		} catch (Exception e) {
			Log.e("Error: GooglePlayServiceUtil: ", "" + e);
		}

		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		myDbHelper.openDataBase();
		String troops = listRanges(myDbHelper, R.string.Troops_Names, "SELECT AttackRange FROM troops WHERE Code = ? AND Level = 1");
		String defences = listRanges(myDbHelper, R.string.Defence_Names, "SELECT Range FROM defence WHERE Code = ? AND Level = 1");
		myDbHelper.close();

		((TextView) findViewById(R.id.tv_TroopsRanges)).setText(troops);
		((TextView) findViewById(R.id.tv_DefenceRanges)).setText(defences);
	}

	/** One "name: range" line for each entry of the names list but the first, whose code is its position. */
	private String listRanges(DataBaseHelper myDbHelper, int names, String sql) {
		String[] NamesArray = getString(names).split("#");
		StringBuilder out = new StringBuilder();
		for (int i = 1; i < NamesArray.length; i++) {
			Cursor QuestCursor = myDbHelper.SelectRows(sql, String.valueOf(i));
			if (QuestCursor.getCount() > 0) {
				out.append(NamesArray[i]).append(": ").append(QuestCursor.getString(0)).append("\n");
			}
			QuestCursor.close();
		}
		return out.toString().trim();
	}
}
