/*
 * Shows a side-by-side comparison of two troops at chosen levels, each with a level spinner that
 * is rebuilt whenever its troop changes. Troop names come from one '#'-separated string resource
 * that feeds both the picker rows and the labels in the results. Any selection change with both
 * troops above position 0 calls startCalculate. That method reads one stat row per troop from the
 * troops table and hands each stat pair to FillSmallGood (lower wins) or FillBigGood (higher
 * wins). Those two write a percentage lead beside the winning side and an exchange-rate sentence
 * in the row's caption.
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
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Keeps the current selection in four fields shared by the spinner listeners and startCalculate,
 * so the listeners must set these fields before startCalculate reads them.
 */
public class Compare_Gunboat extends Activity
{
	/**
	 * Rows for both troop spinners, filled once by setListData; both spinners share one adapter
	 * built over this list.
	 */
	public ArrayList<SpinnerModel> CustomListViewValuesArr = new ArrayList<SpinnerModel>();
	/**
	 * Indexed by spinner position in startCalculate, so position i in the picker and NamesArray[i]
	 * must name the same troop.
	 */
	String[] NamesArray;
	/**
	 * Set to this in onCreate and passed to CustomAdapter as its context.
	 */
	Compare_Gunboat activity = null;	
	CustomAdapter adapter;
	/**
	 * Spinner positions; 0 is treated as "nothing chosen" because every listener only acts when
	 * both are above 0.
	 */
	int SelectedTroop_One = 0;
	int SelectedTroop_Two = 0;
	/**
	 * 1-based levels: spinner position 0 maps to level 1, matching the Level column queried in
	 * startCalculate.
	 */
	int SelectedLevel_One = 1;
	int SelectedLevel_Two = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{		
		
        super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_compare);		
		
		// Loads a banner ad; the request marks emulators and one listed device as test devices.
		AdView adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)       // All emulators
	    .addTestDevice("2C880E508684C693E4D6646E3BBBA234")
	    .build();
		
		 // A failure while loading the ad is only logged, so the comparison screen still works
		 // without an ad.
		 try {	        
	        adView.loadAd(adRequest);
	        }
            catch (Exception e) {
            Log.e("Error: GooglePlayServiceUtil: ",""+e);        
            }

	    activity = this;
	    Spinner SpinnerOne, SpinnerTwo;
	    // Holds no adapter until a troop is picked in SpinnerOne, which then fills it through
	    // buildTroopsLevel.
	    Spinner SpinnerLevelOne = (Spinner) findViewById(R.id.spinner_LevelOne);
	    SpinnerLevelOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	    	@Override
	    	public void onItemSelected(AdapterView<?> parentView, View v, int position, long id)
	    	{		    
	    		// Position 2 becomes level 3; the comparison only reruns once both troops are
	    		// chosen.
	    		SelectedLevel_One = position + 1;	    		
	    		
	    		if (SelectedTroop_Two > 0 && SelectedTroop_One > 0){
	    		startCalculate();}
	    	}
	    	@Override
	    	public void onNothingSelected(AdapterView<?> parentView){}
	    });
	    
	    Spinner SpinnerLevelTwo = (Spinner) findViewById(R.id.Spinner_LevelTwo);
	    SpinnerLevelTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	    	@Override
	    	public void onItemSelected(AdapterView<?> parentView, View v, int position, long id)
	    	{		    
	    		SelectedLevel_Two = position + 1;	    		
	    		
	    		if (SelectedTroop_Two > 0 && SelectedTroop_One > 0){
	    		startCalculate();}
	    	}
	    	@Override
	    	public void onNothingSelected(AdapterView<?> parentView){}
	    });
	   	    
	    SpinnerOne = (Spinner) findViewById(R.id.spinner_One);
	    // Split again inside setListData; both splits must read the same resource so names and
	    // rows line up.
	    NamesArray = getString(R.string.Troops_Names).split("#");
	    // Must run before the adapter is created, because the adapter is built over
	    // CustomListViewValuesArr.
	    setListData();
		Resources res = getResources();
	    // One adapter serves both troop spinners, so both offer the same troops in the same order.
	    adapter = new CustomAdapter(activity, R.layout.spinner_rows, CustomListViewValuesArr, res);
	    SpinnerOne.setAdapter(adapter);        
	    SpinnerOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	    	@Override
	    	public void onItemSelected(AdapterView<?> parentView, View v, int position, long id)
	    	{		    
	    		// Raw position, used both as the troop code in the SQL query and as the index into
	    		// NamesArray.
	    		SelectedTroop_One = position;
	    		// Rebuilds the level choices for the new troop; for troop 4 buildTroopsLevel gives
	    		// 18 entries, "Level 1" to "Level 18".
	    		if (SelectedTroop_One > 0){
	    		ArrayAdapter<?> adapter_one = new ArrayAdapter<Object>(Compare_Gunboat.this, android.R.layout.simple_spinner_item,buildTroopsLevel(SelectedTroop_One));
	    		SpinnerLevelOne.setAdapter(adapter_one);}
	    		
	    		if (SelectedTroop_Two > 0 && SelectedTroop_One > 0){
	    		startCalculate();}
	    	}
	    	@Override
	    	public void onNothingSelected(AdapterView<?> parentView){}
	    });
	    
	    SpinnerTwo = (Spinner) findViewById(R.id.spinner_Two);
	    // Reuses the adapter already built for SpinnerOne instead of building a second list.
	    SpinnerTwo.setAdapter(adapter);
	    SpinnerTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	    	@Override
	    	public void onItemSelected(AdapterView<?> parentView, View v, int position, long id)
	    	{
	    		SelectedTroop_Two = position;
	    		if (SelectedTroop_Two > 0){
	    		ArrayAdapter<?> adapter_two = new ArrayAdapter<Object>(Compare_Gunboat.this, android.R.layout.simple_spinner_item,buildTroopsLevel(SelectedTroop_Two));
	    		SpinnerLevelTwo.setAdapter(adapter_two);}	    		
	    		
	    		if (SelectedTroop_Two > 0 && SelectedTroop_One > 0){
	    		startCalculate();}
	    	}
	    	@Override
	    	public void onNothingSelected(AdapterView<?> parentView){}
	    });
	}


	/**
	 * Adds one SpinnerModel per name with an image resource name built from its index; only call
	 * it once, since each call appends to the list.
	 */
	public void setListData(){
		String[] NamesArray = getString(R.string.Troops_Names).split("#");
		// Stops one short of the array length, so the last '#'-separated token gets no spinner
		// row.
		for (int i = 0; i < NamesArray.length-1; i++){
			final SpinnerModel sched = new SpinnerModel();
			sched.setName(NamesArray[i]);
			// Index 3 gives the image name "troops_3_1"; the suffix is always 1.
			sched.setImage("troops_"+i+"_1");
			CustomListViewValuesArr.add(sched);
		}
	}		
	
	/**
	 * Runs two lookups keyed by troop code and level, then fills or blanks every result row. All
	 * stats start at 0, and 0 means "no value" in the checks below.
	 */
	public void startCalculate(){
		String Name_One = NamesArray[SelectedTroop_One];
		String Name_Two = NamesArray[SelectedTroop_Two];
		float HousingSpace_One = 0;
		float HousingSpace_Two = 0;
		float TrainingTime_One = 0;
		float TrainingTime_Two = 0;
		float MovementSpeed_One = 0;
		float MovementSpeed_Two = 0;
		float AttackSpeed_One = 0;
		float AttackSpeed_Two = 0;
		float Damage_One = 0;
		float Damage_Two = 0;
		float HitPoints_One = 0;
		float HitPoints_Two = 0;
		float UpgradeCost_One = 0;
		float UpgradeCost_Two = 0;
		float UpgradeTime_One = 0;
		float UpgradeTime_Two = 0;	
		float TrainingCost_One = 0;
		float TrainingCost_Two = 0;
		String HeroTraininTime_One = null;
		String HeroTraininTime_Two = null;
		// Stays the literal "false" unless a lookup returns no rows; then it holds that troop's
		// name for the error message.
		String LevelError = "false";	
		
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		
		try {
			
    		myDbHelper.openDataBase();
    		// Columns are read by position below, so this column order must match the getString
    		// indexes 0 to 8.
    		Cursor QuestCursor = myDbHelper.SelectRows("SELECT UnitSize, TrainingTime, MovSpeed, AttackRange, DPS, Health, TrainingCost, CumResearchCost, CumResearchTime" + 
    			" FROM troops WHERE Code = '"+SelectedTroop_One+"' AND Level = '"+SelectedLevel_One+"'");
    		QuestCursor.moveToFirst();
    		if (QuestCursor != null && QuestCursor.getCount() > 0){
    		// If several rows match, each pass overwrites the fields, so the last row's values are
    		// the ones used.
    		do {
    			HousingSpace_One = Float.parseFloat(QuestCursor.getString(0));
    			TrainingTime_One = Float.parseFloat(QuestCursor.getString(1));
    			MovementSpeed_One = Float.parseFloat(QuestCursor.getString(2));
    			AttackSpeed_One = Float.parseFloat(QuestCursor.getString(3));
    			Damage_One = Float.parseFloat(QuestCursor.getString(4));
    			HitPoints_One = Float.parseFloat(QuestCursor.getString(5));
    			TrainingCost_One = Float.parseFloat(QuestCursor.getString(6));
    			UpgradeCost_One = Float.parseFloat(QuestCursor.getString(7));
    			UpgradeTime_One = Float.parseFloat(QuestCursor.getString(8));    	
    		}
    		while(QuestCursor.moveToNext());
    		}
    		
    		else
        		{
        			// Troop one has no row for its level; the second lookup still runs and can
        			// replace this name with troop two's.
        			LevelError = Name_One;
        		}    			
    			
    		Cursor QuestCursor_Two = myDbHelper.SelectRows("SELECT UnitSize, TrainingTime, MovSpeed, AttackRange, DPS, Health, TrainingCost, CumResearchCost, CumResearchTime" + 
            " FROM troops WHERE Code = '"+SelectedTroop_Two+"' AND Level = '"+SelectedLevel_Two+"'");    		
    		QuestCursor_Two.moveToFirst();
    		if (QuestCursor_Two != null && QuestCursor_Two.getCount() > 0){
    		do {
    			HousingSpace_Two = Float.parseFloat(QuestCursor_Two.getString(0));
    			TrainingTime_Two = Float.parseFloat(QuestCursor_Two.getString(1));
    			MovementSpeed_Two = Float.parseFloat(QuestCursor_Two.getString(2));
    			AttackSpeed_Two = Float.parseFloat(QuestCursor_Two.getString(3));
    			Damage_Two = Float.parseFloat(QuestCursor_Two.getString(4));
    			HitPoints_Two = Float.parseFloat(QuestCursor_Two.getString(5));
    			TrainingCost_Two = Float.parseFloat(QuestCursor_Two.getString(6));
    			UpgradeCost_Two = Float.parseFloat(QuestCursor_Two.getString(7));
    			UpgradeTime_Two = Float.parseFloat(QuestCursor_Two.getString(8));    	
    		}
    		while(QuestCursor_Two.moveToNext());
    		}    		
    		else
    		{
    			// Wins over an error set for troop one, so when both fail only the second name is
    			// shown.
    			LevelError = Name_Two;
    		}  		
    		// Both cursors and the helper are closed only on the success path; an SQLException is
    		// rethrown unchanged.
    		QuestCursor_Two.close();
    		QuestCursor.close();
    		myDbHelper.close();			
 
		}catch(SQLException sqle){
 
			throw sqle;
 
		}
		
		TextView tv_TrainingTime_One = (TextView) findViewById(R.id.textV_Training_One);
		TextView tv_TrainingTime_Two = (TextView) findViewById(R.id.textV_Training_Two);
		TextView tv_TrainingTime = (TextView) findViewById(R.id.tv_Trainingtxt);
		TextView tv_MovementSpeed_One = (TextView) findViewById(R.id.textV_MovSpeed_One);
		TextView tv_MovementSpeed_Two = (TextView) findViewById(R.id.textV_MovSpeed_Two);
		TextView tv_MovementSpeed = (TextView) findViewById(R.id.tv_Movementtxt);
		TextView tv_AttackSpeed_One = (TextView) findViewById(R.id.textV_AttackSpeed_One);
		TextView tv_AttackSpeed_Two = (TextView) findViewById(R.id.textV_AttackSpeed_Two);
		TextView tv_AttackSpeed = (TextView) findViewById(R.id.tv_Attacktxt);
		TextView tv_Damage_One = (TextView) findViewById(R.id.textV_Damage_One);
		TextView tv_Damage_Two = (TextView) findViewById(R.id.textV_Damage_Two);
		TextView tv_Damage = (TextView) findViewById(R.id.tv_Damagetxt);
		TextView tv_HitPoints_One = (TextView) findViewById(R.id.textV_HitPoints_One);
		TextView tv_HitPoints_Two = (TextView) findViewById(R.id.textV_HitPoints_Two);
		TextView tv_HitPoints = (TextView) findViewById(R.id.tv_HitPointstxt);
		TextView tv_TrainingCost_One = (TextView) findViewById(R.id.textV_TrainingCost_One);
		TextView tv_TrainingCost_Two = (TextView) findViewById(R.id.textV_TrainingCost_Two);
		TextView tv_TrainingCost = (TextView) findViewById(R.id.tv_TrainingCosttxt);
		TextView tv_UpgradeCost_One = (TextView) findViewById(R.id.textV_UpdateCost_One);
		TextView tv_UpgradeCost_Two = (TextView) findViewById(R.id.textV_UpdateCost_Two);
		TextView tv_UpgradeCost = (TextView) findViewById(R.id.tv_UpdateCosttxt);
		TextView tv_UpgradeTime_One = (TextView) findViewById(R.id.textV_UpdateTime_One);
		TextView tv_UpgradeTime_Two = (TextView) findViewById(R.id.textV_UpdateTime_Two);
		TextView tv_UpgradeTime = (TextView) findViewById(R.id.tv_UpdateTimetxt);
		
		TextView tv_HousingSpace_One = (TextView) findViewById(R.id.textV_Hausing_One);
		TextView tv_HousingSpace_Two = (TextView) findViewById(R.id.textV_Hausing_Two);
		TextView tv_HousingSpace = (TextView) findViewById(R.id.tv_Hausingtxt);
		
		// Cleared first so values from an earlier comparison never remain when the housing row
		// falls back to a message.
		tv_HousingSpace_One.setText("");
		tv_HousingSpace_Two.setText("");
		tv_HousingSpace.setTextColor(Color.BLACK);
		
		
		// A missing row blanks every stat row and puts the error into the housing caption in
		// magenta.
		if  (LevelError != "false")  {
			tv_HousingSpace.setTextColor(Color.MAGENTA);
			tv_HousingSpace.setText(LevelError+" "+getResources().getString(R.string.LevelError));
			
			
			tv_AttackSpeed.setText("");
			tv_AttackSpeed_One.setText("");
			tv_AttackSpeed_Two.setText("");
			tv_Damage.setText("");
			tv_Damage_One.setText("");
			tv_Damage_Two.setText("");
			tv_HitPoints.setText("");
    		tv_HitPoints_One.setText("");
    		tv_HitPoints_Two.setText("");
    		tv_TrainingTime.setText("");
    		tv_TrainingTime_One.setText("");
    		tv_TrainingTime_Two.setText("");
    		tv_MovementSpeed.setText("");
    		tv_MovementSpeed_One.setText("");
    		tv_MovementSpeed_Two.setText("");
    		tv_TrainingCost.setText("");
    		tv_TrainingCost_One.setText("");
    		tv_TrainingCost_Two.setText("");
    		tv_UpgradeCost_One.setText("");
    		tv_UpgradeCost_Two.setText("");
    		tv_UpgradeCost.setText("");
    		tv_UpgradeTime_One.setText("");
    		tv_UpgradeTime_Two.setText("");
    		tv_UpgradeTime.setText("");  
			
		} 
		else {
		
		
		// Housing space is compared only when both values are nonzero, so a zero shows the
		// NoHousingSpace message instead of a ratio.
		if (HousingSpace_One != 0 && HousingSpace_Two != 0)
		{
			FillSmallGood(tv_HousingSpace_One, tv_HousingSpace_Two, tv_HousingSpace, HousingSpace_One, HousingSpace_Two, Name_One, Name_Two);
		}
		else
		{
			tv_HousingSpace.setTextColor(Color.MAGENTA);
			tv_HousingSpace.setText(getResources().getString(R.string.NoHousingSpace));
		}
		
		tv_TrainingTime.setTextColor(Color.BLACK);   	
    	
		// A zero training time on either side moves to the fallback branch below instead of being
		// compared as 1.
		if (TrainingTime_One != 0 && TrainingTime_Two != 0)
    	{
    		FillSmallGood(tv_TrainingTime_One, tv_TrainingTime_Two, tv_TrainingTime, TrainingTime_One, TrainingTime_Two, Name_One, Name_Two);
    		
    	}	
    	else
    	{
    		if (SelectedTroop_One >= 16 && SelectedTroop_Two >= 16){
    			float Time_One = 1, Time_Two = 1;
        		String[] BuildTime_One_arr = HeroTraininTime_One.split(" ");
                String[] BuildTime_Two_arr = HeroTraininTime_Two.split(" ");
                // Convert "<amount> <unit>" into minutes
                if (BuildTime_One_arr[1].equalsIgnoreCase("minute") || BuildTime_One_arr[1].equalsIgnoreCase("minutes") ){
                	Time_One = Float.parseFloat(BuildTime_One_arr[0]);
                }
                else if (BuildTime_One_arr[1].equalsIgnoreCase("hour") || BuildTime_One_arr[1].equalsIgnoreCase("hours") ){
                	Time_One = Float.parseFloat(BuildTime_One_arr[0]) * 60;
                }
                else if (BuildTime_One_arr[1].equalsIgnoreCase("day") || BuildTime_One_arr[1].equalsIgnoreCase("days") ){
                	Time_One = Float.parseFloat(BuildTime_One_arr[0]) * 60 * 24;
                }
                
                if (BuildTime_Two_arr[1].equalsIgnoreCase("minute") || BuildTime_Two_arr[1].equalsIgnoreCase("minutes") ){
                	Time_Two = Float.parseFloat(BuildTime_Two_arr[0]);
                }
                else if (BuildTime_Two_arr[1].equalsIgnoreCase("hour") || BuildTime_Two_arr[1].equalsIgnoreCase("hours") ){
                	Time_Two = Float.parseFloat(BuildTime_Two_arr[0]) * 60;
                }
                else if (BuildTime_Two_arr[1].equalsIgnoreCase("day") || BuildTime_Two_arr[1].equalsIgnoreCase("days") ){
                	Time_Two = Float.parseFloat(BuildTime_Two_arr[0]) * 60 * 24;
                }                
                
    			FillSmallGood(tv_TrainingTime_One, tv_TrainingTime_Two, tv_TrainingTime, Time_One, Time_Two, Name_One, Name_Two);
    		} else {
	    		tv_TrainingTime.setTextColor(Color.MAGENTA);
	    		tv_TrainingTime_One.setText("");
	    		tv_TrainingTime_Two.setText("");
	    		tv_TrainingTime.setText(getResources().getString(R.string.NoTrainingTime));
    		}
    	}
    		
		// Movement speed, damage and hit points use FillBigGood (higher is better); attack speed,
		// costs and times use FillSmallGood.
		FillBigGood(tv_MovementSpeed_One, tv_MovementSpeed_Two, tv_MovementSpeed, MovementSpeed_One, MovementSpeed_Two, Name_One, Name_Two);    		
		FillSmallGood(tv_AttackSpeed_One, tv_AttackSpeed_Two, tv_AttackSpeed, AttackSpeed_One, AttackSpeed_Two, Name_One, Name_Two);  		
		FillBigGood(tv_Damage_One, tv_Damage_Two, tv_Damage, Damage_One, Damage_Two, Name_One, Name_Two);  
		FillBigGood(tv_HitPoints_One, tv_HitPoints_Two, tv_HitPoints, HitPoints_One, HitPoints_Two, Name_One, Name_Two); 
    		
		tv_TrainingCost.setTextColor(Color.BLACK); 
    		
    	// Training costs are compared only when both troop codes are on the same side of 9; codes
    	// 3 and 12, for example, go to the CostError message.
    	if (SelectedTroop_One <= 9 && SelectedTroop_Two <= 9){
    		FillSmallGood(tv_TrainingCost_One, tv_TrainingCost_Two, tv_TrainingCost, TrainingCost_One, TrainingCost_Two, Name_One, Name_Two);
    		
    		} else if (SelectedTroop_One > 9 && SelectedTroop_Two > 9){
    		FillSmallGood(tv_TrainingCost_One, tv_TrainingCost_Two, tv_TrainingCost, TrainingCost_One, TrainingCost_Two, Name_One, Name_Two);    		
    		} else {
	    		// Clears the side values so a stale percentage does not sit beside the error
	    		// caption.
	    		tv_TrainingCost_One.setText("");
	    		tv_TrainingCost_Two.setText("");
	    		tv_TrainingCost.setTextColor(Color.MAGENTA);
	    		tv_TrainingCost.setText(R.string.CostError);
    		
    		
    	}
		
		
		// Upgrade cost and time take no zero check here; FillSmallGood turns a 0 into 1 itself.
		FillSmallGood(tv_UpgradeCost_One, tv_UpgradeCost_Two, tv_UpgradeCost, UpgradeCost_One, UpgradeCost_Two, Name_One, Name_Two);    		
		FillSmallGood(tv_UpgradeTime_One, tv_UpgradeTime_Two, tv_UpgradeTime, UpgradeTime_One, UpgradeTime_Two, Name_One, Name_Two); 
		
		}
		
	}

	/**
	 * Treats the lower value as better: the lower side's view gets the percentage, and the caption
	 * says how many of troop one equal one of troop two.
	 */
	public void FillSmallGood(TextView tv_One, TextView tv_Two, TextView tv_txt, float value_One, float value_Two, String Name_One, String Name_Two){	    			 
		 
		 tv_One.setText("");
		 tv_Two.setText("");	
		 
		 // Stops division by zero; a stat of 0 against 4 is shown as if it were 1 against 4,
		 // giving "%300".
		 if (value_One == 0){value_One = 1;}
		 if (value_Two == 0){value_Two = 1;}
		 
		 String value_One_txt;
		 // With 2 against 3, value_One becomes 100*3/2-100 = 50, so tv_One shows "%50" and the
		 // caption reads "1.5 <one> = 1 <two>".
		 if (value_One < value_Two){
			 value_One = 100 * value_Two / value_One - 100;			 
			 tv_One.setText("%"+String.format("%.0f", value_One));
			 value_One_txt = String.format("%.1f", (value_One / 100) + 1)+" "+Name_One+" = "+"1 "+Name_Two;
			 tv_txt.setText(value_One_txt);
			 
		 } else if (value_One > value_Two){
			 // With 6 against 4, value_Two becomes 100*6/4-100 = 50, so tv_Two shows "%50" and the
			 // caption reads "1 <one> = 1.5 <two>".
			 value_Two = 100 * value_One / value_Two - 100;
			 tv_Two.setText("%"+String.format("%.0f", value_Two));	  
			
			value_One_txt = "1 "+Name_One+" = "+String.format("%.1f", (value_Two / 100) + 1)+" "+Name_Two;
			tv_txt.setText(value_One_txt);
			
		 }else {
			 // Equal values show "%0" on both sides and a one-for-one caption.
			 value_Two = 0; value_One = 0;			 
			 
			 tv_One.setText("%"+String.format("%.0f", value_One));
			 tv_Two.setText("%"+String.format("%.0f", value_Two));
			 tv_txt.setText("1 "+Name_One+" = 1 "+Name_Two);			 
		 }
	}
	
	/**
	 * Treats the higher value as better, mirroring FillSmallGood: the larger side gets the
	 * percentage lead.
	 */
	public void FillBigGood(TextView tv_One, TextView tv_Two, TextView tv_txt, float value_One, float value_Two, String Name_One, String Name_Two){	    			 
		 
		 tv_One.setText("");
		 tv_Two.setText("");			 
		 
		 // Zero is treated as 1 here too, so a zero stat never divides by zero.
		 if (value_One == 0){value_One = 1;}
		 if (value_Two == 0){value_Two = 1;}
		 
		 // With 2 against 3, value_Two becomes 100*3/2-100 = 50, so tv_Two shows "%50" and the
		 // caption reads "1.5 <one> = 1 <two>".
		 if (value_One < value_Two){			   	
			 value_Two = 100 * value_Two / value_One - 100;
			 tv_Two.setText("%"+String.format("%.0f", value_Two));
			 
			 String value_One_txt = String.format("%.1f", (value_Two / 100) + 1)+" "+Name_One+" = "+"1 "+Name_Two;
			 tv_txt.setText(value_One_txt);
			
		 } else if (value_One > value_Two){
			 // With 6 against 4, value_One becomes 100*6/4-100 = 50, so tv_One shows "%50" and the
			 // caption reads "1 <one> = 1.5 <two>".
			 value_One = 100 * value_One / value_Two - 100;
			 tv_One.setText("%"+String.format("%.0f", value_One));
		
			String value_One_txt = "1 "+Name_One+" = "+String.format("%.1f", (value_One / 100) + 1)+" "+Name_Two;
			tv_txt.setText(value_One_txt);
		  
		 } else {
			 // Equal values, including two zeros after both are turned into 1, show "%0" beside
			 // both troops.
			 tv_One.setText("%"+String.format("%.0f", 0f));
			 tv_Two.setText("%"+String.format("%.0f", 0f));
			 tv_txt.setText("1 "+Name_One+" = 1 "+Name_Two);			 
		 }
		
	}
		 

	 /**
	  * Returns "Level 1" to "Level N" labels, where N comes from ArrayLevel for the given troop.
	  * Troop must be 1 to 7, the positions the gunboat list offers.
	  */
	 String[] buildTroopsLevel(int Troop)
	 {
		 // The level count comes from a fixed table, not from the database, so it must be kept in
		 // step with the Level values in the troops table.
		 int Level = 0;
		 int[] ArrayLevel = {20,20,20,18,15,11,10};
		 // Troop is a 1-based spinner position: Troop 1 reads ArrayLevel[0] = 20, and Troop 7
		 // reads ArrayLevel[6] = 10.
		 Level = ArrayLevel[Troop-1];
		 String[] array_spinner = new String[Level];
		    for (int i=0; i < array_spinner.length; i++)
		    {
		    	// Position i shows level i+1, which the level listeners turn back into
		    	// SelectedLevel by adding 1 to the position.
		    	array_spinner[i] = getResources().getString(R.string.Level) + " " + String.valueOf(i+1);
		    }
		    return array_spinner;
	 	}

}
