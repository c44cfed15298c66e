/*
 * Shows the gold, wood, stone and iron costs of a chosen stage for two bases, read from the
 * drterror table, along with a header countdown tied to the UTC day of the week. onCreate loads an
 * ad, fills a spinner with twenty stages and then starts the countdown. Each spinner selection
 * stores the 1-based stage and reruns startCalculate, which queries base 1 and then base 2 and
 * writes the numbers into two sets of views. startDrTerror sets the header image and texts and
 * starts a timer that onDestroy cancels.
 */
package com.fennoLix.boomsoldier;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class drTerror extends Activity {		
	
	public  ArrayList<SpinnerModel> CustomListViewValuesArr_Troops = new ArrayList<SpinnerModel>();	
	CustomAdapter adapter_Troops; 
	drTerror activity = null;
	/**
	 * 1-based stage used in both cost queries; onItemSelected sets it to the spinner position plus
	 * one, so position 0 queries Stage '1'.
	 */
	int SelectedStage=1;
	// The countdown in the header, which ends with this screen.
	CountDownTimer drTimer;
	
	/**
	 * The layout must be set before any findViewById, and startDrTerror runs here so drTimer is
	 * assigned before onDestroy cancels it.
	 */
	@Override	    
	protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.activity_drterror);
	        
	     // GooglePlayServiceUtil
	        AdView adView = (AdView) this.findViewById(R.id.adView);

			AdRequest adRequest = new AdRequest.Builder().build(); 
			
			 // A failed ad load is only logged, so the rest of the screen still builds.
			 try{
				 adView.loadAd(adRequest);
			 } catch (Exception e){
				 Log.e("Error: GooglePlayServiceUtil: ", ""+e);
			 }
	        
			activity = this;
			final Spinner SpinnerStage = (Spinner) findViewById(R.id.spinner_LevelOne);
		    ArrayAdapter<?> adapter_one = new ArrayAdapter<Object>(this, android.R.layout.simple_spinner_item, buildStageArray(20));
		    SpinnerStage.setAdapter(adapter_one);		    
		    SpinnerStage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		      public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
		        SelectedStage = position+1;
		        
		        startCalculate();
		      }
		      public void onNothingSelected(AdapterView<?> parentView) {
		      }		      
		    });

		    startDrTerror();
	}
	
	
	/**
	 * Builds num spinner labels, each the 1-based index, a space and the Stage string, so index 0
	 * holds 1 followed by that text.
	 */
	String[] buildStageArray(int num) {  
		  String[] array_spinner=new String[num];  
		  for (int i=0; i<num; i++) {  
		    array_spinner[i] = (i+1)+" "+getResources().getString(R.string.Stage);
		  }  
		  return array_spinner;  
	} 
	
	
	/**
	 * Reads the four costs for SelectedStage, first for base 1 into the textV_Cost_*_One views,
	 * then for base 2 into the textV_Volcano_* views, reusing one helper and one set of locals and
	 * opening and closing the database around each query.
	 */
	private void startCalculate() {
		int SQLGold=0,SQLWood=0,SQLStone=0,SQLIron=0;
        DataBaseHelper myDbHelper              = new DataBaseHelper(this); 
    	Cursor QuestCursor; 
	  	try {
    		
    		myDbHelper.openDataBase();
    		
		  	QuestCursor = myDbHelper.SelectRows( "SELECT " 
		  			+ "Gold, " 
		  			+ "Wood, "
		  			+ "Stone, "
		  			+ "Iron"
		  			+ " FROM drterror WHERE Base = '1' AND Stage = '"+SelectedStage+"'");
		  	
		  	QuestCursor.moveToFirst();			
		  	if (QuestCursor != null && QuestCursor.getCount() > 0) { 
		  			
		  		// The loop copies each matching row in turn, so with several rows the last one is
		  		// shown; with no row the counts keep their earlier values, 0 for this first query.
		  		do {
		  			SQLGold		 	=		QuestCursor.getInt(0);
		  			SQLWood 		=		QuestCursor.getInt(1);		  			
		  			SQLStone 		=		QuestCursor.getInt(2);
		  			SQLIron  		=		QuestCursor.getInt(3);
			             
		  		} while (QuestCursor.moveToNext());
		  	}
		  	QuestCursor.close();
		  	myDbHelper.close();
    		
    	}catch (SQLException sqle){	 
    		   // SQL errors are rethrown unchanged, so a failed query ends the method before these
    		   // views are updated.
    		   throw sqle;	 
    	}
	  	
	  	TextView tv_Gold = (TextView) findViewById(R.id.textV_Cost_Gold_One);		
		// Formats with the default locale's grouping, so 12345 may show as 12,345.
		tv_Gold.setText(NumberFormat.getNumberInstance().format(SQLGold));	
		
		TextView tv_Wood = (TextView) findViewById(R.id.textV_Cost_Wood_One);		
		tv_Wood.setText(NumberFormat.getNumberInstance().format(SQLWood));
		
		TextView tv_Stone = (TextView) findViewById(R.id.textV_Cost_Stone_One);		
		tv_Stone.setText(NumberFormat.getNumberInstance().format(SQLStone));	
		
		TextView tv_Iron = (TextView) findViewById(R.id.textV_Cost_Iron_One);		
		tv_Iron.setText(NumberFormat.getNumberInstance().format(SQLIron));		
		
		
		/////Volcano///
		
	  	try {
    		
    		myDbHelper.openDataBase();
    		
		  	// Same query for base 2; the locals still hold the base 1 values until a row
		  	// overwrites them.
		  	QuestCursor = myDbHelper.SelectRows( "SELECT " 
		  			+ "Gold, " 
		  			+ "Wood, "
		  			+ "Stone, "
		  			+ "Iron"
		  			+ " FROM drterror WHERE Base = '2' AND Stage = '"+SelectedStage+"'");
		  	
		  	QuestCursor.moveToFirst();			
		  	if (QuestCursor != null && QuestCursor.getCount() > 0) { 
		  			
		  		do {
		  			SQLGold		 	=		QuestCursor.getInt(0);
		  			SQLWood 		=		QuestCursor.getInt(1);		  			
		  			SQLStone 		=		QuestCursor.getInt(2);
		  			SQLIron  		=		QuestCursor.getInt(3);
			             
		  		} while (QuestCursor.moveToNext());
		  	}
		  	QuestCursor.close();
		  	myDbHelper.close();
    		
    	}catch (SQLException sqle){	 
    		   throw sqle;	 
    	}
	  	
	  	TextView tv_Gold1 = (TextView) findViewById(R.id.textV_Volcano_Gold);		
		tv_Gold1.setText(NumberFormat.getNumberInstance().format(SQLGold));	
		
		TextView tv_Wood1 = (TextView) findViewById(R.id.textV_Volcano_Wood);		
		tv_Wood1.setText(NumberFormat.getNumberInstance().format(SQLWood));
		
		TextView tv_Stone1 = (TextView) findViewById(R.id.textV_Volcano_Stone);		
		tv_Stone1.setText(NumberFormat.getNumberInstance().format(SQLStone));	
		
		TextView tv_Iron1 = (TextView) findViewById(R.id.textV_Volcano_Iron);		
		tv_Iron1.setText(NumberFormat.getNumberInstance().format(SQLIron));
	}
	
	/**
	 * Counts the time from now in UTC to the next boundary: the end of today on Wednesday (4) or
	 * Saturday (7), the active days, otherwise the start of the next active day.
	 */
	public void startDrTerror() {		
		Calendar now = Calendar.getInstance();		
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));        
        String[] HoursData  	= 	formatter.format(now.getTime()).split(":");
        int Hour			= 	Integer.valueOf(HoursData[0]);
        int Min				= 	Integer.valueOf(HoursData[1]);
        int Sec				= 	Integer.valueOf(HoursData[2]);
        // Determine current day of week  
		// Sunday = 1, Monday = 2, Tuesday = 3, Wednesday = 4,
		// Thursday = 5, Friday = 6, Saturday = 7 
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		int day = calendar.get(Calendar.DAY_OF_WEEK);
		// dayDiff counts whole days between tomorrow and the next active day: Sunday 2, Monday 1,
		// Tuesday 0, Thursday 1, Friday 0; on Wednesday and Saturday it stays 0.
		int dayDiff = 0;
		String dayDiff_txt_tmp;
			if(day<4){
				
			    dayDiff = (4-day);
			    dayDiff = dayDiff-1;
			} else if (day>4&&day<7){
				
				dayDiff = (7-day);
				dayDiff = dayDiff-1;				
			}
			
			// These steps give the time left until UTC midnight; Sec = 60 - Sec yields 60 when the
			// seconds were 0, which is carried into minutes and then hours, so 10:00:00 becomes
			// 13:59:60, then 13:60:00, then 14:00:00.
			Hour = 23 - Hour;
			Min  = 59 - Min;
			Sec  = 60 - Sec;
			if(Sec==60){
				Sec = 00;
				Min  = Min+1;
			}
			if(Min==60){
				Min  = 00;
				Hour = Hour+1;
			}
			int milisec = 0;
			// Example: Monday 22:30:15 UTC gives dayDiff 1 and 1:29:45 to midnight, so 86400 +
			// 5385 = 91785 s, ending at Wednesday 00:00 UTC. The value is at most 259200 s, or
			// 259200000 ms, which fits in an int.
			milisec = (dayDiff*24*60*60)+(Hour*60*60)+(Min*60)+Sec;
			milisec = milisec*1000;
			
			ImageView dr_img = (ImageView) findViewById(R.id.dr_selfimg);
			TextView dr_text_1 = (TextView) findViewById(R.id.tv_dr_header_1);
			TextView dr_text_2 = (TextView) findViewById(R.id.tv_dr_header_2);
			
			if(day != 4 && day != 7){
				
				dr_img.setImageResource(getDrawableResource("drterror_g"));
				dr_text_1.setText(getResources().getString(R.string.Inactive));
				if(day<4){					
					dr_text_2.setText(getResources().getString(R.string.TerrorBase));
				} else if (day>4&&day<7){
					dr_text_2.setText(getResources().getString(R.string.VolcanoBase));
				}
				// With dayDiff 0 the next active day is tomorrow, so only the hours and minutes
				// follow the Next label.
				if (dayDiff==0){
					dayDiff_txt_tmp = getResources().getString(R.string.Next)+": ";
				} else {
					dayDiff_txt_tmp = getResources().getString(R.string.Next)+": "+String.valueOf(dayDiff)+getResources().getString(R.string.Abb_Day);
				}
			} else {
				
				dr_img.setImageResource(getDrawableResource("drterror"));
				dr_text_1.setText(getResources().getString(R.string.Active));				
				if(day==4){
					dr_text_2.setText(getResources().getString(R.string.TerrorBase));
				}else{
					dr_text_2.setText(getResources().getString(R.string.VolcanoBase));
				}
				
				dayDiff_txt_tmp = getResources().getString(R.string.Remain)+":";
				
			}
			final String dayDiff_txt = dayDiff_txt_tmp;
			final TextView dr_text_3 = (TextView) findViewById(R.id.tv_dr_header_3);			 
			// Ticks once a minute; the label shows only hours and minutes, while the day prefix in
			// dayDiff_txt stays as set when the timer starts.
			drTimer = new CountDownTimer(milisec, 60000) {			     
			     public void onTick(long millisUntilFinished) {
			    	 dr_text_3.setText(dayDiff_txt+" "+convertSecondsToHMmSs(millisUntilFinished/1000));	 	
			     }
			     public void onFinish() {
			         
			     }
			}.start();

	}	
	
	@Override
	protected void onDestroy() {
		// Cancelling stops further onTick calls from writing to views after the screen is gone.
		drTimer.cancel();
		super.onDestroy();
	}
	
	/**
	 * Returns the drawable id for a resource name in this package, or 0 when no drawable has that
	 * name.
	 */
	public int getDrawableResource(String drawablename) {
	    int drawableResourceId = this.getResources().getIdentifier(
	    				drawablename, "drawable", "com.fennoLix.boomsoldier");
	    return drawableResourceId;
	}

	/**
	 * Splits a second count into hours and minutes and drops the seconds; hours are taken modulo
	 * 24 because whole days go in the prefix, so 91785 s gives 1 hour 29 minutes.
	 */
	@SuppressLint("DefaultLocale")
	private String convertSecondsToHMmSs(long seconds) {	    
	    long s = seconds % 60;
	    long m = (seconds / 60) % 60;
	    long h = (seconds / (60 * 60)) % 24;
	    
	    return String.format("%d%s %d%s", h, getResources().getString(R.string.Abb_Hour)
	    		,m, getResources().getString(R.string.Abb_Min));
	}
	
}
