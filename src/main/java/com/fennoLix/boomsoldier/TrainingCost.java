/*
 * Works out, for up to eight crafts, how many of the chosen troop fit in each craft at its
 * selected level. For each craft it shows that group's damage (or healing, for troop code 6) per
 * second, health, training cost and training time, and it sums all crafts into totals. Craft
 * levels and troop choices live in the "boomcalculator" preferences under keys ending in "_S" plus
 * the strategy number, so ten separate setups can be kept. onCreate wires eight level spinners and
 * a strategy spinner; their handlers save the choice and call createContent, which rebuilds every
 * craft's image, stats column and the totals from preferences and the troops table. A craft with
 * no troop shows a plus button that opens TroopSelector, and a RESULT_OK from it triggers another
 * full redraw, while the remove button on a troop tile clears that troop and redraws.
 */
package com.fennoLix.boomsoldier;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * All per-craft state is kept in parallel numbered fields and layouts (Selected_n, rl n,
 * LL_Value_n). Every craft is redrawn by the same createContent pass, so a change to one craft
 * always refreshes the totals as well.
 */
public class TrainingCost extends Activity {
	
	// Adapter
	CustomAdapter adapter;
	
	// Model array list
	public ArrayList<SpinnerModel> CustomListViewValuesArr = new ArrayList<SpinnerModel>();

	// Activity.
	TrainingCost activity = null;
	
	// Layouts for background image and data.
	LinearLayout rl1;
	LinearLayout rl2;
	LinearLayout rl3;
	LinearLayout rl4;
	LinearLayout rl5;
	LinearLayout rl6;
	LinearLayout rl7;
	LinearLayout rl8;
	
	// Capacity per craft level and size per troop code.
	int[] CraftCapacity_arr = {0,5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24};
	/**
	 * UnitSize_arr is indexed by troop code, which must be 1 to 8 because entry 0 is 0.
	 * CraftCapacity_arr is indexed by craft level 0 to 20, matching the 21 spinner rows. The troop
	 * count is capacity / size with integer division: level 4 holds 8 and troop code 3 has size 2,
	 * giving 4 troops, while troop code 8 (size 21) at level 10 (capacity 14) gives 0.
	 */
	int[] UnitSize_arr = {0,1,4,2,3,8,5,6,21};

	/**
	 * Current strategy number, 1 to 10. It forms the "_S" suffix of every craft preference key, so
	 * changing it switches the whole set of craft levels, troops and troop levels at once.
	 */
	int strategy = 1;
	
	/**
	 * Selected_1 to Selected_8 hold each craft spinner's current position, which equals the craft
	 * level, with 0 meaning no level. createContent clears any craft whose value is 0, and
	 * addTroop passes the value on as CraftLevel.
	 */
	int Selected_1 = 0;
	int Selected_2 = 0;
	int Selected_3 = 0;
	int Selected_4 = 0;
	int Selected_5 = 0;
	int Selected_6 = 0;
	int Selected_7 = 0;
	int Selected_8 = 0;
	String Troop_1 = "";
	String Troop_2 = "";
	String Troop_3 = "";
	String Troop_4 = "";
	String Troop_5 = "";
	String Troop_6 = "";
	String Troop_7 = "";
	String Troop_8 = "";
	
	/** * This method is called when something happened in an activity that you launched. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // Any request that ends with RESULT_OK causes a redraw, and the request code is not
	    // checked. No data is read from the returned Intent: createContent rereads the troop
	    // choice for every craft from preferences.
	    if (resultCode == Activity.RESULT_OK) {
	        createContent();
	    }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Remove Title bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// requestWindowFeature above has to run before this call, because Android rejects window
		// features requested after the content view is set.
		setContentView(R.layout.activity_trainingcost_pink);
		
		// Start Ad Banner.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		
		AdRequest adRequest;

		adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		try {
		    // A failure to load the ad is only logged, so the calculator screen still opens and
		    // works without the banner.
		    adView.loadAd(adRequest);
		} catch (Exception e) {
		    Log.e("Error: GooglePlayServiceUtil: ", e + "");
		}

		// Kept so the adapter constructor and the inner listener classes can refer to this
		// activity.
		activity = this;
		
		// Get the LinearLayout for drawings (base).
		rl1 = (LinearLayout) findViewById(R.id.LL_Barack_1);
		rl2 = (LinearLayout) findViewById(R.id.LL_Barack_2);
		rl3 = (LinearLayout) findViewById(R.id.LL_Barack_3);
		rl4 = (LinearLayout) findViewById(R.id.LL_Barack_4);
		rl5 = (LinearLayout) findViewById(R.id.LL_Barack_5);
		rl6 = (LinearLayout) findViewById(R.id.LL_Barack_6);
		rl7 = (LinearLayout) findViewById(R.id.LL_Barack_7);
		rl8 = (LinearLayout) findViewById(R.id.LL_Barack_8);
		
		Resources res =getResources();
		
		// Create a custom Adapter to the spinner.
		adapter = new CustomAdapter(activity,R.layout.trn_spinner_rows,CustomListViewValuesArr,res);

		// The same file name is used in createContent and setSettings, so all
		// of them read and write the same values.
		SharedPreferences gameSettings = getSharedPreferences("boomcalculator", MODE_PRIVATE);
		// The craft levels below are read under the keys of the strategy that was chosen last.
		strategy = Integer.parseInt(gameSettings.getString("strategy", "1"));
		
		// Fills CustomListViewValuesArr with the 21 level rows. All eight craft spinners share
		// this one adapter and therefore this one list.
		setListData_Crafts();
		
		/****************************************************************
		 * Barrack 1
		 ***************************************************************/
		Spinner Spinner_1 = (Spinner)findViewById(R.id.Spin_B_1);
		Spinner_1.setAdapter(adapter);
		// The saved position is read for the strategy loaded just above. A craft that was never
		// set defaults to "0", the empty row.
		String position = gameSettings.getString("CL_C1_S" + strategy,"0");
		
		// Android reports the initial selection to the listener once the spinner is laid out. That
		// callback, not this line, fills Selected_1 and draws the craft.
		Spinner_1.setSelection(Integer.parseInt(position));
		Spinner_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	        @Override
	        public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
	        	// Each pick saves the level under this craft's key for the current strategy and
	        	// then redraws everything, so the totals always match what the spinners show.
	        	Selected_1 = position;
	        	setSettings("CL_C1_S" + strategy, String.valueOf(Selected_1));
	        	createContent();
	        }
	        @Override
	        public void onNothingSelected(AdapterView<?> parentView) {
	        }        });
		
		/****************************************************************
		* Barrack 2
		***************************************************************/
		Spinner Spinner_2 = (Spinner)findViewById(R.id.Spin_B_2);
		Spinner_2.setAdapter(adapter);
		// Same steps as craft 1 with the CL_C2 key: restore the saved level here, then save and
		// redraw on every pick.
		Spinner_2.setSelection(Integer.parseInt(gameSettings.getString("CL_C2_S" + strategy, "0")));
		Spinner_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	        @Override
	        public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
	        	Selected_2 = position;
	        	setSettings("CL_C2_S" + strategy, String.valueOf(Selected_2));
	        	createContent();
	        }
	        @Override
	        public void onNothingSelected(AdapterView<?> parentView) {
	        }       
		});
		
		/****************************************************************
		* Barrack 3
		***************************************************************/
		Spinner Spinner_3 = (Spinner)findViewById(R.id.Spin_B_3);
		Spinner_3.setAdapter(adapter);
		// Craft 3 follows the same restore, save and redraw pattern with its own CL_C3 key.
		Spinner_3.setSelection(Integer.parseInt(gameSettings.getString("CL_C3_S" + strategy, "0")));
		Spinner_3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	        @Override
	        public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
	        	Selected_3 = position;
	        	setSettings("CL_C3_S" + strategy, String.valueOf(Selected_3));
	        	createContent();
	        }
	        @Override
	        public void onNothingSelected(AdapterView<?> parentView) {
	        }        });
		
		/****************************************************************
		* Barrack 4
		***************************************************************/		
		Spinner Spinner_4 = (Spinner)findViewById(R.id.Spin_B_4);
		Spinner_4.setAdapter(adapter);
		Spinner_4.setSelection(Integer.parseInt(gameSettings.getString("CL_C4_S" + strategy, "0")));
		Spinner_4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	        @Override
	        public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
	        	Selected_4 = position;
	        	setSettings("CL_C4_S" + strategy, String.valueOf(Selected_4));
	        	createContent();
	        }
	        @Override
	        public void onNothingSelected(AdapterView<?> parentView) {
	        }        });
		
		/****************************************************************
		* Barrack 5
		***************************************************************/		
		Spinner Spinner_5 = (Spinner)findViewById(R.id.Spin_B_5);
		Spinner_5.setAdapter(adapter);
		// Crafts 4 to 6 repeat the pattern with CL_C4 to CL_C6; only the key and the Selected
		// field differ.
		Spinner_5.setSelection(Integer.parseInt(gameSettings.getString("CL_C5_S" + strategy, "0")));
		Spinner_5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	        @Override
	        public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
	        	Selected_5 = position;
	        	setSettings("CL_C5_S" + strategy, String.valueOf(Selected_5));
	        	createContent();
	        }
	        @Override
	        public void onNothingSelected(AdapterView<?> parentView) {
	        }        });
		
		/****************************************************************
		* Barrack 6
		***************************************************************/
		Spinner Spinner_6 = (Spinner)findViewById(R.id.Spin_B_6);
		Spinner_6.setAdapter(adapter);
		Spinner_6.setSelection(Integer.parseInt(gameSettings.getString("CL_C6_S" + strategy, "0")));
		Spinner_6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	        @Override
	        public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
	        	Selected_6 = position;
	        	setSettings("CL_C6_S" + strategy, String.valueOf(Selected_6));
	        	createContent();
	        }
	        @Override
	        public void onNothingSelected(AdapterView<?> parentView) {
	        }        });
		
		/****************************************************************
		* Dark Barrack 1
		***************************************************************/
		Spinner Spinner_7 = (Spinner)findViewById(R.id.Spin_B_7);
		Spinner_7.setAdapter(adapter);
		// Unlike crafts 1 to 6, this spinner's position is neither restored from nor written to
		// preferences, so it starts at position 0 each time the activity is created. Its troop
		// code and troop level still come from the T_C7 and L_C7 keys.
		Spinner_7.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	        @Override
	        public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
	        	Selected_7 = position;
	        	createContent();
	        }
	        @Override
	        public void onNothingSelected(AdapterView<?> parentView) {
	        }        });

		/****************************************************************
		* Dark Barrack 2
		***************************************************************/
		Spinner Spinner_8 = (Spinner)findViewById(R.id.Spin_B_8);
		Spinner_8.setAdapter(adapter);
		// Same as craft 7: the position lives only in Selected_8 while the activity exists, and it
		// is not reset when the strategy changes.
		Spinner_8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	        @Override
	        public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
	        	Selected_8 = position;
	        	createContent();
	        }
	        @Override
	        public void onNothingSelected(AdapterView<?> parentView) {
	        }        });
		
		/****************************************************************
		* Strategy spinner
		***************************************************************/
		Spinner Spin_strategy = (Spinner)findViewById(R.id.spin_strategy);
		// Ten entries, labelled "Strategy 1" to "Strategy 10", where spinner position p stands for
		// strategy p+1.
		ArrayAdapter<?> adapter_1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, buildStrategyArray(10));
		Spin_strategy.setAdapter(adapter_1);
		// Maps the stored strategy 1 to 10 back to positions 0 to 9. This is the same stored value
		// that set the strategy field earlier in onCreate.
		Spin_strategy.setSelection(Integer.parseInt(gameSettings.getString("strategy", "1"))-1);
		Spin_strategy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	        @Override
	        public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
	        	// The new strategy is saved and assigned before the loop runs, because the loop
	        	// builds its keys from the strategy field. For example, picking position 2 makes
	        	// the loop read CL_C1_S3 to CL_C6_S3.
	        	setSettings("strategy", String.valueOf(position+1));
	        	strategy = position+1;
	        	// Only crafts 1 to 6 are re-selected, so crafts 7 and 8 keep their current
	        	// positions across strategies. When a position actually changes, that spinner's
	        	// own listener also stores it and redraws.
	        	Spinner[] crafts = { Spinner_1, Spinner_2, Spinner_3, Spinner_4, Spinner_5, Spinner_6 };
	        	for (int n = 1; n <= 6; n++) {
	        		crafts[n-1].setSelection(Integer.parseInt(gameSettings.getString("CL_C" + n + "_S" + strategy, "0")));
	        	}
	        	// Redraws at once with the new strategy's troop keys, even for crafts whose
	        	// spinner position did not change.
	        	createContent();
	        }
	        @Override
	        public void onNothingSelected(AdapterView<?> parentView) {
	        }        });

	}
	
	/* Creates content. */
	public void createContent() {
		
		// The totals start at zero on every call and are rebuilt from all eight crafts, so
		// repeated calls never add up twice. Each craft with a level above 0 reads its troop code
		// T_C<n>_S<strategy> and troop level L_C<n>_S<strategy>, with the level defaulting to "1".
		int TotalCost = 0;
		int TotalDamage = 0;
		int TotalHealth = 0;
		
		// Creates Settings Shared Preferences instance. 
		SharedPreferences gameSettings = getSharedPreferences("boomcalculator", MODE_PRIVATE);

		/****************************************************************
		* Barrack 1-6
		***************************************************************/
		String Troop = "";
		String Level = "";
		String Values = "";
	    String[] Data_arr;
	    LinearLayout rlc;
	    LinearLayout rlc1;
	    
	    // Reused by every craft block and overwritten before each use.
	    int Troops_qty = 0;
	    
		/****************************************************************
		* Barrack 1
		***************************************************************/
		// Troops
		if (Selected_1 > 0) {
			// An empty string means no troop has been chosen for this craft under the current
			// strategy.
			Troop = gameSettings.getString("T_C1_S" + strategy,"");
			Level = gameSettings.getString("L_C1_S" + strategy,"1");
			// Values
			rlc = (LinearLayout) findViewById(R.id.LL_Value_1);			
			// Plus button
			if (Troop.length() < 1) {
				// The plus button path also empties the stats column, so no values from an earlier
				// troop remain on screen.
				createAddButton(rl1, "1", rlc);
			} else {
				// Example: level 5 (capacity 9) with troop code 4 (size 3) gives 3 troops. A code
				// outside 1 to 8 cannot be used here.
				Troops_qty = CraftCapacity_arr[Selected_1] / UnitSize_arr[Integer.valueOf(Troop)];
				// The image name is built from the troop code, so code 4 gives "troops_4_1". The
				// craft number "1" becomes the remove button's tag.
				createImages(rl1, "troops_" + Troop + "_1", "1", String.valueOf(Troops_qty), Level);
				// Get and Display troops stats values.
				Values = findValues(Troop, Level, Troops_qty);	
				// findValues returns "damage#health#cost#time", and the time field carries the
				// minutes abbreviation. The first three fields are plain integers parsed back
				// below for the totals, while the fourth is only displayed.
				createValues(rlc, Values, Troop);
				// Get separated values.
				Data_arr = Values.split("#");
				// Calculates the total Training Cost.
				TotalCost = TotalCost + Integer.valueOf(Data_arr[2]);	
				// Troop code 6 has its first value shown with the hps icon and is left out of
				// TotalDamage. Its health and cost still count toward their totals.
				if ( ! Troop.contentEquals("6") )
				// Calculates the total DPS value.
					TotalDamage = TotalDamage + Integer.valueOf(Data_arr[0]);
				// Calculates the total Health.
				TotalHealth = TotalHealth + Integer.valueOf(Data_arr[1]);	
			}
		} else {
			// Reset layout.
			rlc1 = (LinearLayout) findViewById(R.id.LL_Value_1);
			// A craft at level 0 shows nothing: both its troop tile column and its stats column
			// are emptied.
			rlc1.removeAllViews();
			rl1.removeAllViews();
		}
		
		/****************************************************************
		* Barrack 2
		***************************************************************/
		// Troops
		if (Selected_2 > 0) {
			// Same steps as craft 1, using the T_C2 and L_C2 keys and the LL_Value_2 column. Here
			// rlc1 holds the column where craft 1 used rlc.
			Troop = gameSettings.getString("T_C2_S" + strategy,"");
			Level = gameSettings.getString("L_C2_S" + strategy,"1");
			// Values
			rlc1 = (LinearLayout) findViewById(R.id.LL_Value_2);
			// Plus button
			if (Troop.length() < 1) {
				createAddButton(rl2, "2", rlc1);
			} else {
				// Example for craft 2: level 20 (capacity 24) with troop code 5 (size 8) gives 3
				// troops.
				Troops_qty = CraftCapacity_arr[Selected_2] / UnitSize_arr[Integer.valueOf(Troop)];
				createImages(rl2, "troops_" + Troop + "_1", "2", String.valueOf(Troops_qty), Level);
				// Get and Display troops stats values.
				Values = findValues(Troop, Level, Troops_qty);	
				createValues(rlc1, Values, Troop);
				// Get separated values.
				Data_arr = Values.split("#");
				// Calculates the total Training Cost.
				TotalCost = TotalCost + Integer.valueOf(Data_arr[2]);	
				if ( ! Troop.contentEquals("6") )
				// Calculates the total DPS value.
					TotalDamage = TotalDamage + Integer.valueOf(Data_arr[0]);
				// Calculates the total Health.
				TotalHealth = TotalHealth + Integer.valueOf(Data_arr[1]);	
			}
		} else {
			// Reset layout.
			rlc1 = (LinearLayout) findViewById(R.id.LL_Value_2);
			rlc1.removeAllViews();
			rl2.removeAllViews();
		}
		
		/****************************************************************
		* Barrack 3
		***************************************************************/
		// Troops
		if (Selected_3 > 0) {
			// Craft 3 repeats the craft 1 steps with its own keys, rl3 and LL_Value_3.
			Troop = gameSettings.getString("T_C3_S" + strategy,"");
			Level = gameSettings.getString("L_C3_S" + strategy,"1");
			// Values
			rlc1 = (LinearLayout) findViewById(R.id.LL_Value_3);
			// Plus button
			if (Troop.length() < 1) {			
				createAddButton(rl3, "3", rlc1);
			} else {
				Troops_qty = CraftCapacity_arr[Selected_3] / UnitSize_arr[Integer.valueOf(Troop)];
				createImages(rl3, "troops_" + Troop + "_1", "3", String.valueOf(Troops_qty), Level);
				// Get and Display troops stats values.
				Values = findValues(Troop, Level, Troops_qty);	
				createValues(rlc1, Values, Troop);
				// Get separated values.
				Data_arr = Values.split("#");
				// Calculates the total Training Cost.
				TotalCost = TotalCost + Integer.valueOf(Data_arr[2]);	
				if ( ! Troop.contentEquals("6") )
				// Calculates the total DPS value.
					TotalDamage = TotalDamage + Integer.valueOf(Data_arr[0]);
				// Calculates the total Health.
				TotalHealth = TotalHealth + Integer.valueOf(Data_arr[1]);	
			}
		} else {
			// Reset layout.
			rlc1 = (LinearLayout) findViewById(R.id.LL_Value_3);
			rlc1.removeAllViews();
			rl3.removeAllViews();
		}

		/****************************************************************
		* Barrack 4
		***************************************************************/
		// Troops
		if (Selected_4 > 0) {
			// Craft 4 repeats the craft 1 steps with its own keys, rl4 and LL_Value_4.
			Troop = gameSettings.getString("T_C4_S" + strategy,"");
			Level = gameSettings.getString("L_C4_S" + strategy,"1");
			// Values
			rlc1 = (LinearLayout) findViewById(R.id.LL_Value_4);
			// Plus button
			if (Troop.length() < 1) {
				createAddButton(rl4, "4", rlc1);
			} else {
				Troops_qty = CraftCapacity_arr[Selected_4] / UnitSize_arr[Integer.valueOf(Troop)];
				createImages(rl4, "troops_" + Troop + "_1", "4", String.valueOf(Troops_qty), Level);
				// Get and Display troops stats values.
				Values = findValues(Troop, Level, Troops_qty);	
				createValues(rlc1, Values, Troop);
				// Get separated values.
				Data_arr = Values.split("#");
				// Calculates the total Training Cost.
				TotalCost = TotalCost + Integer.valueOf(Data_arr[2]);	
				if ( ! Troop.contentEquals("6") )
				// Calculates the total DPS value.
					TotalDamage = TotalDamage + Integer.valueOf(Data_arr[0]);
				// Calculates the total Health.
				TotalHealth = TotalHealth + Integer.valueOf(Data_arr[1]);	
			}
		} else {
			// Reset layout.
			rlc1 = (LinearLayout) findViewById(R.id.LL_Value_4);
			rlc1.removeAllViews();
			rl4.removeAllViews();
		}

		/****************************************************************
		* Barrack 5
		***************************************************************/
		// Troops
		if (Selected_5 > 0) {
			// Craft 5 repeats the craft 1 steps with its own keys, rl5 and LL_Value_5.
			Troop = gameSettings.getString("T_C5_S" + strategy,"");
			Level = gameSettings.getString("L_C5_S" + strategy,"1");
			// Values
			rlc1 = (LinearLayout) findViewById(R.id.LL_Value_5);
			// Plus button
			if (Troop.length() < 1) {
				createAddButton(rl5, "5", rlc1);
			} else {
				Troops_qty = CraftCapacity_arr[Selected_5] / UnitSize_arr[Integer.valueOf(Troop)];
				createImages(rl5, "troops_" + Troop + "_1", "5", String.valueOf(Troops_qty), Level);
				// Get and Display troops stats values.
				Values = findValues(Troop, Level, Troops_qty);	
				createValues(rlc1, Values, Troop);
				// Get separated values.
				Data_arr = Values.split("#");
				// Calculates the total Training Cost.
				TotalCost = TotalCost + Integer.valueOf(Data_arr[2]);	
				if ( ! Troop.contentEquals("6") )
				// Calculates the total DPS value.
					TotalDamage = TotalDamage + Integer.valueOf(Data_arr[0]);
				// Calculates the total Health.
				TotalHealth = TotalHealth + Integer.valueOf(Data_arr[1]);	
			}
		} else {
			// Reset layout.
			rlc1 = (LinearLayout) findViewById(R.id.LL_Value_5);
			rlc1.removeAllViews();
			rl5.removeAllViews();
		}

		/****************************************************************
		* Barrack 6
		***************************************************************/
		// Troops
		if (Selected_6 > 0) {
			// Craft 6 repeats the craft 1 steps with its own keys, rl6 and LL_Value_6.
			Troop = gameSettings.getString("T_C6_S" + strategy,"");
			Level = gameSettings.getString("L_C6_S" + strategy,"1");
			// Values
			rlc1 = (LinearLayout) findViewById(R.id.LL_Value_6);
			// Plus button
			if (Troop.length() < 1) {
				createAddButton(rl6, "6", rlc1);
			} else {
				Troops_qty = CraftCapacity_arr[Selected_6] / UnitSize_arr[Integer.valueOf(Troop)];
				createImages(rl6, "troops_" + Troop + "_1", "6", String.valueOf(Troops_qty), Level);
				// Get and Display troops stats values.
				Values = findValues(Troop, Level, Troops_qty);	
				createValues(rlc1, Values, Troop);
				// Get separated values.
				Data_arr = Values.split("#");
				// Calculates the total Training Cost.
				TotalCost = TotalCost + Integer.valueOf(Data_arr[2]);	
				if ( ! Troop.contentEquals("6") )
				// Calculates the total DPS value.
					TotalDamage = TotalDamage + Integer.valueOf(Data_arr[0]);
				// Calculates the total Health.
				TotalHealth = TotalHealth + Integer.valueOf(Data_arr[1]);	
			}
		} else {
			// Reset layout.
			rlc1 = (LinearLayout) findViewById(R.id.LL_Value_6);
			rlc1.removeAllViews();
			rl6.removeAllViews();
		}
		
		/****************************************************************
		* Dark Barrack 1
		***************************************************************/
		// Troops
		if (Selected_7 > 0) {
			// Crafts 7 and 8 use the same troop and level key pattern. Their Selected values come
			// only from their spinners, because no CL_C7 or CL_C8 level is ever restored.
			Troop = gameSettings.getString("T_C7_S" + strategy,"");
			Level = gameSettings.getString("L_C7_S" + strategy,"1");
			// Values
			rlc1 = (LinearLayout) findViewById(R.id.LL_Value_7);
			// Plus button
			if (Troop.length() < 1) {
				createAddButton(rl7, "7", rlc1);
			} else {
				Troops_qty = CraftCapacity_arr[Selected_7] / UnitSize_arr[Integer.valueOf(Troop)];
				createImages(rl7, "troops_" + Troop + "_1", "7", String.valueOf(Troops_qty), Level);
				// Get and Display troops stats values.
				Values = findValues(Troop, Level, Troops_qty);	
				createValues(rlc1, Values, Troop);
				// Get separated values.
				Data_arr = Values.split("#");
				// Calculates the total Training Cost.
				TotalCost = TotalCost + Integer.valueOf(Data_arr[2]);	
				if ( ! Troop.contentEquals("6") )
					// Calculates the total DPS value.
					TotalDamage = TotalDamage + Integer.valueOf(Data_arr[0]);
				// Calculates the total Health.
				TotalHealth = TotalHealth + Integer.valueOf(Data_arr[1]);	
			}
		} else {
			// Reset layout.
			rlc1 = (LinearLayout) findViewById(R.id.LL_Value_7);
			rlc1.removeAllViews();
			rl7.removeAllViews();
		}

		/****************************************************************
		* Dark Barrack 2
		***************************************************************/
		// Troops
		if (Selected_8 > 0) {
			// Craft 8 repeats the craft 7 steps with its own keys, rl8 and LL_Value_8.
			Troop = gameSettings.getString("T_C8_S" + strategy,"");
			Level = gameSettings.getString("L_C8_S" + strategy,"1");
			// Values
			rlc1 = (LinearLayout) findViewById(R.id.LL_Value_8);
			// Plus button
			if (Troop.length() < 1) {
				createAddButton(rl8, "8", rlc1);
			} else {
				Troops_qty = CraftCapacity_arr[Selected_8] / UnitSize_arr[Integer.valueOf(Troop)];
				createImages(rl8, "troops_" + Troop + "_1", "8", String.valueOf(Troops_qty), Level);
				// Get and Display troops stats values.
				Values = findValues(Troop, Level, Troops_qty);	
				createValues(rlc1, Values, Troop);
				// Get separated values.
				Data_arr = Values.split("#");
				// Calculates the total Training Cost.
				TotalCost = TotalCost + Integer.valueOf(Data_arr[2]);	
				if ( ! Troop.contentEquals("6") )
					// Calculates the total DPS value.
					TotalDamage = TotalDamage + Integer.valueOf(Data_arr[0]);
				// Calculates the total Health.
				TotalHealth = TotalHealth + Integer.valueOf(Data_arr[1]);	
			}
		} else {
			// Reset layout.
			rlc1 = (LinearLayout) findViewById(R.id.LL_Value_8);
			rlc1.removeAllViews();
			rl8.removeAllViews();
		}

		/****************************************************************
		* Totals layout
		***************************************************************/
		// Display the Total Cost.
		TextView tv_TotalCost = (TextView) findViewById(R.id.tv_TotalCost);
		// The US number format groups thousands with commas whatever the device locale, so 1234567
		// shows as "1,234,567".
		tv_TotalCost.setText(NumberFormat.getNumberInstance(Locale.US).format(TotalCost));

		// Display the Total DPS.
		TextView tv_TotalDamage = (TextView) findViewById(R.id.tv_TotalDama);
		tv_TotalDamage.setText(NumberFormat.getNumberInstance(Locale.US).format(TotalDamage));	
        
        // Display the Total Health.
		TextView tv_TotalHealth = (TextView) findViewById(R.id.tv_TotalHealth);
        tv_TotalHealth.setText(NumberFormat.getNumberInstance(Locale.US).format(TotalHealth));
	}
	
	/************************************************************************************************************************
	 * Creates the stats TextViews (damage, health, cost, time) of a craft.
	 ***********************************************************************************************************************/
	public void createValues(LinearLayout Layout, String Values, String Troop) {
		
	    // Values must hold at least four '#'-separated fields, which is the form findValues
	    // returns. Fewer fields would make the Data_arr[3] read below throw.
	    String[] Data_arr = Values.split("#");
	    
		// Clear old values.
		Layout.removeAllViews();
		
		/****************************************************************
		* TextView for the Damage Per Second caused by a barrack.
		***************************************************************/
		TextView tv_DPS = new TextView(this);
		tv_DPS.setGravity(Gravity.LEFT);
	    tv_DPS.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
	    tv_DPS.setText(Data_arr[0]);
	    // One LayoutParams object is shared by all four TextViews, each sized to wrap its content.
	    LinearLayout.LayoutParams lp_tv_DPS = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    
	    Drawable img;
	    
	    // Troop code 6 gets the hps icon instead of the damage icon, matching its exclusion from
	    // TotalDamage in createContent.
	    if	(Troop.contentEquals("6")) {
	    	// getDrawableResource returns 0 for an unknown name, and getDrawable needs an existing
	    	// id, so the "hps", "damage", "health", "gold" and "clock" drawables must exist.
	    	img = getResources().getDrawable(getDrawableResource("hps"));
	    } else {	    		    	
	    	img = getResources().getDrawable(getDrawableResource("damage"));
	    }
	    // setCompoundDrawables draws a Drawable using only the bounds already set on it. Without
	    // setBounds the icon would have zero size and not show.
	    img.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.TrainingCost_icons_img_s), getResources().getDimensionPixelSize(R.dimen.TrainingCost_icons_img_s));
	    tv_DPS.setCompoundDrawables(img, null, null, null);
	    
	    Layout.addView(tv_DPS, lp_tv_DPS);
	   
	    /****************************************************************
		* TextView for the Health of a barrack.
		***************************************************************/
		TextView tv_Health = new TextView(this);
		tv_Health.setGravity(Gravity.LEFT);
	    tv_Health.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
	    tv_Health.setText(Data_arr[1]);
	    
	    img = getResources().getDrawable(getDrawableResource("health"));
	    img.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.TrainingCost_icons_img_s), getResources().getDimensionPixelSize(R.dimen.TrainingCost_icons_img_s));
	    tv_Health.setCompoundDrawables(img, null, null, null);
	    
	    Layout.addView(tv_Health, lp_tv_DPS);
	    
	    /****************************************************************
		* TextView for the Cost of a barrack.
		***************************************************************/
		TextView tv_Cost = new TextView(this);
		tv_Cost.setGravity(Gravity.LEFT);
	    tv_Cost.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
	    tv_Cost.setText(Data_arr[2]);
	    
	    img = getResources().getDrawable(getDrawableResource("gold"));
	    img.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.TrainingCost_icons_img_s), getResources().getDimensionPixelSize(R.dimen.TrainingCost_icons_img_s));
	    tv_Cost.setCompoundDrawables(img, null, null, null);
	    
	    Layout.addView(tv_Cost, lp_tv_DPS);
	    
	    /****************************************************************
		* TextView for the Training Time of a barrack.
		***************************************************************/
		TextView tv_Time = new TextView(this);
		tv_Time.setGravity(Gravity.LEFT);
	    tv_Time.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
	    // Field 3 already ends with the minutes abbreviation added by findValues.
	    tv_Time.setText(Data_arr[3]);
	    
	    img = getResources().getDrawable(getDrawableResource("clock"));
	    img.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.TrainingCost_icons_img_s), getResources().getDimensionPixelSize(R.dimen.TrainingCost_icons_img_s));
	    tv_Time.setCompoundDrawables(img, null, null, null);
	    
	    Layout.addView(tv_Time, lp_tv_DPS);
	}
	
	/************************************************************************************************************************
	 * Creates troops ImageView.
	 ***********************************************************************************************************************/
	public void createImages(LinearLayout Layout, String file, String tag, String qty, String Level) {
		// Clear old image.
		Layout.removeAllViews();
		
		/****************************************************************
		* Linear Layout to embed image and text.
		***************************************************************/		
		LinearLayout LL = new LinearLayout(this);
		// The resource name is "troops_<code>_1". getDrawableResource returns 0 when no such drawable
		// exists, and a background resource of 0 means no background.
		LL.setBackgroundResource(getDrawableResource(file));
		// Vertical stacking puts the remove button with the troop count on top and the star level
		// below it, over the troop image background.
		LL.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams LLParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The tile is a fixed square of Assets_Img_Size. The top margin of 5 is in raw pixels
		// rather than a dimension resource.
		LLParams.width = getResources().getDimensionPixelSize(R.dimen.Assets_Img_Size);
		LLParams.height = getResources().getDimensionPixelSize(R.dimen.Assets_Img_Size);
		LLParams.setMargins(getResources().getDimensionPixelSize(R.dimen.Assets_Img_Size_Mrg), 5, getResources().getDimensionPixelSize(R.dimen.Assets_Img_Size_Mrg), 0);
		LL.setLayoutParams(LLParams);
		
	    /****************************************************************
		* Remove button.
		***************************************************************/
		Button btn = new Button(this);
		// The tag holds the craft number as a string. The click handler reads it back to know
		// which craft's troop key to clear.
		btn.setTag(tag);
		btn.setBackgroundColor(getResources().getColor(android.R.color.transparent));
	    btn.setGravity(Gravity.LEFT | Gravity.TOP);
	    btn.setPadding(-1, -2, 0, 0);
	    
	    btn.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
	    btn.setTypeface(null, Typeface.BOLD);
	    btn.setTextColor(getResources().getColor(android.R.color.black));
	    // Shows the troop count, for example "x3", next to the red X icon placed on the right.
	    btn.setText("x" + qty);
	    btn.setShadowLayer(6, 1, 2, Color.WHITE);
	    
	    Drawable img = getResources().getDrawable(R.drawable.redx_32);
	    img.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.TrainingCost_Img_x_Size), getResources().getDimensionPixelSize(R.dimen.TrainingCost_Img_x_Size));
	    btn.setCompoundDrawables(null, null, img, null);
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    lp.height = getResources().getDimensionPixelSize(R.dimen.TrainingCost_x_btn_h);
	    lp.gravity = Gravity.LEFT | Gravity.TOP;
		// Clicking the count removes this craft's troop for the current strategy through subTroop,
		// which then redraws.
		btn.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	        	String tag = (String) v.getTag();
	        	subTroop(tag);
	        }
	    });
		LL.addView(btn, lp);


		/****************************************************************
		* Level TextView.
		***************************************************************/
		TextView tv = new TextView(this);
	    tv.setGravity(Gravity.LEFT);
	    tv.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
	    tv.setTypeface(null, Typeface.BOLD);
	    tv.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
	    // The troop level from L_C<n>_S<strategy> followed by a star, for example "2*".
	    tv.setText(Level + "*");
	    tv.setShadowLayer(6, 1, 2, Color.LTGRAY);

	    
	    LinearLayout.LayoutParams lp_tv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp_tv.setMargins(0, getResources().getDimensionPixelSize(R.dimen.OutputWindow_starTopMrgn), 0, 0);
		LL.addView(tv, lp_tv);

		// The old tile was removed at the start of this method, so each call leaves exactly one
		// tile in Layout.
		Layout.addView(LL);
	}
	
	/************************************************************************************************************************
	 * Creates Plus ImageButton.
	 ***********************************************************************************************************************/
	public void createAddButton(LinearLayout LL, String tag, LinearLayout RC) {
		// Both columns are cleared, so a craft that goes back to having no troop drops its old
		// tile and stats.
		LL.removeAllViews();
		RC.removeAllViews();
		
		Button btn = new Button(this);
		// The craft number as a string, read back in the click handler to pick which craft's level
		// addTroop sends.
		btn.setTag(tag);
		btn.setBackgroundColor(getResources().getColor(android.R.color.transparent));
	    btn.setGravity(Gravity.LEFT | Gravity.TOP);
	    Drawable img = getResources().getDrawable(R.drawable.add_120);
	    img.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.TrainingCost_A_btn_h), getResources().getDimensionPixelSize(R.dimen.TrainingCost_A_btn_h));
	    btn.setCompoundDrawables(null, null, img, null);

	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    lp.height = getResources().getDimensionPixelSize(R.dimen.TrainingCost_A_btn_h);
	    lp.gravity = Gravity.LEFT | Gravity.TOP;
	    // A left margin of 15 raw pixels, not a dimension resource.
	    lp.leftMargin = 15;
		btn.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	        	String tag = (String) v.getTag();
	        	// Opens TroopSelector for this craft through addTroop.
	        	addTroop(tag);
	        }
	    });
		LL.addView(btn, lp);
		
	}
	
	/*********
	 *  addTroop starts the Activity TroopSelector for the given craft, passing
	 *  the craft number, its selected level and the current strategy.
	 *******/
	public void addTroop(String tag) {
		// Stays "0" if the tag is not "1" to "8". Otherwise it is the tagged craft's spinner
		// position, which is its craft level.
		String Level = "0";
		if (tag.contentEquals("1")) {
			Level = String.valueOf(Selected_1);
		} else if (tag.contentEquals("2")) {
			Level = String.valueOf(Selected_2);
		} else if (tag.contentEquals("3")) {
			Level = String.valueOf(Selected_3);
		} else if (tag.contentEquals("4")) {
			Level = String.valueOf(Selected_4);
		} else if (tag.contentEquals("5")) {
			Level = String.valueOf(Selected_5);
		} else if (tag.contentEquals("6")) {
			Level = String.valueOf(Selected_6);
		} else if (tag.contentEquals("7")) {
			Level = String.valueOf(Selected_7);
		} else if (tag.contentEquals("8")) {
			Level = String.valueOf(Selected_8);
		} 
		
        // All extras are passed as strings, for example CraftNo "3", CraftLevel "7" and Strategy
        // "2".
        Intent intent = new Intent(getBaseContext(), TroopSelector.class);
        intent.putExtra("CraftNo", tag);
        intent.putExtra("CraftLevel", Level);
        intent.putExtra("Strategy", String.valueOf(strategy));
        // Request code 1. onActivityResult redraws on RESULT_OK without checking the request code.
        startActivityForResult(intent, 1);
	}

	/************************************************************************************************************************
	 * Reset the craft into default.
	 ***********************************************************************************************************************/
	private void subTroop(String tag) {
		
		// Writing an empty code makes createContent treat the craft as having no troop and show
		// the plus button. The craft level and troop level keys are left as they were, and only
		// this strategy's troop choice is cleared.
		setSettings("T_C" + tag + "_S" + strategy, "");
		createContent();
	}
	
	/*******************************************************************************************************************
	 *  Return DPS, Health, Training Cost, Training Time information found in the Database.
	 ******************************************************************************************************************/
	private String findValues(String Troop, String Level, int Qty) {
		
		// All four values stay 0 when no row matches, so an unmatched code and level add nothing
		// to the totals.
		int DPS = 0;
		int Health = 0;
		int TrainingCost = 0;
		int TrainingTime = 0;
		
	    	// Create a new DatabaseHelper instance.
	        DataBaseHelper myDbHelper = new DataBaseHelper(this);
	   	
			try {
	        	  
				// The database is opened before SelectRows and closed again at the end of each
				// lookup, so every call opens it anew.
				myDbHelper.openDataBase();
	    	
			// Both columns are compared as quoted text built from the troop code and troop level
			// strings.
			String selectQuery = "SELECT DPS, Health, TrainingCost, TrainingTime  FROM troops WHERE Code = '" + Troop + "' AND Level = '" + Level + "'";
	    	
			Cursor QuestCursor = myDbHelper.SelectRows(selectQuery);
	    	
			QuestCursor.moveToFirst();
	    	
			if (QuestCursor!= null && QuestCursor.getCount() > 0) {
	            // If several rows match, each one overwrites the previous values, so the last row
	            // read is what gets returned.
	            do {
	            	// Per-unit values are multiplied by the troop count, so a DPS of 20 with 3
	            	// troops gives 60.
	            	DPS = QuestCursor.getInt(0)*Qty;
	            	Health = QuestCursor.getInt(1)*Qty;
	            	// For TrainingTime, the stored value times the count is divided by 60 with
	            	// integer division, so 25 × 5 = 125 gives 2.
	            	TrainingCost = QuestCursor.getInt(2)*Qty;
	            	// Training time in minutes.
	            	TrainingTime = QuestCursor.getInt(3)*Qty/60;
	            	
	            } while(QuestCursor.moveToNext());
	        }
	    	
			QuestCursor.close();
	    	
			myDbHelper.close();
			} catch(SQLException sqle){
				// An SQLException is rethrown unchanged to the caller.
				throw sqle;
			}
			// Result form: for example "60#450#300#2" followed by the Abb_Min string.
			// createContent and createValues both split it on '#'.
			return (DPS + "#" + Health + "#" + TrainingCost + "#" + TrainingTime + getResources().getString(R.string.Abb_Min));
	}

	/*******************************************************************************************************************
	 * Set design of the Training Cost Spinner
	 ******************************************************************************************************************/
	public void setListData_Crafts() {

		String craft_name;
		String craft_code;
    
		// Builds 21 rows for positions 0 to 20, so a spinner position equals the craft level and
		// stays within CraftCapacity_arr.
		for (int i = 0; i <= 20; i++) {
        
        final SpinnerModel sched = new SpinnerModel();

        // Row 0 has an empty name and stands for no craft level; createContent clears any craft
        // set to this position.
        if (i==0)
        {
            craft_name = "";
            sched.setName(craft_name);
            craft_code = "support";
            sched.setImage(craft_code + "_2_" +  i);
        }
        else if (i==1)
        {
            craft_name = Integer.toString(i) + " " + getResources().getString(R.string.Level);
            sched.setName(craft_name);
            craft_code = "support";
            sched.setImage(craft_code + "_2_" + 1);
        }
        else if  (i==2) {
            craft_name = Integer.toString(i) + " " + getResources().getString(R.string.Level);
            sched.setName(craft_name);
            craft_code = "support";
			sched.setImage(craft_code + "_2_" +  2);
        }
		else if (i>=3 && i<=5)
        {
            // The image changes only at levels 1, 2, 3, 6, 11 and 15. Level 4 uses "support_2_3",
            // level 8 "support_2_6" and level 20 "support_2_15".
            craft_name = Integer.toString(i) + " " + getResources().getString(R.string.Level);
            sched.setName(craft_name);
            craft_code = "support";
			sched.setImage(craft_code + "_2_" +  3);
        }
        else if (i>=6 && i<=10)
        {
            craft_name = Integer.toString(i) + " " + getResources().getString(R.string.Level);
            sched.setName(craft_name);
            craft_code = "support";
			sched.setImage(craft_code + "_2_" +  6);
        }
        else if (i>=11 && i<=14)
        {
            craft_name = Integer.toString(i) + " " + getResources().getString(R.string.Level);
            sched.setName(craft_name);
            craft_code = "support";
            sched.setImage(craft_code + "_2_" +  11);
        }
        else if (i >= 15){
            craft_name = Integer.toString(i) + " " + getResources().getString(R.string.Level);
            sched.setName(craft_name);
            craft_code = "support";
		    sched.setImage(craft_code + "_2_" +  15);
        }

		// Add the row to the list.
			
		CustomListViewValuesArr.add( sched );
		}
	}
	
	// Build Strategy Array. 
	String[] buildStrategyArray(int num) {
	    // Entry i is the Strategy string plus i+1, so labels start at 1 and position i stands for
	    // strategy i+1.
	    String[] array_spinner = new String[num];
	    for (int i=0; i < num; i++) {
	    	array_spinner[i] = getResources().getString(R.string.Strategy) + " " + String.valueOf(i+1);
	    }
	    return array_spinner;
	}

	// Insert the settings.
    private void setSettings (String Key, String Value) {

		// Uses the same preference file that onCreate and createContent read, so a value saved
		// here is seen by the next redraw.
		SharedPreferences gameSettings = getSharedPreferences("boomcalculator", MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = gameSettings.edit();
		prefEditor.putString(Key, Value);
        // commit writes synchronously on the calling thread and returns whether it succeeded; the
        // result is not checked here.
        prefEditor.commit();
    }

    public int getDrawableResource(String file){
        int resource;
        // getIdentifier looks the name up among this package's drawables and returns 0 when
        // nothing matches. Callers pass the result straight to setBackgroundResource, where 0
        // means no background, or to getDrawable.
        resource = this.getResources().getIdentifier(file, "drawable","com.fennoLix.boomsoldier");
        return resource;
    }
}
