/*
 * Shows a side-by-side comparison of two defences, each picked from an image spinner and paired
 * with its own level spinner. Picking a defence rebuilds that side's level list from a per-code
 * maximum. A change to any of the four spinners reruns startCalculate once both defence spinners
 * are past position 0. startCalculate reads one defence row per side, then fills the text views
 * through FillBigGood, which marks the larger value, and FillSmallGood, which marks the smaller
 * one, or blanks them with a level message when a row is missing.
 */
package com.fennoLix.boomsoldier;

import android.app.Activity;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class CompareDefence extends Activity{

	/**
	 * One adapter serves both defence spinners, so both show the same choices at the same
	 * positions.
	 */
	CustomAdapter adapter;
	/**
	 * Names split from a resource on '#'; an entry's index is its spinner position and also the
	 * defence Code used in the queries.
	 */
	String[] NamesArray;
	/**
	 * One SpinnerModel per name, added in NamesArray order, so list position equals NamesArray
	 * index.
	 */
	public  ArrayList<SpinnerModel> CustomListViewValuesArr = new ArrayList<SpinnerModel>();
	CompareDefence activity = null;
	/**
	 * Spinner positions of the two defences; 0 counts as no choice, and startCalculate only runs
	 * when both are above 0.
	 */
	int SelectedDefence_One = 0;
	int SelectedDefence_Two = 0;
	/**
	 * Levels are 1-based: level spinner position p is stored as p + 1, so these start at 1.
	 */
	int SelectedLevel_One = 1;
	int SelectedLevel_Two = 1;
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.activity_defences);
	    AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
	    try {
	        adView.loadAd(adRequest);
	    } catch (Exception e) {
	          Log.e("Error: GooglePlayServiceUtil: ", "" + e);
	    }
	    activity = this;
	    final Spinner SpinnerLevelOne = (Spinner) findViewById(R.id.spinner_LevelOne);
	    SpinnerLevelOne.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
            	// Only the level is recorded until both defences are chosen, because the
            	// comparison needs two rows.
            	SelectedLevel_One = position + 1;
            	if (SelectedDefence_Two > 0 && SelectedDefence_One > 0)
        		   startCalculate();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
	    
	    final Spinner SpinnerLevelTwo = (Spinner) findViewById(R.id.Spinner_LevelTwo);
	    SpinnerLevelTwo.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
            	SelectedLevel_Two = position + 1;
            	if (SelectedDefence_Two > 0 && SelectedDefence_One > 0)
        		   startCalculate();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
	    Spinner SpinnerOne = (Spinner) findViewById(R.id.spinner_One);	
	    // Each '#'-separated segment becomes one defence name, and segment i gets Code i.
	    NamesArray = getString(R.string.Defence_Names).split("#");
		// Must run after NamesArray is filled and before the adapter is built, because the adapter
		// is handed this list.
		setListData();
	    Resources res = getResources();
	    adapter = new CustomAdapter(activity,R.layout.spinner_rows,CustomListViewValuesArr,res);
	    SpinnerOne.setAdapter(adapter);
	
	    SpinnerOne.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
            	SelectedDefence_One = position;
            	// Level choices are rebuilt only for a real defence, because buildDefenceLevel
            	// reads levels[num - 1] and has no entry for position 0.
            	if(SelectedDefence_One > 0){
            		ArrayAdapter<?> adapter = new ArrayAdapter<Object>(CompareDefence.this,
                            android.R.layout.simple_spinner_item, buildDefenceLevel(SelectedDefence_One));
    	      		  SpinnerLevelOne.setAdapter(adapter);
            	}
            	if (SelectedDefence_Two > 0 && SelectedDefence_One > 0)
        		   startCalculate();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
	    final Spinner SpinnerTwo = (Spinner) findViewById(R.id.spinner_Two);
	    SpinnerTwo.setAdapter(adapter);
	    SpinnerTwo.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
            	SelectedDefence_Two = position;
            	if(SelectedDefence_Two > 0){
            		ArrayAdapter<?> adapter = new ArrayAdapter<Object>(CompareDefence.this,
                            android.R.layout.simple_spinner_item, buildDefenceLevel(SelectedDefence_Two));
    	      		  SpinnerLevelTwo.setAdapter(adapter);
            	}
            	if (SelectedDefence_Two > 0 && SelectedDefence_One > 0)
         		   startCalculate();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
	    
	}
	
	/****** Function to set data in ArrayList *************/
	public void setListData()
	{
		for (int i = 0; i < NamesArray.length; i++) {
			
			final SpinnerModel sched = new SpinnerModel();
			/******* Firstly take data in model object ******/
			sched.setName(NamesArray[i]);
			// The image name is built from the index, so index 3 gives defence_3_1.
			sched.setImage("defence_" + i + "_1");
			/******** Take Model Object in ArrayList **********/
			CustomListViewValuesArr.add( sched );
		}
		
	}
	
	/***** Loads both selected defences and fills the comparison views *****/
	
	public void startCalculate(){
		String Name_One = NamesArray[SelectedDefence_One];
		String Name_Two = NamesArray[SelectedDefence_Two];
		float Range_One = 0;
		float Range_Two = 0;
		float Damage_One = 0;
		float Damage_Two = 0;
		float BuildTime_One = 0;
		float BuildTime_Two = 0;
		float HitPoints_One = 0;
		float HitPoints_Two = 0;
		float Cost_Wood_One = 0;
		float Cost_Stone_One = 0;
		float Cost_Iron_One = 0;
		float Cost_Wood_Two = 0;
		float Cost_Stone_Two = 0;
		float Cost_Iron_Two = 0;
		// String sentinel that stays "false" when both rows are found. Otherwise it holds the name
		// of the side with no row, and the second side's name wins if both miss.
		String LevelError = "false";
		
		DataBaseHelper myHelper = new DataBaseHelper(this);
		try 
		{
			myHelper.openDataBase();
			// Code and Level are matched against the selection numbers as quoted text, for example
			// Code '3' AND Level '12'.
			Cursor QuestCursor = myHelper.SelectRows("SELECT DamagePerSecond, Hitpoints, CumWood, CumStone, CumIron, CumUpgradeTime, Range FROM defence "
    	    				+ "WHERE Code = '" + SelectedDefence_One + "' AND Level = '" + SelectedLevel_One + "'");
			if (QuestCursor != null && (QuestCursor.getCount()>0)) {
	            do {                	
	            	// Every column is read as a string and parsed to float, so a non-numeric value
	            	// throws NumberFormatException out of this method. If several rows match, the
	            	// last row's values remain.
	            	Damage_One = Float.parseFloat(QuestCursor.getString(0));
	            	HitPoints_One = Float.parseFloat(QuestCursor.getString(1));
	            	Cost_Wood_One = Float.parseFloat(QuestCursor.getString(2));
	            	Cost_Stone_One = Float.parseFloat(QuestCursor.getString(3));
	            	Cost_Iron_One = Float.parseFloat(QuestCursor.getString(4));
	            	BuildTime_One = Float.parseFloat(QuestCursor.getString(5));
	            	Range_One = Float.parseFloat(QuestCursor.getString(6));
	            } while (QuestCursor.moveToNext());
			}
			else
			LevelError = Name_One;
			
			Cursor QuestCursor_Two = myHelper.SelectRows("SELECT DamagePerSecond, Hitpoints, CumWood, CumStone, CumIron, CumUpgradeTime, Range FROM defence "
    	    				+ "WHERE Code = '" + SelectedDefence_Two + "' AND Level = '" + SelectedLevel_Two + "'");
			if (QuestCursor_Two != null && (QuestCursor_Two.getCount()>0)) {
	            do {                	
	            	Damage_Two = Float.parseFloat(QuestCursor_Two.getString(0));
	            	HitPoints_Two = Float.parseFloat(QuestCursor_Two.getString(1));
	            	Cost_Wood_Two = Float.parseFloat(QuestCursor_Two.getString(2));
	            	Cost_Stone_Two = Float.parseFloat(QuestCursor_Two.getString(3));
	            	Cost_Iron_Two = Float.parseFloat(QuestCursor_Two.getString(4));
	            	BuildTime_Two = Float.parseFloat(QuestCursor_Two.getString(5));
	            	Range_Two = Float.parseFloat(QuestCursor_Two.getString(6));
	            } while (QuestCursor_Two.moveToNext());
			}  
			else
			LevelError = Name_Two;
			QuestCursor.close();
			QuestCursor_Two.close();
			// Closing database connection
			myHelper.close();
		} catch (SQLException sqle) {
			// SQLException is rethrown unchanged, so a database failure is not handled here.
			throw sqle;
		}
		TextView tv_BuildTime_One = (TextView)findViewById(R.id.textV_Training_One);
		TextView tv_BuildTime_Two = (TextView)findViewById(R.id.textV_Training_Two);
		TextView tv_BuildTime = (TextView)findViewById(R.id.tv_Trainingtxt);
		TextView tv_Cost_One = (TextView)findViewById(R.id.textV_TrainingCost_One);
		TextView tv_Cost_Two = (TextView)findViewById(R.id.textV_TrainingCost_Two);
		TextView tv_Cost = (TextView)findViewById(R.id.tv_TrainingCosttxt);
		TextView tv_Wood_One = (TextView)findViewById(R.id.textV_Cost_Wood_One);
		TextView tv_Wood_Two = (TextView)findViewById(R.id.textV_Cost_Wood_Two);
		TextView tv_Stone_One = (TextView)findViewById(R.id.textV_Cost_Stone_One);
		TextView tv_Stone_Two = (TextView)findViewById(R.id.textV_Cost_Stone_Two);
		TextView tv_Iron_One = (TextView)findViewById(R.id.textV_Cost_Iron_One);
		TextView tv_Iron_Two = (TextView)findViewById(R.id.textV_Cost_Iron_Two);
		TextView tv_HitPoints_One = (TextView)findViewById(R.id.textV_HitPoints_One);
		TextView tv_HitPoints_Two = (TextView)findViewById(R.id.textV_HitPoints_Two);
		TextView tv_HitPoints = (TextView)findViewById(R.id.tv_HitPointstxt);
		// The view ids do not match what they show: the MovSpeed views get range, and the Hausing
		// views below get damage.
		TextView tv_Range_One = (TextView)findViewById(R.id.textV_MovSpeed_One);
		TextView tv_Range_Two = (TextView)findViewById(R.id.textV_MovSpeed_Two);
		TextView tv_Range = (TextView)findViewById(R.id.tv_Movementtxt);
		TextView tv_AttackSpeed_One = (TextView)findViewById(R.id.textV_AttackSpeed_One);
		TextView tv_AttackSpeed_Two = (TextView)findViewById(R.id.textV_AttackSpeed_Two);
		TextView tv_AttackSpeed = (TextView)findViewById(R.id.tv_Attacktxt);
		TextView tv_Damage_One = (TextView)findViewById(R.id.textV_Hausing_One);
		TextView tv_Damage_Two = (TextView)findViewById(R.id.textV_Hausing_Two);
		TextView tv_Damage = (TextView)findViewById(R.id.tv_Hausingtxt);
		
		// The damage cells are cleared and the label is reset to black first, because the error
		// branch turns that label magenta and reuses it for the message.
		tv_Damage_One.setText("");
		tv_Damage_Two.setText("");
		tv_Damage.setTextColor(Color.BLACK);
		
		// When a level is missing, every other cell is blanked so that no figures from an earlier
		// comparison stay on screen.
		if(LevelError != "false"){
		  tv_Damage.setTextColor(Color.MAGENTA);
		  tv_Damage.setText(LevelError + " " + getResources().getString(R.string.LevelError));
		  tv_HitPoints.setText("");
		  tv_HitPoints_One.setText("");
		  tv_HitPoints_Two.setText("");
		  tv_Range.setText("");
		  tv_Range_One.setText("");
		  tv_Range_Two.setText("");
		  tv_AttackSpeed.setText("");
		  tv_AttackSpeed_One.setText("");
		  tv_AttackSpeed_Two.setText("");
		  tv_BuildTime.setText("");
		  tv_BuildTime_One.setText("");
		  tv_BuildTime_Two.setText("");
		  tv_Cost.setText("");
		  tv_Cost_One.setText("");
		  tv_Cost_Two.setText("");
		  tv_Wood_One.setText("");
		  tv_Wood_Two.setText("");
		  tv_Stone_One.setText("");
		  tv_Stone_Two.setText("");
		  tv_Iron_One.setText("");
		  tv_Iron_Two.setText("");
		}
		else{	
		FillBigGood(tv_Damage_One,tv_Damage_Two,tv_Damage,Damage_One,Damage_Two,Name_One,Name_Two);
	
		tv_BuildTime.setTextColor(Color.BLACK);
		FillSmallGood(tv_BuildTime_One,tv_BuildTime_Two,tv_BuildTime,BuildTime_One,BuildTime_Two,Name_One,Name_Two);
		tv_Cost.setTextColor(Color.BLACK);
		// tv_Cost is hidden, yet it is still passed as the label for the three cost rows below.
		// Each call overwrites its text, so only the per-resource percentages are seen.
		tv_Cost.setVisibility(View.INVISIBLE);
		// Empty names are passed because the ratio sentence goes to the hidden label.
		FillSmallGood(tv_Wood_One,tv_Wood_Two,tv_Cost,Cost_Wood_One,Cost_Wood_Two,"","");
		FillSmallGood(tv_Stone_One,tv_Stone_Two,tv_Cost,Cost_Stone_One,Cost_Stone_Two,"","");
		FillSmallGood(tv_Iron_One,tv_Iron_Two,tv_Cost,Cost_Iron_One,Cost_Iron_Two,"","");
		FillBigGood(tv_HitPoints_One,tv_HitPoints_Two,tv_HitPoints,HitPoints_One,HitPoints_Two,Name_One,Name_Two);
		FillBigGood(tv_Range_One,tv_Range_Two,tv_Range,Range_One,Range_Two,Name_One,Name_Two);
		}
	}
	
	

	/**
	 * Puts a percentage on the side with the smaller value, showing how much bigger the other
	 * value is, and writes a ratio sentence into tv_txt. Example: 200 vs 300 gives
	 * (100*300/200)-100 = 50, so tv_One shows %50 and the label reads 1.5 Name_One = 1 Name_Two.
	 * Equal values show %0 on both sides.
	 */
	public void FillSmallGood(TextView tv_One,TextView tv_Two,TextView tv_txt,float value_One,float value_Two,String Name_One,String Name_Two) {
		
		// Both cells are cleared first, so the side that gets no percentage ends up blank.
		tv_One.setText("");
		tv_Two.setText("");
		
		// Zero becomes 1 so the division below never divides by zero. A 0 against 50 therefore
		// shows as (100*50/1)-100 = 4900 percent.
		if(value_One == 0) value_One = 1;
		if(value_Two == 0) value_Two = 1;
		
		if(value_One < value_Two){
			// value_One is reused to hold the percentage, and (value_One/100)+1 on the next lines
			// turns it back into the ratio.
			value_One = ((100 * value_Two)/value_One) - 100;
			tv_One.setText("%" + String.format("%.0f", value_One));
			String value_One_txt = String.format("%.1f", (value_One/100)+1) + " " + Name_One + " = 1 " + Name_Two;
			tv_txt.setText(value_One_txt);
		}
		else if(value_One > value_Two){
			// Example: 300 vs 100 gives 200, so tv_Two shows %200 and the label reads 1 Name_One =
			// 3.0 Name_Two.
			value_Two = ((100 * value_One)/value_Two) - 100;
			tv_Two.setText("%" + String.format("%.0f", value_Two));
			String value_One_txt = "1" + " " + Name_One + " = " + String.format("%.1f", (value_Two/100)+1) + " " + Name_Two;
			tv_txt.setText(value_One_txt);
		}
		else{
			value_One = 0;
			value_Two = 0;
			tv_One.setText("%" + String.format("%.0f", value_One));
			tv_Two.setText("%" + String.format("%.0f", value_Two));
			String value_One_txt = "1" + " " + Name_One + " = 1 " + Name_Two;
			tv_txt.setText(value_One_txt);
		}
		
	}
	
	
	/**
	 * Mirrors FillSmallGood, but the percentage goes on the side with the larger value. Example:
	 * 40 vs 10 gives (100*40/10)-100 = 300, so tv_One shows %300 and the label reads 1 Name_One =
	 * 4.0 Name_Two.
	 */
	public void FillBigGood(TextView tv_One,TextView tv_Two,TextView tv_txt,float value_One,float value_Two,String Name_One,String Name_Two) {
		
		tv_One.setText("");
		tv_Two.setText("");
		
		// As in FillSmallGood, zero is replaced by 1 so the division cannot be by zero.
		if(value_One == 0) value_One = 1;
		if(value_Two == 0) value_Two = 1;
		
		if(value_One < value_Two){
			// Example: 10 vs 25 gives 150, so tv_Two shows %150 and the label reads 2.5 Name_One =
			// 1 Name_Two.
			float cal_Value = ((100 * value_Two)/value_One) - 100;
			tv_Two.setText("%" + String.format("%.0f", cal_Value));
			String value_One_txt = String.format("%.1f", (cal_Value/100)+1) + " " + Name_One + " = 1 " + Name_Two;
			tv_txt.setText(value_One_txt);
		}
		else if(value_One > value_Two){
			float cal_Value = ((100 * value_One)/value_Two) - 100;
			tv_One.setText("%" + String.format("%.0f", cal_Value));
			String value_One_txt = "1" + " " + Name_One + " = " + String.format("%.1f", (cal_Value/100)+1) + " " + Name_Two;
			tv_txt.setText(value_One_txt);
		}
		else{
			tv_One.setText("%" + String.format("%.0f", 0.0f));
			tv_Two.setText("%" + String.format("%.0f", 0.0f));
			String value_One_txt = "1" + " " + Name_One + " = 1 " + Name_Two;
			tv_txt.setText(value_One_txt);
		}
		
	}
	
	
	/**
	 * Returns the labels Level 1 to Level N, where N is the maximum level for code num, so code 5
	 * gives 17 entries. num must be 1 to 8; any other value falls outside the table. Result
	 * position p stands for level p + 1, which matches the level listeners.
	 */
	String[] buildDefenceLevel(int num)
	{
		// Maximum level of each defence type, indexed by defence code - 1
		int[] levels = {20,20,20,20,17,14,13,9};
		int Level = levels[num-1];
		String[] array_spinner = new String[Level];
		for(int index = 0; index < Level; index++)
		{
			int index_View = index + 1;
			array_spinner[index] = getResources().getString(R.string.Level) + " " + String.valueOf(index_View);
		}
		return array_spinner;
	}
	
	
}
