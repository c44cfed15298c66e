/*
 * Shows two troops side by side and, for each stat, reports how many of one equal one of the
 * other. onCreate fills one list of troop names and images and binds it to both troop spinners.
 * Each troop pick reloads that side's level spinner from buildTroopsLevel. Any troop or level
 * change calls startCalculate once both troop spinners are past position 0. startCalculate reads
 * one row per troop from the troops table by Code and Level and hands each stat pair to
 * FillSmallGood or FillBigGood. The selection fields are the state that the listeners and
 * startCalculate share.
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

/**
 * Screen that compares two troops, each at a chosen level, one stat at a time. Both troop spinners
 * share one adapter, so spinner position, NamesArray index and the troops table Code all refer to
 * the same troop.
 */
public class Compare extends Activity {
	
	/**
	 * Backing list for the shared troop adapter. setListData appends one entry per name, and
	 * onCreate calls it before the adapter wraps the list, so the list is filled exactly once.
	 */
	public ArrayList<SpinnerModel> CustomListViewValuesArr = new ArrayList<SpinnerModel>();
	
	Compare                                   activity = null;
	CustomAdapter                             adapter;
	
	/**
	 * Spinner positions of the chosen troops. Position 0 is treated as no choice, so nothing is
	 * computed until both are above 0.
	 */
	int SelectedTroop_One=0;
	int SelectedTroop_Two=0;
	
	/**
	 * Chosen levels, one-based: level spinner position p becomes p+1, matching the Level column
	 * queried in startCalculate.
	 */
	int SelectedLevel_One=1;
	int SelectedLevel_Two=1;
	
	/**
	 * Names split on '#' from the Troops_Names string. The index equals the troop spinner position
	 * and the Code value used in the queries.
	 */
	String[]NamesArray;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_compare);
		
		AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // A failure to load the ad is only logged, so the comparison screen still opens.
        try { 
              adView.loadAd(adRequest);
          } catch (Exception e){
              Log.e("Error: GooglePlayServiceUtil: ", "" +e);
          }           
		
		activity = this;
		
		final Spinner SpinnerLevelOne   = (Spinner) findViewById(R.id.spinner_LevelOne);
		SpinnerLevelOne.setOnItemSelectedListener(new OnItemSelectedListener()
	    {
	        public void onItemSelected(AdapterView<?> parentView, View v, int position, long id)
	        {
	        	// Position 0 means level 1. The stats are recomputed only when both troops are
	        	// chosen; choosing a level first just stores it.
	        	SelectedLevel_One=position+1;
	        	if (SelectedTroop_Two>0 && SelectedTroop_One>0){startCalculate();}	        	
	        }
	    
	        public void onNothingSelected(AdapterView<?> parentView){}
	    });
		
		final Spinner SpinnerLevelTwo   = (Spinner) findViewById(R.id.Spinner_LevelTwo);
		SpinnerLevelTwo.setOnItemSelectedListener(new OnItemSelectedListener()
	    {
	        public void onItemSelected(AdapterView<?> parentView, View v, int position, long id)
	        {
	        	SelectedLevel_Two=position+1;
	        	if (SelectedTroop_Two>0 && SelectedTroop_One>0){startCalculate();}	     	        	
	        }
	    
	        public void onNothingSelected(AdapterView<?> parentView){}
	    });
		
		Spinner SpinnerOne   = (Spinner) findViewById(R.id.spinner_One);		
		
		// Must be set before any troop listener fires, because startCalculate indexes it by
		// spinner position.
		NamesArray=getString(R.string.Troops_Names).split("#");
		
		// Fills the list before the adapter is built over it, so the spinners start with every
		// troop.
		setListData();

	    Resources res =getResources();
	    adapter= new CustomAdapter(activity, R.layout.spinner_rows, CustomListViewValuesArr,res);
	    SpinnerOne.setAdapter(adapter);
	    SpinnerOne.setOnItemSelectedListener(new OnItemSelectedListener()
	    {
	        public void onItemSelected(AdapterView<?> parentView, View v, int position, long id)
	        {
	        	// The position doubles as the troop code. Position 0 leaves the level spinner's
	        	// current list in place.
	        	SelectedTroop_One=position;
	        	if (SelectedTroop_One>0){
	        		// buildTroopsLevel takes the troop code, so troop 1 gets a list of 20 levels.
	        		ArrayAdapter<?> adapter_one = new ArrayAdapter<Object>(Compare.this, android.R.layout.simple_spinner_item, buildTroopsLevel(SelectedTroop_One));
			        SpinnerLevelOne.setAdapter(adapter_one);	
	        	}
	        	if (SelectedTroop_Two>0 && SelectedTroop_One>0){startCalculate();}	 
	        }
	    
	        public void onNothingSelected(AdapterView<?> parentView){}
	    });
	    
	    Spinner SpinnerTwo   = (Spinner) findViewById(R.id.spinner_Two);
	    // Same adapter as the first spinner, so both spinners list the same troops in the same
	    // order and positions mean the same troop.
	    SpinnerTwo.setAdapter(adapter);
	    SpinnerTwo.setOnItemSelectedListener(new OnItemSelectedListener()
	    {
	        public void onItemSelected(AdapterView<?> parentView, View v, int position, long id)
	        {
	        	SelectedTroop_Two=position;
	        	if (SelectedTroop_Two>0){
	        		ArrayAdapter<?> adapter_two = new ArrayAdapter<Object>(Compare.this, android.R.layout.simple_spinner_item, buildTroopsLevel(SelectedTroop_Two));
			        SpinnerLevelTwo.setAdapter(adapter_two);	
	        	}
	        	if (SelectedTroop_Two>0 && SelectedTroop_One>0){startCalculate();}	
	        }
	    
	        public void onNothingSelected(AdapterView<?> parentView){}
	    });
	    
	    	        	
	}
	
	public void setListData(){

		// Reads the names again into a local array. Entry i gets the image name troops_i_1, so
		// index 3 gives troops_3_1.
		String[]NamesArray=getString(R.string.Troops_Names).split("#");   	
    	
		for (int i = 0; i < NamesArray.length; i++) 
        {
    		final SpinnerModel sched = new SpinnerModel();
                  
            sched.setName(NamesArray[i]);
            sched.setImage("troops_"+i+"_1");
                  
            CustomListViewValuesArr.add(sched);
        }     	
	}	
	
	
	/**
	 * Loads both troops' stats for their chosen levels, closes the database, then fills every stat
	 * row. If either row is missing, it shows one error instead of any ratios.
	 */
	public void startCalculate(){		
		
		String Name_One=NamesArray[SelectedTroop_One];
		String Name_Two=NamesArray[SelectedTroop_Two];
				
		float HousingSpace_One=0;
		float HousingSpace_Two=0;
		
		float TrainingTime_One=0;
		float TrainingTime_Two=0;
		
		float MovementSpeed_One=0;
		float MovementSpeed_Two=0;
		
		float AttackSpeed_One=0;
		float AttackSpeed_Two=0;
		
		float Damage_One=0;
		float Damage_Two=0;
		
		float HitPoints_One=0;
		float HitPoints_Two=0;
		
		float UpgradeCost_One=0;
		float UpgradeCost_Two=0;
		
		float UpgradeTime_One=0;
		float UpgradeTime_Two=0;
		
		float TrainingCost_One=0;
		float TrainingCost_Two=0;
		
		String HeroTraininTime_One=null;
		String HeroTraininTime_Two=null;
		
		// Stays "false" while both rows are found. Otherwise it holds the name of the troop whose
		// row is missing; if both are missing, the second troop's name is kept because it is
		// assigned later.
		String LevelError="false";
		
		//Read from DataBase
        DataBaseHelper myDbHelper = new DataBaseHelper(this);  
 
 		try {
 			 
 			// An open failure is rethrown unchanged, so no values are read or shown.
 			myDbHelper.openDataBase();
 			 
 		}catch(SQLException sqle){
 			 
 			throw sqle;
 			 		 
 		}
 		
 		// Query by troop code and level. The columns come back as strings and are parsed to floats
 		// in select order. If several rows match, the loop leaves the last row's values.
 		Cursor QuestCursor = myDbHelper.SelectRows("SELECT UnitSize, TrainingTime, MovSpeed, AttackRange, DPS, Health, TrainingCost, CumResearchCost, CumResearchTime FROM troops WHERE Code = '"+SelectedTroop_One+"' AND Level = '"+SelectedLevel_One+"'");
        QuestCursor.moveToFirst();
                 
 		if(QuestCursor!=null && QuestCursor.getCount()>0) {
 		do{
 		HousingSpace_One=Float.parseFloat(QuestCursor.getString(0));
 		TrainingTime_One=Float.parseFloat(QuestCursor.getString(1));
 		MovementSpeed_One=Float.parseFloat(QuestCursor.getString(2));
 		AttackSpeed_One=Float.parseFloat(QuestCursor.getString(3));
 		Damage_One=Float.parseFloat(QuestCursor.getString(4));
 		HitPoints_One=Float.parseFloat(QuestCursor.getString(5));
 		TrainingCost_One=Float.parseFloat(QuestCursor.getString(6));
 		UpgradeCost_One=Float.parseFloat(QuestCursor.getString(7));
 		UpgradeTime_One=Float.parseFloat(QuestCursor.getString(8));
 		
 		}while (QuestCursor.moveToNext()); 	
 		}else{
 		LevelError=Name_One;	
 		}
 
 		// Same query and parsing for the second troop, using its own code and level.
 		Cursor QuestCursor_Two = myDbHelper.SelectRows("SELECT UnitSize, TrainingTime, MovSpeed, AttackRange, DPS, Health, TrainingCost, CumResearchCost, CumResearchTime FROM troops WHERE Code = '"+SelectedTroop_Two+"' AND Level = '"+SelectedLevel_Two+"'");
        QuestCursor_Two.moveToFirst();
                 
 		if(QuestCursor_Two!=null && QuestCursor_Two.getCount()>0) {
 		do{
 		HousingSpace_Two=Float.parseFloat(QuestCursor_Two.getString(0));
 		TrainingTime_Two=Float.parseFloat(QuestCursor_Two.getString(1));
 		MovementSpeed_Two=Float.parseFloat(QuestCursor_Two.getString(2));
 		AttackSpeed_Two=Float.parseFloat(QuestCursor_Two.getString(3));
 		Damage_Two=Float.parseFloat(QuestCursor_Two.getString(4));
 		HitPoints_Two=Float.parseFloat(QuestCursor_Two.getString(5));
 		TrainingCost_Two=Float.parseFloat(QuestCursor_Two.getString(6));
 		UpgradeCost_Two=Float.parseFloat(QuestCursor_Two.getString(7));
 		UpgradeTime_Two=Float.parseFloat(QuestCursor_Two.getString(8));
 		
 		}while (QuestCursor_Two.moveToNext());				 
 		}else{
 		LevelError=Name_Two;	
 		}
 
 		// Both cursors and the helper are closed before the views are touched. Every later step
 		// works only on the parsed floats.
 		QuestCursor_Two.close(); 		 
 		QuestCursor.close();
 		myDbHelper.close();
        		
		TextView tv_TrainingTime_One=(TextView)findViewById(R.id.textV_Training_One);
		TextView tv_TrainingTime_Two=(TextView)findViewById(R.id.textV_Training_Two);
		TextView tv_TrainingTime     =(TextView)findViewById(R.id.tv_Trainingtxt);
		
		TextView tv_MovementSpeed_One=(TextView)findViewById(R.id.textV_MovSpeed_One);
		TextView tv_MovementSpeed_Two=(TextView)findViewById(R.id.textV_MovSpeed_Two);
		TextView tv_MovementSpeed     =(TextView)findViewById(R.id.tv_Movementtxt);
		
		TextView tv_AttackSpeed_One=(TextView)findViewById(R.id.textV_AttackSpeed_One);
		TextView tv_AttackSpeed_Two=(TextView)findViewById(R.id.textV_AttackSpeed_Two);
		TextView tv_AttackSpeed     =(TextView)findViewById(R.id.tv_Attacktxt);
		
		TextView tv_Damage_One=(TextView)findViewById(R.id.textV_Damage_One);
		TextView tv_Damage_Two=(TextView)findViewById(R.id.textV_Damage_Two);
		TextView tv_Damage     =(TextView)findViewById(R.id.tv_Damagetxt);
		
		TextView tv_HitPoints_One=(TextView)findViewById(R.id.textV_HitPoints_One);
		TextView tv_HitPoints_Two=(TextView)findViewById(R.id.textV_HitPoints_Two);
		TextView tv_HitPoints     =(TextView)findViewById(R.id.tv_HitPointstxt);
		
		TextView tv_TrainingCost_One=(TextView)findViewById(R.id.textV_TrainingCost_One);
		TextView tv_TrainingCost_Two=(TextView)findViewById(R.id.textV_TrainingCost_Two);
		TextView tv_TrainingCost     =(TextView)findViewById(R.id.tv_TrainingCosttxt);
		
		TextView tv_UpgradeCost_One=(TextView)findViewById(R.id.textV_UpdateCost_One);
		TextView tv_UpgradeCost_Two=(TextView)findViewById(R.id.textV_UpdateCost_Two);
		TextView tv_UpgradeCost     =(TextView)findViewById(R.id.tv_UpdateCosttxt);
		
		TextView tv_UpgradeTime_One=(TextView)findViewById(R.id.textV_UpdateTime_One);
		TextView tv_UpgradeTime_Two=(TextView)findViewById(R.id.textV_UpdateTime_Two);
		TextView tv_UpgradeTime     =(TextView)findViewById(R.id.tv_UpdateTimetxt);
		
		TextView tv_HousingSpace_One=(TextView)findViewById(R.id.textV_Hausing_One);
		TextView tv_HousingSpace_Two=(TextView)findViewById(R.id.textV_Hausing_Two);
		TextView tv_HousingSpace     =(TextView)findViewById(R.id.tv_Hausingtxt);
		
		tv_HousingSpace_One.setText("");
		tv_HousingSpace_Two.setText("");
		
		// Resets the colour that an earlier error may have set to magenta.
		tv_HousingSpace.setTextColor(Color.BLACK);	
        
        //Levels Error
		if (LevelError!="false"){		
			// The error message goes in the housing-space summary. Every other stat, on both sides
			// and in the summaries, is blanked.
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
        }else{
	
		//Housing Space
		if (HousingSpace_One!=0 && HousingSpace_Two!=0){
			// Zero housing space in either row shows the NoHousingSpace message instead of a
			// ratio.
			FillSmallGood(tv_HousingSpace_One, tv_HousingSpace_Two, tv_HousingSpace, HousingSpace_One, HousingSpace_Two, Name_One, Name_Two);
		}else{
			tv_HousingSpace.setTextColor(Color.MAGENTA);	
			tv_HousingSpace.setText(getResources().getString(R.string.NoHousingSpace));
		}		
		
		//Training Time
		tv_TrainingTime.setTextColor(Color.BLACK);	
		// A zero training time on either side falls back to the branches below.
		if (TrainingTime_One!=0 && TrainingTime_Two!=0){
			FillSmallGood(tv_TrainingTime_One, tv_TrainingTime_Two, tv_TrainingTime, TrainingTime_One, TrainingTime_Two, Name_One, Name_Two);	
		}else{
			// If either troop code is below 16, the no-training-time message is shown. Only when
			// both codes are 16 or above is the time read from text.
			if (SelectedTroop_One<16 || SelectedTroop_Two<16){
				tv_TrainingTime.setTextColor(Color.MAGENTA);	
				tv_TrainingTime_One.setText("");
				tv_TrainingTime_Two.setText("");	
				tv_TrainingTime.setText(getResources().getString(R.string.NoTrainingTime));
			}else{					
				//Hero Training Time
				String[]BuildTime_One_arr;
				String[]BuildTime_Two_arr;
				
				float Time_One=1;
				float Time_Two=1;
								
				// Each text is split on a space into a number and a unit. "2 hours" gives 2*60 =
				// 120 minutes, and "3 days" gives 3*60*24 = 4320. A unit not listed leaves the
				// time at 1.
				BuildTime_One_arr=HeroTraininTime_One.split(" ");
				BuildTime_Two_arr=HeroTraininTime_Two.split(" ");
				
				if(BuildTime_One_arr[1].equalsIgnoreCase("minute")||BuildTime_One_arr[1].equalsIgnoreCase("minutes")){
					
					Time_One=Float.parseFloat(BuildTime_One_arr[0]);
														
				}else if(BuildTime_One_arr[1].equalsIgnoreCase("hour")||BuildTime_One_arr[1].equalsIgnoreCase("hours")){
									
					Time_One=Float.parseFloat(BuildTime_One_arr[0])*60;	
																							
				}else if(BuildTime_One_arr[1].equalsIgnoreCase("day")||BuildTime_One_arr[1].equalsIgnoreCase("days")){
					
					Time_One=Float.parseFloat(BuildTime_One_arr[0])*60*24;														
				}
				
				if(BuildTime_Two_arr[1].equalsIgnoreCase("minute")||BuildTime_Two_arr[1].equalsIgnoreCase("minutes")){
					
					Time_Two=Float.parseFloat(BuildTime_Two_arr[0]);
														
				}else if(BuildTime_Two_arr[1].equalsIgnoreCase("hour")||BuildTime_Two_arr[1].equalsIgnoreCase("hours")){
									
					Time_Two=Float.parseFloat(BuildTime_Two_arr[0])*60;	
																							
				}else if(BuildTime_Two_arr[1].equalsIgnoreCase("day")||BuildTime_Two_arr[1].equalsIgnoreCase("days")){
					
					Time_Two=Float.parseFloat(BuildTime_Two_arr[0])*60*24;														
				}				
								
				// Both times are in minutes here, so a smaller time counts as better.
				FillSmallGood(tv_TrainingTime_One, tv_TrainingTime_Two, tv_TrainingTime, Time_One, Time_Two, Name_One, Name_Two);			
			}
		}
		
		//Movement Speed
		FillBigGood(tv_MovementSpeed_One, tv_MovementSpeed_Two, tv_MovementSpeed, MovementSpeed_One, MovementSpeed_Two, Name_One, Name_Two);
		
		//Attack
		FillSmallGood(tv_AttackSpeed_One, tv_AttackSpeed_Two, tv_AttackSpeed, AttackSpeed_One, AttackSpeed_Two, Name_One, Name_Two);
		
		//Damage
		FillBigGood(tv_Damage_One, tv_Damage_Two, tv_Damage, Damage_One, Damage_Two, Name_One, Name_Two);		
		
		//HitPoints
		FillBigGood(tv_HitPoints_One, tv_HitPoints_Two, tv_HitPoints, HitPoints_One, HitPoints_Two, Name_One, Name_Two);
		
		//TrainingCost
		tv_TrainingCost.setTextColor(Color.BLACK);	
        // Training cost is compared only when both codes are 9 or below, or both are above 9. A
        // mixed pair shows CostError instead.
        if ((SelectedTroop_One<=9 && SelectedTroop_Two<=9)){
        	FillSmallGood(tv_TrainingCost_One, tv_TrainingCost_Two, tv_TrainingCost, TrainingCost_One, TrainingCost_Two, Name_One, Name_Two);
        }else if ((SelectedTroop_One>9 && SelectedTroop_Two>9)){
        	FillSmallGood(tv_TrainingCost_One, tv_TrainingCost_Two, tv_TrainingCost, TrainingCost_One, TrainingCost_Two, Name_One, Name_Two);
        }else {
        	tv_TrainingCost_One.setText("");
			tv_TrainingCost_Two.setText("");
			tv_TrainingCost.setTextColor(Color.MAGENTA);	
			tv_TrainingCost.setText(R.string.CostError);
        }		
		
		//UpdateCost
		FillSmallGood(tv_UpgradeCost_One, tv_UpgradeCost_Two, tv_UpgradeCost, UpgradeCost_One, UpgradeCost_Two, Name_One, Name_Two);	
		
		//UpdateTime
		FillSmallGood(tv_UpgradeTime_One, tv_UpgradeTime_Two, tv_UpgradeTime, UpgradeTime_One, UpgradeTime_Two, Name_One, Name_Two);
		
        }               

	}
	
	/**
	 * For stats where the lower value wins. Zero becomes 1 to avoid dividing by zero. The smaller
	 * side's label gets the percent by which the other exceeds it. The summary says how many of
	 * troop one equal one of troop two.
	 */
	public void FillSmallGood(TextView tv_One, TextView tv_Two,TextView tv_txt,float value_One,float value_Two,String Name_One,String Name_Two){		
		tv_One.setText("");
		tv_Two.setText("");
		
		if (value_One==0){value_One=1;}	
		if (value_Two==0){value_Two=1;}	
		
		if (value_One<value_Two){
			// Example: 2 against 5 gives 5*100/2-100 = 150, so the first label shows %150 and the
			// summary reads 2.5 A = 1 B.
			value_One=(value_Two*100/value_One)-100;
			tv_One.setText("%"+String.format("%.0f",value_One));	
			
			String value_One_txt = String.format("%.1f",(value_One/100)+1)+" "+Name_One+" = 1 "+Name_Two;				
			tv_txt.setText(value_One_txt);			
	
		}else if (value_One>value_Two){
			// Mirror case: 6 against 3 gives 6*100/3-100 = 100, so the second label shows %100 and
			// the summary reads 1 A = 2.0 B.
			value_Two=(value_One*100/value_Two)-100;
			tv_Two.setText("%"+String.format("%.0f",value_Two));
			String value_One_txt = "1 "+Name_One+" = "+String.format("%.1f",(value_Two/100)+1)+" "+Name_Two;				
			tv_txt.setText(value_One_txt);
			
		}else{
			// Equal values show %0 on both sides and a one-to-one summary.
			value_One=0;
			value_Two=0;
			tv_One.setText("%"+String.format("%.0f",value_One));
			tv_Two.setText("%"+String.format("%.0f",value_Two));			
			String value_One_txt = "1 "+Name_One+" = 1 "+Name_Two;				
			tv_txt.setText(value_One_txt);
		}		
	}
	
	/**
	 * For stats where the higher value wins, so the percent goes on the larger side's label. The
	 * summary uses the same "n A = 1 B" form as FillSmallGood.
	 */
	public void FillBigGood(TextView tv_One, TextView tv_Two,TextView tv_txt,float value_One,float value_Two,String Name_One,String Name_Two){	
		tv_One.setText("");
		tv_Two.setText("");
		
		// Zero becomes 1 here too, so a zero stat never divides by zero.
		if (value_One==0){value_One=1;}
		if (value_Two==0){value_Two=1;}
		
		if (value_One<value_Two){
			// Example: 10 against 25 gives 25*100/10-100 = 150 on the second label, and the
			// summary reads 2.5 A = 1 B.
			value_Two=(value_Two*100/value_One)-100;
			tv_Two.setText("%"+String.format("%.0f",value_Two));
			String value_One_txt = String.format("%.1f",(value_Two/100)+1)+" "+Name_One+" = 1 "+Name_Two;				
			tv_txt.setText(value_One_txt);
	
		}else if (value_One>value_Two){
			// Example: 40 against 10 gives 40*100/10-100 = 300 on the first label, and the summary
			// reads 1 A = 4.0 B.
			value_One=(value_One*100/value_Two)-100;
			tv_One.setText("%"+String.format("%.0f",value_One));
			String value_One_txt = "1 "+Name_One+" = "+String.format("%.1f",(value_One/100)+1)+" "+Name_Two;				
			tv_txt.setText(value_One_txt);
			
		}else{	
			// Equal values, including two zeros turned into 1, show %0 on both sides.
			tv_One.setText("%"+String.format("%.0f",0f));
			tv_Two.setText("%"+String.format("%.0f",0f));
			String value_One_txt = "1 "+Name_One+" = 1 "+Name_Two;				
			tv_txt.setText(value_One_txt);
		}
		
	}
	
	/**
	 * Builds the labels "Level 1" up to "Level n" for a level spinner, using the localized Level
	 * word. n is read from the table at index num-1: troop 1 gets 20 labels and troop 8 gets 8.
	 * The table has eight entries, covering num from 1 to 8.
	 */
	String[] buildTroopsLevel(int num){		
		
		int[]NumberOfLevel={20,20,20,18,15,11,10,8};
		int Level=NumberOfLevel[num-1];
		
		String[]array_spinner=new String[Level];
		for (int i=0; i<Level;i++){
			// The label number is i+1, so a spinner position p shows level p+1, matching the
			// SelectedLevel mapping.
			array_spinner[i]=getResources().getString(R.string.Level)+" "+String.valueOf(i+1);
		}
		
		return array_spinner;		
	}


}
