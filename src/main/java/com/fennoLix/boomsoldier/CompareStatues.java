/*
 * Builds a screen where a spinner picks one of four entries and up to three panels (LL_1, LL_2,
 * LL_3) then show icons, three percentage ranges, three tiered images and a description for that
 * entry. onCreate loads a banner ad, fills the spinner with four rows, and registers a listener.
 * The listener stores the chosen position in Selected_PwrStoneMain and calls startCalculate.
 * startCalculate branches on that field and calls decideLL3 and the fillLL methods with fixed
 * strings. Those methods turn drawable names into resource ids through getDrawableResource and
 * write into views looked up by id.
 */
package com.fennoLix.boomsoldier;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class CompareStatues extends Activity {

	/**
	 * Row models for the spinner, appended in order by setListData_PwrStoneMain. Index 0 to 3 here
	 * is the spinner position that startCalculate branches on.
	 */
	public ArrayList<SpinnerModel> CustomListViewValuesArr_PwrStoneMain = new ArrayList<SpinnerModel>();

	/**
	 * Assigned to this in onCreate before the adapter is built, and passed to CustomAdapter as its
	 * activity.
	 */
	CompareStatues activity = null;

	CustomAdapter adapter_PwrStoneMain;

	/**
	 * Position of the selected spinner row. startCalculate handles only 0 to 3; any other value
	 * leaves every panel as it was.
	 */
	int Selected_PwrStoneMain = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires window features to be requested before setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_statues);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// A failure while loading the ad is only logged, so the rest of onCreate still sets up the
		// spinner.
		try {
			adView.loadAd(adRequest);

		} catch (Exception e) {
			Log.e("Error: GooglePlayServiceUtil: ", "" + e);
		}

		activity = this;
		Resources res = getResources();
		/*************** PwrStone ************/
		Spinner Spinner_PwrStoneMain = (Spinner) findViewById(R.id.spinner_One);
		// Adds the four rows to the list before the adapter is constructed with it.
		setListData_PwrStoneMain();
		adapter_PwrStoneMain = new CustomAdapter(activity,
				R.layout.ass_spinner_rows,
				CustomListViewValuesArr_PwrStoneMain, res);

		Spinner_PwrStoneMain.setAdapter(adapter_PwrStoneMain);

		Spinner_PwrStoneMain
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> parentView,
							View v, int position, long id) {

						// The position must be stored before startCalculate runs, because that
						// method reads only this field. A Spinner also reports its initial
						// selection, so the panels fill for row 0 without a user action.
						Selected_PwrStoneMain = position;

						startCalculate();
					}

					// Left empty, so clearing the selection keeps whatever the panels last showed.
					public void onNothingSelected(AdapterView<?> parentView) {

					}

				});

	}

	/**
	 * Loop i = 1..4 yields images "pwrstone_1" to "pwrstone_4" with empty names. Spinner position
	 * 0 therefore shows "pwrstone_1".
	 */
	public void setListData_PwrStoneMain() {
		// Create the model of each Spinner row
		for (int i = 1; i < 5; i++) {
			SpinnerModel sched = new SpinnerModel();
			sched.setName("");

			sched.setImage("pwrstone_" + i);

			CustomListViewValuesArr_PwrStoneMain.add(sched);
		}
	}

	/* ================ Calculation ===================== */

	private void startCalculate() {

		// Positions 0 and 3 show panel LL_3. Positions 1 and 2 hide it with decideLL3("false").
		if (Selected_PwrStoneMain == 0) {// Life Statue

			decideLL3("true");
			// idol guardian masterpiece

			String statue_img = "stat_1";
			String Description = getResources().getString(R.string.lifedescr);

			// An empty second icon name makes fillLL1 hide that icon and shrink it to 1x1 px.
			fillLL1("gold", "", "6-10%", "12-20%", "24-50%", statue_img,
					Description);

			fillLL2("wood", "stone", "iron", "7-12%", "15-25%", "30-62%",
					statue_img, Description);

			// Position 0 passes the same statue_img and Description to all three panels, so they
			// share the tier images and text.
			fillLL3("wood", "stone", "iron", "gold", "3-5%", "6-10%",
					"12-25%", statue_img, Description);

		} else if (Selected_PwrStoneMain == 1) {// Ice Statue

			// Hiding LL_3 does not clear it. Its views keep the content from the last time
			// position 0 or 3 filled them.
			decideLL3("false");

			String statue_img = "stat_2";
			String Description = getResources().getString(R.string.iceone);

			fillLL1("economy_2_7", "health", "3-6%", "7-13%", "15-32%",
					statue_img, Description);

			String Description2 = getResources().getString(R.string.icetwo);
			fillLL2("defence_2_11", "damage", "", "4-7%", "9-15%", "18-37%",
					statue_img, Description2);

		} else if (Selected_PwrStoneMain == 2) {// Magma Statue

			decideLL3("false");

			String statue_img = "stat_3";
			String Description = getResources().getString(R.string.magmaone);

			fillLL1("troops_1_1", "health", "4-7%", "8-14%", "16-35%",
					statue_img, Description);

			String Description2 = getResources().getString(R.string.magmatwo);
			fillLL2("troops_1_1", "damage", "", "3-6%", "7-13%", "15-32%",
					statue_img, Description2);

		} else if (Selected_PwrStoneMain == 3) {// Dark Statue

			decideLL3("true");

			String statue_img = "stat_4";
			String Description = getResources().getString(R.string.darkone);

			fillLL1("support_3_7", "energy", "5-8%", "10-17%", "20-42%",
					statue_img, Description);

			String Description_2 = getResources()
					.getString(R.string.darktwo);
			// Two empty names collapse the second and third icons of panel LL_2, leaving only
			// "resourceboat".
			fillLL2("resourceboat", "", "", "6-10%", "12-20%", "24-50%",
					statue_img, Description_2);

			String Description_3 = getResources().getString(R.string.darkthree);
			// Here LL_3's four icons are the same four names the spinner rows use.
			fillLL3("pwrstone_1", "pwrstone_2", "pwrstone_3", "pwrstone_4",
					"9-15%", "18-30%", "36-75%", statue_img, Description_3);

		}

	}

	/************************* End-Calculation ********************/

	private void fillLL1(String LL_1_img_1_str, String LL_1_img_2_str,
			String Idol_str, String Guardian_str, String Masterpiece_str,
			String statute_img, String Description) {
		// There is no else branch for the first icon. An empty name leaves that view's image,
		// visibility and size as a previous call set them.
		if (LL_1_img_1_str.length() > 0) {
			ImageView LL_1_img_1 = (ImageView) findViewById(R.id.LL_1_img_1);
			LL_1_img_1.setImageResource(getDrawableResource(LL_1_img_1_str));
			LL_1_img_1.setVisibility(View.VISIBLE);

			/************************ Image Resize ****************/
			int i_w = getResources()
					.getDimensionPixelSize(R.dimen.Assets_Out_Img_w);
			// Height is also read from Assets_Out_Img_w, so the icon is sized as a square of that
			// dimension in pixels.
			int i_h = getResources()
					.getDimensionPixelSize(R.dimen.Assets_Out_Img_w);
			/**
			 * pixel from res/value
			 */

			LL_1_img_1.getLayoutParams().width = i_w;
			LL_1_img_1.getLayoutParams().height = i_h;

		}

		if (LL_1_img_2_str.length() > 0) {
			ImageView LL_1_img_2 = (ImageView) findViewById(R.id.LL_1_img_2);
			LL_1_img_2.setImageResource(getDrawableResource(LL_1_img_2_str));
			LL_1_img_2.setVisibility(View.VISIBLE);
			/************************ Image Resize ****************/
			int i_w = getResources()
					.getDimensionPixelSize(R.dimen.Assets_Out_Img_w);
			int i_h = getResources()
					.getDimensionPixelSize(R.dimen.Assets_Out_Img_w);
			/**
			 * pixel from res/value
			 */

			LL_1_img_2.getLayoutParams().width = i_w;
			LL_1_img_2.getLayoutParams().height = i_h;
		} else {
			// With an empty name the icon is made INVISIBLE and set to 1x1 px. INVISIBLE alone
			// would keep its full space in the row. A later non-empty name restores the size
			// through the branch above.
			ImageView LL_1_img_2 = (ImageView) findViewById(R.id.LL_1_img_2);
			LL_1_img_2.setVisibility(View.INVISIBLE);
			LL_1_img_2.getLayoutParams().width = 1;
			LL_1_img_2.getLayoutParams().height = 1;
		}

		TextView tv_Idol = (TextView) findViewById(R.id.tv_LL_1_1);
		tv_Idol.setText(Idol_str);
		TextView tv_Guardian = (TextView) findViewById(R.id.tv_LL_1_2);
		tv_Guardian.setText(Guardian_str);
		TextView tv_Masterpiece = (TextView) findViewById(R.id.tv_LL_1_3);
		tv_Masterpiece.setText(Masterpiece_str);

		// The three tier images are named from statute_img plus a suffix. For example, "stat_3"
		// gives stat_3_1, stat_3_2 and stat_3_3.
		ImageView LL_1_idol = (ImageView) findViewById(R.id.iv_LL1_1);
		LL_1_idol.setImageResource(getDrawableResource(statute_img + "_1"));
		ImageView LL_1_guardian = (ImageView) findViewById(R.id.iv_LL1_2);
		LL_1_guardian.setImageResource(getDrawableResource(statute_img + "_2"));
		ImageView LL_1_master = (ImageView) findViewById(R.id.iv_LL1_3);
		LL_1_master.setImageResource(getDrawableResource(statute_img + "_3"));

		TextView tv_descr = (TextView) findViewById(R.id.tv_LL1_desc);
		tv_descr.setText(Description);

	}

	/**
	 * Works like fillLL1 with one more icon slot. Again only the first icon lacks a hide branch
	 * when its name is empty.
	 */
	private void fillLL2(String img_1_str, String img_2_str, String img_3_str,
			String Idol_str, String Guardian_str, String Masterpiece_str,
			String statute_img, String Description) {

		if (img_1_str.length() > 0) {
			ImageView LL_2_img_1 = (ImageView) findViewById(R.id.LL_2_img_1);
			LL_2_img_1.setImageResource(getDrawableResource(img_1_str));
			LL_2_img_1.setVisibility(View.VISIBLE);

			/************************ Image Resize ****************/
			int i_w = getResources()
					.getDimensionPixelSize(R.dimen.Assets_Out_Img_w);
			int i_h = getResources()
					.getDimensionPixelSize(R.dimen.Assets_Out_Img_w);
			/**
			 * pixel from res/value
			 */

			LL_2_img_1.getLayoutParams().width = i_w;
			LL_2_img_1.getLayoutParams().height = i_h;

		}

		if (img_2_str.length() > 0) {
			ImageView LL_2_img_2 = (ImageView) findViewById(R.id.LL_2_img_2);
			LL_2_img_2.setImageResource(getDrawableResource(img_2_str));
			LL_2_img_2.setVisibility(View.VISIBLE);
			/************************ Image Resize ****************/
			int i_w = getResources()
					.getDimensionPixelSize(R.dimen.Assets_Out_Img_w);
			int i_h = getResources()
					.getDimensionPixelSize(R.dimen.Assets_Out_Img_w);
			/**
			 * pixel from res/value
			 */

			LL_2_img_2.getLayoutParams().width = i_w;
			LL_2_img_2.getLayoutParams().height = i_h;
		} else {
			ImageView LL_2_img_2 = (ImageView) findViewById(R.id.LL_2_img_2);
			LL_2_img_2.setVisibility(View.INVISIBLE);
			LL_2_img_2.getLayoutParams().width = 1;
			LL_2_img_2.getLayoutParams().height = 1;
		}

		if (img_3_str.length() > 0) {
			ImageView LL_2_img_3 = (ImageView) findViewById(R.id.LL_2_img_3);
			LL_2_img_3.setImageResource(getDrawableResource(img_3_str));
			LL_2_img_3.setVisibility(View.VISIBLE);

			/************************ Image Resize ****************/
			int i_w = getResources()
					.getDimensionPixelSize(R.dimen.Assets_Out_Img_w);
			int i_h = getResources()
					.getDimensionPixelSize(R.dimen.Assets_Out_Img_w);
			/**
			 * pixel from res/value
			 */

			LL_2_img_3.getLayoutParams().width = i_w;
			LL_2_img_3.getLayoutParams().height = i_h;

		} else {
			ImageView LL_2_img_3 = (ImageView) findViewById(R.id.LL_2_img_3);
			LL_2_img_3.setVisibility(View.INVISIBLE);
			LL_2_img_3.getLayoutParams().width = 1;
			LL_2_img_3.getLayoutParams().height = 1;

		}

		TextView tv_Idol = (TextView) findViewById(R.id.tv_LL_2_1);
		tv_Idol.setText(Idol_str);
		TextView tv_Guardian = (TextView) findViewById(R.id.tv_LL_2_2);
		tv_Guardian.setText(Guardian_str);
		TextView tv_Masterpiece = (TextView) findViewById(R.id.tv_LL_2_3);
		tv_Masterpiece.setText(Masterpiece_str);

		ImageView LL_2_idol = (ImageView) findViewById(R.id.iv_LL2_1);
		LL_2_idol.setImageResource(getDrawableResource(statute_img + "_1"));
		ImageView LL_2_guardian = (ImageView) findViewById(R.id.iv_LL2_2);
		LL_2_guardian.setImageResource(getDrawableResource(statute_img + "_2"));
		ImageView LL_2_master = (ImageView) findViewById(R.id.iv_LL2_3);
		LL_2_master.setImageResource(getDrawableResource(statute_img + "_3"));

		TextView tv_descr = (TextView) findViewById(R.id.tv_LL2_desc);
		tv_descr.setText(Description);
	}

	/**
	 * Unlike fillLL1 and fillLL2, this never changes icon visibility or size. An empty name simply
	 * keeps that view's previous image. Visibility of the whole panel is handled by decideLL3.
	 */
	private void fillLL3(String img_1_str, String img_2_str, String img_3_str,
			String img_4_str, String Idol_str, String Guardian_str,
			String Masterpiece_str, String statute_img, String Description) {

		if (img_1_str.length() > 0) {
			ImageView LL_3_img_1 = (ImageView) findViewById(R.id.LL_3_img_1);
			LL_3_img_1.setImageResource(getDrawableResource(img_1_str));
		}

		if (img_2_str.length() > 0) {
			ImageView LL_3_img_2 = (ImageView) findViewById(R.id.LL_3_img_2);
			LL_3_img_2.setImageResource(getDrawableResource(img_2_str));
		}

		if (img_3_str.length() > 0) {
			ImageView LL_3_img_3 = (ImageView) findViewById(R.id.LL_3_img_3);
			LL_3_img_3.setImageResource(getDrawableResource(img_3_str));
		}

		if (img_4_str.length() > 0) {
			ImageView LL_3_img_4 = (ImageView) findViewById(R.id.LL_3_img_4);
			LL_3_img_4.setImageResource(getDrawableResource(img_4_str));
		}

		TextView tv_Idol = (TextView) findViewById(R.id.tv_LL_3_1);
		tv_Idol.setText(Idol_str);
		TextView tv_Guardian = (TextView) findViewById(R.id.tv_LL_3_2);
		tv_Guardian.setText(Guardian_str);
		TextView tv_Masterpiece = (TextView) findViewById(R.id.tv_LL_3_3);
		tv_Masterpiece.setText(Masterpiece_str);

		ImageView LL_3_idol = (ImageView) findViewById(R.id.iv_LL3_1);
		LL_3_idol.setImageResource(getDrawableResource(statute_img + "_1"));
		ImageView LL_3_guardian = (ImageView) findViewById(R.id.iv_LL3_2);
		LL_3_guardian.setImageResource(getDrawableResource(statute_img + "_2"));
		ImageView LL_3_master = (ImageView) findViewById(R.id.iv_LL3_3);
		LL_3_master.setImageResource(getDrawableResource(statute_img + "_3"));

		TextView tv_descr = (TextView) findViewById(R.id.tv_LL3_desc);
		tv_descr.setText(Description);
	}

	/**
	 * Takes a string flag, and only the exact text "true" shows the panel. Any other value,
	 * including "True", hides it. INVISIBLE keeps the panel's space in the layout.
	 */
	private void decideLL3(String LL3) {
		LinearLayout rl_LL3 = (LinearLayout) findViewById(R.id.LL_3);
		if(LL3.contentEquals("true")){
			rl_LL3.setVisibility(View.VISIBLE);
		}else{
			rl_LL3.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Resolves a drawable by name at runtime in the fixed package "com.fennoLix.boomsoldier".
	 * Resources.getIdentifier returns 0 when no drawable of that name exists, and that 0 is passed
	 * straight to setImageResource by the callers.
	 */
	public int getDrawableResource(String name) {
		int drawableResourceId = getResources().getIdentifier(name,
				"drawable", "com.fennoLix.boomsoldier");
		return drawableResourceId;
	}

}
