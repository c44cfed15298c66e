/*
 * Builds the app's home screen: it loads a banner ad, makes sure the database exists, and wires
 * each menu button to start its own screen. It also works out how long remains until the next
 * event change in UTC. From that it picks the event button's icon and label for the active or
 * inactive state, and starts a countdown that rewrites the button text each minute. The countdown
 * is kept in a field so that onDestroy can cancel it. startDrTerror must run after setContentView,
 * because it looks up the button in the layout.
 */
package com.fennoLix.boomsoldier;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class MainActivity extends Activity 
{
	// The event countdown, which ends with this screen.
	CountDownTimer drTimer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		  
		AdView adView = (AdView) findViewById(R.id.adView);  
        AdRequest adRequest = new AdRequest.Builder().build();  
        // A failed ad load is only logged, so the rest of the screen still gets set up.
        try{  
            adView.loadAd(adRequest);  
        }catch(Exception e){  
            Log.e("Error: GooglePlayServiceUtil: ", e+"");  
        }
		
		
		//Make sure the database is created
		DataBaseHelper myDbHelperGetData = new DataBaseHelper(this);
	    try 
	    {
	    	// This runs before any button is wired. An IOException ends startup with an Error
	    	// instead of going on without data.
	    	myDbHelperGetData.createDataBase();
        } 
	    catch (IOException ioe) 
        {
        	throw new Error("Unable to create database source");
        }
	    
	
		Button CompareButton = (Button) findViewById(R.id.But_Compare);
		
		CompareButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent myIntent =  new Intent (MainActivity.this,  Compare.class);
				MainActivity.this.startActivity(myIntent);
			}
		});
		
		Button DefenceButton = (Button) findViewById(R.id.But_Defense);
		
		DefenceButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent myIntent =  new Intent (MainActivity.this,  CompareDefence.class);
				MainActivity.this.startActivity(myIntent);
			}
		});
		
		Button TroopsButton = (Button) findViewById(R.id.but_TroopsXdefence);
		
		TroopsButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent myIntent =  new Intent (MainActivity.this,  Troops_x_Defence.class);
				MainActivity.this.startActivity(myIntent);
			}
		});
		
		Button TrainingButton = (Button) findViewById(R.id.But_TrainingCost);
		TrainingButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent myIntent =  new Intent (MainActivity.this,  TrainingCost.class);
				MainActivity.this.startActivity(myIntent);
			}
		});
		
		Button ResourcesButton = (Button) findViewById(R.id.But_Resources);
		
		ResourcesButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent myIntent =  new Intent (MainActivity.this,  CompareResources.class);
				MainActivity.this.startActivity(myIntent);
			}
		});
		
		Button GunboatButton = (Button) findViewById(R.id.But_Gunboat);
		GunboatButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent myIntent =  new Intent (MainActivity.this,  Compare_Gunboat.class);
				MainActivity.this.startActivity(myIntent);
			}
		});
		
		Button StatuesButton = (Button) findViewById(R.id.But_Statutes);
		
		StatuesButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent myIntent =  new Intent (MainActivity.this,  CompareStatues.class);
				MainActivity.this.startActivity(myIntent);
			}
		});
		
		Button drTerrorButton = (Button) findViewById(R.id.But_drTerror);
		
		drTerrorButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent myIntent =  new Intent (MainActivity.this,  drTerror.class);
				MainActivity.this.startActivity(myIntent);
			}
		});
		/*
		 * Lets call the Dr. Terror Button for change drawable and shows days till the event
		 */
		startDrTerror();
		
		Button but_Ranges = (Button) findViewById(R.id.But_Range);
		
		but_Ranges.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent myIntent =  new Intent (MainActivity.this,  Ranges.class);
				MainActivity.this.startActivity(myIntent);
			}
		});
		
	}
	
	/**
	 * Uses the Calendar values 4 (Wednesday) and 7 (Saturday), taken in UTC, as the active days.
	 */
	public void startDrTerror()
	{
		int Hour ;
		int Min ;
		int Sec ;
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		// calendar uses the local time zone, but the formatter is set to UTC, so these fields hold
		// the UTC time of day.
		String[] HoursData = formatter.format(calendar.getTime()).split(":");
		
		Hour = Integer.valueOf(HoursData[0]);
		Min = Integer.valueOf(HoursData[1]);
		Sec = Integer.valueOf(HoursData[2]);
		
		int day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.DAY_OF_WEEK);
		int dayDiff = 0;
		
		// Counts the whole days between tomorrow and the next active day. Sunday (1) gives 2, and
		// Thursday (5) gives 1. Tuesday, Friday and both active days give 0.
		if (day < 4) dayDiff = (4 - day) - 1;
		else if (day > 4 && day < 7) dayDiff = (7 - day) - 1;
		
		// Gives the time left until UTC midnight. For example, 10:30:00 becomes 13, 29 and 60,
		// which the carries below turn into 13:30:00.
		Hour = 23 - Hour;
		Min = 59 - Min;
		Sec = 60 - Sec;
		
		// A current second of 0 gives 60 here, so it carries into the minutes. Min can only reach
		// 60 through this carry, as at 10:00:00, where 59 + 1 carries into the hours.
		if (Sec == 60) 
		{
			Sec = 0;
			Min++;
		}
		if (Min == 60)
		{
			Min = 0;
			Hour++;
		}
		
		// The largest value comes just after midnight on Sunday: about 3 days, or 259,200,000 ms.
		// This fits in an int.
		int milisec = ((dayDiff * 24 * 60 * 60) + (Hour * 60 * 60) + (Min * 60) + Sec) * 1000;
		final String dayDiff_txt;
		final Button drButton = (Button) findViewById(R.id.But_drTerror);
		
		// On an active day the countdown runs to the end of today. On other days it runs to the
		// start of the next active day, and the label shows the whole days left.
		if (day == 4 || day == 7)
		{
			Drawable img = getBaseContext().getResources().getDrawable(R.drawable.but_drterror);
	        drButton.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
	        
	        dayDiff_txt = getResources().getString(R.string.Active)+"\n"+getResources().getString(R.string.Remain)+": ";
		}
		else
		{
			Drawable img = getBaseContext().getResources().getDrawable(R.drawable.but_drterror_g);
	        drButton.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
	        
	        if (dayDiff == 0) dayDiff_txt = getResources().getString(R.string.Inactive)+"\n"+getResources().getString(R.string.Next)+": ";
	        else dayDiff_txt = getResources().getString(R.string.Inactive)+"\n"+getResources().getString(R.string.Next)+": "+String.valueOf(dayDiff)+getResources().getString(R.string.Abb_Day);
		}
		/*
		 * Countdown that updates the time left every minute
		 */
		drTimer = new CountDownTimer(milisec, 60*1000) {
		    
            @Override
            public void onTick(long millisUntilFinished) 
            {  
            	// The day prefix is fixed when the timer starts, and only the hours and minutes
            	// change as time passes.
            	drButton.setText(dayDiff_txt + " " + convertSecondsToHMmSs(millisUntilFinished / 1000));
            }
            @Override
            public void onFinish() { }
		}.start();
	}
	
	@Override
	protected void onDestroy()
	{
		// drTimer is set by startDrTerror during onCreate.
		drTimer.cancel();
		super.onDestroy();
	}
	
	/**
	 * Hours wrap at 24 because whole days are shown in the label prefix. For example, 90061
	 * seconds gives 25 % 24 = 1 hour and 1 minute.
	 */
	@SuppressLint("DefaultLocale")
	private String convertSecondsToHMmSs(long seconds) 
	{
        long s = seconds % 60;
        long m = (seconds / 60) % 60;
        long h = (seconds / (60 * 60)) % 24;
        return String.format("%d%s %d%s", h, getResources().getString(R.string.Abb_Hour), m,getResources().getString(R.string.Abb_Min));
    }
}
