/*
 * Lets the user build an attacking side and a defending side from two type spinners and two level
 * spinners, then estimates whether the attack succeeds. Each side is kept in a pair of 18-slot
 * arrays. Slots 0 to 7 hold a unit count and one shared level per type, and slots 8 to 17 hold
 * added statute entries as a spinner code plus a percentage. The add buttons and the tile remove
 * buttons change those arrays, then clear the result views and rebuild that side's tile row from
 * the arrays. Once both sides hold something, startCalculate turns statute percentages into
 * multipliers, reads per-level damage and hit points from the troops and defence database tables,
 * and shows Win or Lose, the attack time and the share of troops lost.
 */
package com.fennoLix.boomsoldier;

import android.app.Activity;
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Troops_x_Defence extends Activity {

	
	/**
	 * Backing list for the troop type spinner. setListData_Troops appends to it, so an entry's
	 * index equals the spinner position that SelectedTroop, the level tables and the database
	 * codes all use.
	 */
	public ArrayList<SpinnerModel> CustomListViewValuesArr_Troops = new ArrayList<SpinnerModel>(); 
	public ArrayList<SpinnerModel> CustomListViewValuesArr_Defence = new ArrayList<SpinnerModel>();
	
	/**
	 * Set to this in onCreate and passed as the first argument to both CustomAdapter instances.
	 */
	Troops_x_Defence activity = null;
	CustomAdapter adapter_Troops;
	CustomAdapter adapter_Defence;
	
	/**
	 * Type spinner positions. 0 means no type is chosen, which keeps the matching add button
	 * disabled.
	 */
	int SelectedTroop = 0, SelectedDefence = 0;
	/**
	 * 1-based row of the level spinner (position + 1), not always a level. For statute types,
	 * addTroop and addDefence convert it to a percentage.
	 */
	int SelectedLevel_Troops = 1;
	int SelectedLevel_Defence = 1;
	Button TroopsButton, DefenceButton;
	
	/**
	 * Indexed by type spinner position, so only positions 9 to 14 carry values. Position 9 starts
	 * at 4 and position 14 at 15.
	 */
	int[] statuteTroopsMin = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 3, 8, 7, 16, 15}; // Min% of statutes
	int[] statuteDefenceMin = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 3, 4, 7, 9, 15, 18}; // Min% of statutes
	
	/**
	 * Slots 0 to 7 count units of spinner position slot+1. Slots 8 to 17 hold the spinner position
	 * (9 to 14) of each statute added, and 0 when empty. createLayouts and the power methods rely
	 * on this split at index 8.
	 */
	int TroopsArray[] = new int[18];
	/**
	 * Slots 0 to 7 hold the one level used for every unit of that type; each add overwrites it.
	 * Slots 8 to 17 hold the statute percentage. startCalculate looks up the database row for each
	 * of the first eight slots by this level.
	 */
	int TroopsLevelArray[] = { 	1,1,1,1,1,1,1,   0,0,0,0,0,0,0,0,0,0,0}; // Levels in every troop
	/**
	 * Next free statute slot, from 8 up to 18. addTroop writes there and subTroop recomputes it
	 * after shifting. At 18 all ten statute slots are full, which is why the add button is
	 * disabled once it passes 17.
	 */
	int TroopsStatuteNo = 8;
	
	/**
	 * Same slot layout as TroopsArray, for the defending side.
	 */
	int DefenceArray[] = new int[18];
	int DefenceLevelArray[] ={ 	1,1,1,1,1,1,1,1,    0,0,0,0,0,0,0,0,0,0};
	/**
	 * Next free defence statute slot, kept the same way as TroopsStatuteNo by addDefence and
	 * subDefence.
	 */
	int DefenceStatuteNo = 8;
	
	
	/**
	 * Wires the screen: ad banner, both add buttons, the two level spinners and the two type
	 * spinners. The level spinners get listeners here but no rows. Their adapters are built each
	 * time a type is picked, because the row set depends on the type.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_troopsdefence);
		
		// Banner Code
		AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A failed ad load is only logged, so the rest of the screen is still set up.
        try {
        	adView.loadAd(adRequest);
        }
        catch(Exception e) {
        	 Log.e("Error: GooglePlayServiceUtil: ", "" + e);
        }
        
        
		
		activity= this;
		
		TroopsButton = (Button) findViewById(R.id.but_addTroop);
		TroopsButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				addTroop();
			}
		});
		
		DefenceButton = (Button) findViewById(R.id.but_addDefence);
		DefenceButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				addDefence();
			}
		});
		
		
		// Array Spinner2 - Level Troops
		final Spinner SpinnerLevelTroops = (Spinner) findViewById(R.id.spinner_LevelOne);
		
		SpinnerLevelTroops.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
				// Row 0 maps to 1, so for unit types this equals the level number shown in that
				// row.
				SelectedLevel_Troops =  position + 1;
			}
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});
		
		
		// Array Spinner3 - Level Defence
				final Spinner SpinnerLevelDefence = (Spinner) findViewById(R.id.Spinner_LevelTwo);
				
				SpinnerLevelDefence.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
						SelectedLevel_Defence =  position + 1;
					}
					@Override
					public void onNothingSelected(AdapterView<?> parentView) {
					}
				});
		
		
		// Array Spinner1
		final Spinner SpinnerOne = (Spinner) findViewById(R.id.spinner_One);
		// The list is filled before the adapter is created from it.
		setListData_Troops();
		
		Resources res =getResources();
		adapter_Troops = new CustomAdapter(activity, R.layout.spinner_rows, CustomListViewValuesArr_Troops, res);
		SpinnerOne.setAdapter(adapter_Troops);
		
		SpinnerOne.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
				
				SelectedTroop = position;
				
				// Position 0 disables adding and leaves the level spinner's rows as they were.
				if (SelectedTroop > 0) {
					// The level adapter is rebuilt from buildTroopsLevel on every pick, so its row
					// count and labels follow the chosen type.
					ArrayAdapter<?> adapter_one = new ArrayAdapter<Object>(
				       	        Troops_x_Defence.this, android.R.layout.simple_spinner_item,
				       	        buildTroopsLevel(SelectedTroop));
					
				        SpinnerLevelTroops.setAdapter(adapter_one);
				        TroopsButton.setEnabled(true);
				        
				        // Statute types stay disabled while all ten statute slots (8 to 17) are
				        // taken, matching the check at the end of addTroop.
				        if ( SelectedTroop > 8 && TroopsStatuteNo > 17 ) {TroopsButton.setEnabled(false); }
				        
				} else {
					TroopsButton.setEnabled(false);
				}
			} // END Spinner1.TroopsLevel
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});
		
		
		// Array Spinner4
				final Spinner SpinnerTwo = (Spinner) findViewById(R.id.spinner_Two);
				setListData_Defence();
				
				adapter_Defence = new CustomAdapter(activity, R.layout.spinner_rows, CustomListViewValuesArr_Defence, res);
				SpinnerTwo.setAdapter(adapter_Defence);
				
				SpinnerTwo.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
						
						SelectedDefence = position;
						
						// Same handling as the troop spinner: a real type gets fresh level rows
						// and an enabled button, and position 0 disables adding.
						if (SelectedDefence > 0) {
							ArrayAdapter<?> adapter_two = new ArrayAdapter<Object>(
						       	        Troops_x_Defence.this, android.R.layout.simple_spinner_item,
						       	        buildDefenceLevel(SelectedDefence));
							
						        SpinnerLevelDefence.setAdapter(adapter_two);
						        
						        DefenceButton.setEnabled(true);
						        if ( SelectedDefence > 8 && DefenceStatuteNo > 17 ) {DefenceButton.setEnabled(false); }
						      
						} else {
							DefenceButton.setEnabled(false);
						}
					} // END Spinner.DefenceLevel
					@Override
					public void onNothingSelected(AdapterView<?> parentView) {
					}
				});
		
	} // END onCreate()

	
	
	// fill the first spinner's array
		public void setListData_Troops()
		    {
		        
		        // Builds one spinner entry per '#'-separated name, with image troops_<position>_1,
		        // then appends six fixed statute entries with images for codes 9 to 14. The
		        // statute entries land at positions 9 to 14 only when the string yields nine
		        // names. buildTroopsLevel and addTroop assume this when they treat positions above
		        // 8 as statutes.
		        String[] NamesArray = getString(R.string.Troops_Names).split("#");
		        
		                    for( int i = 0; i < NamesArray.length; i++ )
		                {
		                    
		                    final SpinnerModel sched = new SpinnerModel();
		                            
		                    sched.setName( NamesArray[i] );
		                    sched.setImage("troops_" + i + "_" + 1 );
		                    CustomListViewValuesArr_Troops.add( sched );
		                }
		                    final SpinnerModel scheda = new SpinnerModel();
		                    scheda.setName( getString(R.string.HitPoints) +" "+ getString(R.string.idol ));
			                scheda.setImage("troops_st_9_1");
		               		CustomListViewValuesArr_Troops.add( scheda );
		               		
		               		final SpinnerModel scheda1 = new SpinnerModel();
		               		scheda1.setName( getString(R.string.Damage) +" "+ getString(R.string.idol));
		               		scheda1.setImage("troops_st_10_1");
		               		CustomListViewValuesArr_Troops.add( scheda1 );
		               		
		               	final SpinnerModel scheda2 = new SpinnerModel();
	               		scheda2.setName( getString(R.string.HitPoints) +" "+ getString(R.string.guardian)  );
	               		scheda2.setImage("troops_st_11_1");
	               		CustomListViewValuesArr_Troops.add( scheda2 );
	               		
	               		final SpinnerModel scheda3 = new SpinnerModel();
	               		scheda3.setName( getString(R.string.Damage) +" "+ getString(R.string.guardian));
	               		scheda3.setImage("troops_st_12_1");
	               		CustomListViewValuesArr_Troops.add( scheda3 );
	               		
	               	final SpinnerModel scheda4 = new SpinnerModel();
              		scheda4.setName( getString(R.string.HitPoints) +" "+ getString(R.string.masterpiece)  );
              		scheda4.setImage("troops_st_13_1");
              		CustomListViewValuesArr_Troops.add( scheda4 );
              		
              		final SpinnerModel scheda5 = new SpinnerModel();
              		scheda5.setName( getString(R.string.Damage) +" "+ getString(R.string.masterpiece));
              		scheda5.setImage("troops_st_14_1");
              		CustomListViewValuesArr_Troops.add( scheda5 );

		    }
		
		
		// fill the second spinner's array
				public void setListData_Defence()
				    {
				        
				        // Same layout as setListData_Troops, with defence_ image names. The six
				        // statute entries again use codes 9 to 14.
				        String[] NamesArray = getString(R.string.Defence_Names).split("#");
				        
				                    for( int i = 0; i < NamesArray.length; i++ )
				                {
				                    
				                    final SpinnerModel sched = new SpinnerModel();
				                            
				                    sched.setName( NamesArray[i] );
				                    sched.setImage("defence_" + i + "_" + 1 );
				                    CustomListViewValuesArr_Defence.add( sched );
				                }
				                    final SpinnerModel scheda = new SpinnerModel();
				                    scheda.setName( getString(R.string.HitPoints) +" "+ getString(R.string.idol ));
					                scheda.setImage("defence_st_9_1");
				               		CustomListViewValuesArr_Defence.add( scheda );
				               		
				               		final SpinnerModel scheda1 = new SpinnerModel();
				               		scheda1.setName( getString(R.string.Damage) +" "+ getString(R.string.idol));
				               		scheda1.setImage("defence_st_10_1");
				               		CustomListViewValuesArr_Defence.add( scheda1 );
				               		
				               	final SpinnerModel scheda2 = new SpinnerModel();
			               		scheda2.setName( getString(R.string.HitPoints) +" "+ getString(R.string.guardian)  );
			               		scheda2.setImage("defence_st_11_1");
			               		CustomListViewValuesArr_Defence.add( scheda2 );
			               		
			               		final SpinnerModel scheda3 = new SpinnerModel();
			               		scheda3.setName( getString(R.string.Damage) +" "+ getString(R.string.guardian));
			               		scheda3.setImage("defence_st_12_1");
			               		CustomListViewValuesArr_Defence.add( scheda3 );
			               		
			               	final SpinnerModel scheda4 = new SpinnerModel();
		              		scheda4.setName( getString(R.string.HitPoints) +" "+ getString(R.string.masterpiece)  );
		              		scheda4.setImage("defence_st_13_1");
		              		CustomListViewValuesArr_Defence.add( scheda4 );
		              		
		              		final SpinnerModel scheda5 = new SpinnerModel();
		              		scheda5.setName( getString(R.string.Damage) +" "+ getString(R.string.masterpiece));
		              		scheda5.setImage("defence_st_14_1");
		              		CustomListViewValuesArr_Defence.add( scheda5 );


				    }
		
	/**
	 * Returns the rows for the defence level spinner for type position num, which callers only
	 * pass above 0. Unit types get "Level 1" up to the cap in seriesOfNumbers; for example, num 5
	 * gives 17 rows. Statute types get one row per whole percent from statuteDefenceMin to
	 * statuteMax inclusive; for example, num 14 gives 18% to 37%, which is 20 rows.
	 */
	String[] buildDefenceLevel(int num) {
		int seriesOfNumbers[] = { 20,20,20,20,17,14,13,9}; // max level per defence
		// Indexed by spinner position like statuteDefenceMin, so both tables need 15 entries and
		// num must stay at most 14.
		int statuteMax[] = { 0,0,0,0,0,0,0,0,0,6,7,13,15,32,37}; // max % per statute
		
		int Level=1;
		String array_spinner[] = new String[Level];
		
		if ( num > 8 )  {
			
			// The range is inclusive, hence the + 1. For example, num 9 gives 6 - 3 + 1 = 4 rows,
			// "3%" to "6%".
			Level= statuteMax[num] - statuteDefenceMin[num] + 1; 
			
			int value=  statuteDefenceMin[num];
			array_spinner=new String[Level];
		    for(int i=0;i<Level;i++)
		    {
		        array_spinner[i] = String.valueOf(value)+ "%";
		        value++;
		    }
			
		} else {
			// Unit positions 1 to 8 map to indexes 0 to 7 of the cap table.
			Level = seriesOfNumbers[ num - 1]; // num -1 because the Array starts from 0, not from 1
			array_spinner=new String[Level];
		    for(int i=0;i<Level;i++)
		    {
		        array_spinner[i]=getResources().getString(R.string.Level) + " " + String.valueOf(i+1);
		    }
		}
		return array_spinner;
	}
	
	/**
	 * Troop version of buildDefenceLevel, with its own caps. For example, num 8 gives "Level 1" to
	 * "Level 8", and num 10 gives "3%" to "6%".
	 */
	String[] buildTroopsLevel(int num) {
		int seriesOfNumbers[] = { 20,20,20,18,15,11,10,8}; // max level per troop
		int statuteMax[] = { 0,0,0,0,0,0,0,0,0,7,6,14,13,35,32}; // max % per statute
		int Level=1;
		// This one-element array is always replaced by one of the branches below.
		String array_spinner[] = new String[Level];
		
		if ( num > 8 ) {
			
			// Example: position 13 has minimum 16 and maximum 35, so 20 rows, "16%" to "35%".
			Level = statuteMax[num] -statuteTroopsMin[num] + 1; 
			
			
			int value= statuteTroopsMin[num];
			array_spinner=new String[Level];
		    for(int i=0;i<Level;i++)
		    {
		        array_spinner[i] = String.valueOf(value)+ "%";
		        value++;
		    }
		} else {
			Level = seriesOfNumbers[ num -1]; // num -1 because the Array starts from 0, not from 1
			array_spinner=new String[Level];
		    for(int i=0;i<Level;i++)
		    {
		        array_spinner[i]=getResources().getString(R.string.Level) + " " + String.valueOf(i+1);
		    }
		}
		return array_spinner;
        
    }
	
	
	/**
	 * Applies the current spinner choices to the arrays and redraws. A unit type adds one to its
	 * count and sets the level for all units of that type. A statute type takes the next statute
	 * slot. Position 0 changes nothing apart from the final button check.
	 */
	private void addTroop() {
		
		// Position 8 is handled here, so the else-if below only sees positions 9 and up.
		if ( SelectedTroop > 0 && SelectedTroop <= 8) {
			
			clearResults();
			TroopsArray[SelectedTroop-1]++;
			// Overwrites the level for every unit already counted in this slot. For example,
			// adding 3 units at level 5 and then 1 at level 7 leaves 4 units at level 7.
			TroopsLevelArray[SelectedTroop-1] = SelectedLevel_Troops;
			createLayouts();	
		} else if ( SelectedTroop > 7 ) {
				
			clearResults();
			
			// The level spinner row maps back to a percentage. Example: position 13 with row "18%"
			// selected gives level 3, so 16 + (3 - 1) = 18.
			int StatutePower = statuteTroopsMin[SelectedTroop] + (SelectedLevel_Troops - 1);
			
			// The slot stores the spinner position as the statute code. createLayouts uses it to
			// pick the drawable, and the power methods match it against 9 to 14.
			TroopsArray[TroopsStatuteNo] = SelectedTroop;
			TroopsLevelArray[TroopsStatuteNo] = StatutePower;
			// For example, with slots 8 to 16 filled, this writes slot 17 and moves the counter to
			// 18. The check below then disables the button before a write to index 18 can happen.
			TroopsStatuteNo++;
			
			createLayouts();
			
		}

		
		// Limit number of statutes
				if ( SelectedTroop > 8 && TroopsStatuteNo > 17 ) {TroopsButton.setEnabled(false); }
	}
	
	
	/**
	 * Same steps as addTroop on the defence arrays. The bound < 9 here is the same as <= 8 there.
	 */
	private void addDefence() {
		if ( SelectedDefence > 0 && SelectedDefence < 9) {
				clearResults();
				DefenceArray[SelectedDefence-1]++;
				DefenceLevelArray[SelectedDefence-1] = SelectedLevel_Defence;
				createLayoutsDefence();
		} else if ( SelectedDefence > 8 ) {
			
			clearResults();
			int StatutePower = statuteDefenceMin[SelectedDefence] + (SelectedLevel_Defence - 1);
			
			DefenceArray[DefenceStatuteNo] = SelectedDefence;
			DefenceLevelArray[DefenceStatuteNo] = StatutePower;
			DefenceStatuteNo++;
			
			createLayoutsDefence();
		}
		
		// Limit number of statutes
		if ( SelectedDefence > 8 && DefenceStatuteNo > 17 ) {DefenceButton.setEnabled(false); }
		
	}
	
	
	/**
	 * Troop is the array index taken from the remove button's tag. Indexes from 8 are treated as
	 * statute slots and removed completely; lower ones lose one unit.
	 */
	private void subTroop( String Troop) {
		// createLayouts recalculates only if both sides still have entries, so clearing here keeps
		// an old outcome from staying on screen.
		clearResults();
		// Update the array records
		
		int TroopInt = Integer.valueOf(Troop);
		
		
		if ( TroopInt >= 8 ) {
			TroopsArray[TroopInt]=0;
			// Later slots shift left one place, and the next free index becomes one past the last
			// non-empty slot. Example: statutes in slots 8 to 11, removing 9 moves 10 and 11 to 9
			// and 10, and the next index becomes 11.
			TroopsStatuteNo = TroopInt;
			
				for ( int i=TroopInt+1;i < TroopsArray.length; i++) {
					//correct the troops order
					TroopsArray[i-1] = TroopsArray[i];
					TroopsArray[i] = 0;
					TroopsLevelArray[i-1] = TroopsLevelArray[i];
					TroopsLevelArray[i] = 0;
					//Correct the statute no
					if ( TroopsArray[i-1] > 0 ) {
						TroopsStatuteNo = (i-1)+1;
					}
				} // END For
			
		} else {
			// A count that reaches 0 hides the tile on the next redraw. The stored level stays
			// until the next add.
			TroopsArray[TroopInt]--;
		}
		
		
		createLayouts();
		
	}
	
/**
 * Defence version of subTroop. A tag of 8 or more empties that statute slot, shifts later slots
 * left and resets DefenceStatuteNo to one past the last filled slot. A lower tag removes one unit.
 */
private void subDefence( String Defence) {
		clearResults();
		int DefenceInt = Integer.valueOf(Defence);
		// UPDATE the array records
		if ( DefenceInt >= 8 ) { 

			DefenceArray[DefenceInt]=0;
			DefenceStatuteNo = DefenceInt;
			
				for ( int i=DefenceInt+1;i < DefenceArray.length; i++) {
					//correct the defence order
					DefenceArray[i-1] = DefenceArray[i];
					DefenceArray[i] = 0;
					DefenceLevelArray[i-1] = DefenceLevelArray[i];
					DefenceLevelArray[i] = 0;
					
					if ( DefenceArray[i-1] > 0 ) {
						DefenceStatuteNo = (i-1)+1;
					}
				}
			
		} else {
			DefenceArray [DefenceInt] --;
		}

		createLayoutsDefence();
	}
	
	/**
	 * Empties the three result views. The next redraw runs a calculation only when both sides hold
	 * something, so without this an earlier outcome could remain.
	 */
	private void clearResults() {
		TextView tv_Result = (TextView) findViewById(R.id.textV_Result);
		TextView tv_AttackTime = (TextView) findViewById(R.id.textV_AttackTime);
		TextView tv_TroopsLost = (TextView) findViewById(R.id.textV_TroopsLost);
		tv_Result.setText("");
		tv_AttackTime.setText("");
		tv_TroopsLost.setText("");
	}
	
/**
 * Rebuilds the troop tile row from TroopsArray each time, so the views keep no state of their own.
 * Each filled slot becomes a square tile with a remove button tagged by slot index and a label:
 * "Nx" and "L*" for unit slots, "P%" for statute slots. It then runs startCalculate when the
 * defence side also holds something.
 */
private void createLayouts() {

		String ThereIsTroop ="NO";
		LinearLayout rl = (LinearLayout)findViewById(R.id.LL_TroopsCointainer);
		rl.removeAllViews();
	    
	    for ( int i =0 ; i < TroopsArray.length; i++ ) {
	    	
	    	if ( TroopsArray[i] >0 ) {
	    		ThereIsTroop = "YES";
		    	LinearLayout LL = new LinearLayout(this);
		    	if (i < 8 ) {
		    		// Slot i shows drawable troops_(i+1)_1, the same image as spinner position
		    		// i+1.
		    		LL.setBackgroundResource( getDrawableResource("troops_" + String.valueOf(i+1) + "_" + "1") );
		    	} else {
		    		// Statute tiles pick the image by the stored code; for example, code 13 uses
		    		// troops_st_13_1.
		    		LL.setBackgroundResource( getDrawableResource("troops_st_" + String.valueOf(TroopsArray[i]) + "_" + "1") );
		    	}
		    	
		    	LL.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams LLParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				LLParams.gravity = Gravity.CENTER_VERTICAL;
				LLParams.width = getResources().getDimensionPixelSize(R.dimen.OutputWindow_img_size);
				LLParams.height = getResources().getDimensionPixelSize(R.dimen.OutputWindow_img_size);
				LLParams.setMargins( getResources().getDimensionPixelSize(R.dimen.OutputWindow_img_mrgn), 5, getResources().getDimensionPixelSize(R.dimen.OutputWindow_img_mrgn), 0); // left, top, right, bottom
				LL.setLayoutParams(LLParams);
		    	
		    	// Define the Close X Button
				Button btn = new Button(this);
				// The tag is the slot index as text, and subTroop parses it back. Tiles must
				// therefore be rebuilt after any shift of the arrays, or tags would point at the
				// wrong slot.
				btn.setTag(String.valueOf(i));
				btn.setBackgroundColor(getResources().getColor(android.R.color.transparent));
				btn.setGravity(Gravity.TOP|Gravity.LEFT);
				btn.setPadding(-1,-2,0,0);
				btn.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
				btn.setTypeface(null, Typeface.BOLD);
				btn.setTextColor( getResources().getColor(android.R.color.black) );
				// Only slots below 8 show an "Nx" count.
				if ( i < 8) { btn.setText( String.valueOf(TroopsArray[i]) + "x" ); }
				btn.setShadowLayer(6, 1, 2, Color.WHITE);
				Drawable img = getResources().getDrawable( R.drawable.redx_32 );
				img.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.OutputWindow_x_Size), getResources().getDimensionPixelSize(R.dimen.OutputWindow_x_Size) );
				btn.setCompoundDrawables(null,null,img,null);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
			            LinearLayout.LayoutParams.MATCH_PARENT,
			            LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.height = getResources().getDimensionPixelSize(R.dimen.OutputWindow_btn_height);
				lp.gravity = Gravity.TOP|Gravity.LEFT;
						 btn.setOnClickListener(new View.OnClickListener() {
				          public void onClick(View v) {
				              String tag = (String) v.getTag();

				             Log.i("TAG", "The tag is " + tag);

				             subTroop(tag);
				          }

				      });

		              LL.addView(btn, lp );
		      
		    	
		      // Define the Star asset - Level
		    
		    TextView tv = new TextView( this );
			tv.setGravity(Gravity.LEFT);
			tv.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Large);
			tv.setTypeface(null, Typeface.BOLD);
			tv.setTextColor( getResources().getColor(android.R.color.holo_red_dark) );
			// Slots below 8 show a level with "*", and the others show a statute percentage.
			if ( i <8) {tv.setText(String.valueOf(TroopsLevelArray[i]) + "*" ); }
			else {tv.setText(String.valueOf(TroopsLevelArray[i]) + "%" );}
			tv.setShadowLayer(6, 1, 2, Color.WHITE);
		    LinearLayout.LayoutParams lp_tv = new LinearLayout.LayoutParams(
		            LinearLayout.LayoutParams.WRAP_CONTENT,
		            LinearLayout.LayoutParams.WRAP_CONTENT);
            lp_tv.setMargins(0,getResources().getDimensionPixelSize(R.dimen.OutputWindow_starTopMrgn), 0, 0);
		    LL.addView( tv, lp_tv );
		    
		    rl.addView(LL);
	    	  
	    	}
	    
	    }
	    
	    if ( ThereIsTroop == "YES" ) {
		    int sum = 0;
		    // Statute slots hold codes 9 to 14, so they count toward this sum. A defence side with
		    // only statutes therefore also triggers the calculation.
		    for(int i=0;i < DefenceArray.length;i++){
		       sum +=DefenceArray[i];
		    }
		    
		    if ( sum > 0 ) {
			    startCalculate();
			}
	    }

}


/**
 * Defence version of createLayouts. It builds the same tile layout from DefenceArray and
 * DefenceLevelArray, with remove buttons that call subDefence. It calculates when any troop slot
 * is non-zero, statute slots included.
 */
private void createLayoutsDefence() {
	String ThereIsDefence ="NO";
	LinearLayout rl = (LinearLayout)findViewById(R.id.LL_DefenceCointainer);
	rl.removeAllViews();
    
    for ( int i =0 ; i < DefenceArray.length; i++ ) {
    	if ( DefenceArray[i] >0 ) {
    		ThereIsDefence = "YES";
    		LinearLayout LL = new LinearLayout(this);
    		if (i < 8 ) {
    			LL.setBackgroundResource( getDrawableResource("defence_" + String.valueOf(i+1) + "_" + "1") );
    		}
    		else {
    			LL.setBackgroundResource( getDrawableResource("defence_st_" + String.valueOf(DefenceArray[i]) + "_" + "1") );
    		}
	    	LL.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams LLParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			LLParams.width = getResources().getDimensionPixelSize(R.dimen.OutputWindow_img_size);
			LLParams.height = getResources().getDimensionPixelSize(R.dimen.OutputWindow_img_size);
			LLParams.setMargins( getResources().getDimensionPixelSize(R.dimen.OutputWindow_img_mrgn), 5, getResources().getDimensionPixelSize(R.dimen.OutputWindow_img_mrgn), 0); // left, top, right, bottom
			LL.setLayoutParams(LLParams);
	    	
	    	// Define the Close X Button
			Button btn = new Button(this);
			// The slot index tag is parsed by subDefence, as in createLayouts.
			btn.setTag(String.valueOf(i));
			btn.setBackgroundColor(getResources().getColor(android.R.color.transparent));
			btn.setGravity(Gravity.TOP|Gravity.LEFT);
			btn.setPadding(-1,-2,0,0);
			btn.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
			btn.setTypeface(null, Typeface.BOLD);
			btn.setTextColor( getResources().getColor(android.R.color.black) );
			if ( i < 8) {btn.setText(String.valueOf(DefenceArray[i]) + "x" );}
			btn.setShadowLayer(6, 1, 2, Color.WHITE);
			Drawable img = getResources().getDrawable( R.drawable.redx_32 );
			img.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.OutputWindow_x_Size), getResources().getDimensionPixelSize(R.dimen.OutputWindow_x_Size) );
			btn.setCompoundDrawables(null,null,img,null);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
		            LinearLayout.LayoutParams.MATCH_PARENT,
		            LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.height = getResources().getDimensionPixelSize(R.dimen.OutputWindow_btn_height);
			lp.gravity = Gravity.TOP|Gravity.LEFT;
					 btn.setOnClickListener(new View.OnClickListener() {
			          public void onClick(View v) {
			              String tag = (String) v.getTag();
			              
			             subDefence(tag);
			          }
			      });

	              LL.addView(btn, lp );
	      
	    	
	      // Define the Star asset - Level
	    
	    TextView tv = new TextView( this );
		tv.setGravity(Gravity.LEFT);
		tv.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Large);
		tv.setTypeface(null, Typeface.BOLD);
		tv.setTextColor( getResources().getColor(android.R.color.holo_red_dark) );
		if ( i < 8 ) { tv.setText(String.valueOf(DefenceLevelArray[i]) + "*" ); }
		else {tv.setText(String.valueOf(DefenceLevelArray[i]) + "%" );}
		tv.setShadowLayer(6, 1, 2, Color.WHITE);
	    LinearLayout.LayoutParams lp_tv = new LinearLayout.LayoutParams(
	            LinearLayout.LayoutParams.WRAP_CONTENT,
	            LinearLayout.LayoutParams.WRAP_CONTENT);
	    lp_tv.setMargins(0,getResources().getDimensionPixelSize(R.dimen.OutputWindow_starTopMrgn), 0, 0);
	    LL.addView( tv, lp_tv );
	    
	    rl.addView(LL);
    	  }
    	
    }
    
    if ( ThereIsDefence == "YES" ) {
	    int sum = 0;
	    for(int i=0;i < TroopsArray.length;i++){
	       sum +=TroopsArray[i];
	    }
	    if ( sum > 0 ) {
		    startCalculate();
		}
    }

}

/**
 * Looks up a drawable id by name at run time. getIdentifier returns 0 when no such drawable
 * exists, and setBackgroundResource(0) then leaves the tile without a background.
 */
public int getDrawableResource(String name)
{

		final int resId = getResources().getIdentifier(name, "drawable", "com.fennoLix.boomsoldier");
		return resId;
	
}
	/**
	 * Multiplier from troop hit-point statutes (codes 9, 11, 13). Example: 10% and 5% give 1 +
	 * 15/100 = 1.15; with none it is 1.
	 */
	public float findTroops_HealthPower() {
		float out =0;
		int sum =0;
				
				// Only statute slots 8 to 17 are scanned. Unit counts in slots 0 to 7 can reach 9
				// to 14 and would otherwise be mistaken for statute codes.
				for(int i=8;i < TroopsArray.length;i++){
			       if ( TroopsArray[i] == 9 || TroopsArray[i] == 11 || TroopsArray[i] == 13 ) {
			    	sum =TroopsLevelArray[i];
			    	out = out+sum;
			       }
			       
			    }
	
		out = 1 + out/100;
		return out;
		}		
		
	
	/**
	 * Same for troop damage statutes, codes 10, 12 and 14.
	 */
	public float findTroops_DamagePower() {
		float out =0;
		int sum =0;
				
				for(int i=8;i < TroopsArray.length;i++){
			       if ( TroopsArray[i] == 10 || TroopsArray[i] == 12 || TroopsArray[i] == 14 ) {
			    	sum =TroopsLevelArray[i];
			    	out = out+sum;
			       }
			       
			    }
	
		out = 1 + out/100;
		return out;
	}
	
/**
 * Same as findTroops_HealthPower on the defence arrays: hit-point codes 9, 11 and 13 add their
 * percentages. For example, 7% and 15% give 1.22.
 */
public float findDefence_HealthPower() {
	float out =0;
	int sum =0;
			
			for(int i=8;i < DefenceArray.length;i++){
				if ( DefenceArray[i] == 9  || DefenceArray[i] == 11 || DefenceArray[i] == 13 ) {
		    	sum = DefenceLevelArray[i];
		    	out = out+sum;
		       }
		       
		    }

	out = 1 + out/100;
	return out;
	}		
	

/**
 * Defence damage multiplier from codes 10, 12 and 14, built the same way. For example, 9% alone
 * gives 1.09.
 */
public float findDefence_DamagePower() {
	float out =0;
	int sum =0;
			
			for(int i=8;i < DefenceArray.length;i++){
				 if ( DefenceArray[i] == 10 || DefenceArray[i] == 12 || DefenceArray[i] == 14 ) {
			    	sum =DefenceLevelArray[i];
			    	out = out+sum;
			       }
			       
			    }

	out = 1 + out/100;
	return out;
}

/**
 * Estimates the attack outcome. It reads per-level rates from the database and combines them with
 * counts and statute multipliers into totals. From these it derives how long the troops need to
 * destroy all defence hit points, and then the share of troop hit points lost. A missing database
 * row for any chosen level shows an error instead of a result.
 */
private void startCalculate() {
	
	float Troops_Damage = 0, Troops_HitPoint = 0, Defence_HitPoint= 0;
	float DefenceGroundDamage = 0, DefenceAirDamage = 0, DefenceMultiDamage=0;
	float TroopsGroundHP = 0, TroopsAirHP = 0;
	float Heal=0;
	float troop_x = 1, defence_x = 1, troop_HP_x = 1, defence_HP_x = 1;
	String LevelError = "false";
	
	// All four multipliers are fixed before the loops, so every row is scaled by the statutes
	// present at this moment.
	troop_HP_x =findTroops_HealthPower();
	troop_x = findTroops_DamagePower();
	defence_HP_x = findDefence_HealthPower();
	defence_x = findDefence_DamagePower();
	
	

	
	
	 //Create an object from the DataBase Manager
    DataBaseHelper myDbHelper = new DataBaseHelper(this);
    
    // SELECT FROM troops DB - HealthPoint & DPS
 
	try { 					 
			// The database stays open across both loops and is closed after them.
			myDbHelper.openDataBase();
			 
			 Cursor QuestCursor;
			 int i =0;
			 
			 for ( i=0; i<8 ;i++ )
			 {
				 int troop =i+1;
			 if ( TroopsArray[i] > 0 ) {
			// Code is slot+1, which is the type spinner position, and Level is the level stored
			// for that slot.
			QuestCursor = myDbHelper.SelectRows( "SELECT DPS, Health FROM troops WHERE Code = \'"+ troop + "\' AND Level = \'" + TroopsLevelArray[i] + "\'" );
			QuestCursor.moveToFirst();

            if (QuestCursor != null) {
            	if (QuestCursor.getCount() > 0 ) {
            		do {
            			// Rows for code 6 go to Heal (rate times count) instead of damage. Their
            			// hit points still join TroopsGroundHP below.
            			if ( troop == 6) {
            				Heal = Heal + (Float.parseFloat( QuestCursor.getString(0) )*TroopsArray[i]);  // healing per second of the healers
            			} else {
		            				Troops_Damage = Troops_Damage + (Float.parseFloat( QuestCursor.getString(0) )*TroopsArray[i] *troop_x);  // total Damage of troops
		            				Troops_HitPoint = Troops_HitPoint + ( Float.parseFloat( QuestCursor.getString(1) )*TroopsArray[i]*troop_HP_x);
            			}
            						
	            				TroopsGroundHP = TroopsGroundHP + ( Float.parseFloat( QuestCursor.getString(1) )*TroopsArray[i]*troop_HP_x);
	            				           		
                 } while (QuestCursor.moveToNext());
              }
            else {LevelError = "Troops"; }
            
            }
            QuestCursor.close();

				 }
			 }
			 
			 for ( i=0; i<8 ;i++ )
			 {
			 int defence =i+1;
			 if ( DefenceArray[i] > 0 ) {
			// Same lookup for defence slots: code slot+1 at the stored level.
			QuestCursor = myDbHelper.SelectRows( "SELECT DamagePerSecond, Hitpoints FROM defence WHERE Code = \'"+ defence + "\' AND Level = \'" + DefenceLevelArray[i] + "\'" );
			QuestCursor.moveToFirst();
			
            if (QuestCursor != null) {
            	if (QuestCursor.getCount() > 0 ) {
            		do {
            			// Each defence row adds hit points times count times defence_HP_x, and
            			// damage per second times count times defence_x. For example, 2 units of
            			// 400 hit points with a 10% multiplier add 880.
            			Defence_HitPoint = Defence_HitPoint + ( Float.parseFloat( QuestCursor.getString(1) )*DefenceArray[i]*defence_HP_x);
            				DefenceGroundDamage = DefenceGroundDamage + (Float.parseFloat( QuestCursor.getString(0) )*DefenceArray[i] *defence_x);  // total Damage of defence
	            					
			              } while (QuestCursor.moveToNext());
			           }
            else {LevelError = "Defence"; }
            
			}
	            QuestCursor.close();
	            

			 }
			 }
			myDbHelper.close();
	}
	  
		catch (SQLException e) {throw e;}
	
	
	TextView tv_Result = (TextView) findViewById(R.id.textV_Result);
	TextView tv_AttackTime = (TextView) findViewById(R.id.textV_AttackTime);
	TextView tv_TroopsLost = (TextView) findViewById(R.id.textV_TroopsLost);
	
	tv_AttackTime.setText("");
	tv_TroopsLost.setText("");
	tv_Result.setTextSize(36);
	// LevelError names the side whose level lookup found no row. The defence loop runs later, so
	// "Defence" is shown when both sides fail.
	if ( LevelError != "false"  ) {
		tv_Result.setTextColor( Color.MAGENTA );
		tv_Result.setTextSize(24);
		tv_Result.setText( LevelError + " " + getResources().getString(R.string.LevelError) );
	} else {
		 float ReqTimes_Troops =0;
		 float LoseOfTroops_Percent = 0, LoseOf_Gnd_Troops_Percent = 0, LoseOf_Air_Troops_Percent = 0;
		 // Time the troops need to destroy the defence
		 ReqTimes_Troops = Defence_HitPoint/Troops_Damage;
		 // From here on, the defence damage totals mean damage dealt during that time, not per
		 // second. For example, 3000 defence hit points against 150 troop damage per second gives
		 // 20 s, and 50 defence damage per second becomes 1000.
		 DefenceGroundDamage = ReqTimes_Troops * DefenceGroundDamage;
		 DefenceAirDamage = ReqTimes_Troops * DefenceAirDamage;
		 DefenceMultiDamage = ReqTimes_Troops * DefenceMultiDamage;
		 
		 // CASE 1 Ground Troops
		if ( TroopsAirHP < 1 ) {
			// Healing over the same time offsets the damage. Continuing the example, 10 heal per
			// second removes 200, so (1000 - 200) * 100 / 2000 troop hit points gives 40%.
			LoseOf_Gnd_Troops_Percent = ((DefenceGroundDamage + DefenceMultiDamage) - (Heal*ReqTimes_Troops))*100 / TroopsGroundHP ;
			LoseOfTroops_Percent = LoseOf_Gnd_Troops_Percent;
		 // CASE 2 Air Troops
		} else if ( TroopsGroundHP < 1 ) {
			// Air-only case: air and multi damage over the attack time, against air hit points,
			// with no healing term.
			LoseOf_Air_Troops_Percent =( DefenceAirDamage + DefenceMultiDamage)*100 / TroopsAirHP ;
			LoseOfTroops_Percent = LoseOf_Air_Troops_Percent;
		// CASE 3 Ground and air troops
		} else if ( DefenceGroundDamage == 0 && DefenceMultiDamage == 0 ) { // Case 3.1 Lose only air troops
			// Air losses are capped at 100% before being weighted by the air share of all troop
			// hit points.
			LoseOf_Air_Troops_Percent = ( DefenceAirDamage + DefenceMultiDamage)*100 / TroopsAirHP ;
			
			if ( LoseOf_Air_Troops_Percent > 100 ) { LoseOf_Air_Troops_Percent = 100; }
			
			// Weighted by hit points. For example, 100% of 500 air hit points out of 2500 total
			// gives 20% lost.
			LoseOfTroops_Percent = 100*(LoseOf_Air_Troops_Percent/100 * TroopsAirHP) / (TroopsGroundHP+TroopsAirHP) ;
					
		} else if ( DefenceMultiDamage == 0 && DefenceAirDamage > 0 ) {
			
			// Dividing the time-scaled air damage by ReqTimes_Troops recovers its rate, so
			// AirWarTime is how long the air troops last.
			float AirWarTime = (TroopsAirHP / (DefenceAirDamage / ReqTimes_Troops));
			// Ground damage minus healing during the air phase only.
			float DamageOnGround = (DefenceGroundDamage - Heal*AirWarTime);
			
			// Seconds until the ground troops are gone at the same average rate. A positive value
			// below ReqTimes_Troops means they fall before the defence does.
			float GroundWarTime = (TroopsGroundHP / (DamageOnGround /ReqTimes_Troops ));
			
			if ( GroundWarTime < ReqTimes_Troops && GroundWarTime > 0 ) { 
				LoseOf_Gnd_Troops_Percent = 100;
				
				if (AirWarTime < ReqTimes_Troops) {LoseOf_Air_Troops_Percent = 100;} 
				else {LoseOf_Air_Troops_Percent = (DefenceAirDamage *100) / TroopsAirHP;}
			} else {
				LoseOf_Gnd_Troops_Percent = ((DefenceGroundDamage - Heal)*100) / TroopsGroundHP; 
				if (AirWarTime < ReqTimes_Troops) {LoseOf_Air_Troops_Percent = 100;} 
				else {LoseOf_Air_Troops_Percent = (DefenceAirDamage *100) / TroopsAirHP;}
			}
			

			// Combines both losses, weighted by their hit points, into the overall share lost.
			LoseOfTroops_Percent = ((LoseOf_Gnd_Troops_Percent/100 *TroopsGroundHP + LoseOf_Air_Troops_Percent/100 * TroopsAirHP )*100) / (TroopsGroundHP+TroopsAirHP) ;
				
			
		} else {
			
			// With multi damage present, AirWarTime is how long the air troops last against the
			// multi rate alone.
			float AirWarTime = (TroopsAirHP / (DefenceMultiDamage / ReqTimes_Troops));
			// Ground takes its own damage minus healing during the air phase, plus multi damage
			// over the time left after the air troops are gone.
			float DamageOnGround = (DefenceGroundDamage - Heal*AirWarTime) + (DefenceMultiDamage / ReqTimes_Troops *(ReqTimes_Troops -AirWarTime ));
			float GroundWarTime = (TroopsGroundHP /  DamageOnGround);
		
			// Only a positive GroundWarTime strictly above or strictly below ReqTimes_Troops picks
			// a formula. Zero, a negative value, an exact tie or NaN ends in 0% below.
			if ( GroundWarTime > ReqTimes_Troops && GroundWarTime > 0 )  { // Case 3.1a Lose Only Air troops
				 LoseOfTroops_Percent =100*( (DefenceGroundDamage + DefenceMultiDamage) - Heal) / (TroopsGroundHP+TroopsAirHP) ; 
				
			} else if ( GroundWarTime < ReqTimes_Troops && GroundWarTime > 0 ) { // Case 3.1b Lose Air And Ground Troops
				
				// Multi damage is cut to what it deals after the ground troops fall, and that
				// remainder goes to the air troops.
				float RestWarTime = (ReqTimes_Troops-GroundWarTime);
				float RestDamage = ((DefenceMultiDamage /ReqTimes_Troops) * RestWarTime);
				DefenceMultiDamage = RestDamage;
				
				LoseOf_Air_Troops_Percent = ( DefenceAirDamage + DefenceMultiDamage)*100 / TroopsAirHP ;
				
				if ( LoseOf_Air_Troops_Percent >100 ) { LoseOf_Air_Troops_Percent = 100;}
				// Ground hit points count in full because the ground troops were wiped out.
				LoseOfTroops_Percent = 100*(LoseOf_Air_Troops_Percent/100 * TroopsAirHP + TroopsGroundHP ) / (TroopsGroundHP+TroopsAirHP) ;
				

			} else { LoseOfTroops_Percent = 0; }
			
		}
		
		// A loss of 100% or more counts as Lose and is shown capped at 100.
		if (LoseOfTroops_Percent >= 100) { // LOSE 
			
				LoseOfTroops_Percent = 100;
				tv_Result.setText(R.string.Lose);
				tv_Result.setTextColor( Color.RED );
				tv_AttackTime.setText( String.format("%.1f", ReqTimes_Troops) + " " + getResources().getString(R.string.Seconds) );
				tv_TroopsLost.setText( String.format("%.1f", LoseOfTroops_Percent) + " %" );
				
		} else if ( LoseOfTroops_Percent < 100 ) {// WIN
			// Healing can push the figure below zero, so it is clamped to 0 for display.
			if ( LoseOfTroops_Percent < 0 ) { LoseOfTroops_Percent = 0; }
				tv_Result.setText(R.string.Win);
				tv_Result.setTextColor( Color.parseColor("#2C9609") );
				tv_AttackTime.setText( String.format("%.1f", ReqTimes_Troops) + " " + getResources().getString(R.string.Seconds) );
				tv_TroopsLost.setText( String.format("%.1f", LoseOfTroops_Percent) + " %" );
		}
		
		else {
			// Reached only when the loss is NaN, which fails both comparisons above. This happens,
			// for example, when defence hit points and troop damage are both 0 and ReqTimes_Troops
			// becomes 0/0.
			tv_Result.setText("");
			tv_AttackTime.setText("");
			tv_TroopsLost.setText("");
		}
		
	}
	
}
	/**
	 * Maps a spell code and level to a fixed value from the tables below. Codes 1, 2, 3 and 5 are
	 * covered, and any other code returns 0. A level outside a code's cases falls back to that
	 * code's level-1 value. For example, code 2 at level 4 gives 1200, and code 2 at level 9 gives
	 * 600.
	 */
	public float findSpell(int SpellCode, int SpellLevel) {

		float out = 0;
		
			if ( SpellCode == 1 ) { 
					// Levels 1 to 6 give 300 plus 30 for each level above 1.
					switch ( SpellLevel ) {
					case 1: {out = 300;
						break;
					}
					case 2: {out = 330;
						break;
					}
					case 3: {out = 360;
						break;	
					}
					case 4: {out = 390;
						break;	
					}
					case 5: {out = 420;
						break;	
					}
					case 6: {out = 450;
						break;	
					}
					default: {out = 300;
						break;	
					}
					}

				} else if ( SpellCode == 2 ) {
					// 600 plus 200 for each level above 1, up to 1600 at level 6.
					switch ( SpellLevel ) {
					case 1: {out = 600;
						break;
					}
					case 2: {out = 800;
						break;
					}
					case 3: {out = 1000;
						break;	
					}
					case 4: {out = 1200;
						break;	
					}
					case 5: {out = 1400;
						break;	
					}
					case 6: {out = 1600;
						break;	
					}
					default: {out = 600;
						break;	
					}
					}
					
					
				} if ( SpellCode == 3 ) {
					// This if is not chained to the ones above, but the codes differ, so at most
					// one table sets out. Only levels 1 to 5 have cases here, rising from 1.30 in
					// steps of 0.10.
					switch ( SpellLevel ) {
					case 1: {out = 1.30F;
						break;
					}
					case 2: {out = 1.40F;
						break;
					}
					case 3: {out = 1.50F;
						break;	
					}
					case 4: {out = 1.60F;
						break;	
					}
					case 5: {out = 1.70F;
						break;	
					}
					default: {out = 1.30F;
						break;	
					}
					}
				}
				
				// Level plus 3 for levels 1 to 5.
				if ( SpellCode == 5 ) {
						switch ( SpellLevel ) {
						case 1: { out = 4;
							break;
						}
						case 2: { out = 5;
							break;
						}
						case 3: { out = 6;
							break;	
						}
						case 4: {out = 7;
							break;	
						}
						case 5: {out = 8;
							break;	
						}
						default: {out = 4;
							break;	
						}
						} // END switch
				}
	
		// out keeps its starting 0 when no code matched.
		return out;
	} // END findSpell()
	

}
