/*
 * Shows the storage capacity and time to fill for one economy building at one of ten levels.
 * Choosing a building above position 0 loads a fixed ten-entry level list and runs startCalculate,
 * and later level changes rerun it. startCalculate reads the matching economy row and picks the
 * hourly rate that goes with the building code. It then turns capacity and rate into a
 * year/day/hour/minute string through convertMinute. SelectedBuilding and SelectedLevel_Building
 * carry the choices from the listeners to startCalculate.
 */
package com.fennoLix.boomsoldier;

import android.app.Activity;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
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

import java.text.NumberFormat;
import java.util.ArrayList;

public class CompareResources extends Activity{

	CustomAdapter adapter_Building;
	public  ArrayList<SpinnerModel> CustomListViewValuesArr_Building = new ArrayList<SpinnerModel>();
	CompareResources activity = null;
	/**
	 * Spinner position of the building, where 0 means no choice, and the 1-based level, where
	 * position p is stored as p + 1.
	 */
	int SelectedBuilding = 0;
	int SelectedLevel_Building = 1;
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.activity_resources);
	    AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
	    try {
	        adView.loadAd(adRequest);
	    } catch (Exception e) {
	          Log.e("Error: GooglePlayServiceUtil: ", "" + e);
	    }
	    activity = this;
	    final Spinner SpinnerLevelBuilding = (Spinner) findViewById(R.id.spinner_LevelOne);
	    SpinnerLevelBuilding.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
            	SelectedLevel_Building = position + 1;
            	if (SelectedBuilding > 0)
        		   startCalculate();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
	   Spinner SpinnerOne = (Spinner) findViewById(R.id.spinner_One);
	   setListData_Building();
	   Resources res = getResources();
	   adapter_Building = new CustomAdapter(activity,R.layout.spinner_rows,CustomListViewValuesArr_Building,res);
	   SpinnerOne.setAdapter(adapter_Building);
	    SpinnerOne.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
            	SelectedBuilding = position;
            	if(SelectedBuilding > 0){
            		ArrayAdapter<?> adapter = new ArrayAdapter<Object>(CompareResources.this,
                            android.R.layout.simple_spinner_item, buildLevelArray(10));
    	      		  SpinnerLevelBuilding.setAdapter(adapter);
            	}
            	if(SelectedBuilding > 0)
            	   startCalculate();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
	   }
	
	 public void setListData_Building()
	 {
		 // Each '#'-separated name becomes one entry, and its index is the Code used in the query.
		 String[] NamesArray = getString(R.string.ResouresNames).split("#");
		 for (int i = 0; i < NamesArray.length; i++) {

			 final SpinnerModel sched = new SpinnerModel();
			 /******* Firstly take data in model object ******/
			 sched.setName(NamesArray[i]);
			 // The image name is built from the index, so index 2 gives economy_2_1.
			 sched.setImage("economy_" + i + "_1");
			 /******** Take Model Object in ArrayList **********/
			 CustomListViewValuesArr_Building.add( sched );
			}
		}
	 
	 String[] buildLevelArray(int num)
	 {
	  String[] array_spinner = new String[num];
	  for(int index = 0; index < num; index++)
	  {
	   int index_View = index + 1;
	   array_spinner[index] = getResources().getString(R.string.Level) + " " + String.valueOf(index_View);
	  }
	  return array_spinner;
	 }
	 
	 private void startCalculate(){
		 int Capacity = 0;
		 int GoldperHour = 0;
		 int WoodPerHour = 0;
		 int StonePerHour = 0;
		 int IronPerHour = 0;
		 
		 
		 DataBaseHelper myHelper = new DataBaseHelper(this);
		 try {
		 
		  myHelper.openDataBase();
		  
		  Cursor QuestCursor = myHelper.SelectRows("SELECT Capacity, GoldperHour, WoodPerHour, StonePerHour, IronPerHour FROM economy "
		      + "WHERE Code = '" + SelectedBuilding + "' AND Level = '" + SelectedLevel_Building + "'");
		  QuestCursor.moveToFirst();
		  if (QuestCursor != null && (QuestCursor.getCount()>0)) {
		        do {           
		         // If several rows match, the last row's values remain. If none match, all stay 0,
		         // so capacity shows 0 and convertMinute returns an empty time.
		         Capacity = QuestCursor.getInt(0);
		         GoldperHour = QuestCursor.getInt(1);
		         WoodPerHour = QuestCursor.getInt(2);
		         StonePerHour = QuestCursor.getInt(3);
		         IronPerHour = QuestCursor.getInt(4);
		        } while (QuestCursor.moveToNext());
		         
		     }  
		  
		  QuestCursor.close();
		  myHelper.close();
		  
		 } catch (SQLException sqle){
		  throw sqle;
		 }
		 
		 
		 String TimeToFill = "";
		 // The code picks the rate column: 1 gold, 2 wood, 3 stone, 4 iron. Any other code leaves
		 // the time empty.
		 if(SelectedBuilding == 1)
			 TimeToFill = convertMinute(Capacity,GoldperHour);
		 else if(SelectedBuilding == 2)
			 TimeToFill = convertMinute(Capacity,WoodPerHour);
		 else if(SelectedBuilding == 3)
			 TimeToFill = convertMinute(Capacity,StonePerHour);
		 else if(SelectedBuilding == 4)
			 TimeToFill = convertMinute(Capacity,IronPerHour);
		 
		 TextView tv_TimeToFill = (TextView)findViewById(R.id.textV_TimeToFill);
		 TextView tv_Capacity = (TextView)findViewById(R.id.textV_Capacity);
		 
		 tv_TimeToFill.setText(TimeToFill);
		 // Formatted with the default locale's grouping, for example 150000 becomes 150,000 in an
		 // English locale.
		 tv_Capacity.setText(NumberFormat.getNumberInstance().format(Capacity));
		 
		 
	 }
	 
	 
	 public String convertMinute(int Capacity,int Hour){
		 
		 // Minutes come from the hourly rate, so a rate that is not a whole number per minute still
		 // counts: 1000 at 90 per hour is 666 minutes. With no production the time stays empty.
		 if (Hour == 0) return "";
		 // 60L makes the product long, so a large capacity cannot overflow int before the
		 // division. The quotient is truncated toward zero.
		 int minute = (int) (Capacity * 60L / Hour);
		 String out = "";
		 
		 // 525600 minutes per year, 1440 per day
		 if(minute > 525600){
			 // Units are removed largest first, and each remainder feeds the next step. Example:
			 // 600000 minutes is 1 year (74400 left), 51 days (960 left), 16 hours and 0 minutes.
			 int year = minute/525600;
			 minute = minute - (525600 * year);
			 int day = minute/1440;
			 minute = minute - (1440 * day);
			 int hour = minute/60;
			 minute = minute - (60 * hour);
			 out = year + getString(R.string.Abb_Year) + " " + day + getString(R.string.Abb_Day) + " " 
			 + hour + getString(R.string.Abb_Hour) + " " + minute + getString(R.string.Abb_Min);
		 }
		 else if(minute >= 1440){
			 int day = minute/1440;
			 minute = minute - (1440 * day);
			 int hour = minute/60;
			 minute = minute - (60 * hour);
			 out = day + getString(R.string.Abb_Day) + " " 
			 + hour + getString(R.string.Abb_Hour) + " " + minute + getString(R.string.Abb_Min);
		 }
		 else if(minute > 60){
			 int hour = minute/60;
			 minute = minute - (60 * hour);
			 out = hour + getString(R.string.Abb_Hour) + " " + minute + getString(R.string.Abb_Min);
		 }
		 else{
			 // Covers every value not caught above, including exactly 60, which shows as 60
			 // minutes.
			 out = minute + getString(R.string.Abb_Min);
		 }
		 
		 return out;
		 
	 }
	
}
