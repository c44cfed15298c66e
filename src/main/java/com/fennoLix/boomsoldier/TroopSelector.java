/*
 * Lets the user pick one troop type to load into a craft. It shows eight troop rows, each with a
 * level spinner, and works out how many units fit in the craft and what their combined stats are.
 * The craft number, craft level and strategy arrive as intent extras. Each spinner's level is kept
 * in Troop_Level_arr and saved to the "boomcalculator" preferences, and every selection change
 * calls builMenu to redraw all rows. builMenu sizes each row from the capacity and unit-size
 * tables, findValues reads per-unit stats from the troops table and scales them, and createImages
 * draws the row; tapping a troop image runs addTroop, which saves the choice and finishes.
 */
package com.fennoLix.boomsoldier;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public class TroopSelector extends Activity 
{
	/**
	 * Index into CraftCapacity_arr, parsed from the "CraftLevel" extra; it must be 0 to 20, or
	 * every capacity lookup in builMenu throws ArrayIndexOutOfBoundsException.
	 */
	int CraftLevel;
	/**
	 * Both are used only as text inside the preference keys written by addTroop, so they are never
	 * parsed as numbers.
	 */
	String CraftNo, Strategy;
    Spinner Spin_1, Spin_2, Spin_3, Spin_4, Spin_5, Spin_6, Spin_7, Spin_8;

    
    //Crafts Capacity by troops size
    //Cr_1=5 , Cr_2=6, Cr_3=7, Cr_4=8, Cr_5=9, Cr_6=10, Cr_7=11, Cr_8=12, Cr_9=13, Cr_10=14
    //Cr_11=15, Cr_12=16, Cr_13=17, Cr_14=18, Cr_15=19, Cr_16=20, Cr_17=21, Cr_18=22, Cr_19=23, Cr_20=24
    int[] CraftCapacity_arr= {0,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24};

    /**
     * Units of space one troop takes, indexed by troop code 1 to 8; index 0 is padding so the code
     * can be used directly as the index.
     */
    int[] UnitSize_arr= {0,1,4,2,3,8,5,6,21};
    /**
     * Number of entries each troop's level spinner gets, indexed by troop code; buildArray turns 8
     * into the labels for levels 1 to 8.
     */
    int[] TroopsMaxLevel_arr= {0,20,20,20,18,15,11,10,8};
    /**
     * Currently selected level per troop code (1-based). It starts at 1 and the spinner listeners
     * overwrite it; findValues and addTroop read it.
     */
    int[] Troop_Level_arr= {0,1,1,1,1,1,1,1,1};
	

	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	    // requestWindowFeature has to come before setContentView, or the framework throws because
	    // the content has already been added.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_troopselector);
		

		
        // A missing extras bundle or a missing "CraftLevel" extra makes the next lines throw, so
        // the launcher must always supply all three extras.
        Bundle extras = getIntent().getExtras();
		CraftNo = extras.getString("CraftNo");
    	// The craft level arrives as a string; anything that is not an integer throws
    	// NumberFormatException here.
    	CraftLevel = Integer.valueOf(extras.getString("CraftLevel"));
		Strategy = extras.getString("Strategy");
    	
		// This is the same preferences file that setSettings writes, so levels saved by the
		// listeners are read back here the next time the screen opens.
		final SharedPreferences gameSettings = getSharedPreferences("boomcalculator", MODE_PRIVATE);
		
		Spin_1 = (Spinner) findViewById(R.id.spinner_1);
		Spin_2 = (Spinner) findViewById(R.id.spinner_2);
		Spin_3 = (Spinner) findViewById(R.id.spinner_3);
		Spin_4 = (Spinner) findViewById(R.id.spinner_4);
		Spin_5 = (Spinner) findViewById(R.id.spinner_5);
		Spin_6 = (Spinner) findViewById(R.id.spinner_6);
		Spin_7 = (Spinner) findViewById(R.id.spinner_7);
		Spin_8 = (Spinner) findViewById(R.id.spinner_8);


		// Spinner Level Troop1
		ArrayAdapter<?> adapter_1 = new ArrayAdapter<Object>(this, android.R.layout.simple_spinner_item, buildArray(TroopsMaxLevel_arr[1]));
		// The spinner's position p stands for level p+1, because buildArray labels entry i as
		// level i+1.
		Spin_1.setAdapter(adapter_1);
		
		// The saved value is the spinner position, not the level; "0" (level 1) is the default
		// when nothing has been saved yet.
		String position = gameSettings.getString("T_1_lvl", "0");
		Spin_1.setSelection(Integer.parseInt(position));
		// builMenu is not called directly in onCreate. The rows are first drawn when each spinner
		// reports its first selection after layout, which runs this listener.
		Spin_1.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) 
			{
				// Converts the 0-based position into the 1-based level that the troops table and
				// addTroop expect; for example, position 4 becomes level 5.
				Troop_Level_arr[1] = position+1;
                setSettings("T_1_lvl", String.valueOf(position));
                // All eight rows are rebuilt, not just this troop's row, because builMenu has no
                // per-row entry point.
                builMenu();
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		
		
		
		// Spinner Level Troop2
		ArrayAdapter<?> adapter_2 = new ArrayAdapter<Object>(this, android.R.layout.simple_spinner_item, buildArray(TroopsMaxLevel_arr[2]));
		// Troops 2 to 8 repeat the troop 1 pattern, each with its own preference key and its own
		// Troop_Level_arr slot.
		Spin_2.setAdapter(adapter_2);
		
		position = gameSettings.getString("T_2_lvl", "0");
		Spin_2.setSelection(Integer.parseInt(position));
		Spin_2.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) 
			{
				Troop_Level_arr[2] = position+1;
                setSettings("T_2_lvl", String.valueOf(position));
                builMenu();
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		

		
		// Spinner Level Troop3
		ArrayAdapter<?> adapter_3 = new ArrayAdapter<Object>(this, android.R.layout.simple_spinner_item, buildArray(TroopsMaxLevel_arr[3]));
		Spin_3.setAdapter(adapter_3);
		
		position = gameSettings.getString("T_3_lvl", "0");
		Spin_3.setSelection(Integer.parseInt(position));
		Spin_3.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) 
			{
				Troop_Level_arr[3] = position+1;
                setSettings("T_3_lvl", String.valueOf(position));
                builMenu();
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		
		
		
		// Spinner Level Troop4
		ArrayAdapter<?> adapter_4 = new ArrayAdapter<Object>(this, android.R.layout.simple_spinner_item, buildArray(TroopsMaxLevel_arr[4]));
		Spin_4.setAdapter(adapter_4);
		
		position = gameSettings.getString("T_4_lvl", "0");
		Spin_4.setSelection(Integer.parseInt(position));
		Spin_4.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) 
			{
				Troop_Level_arr[4] = position+1;
                setSettings("T_4_lvl", String.valueOf(position));
                builMenu();
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		

		
		// Spinner Level Troop5
		ArrayAdapter<?> adapter_5 = new ArrayAdapter<Object>(this, android.R.layout.simple_spinner_item, buildArray(TroopsMaxLevel_arr[5]));
		Spin_5.setAdapter(adapter_5);
		
		position = gameSettings.getString("T_5_lvl", "0");
		Spin_5.setSelection(Integer.parseInt(position));
		Spin_5.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) 
			{
				Troop_Level_arr[5] = position+1;
                setSettings("T_5_lvl", String.valueOf(position));
                builMenu();
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		
		
		
		// Spinner Level Troop6
		ArrayAdapter<?> adapter_6 = new ArrayAdapter<Object>(this, android.R.layout.simple_spinner_item, buildArray(TroopsMaxLevel_arr[6]));
		Spin_6.setAdapter(adapter_6);
		
		position = gameSettings.getString("T_6_lvl", "0");
		Spin_6.setSelection(Integer.parseInt(position));
		Spin_6.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) 
			{
				Troop_Level_arr[6] = position+1;
                setSettings("T_6_lvl", String.valueOf(position));
                builMenu();
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		
		
		
		// Spinner Level Troop7
		ArrayAdapter<?> adapter_7 = new ArrayAdapter<Object>(this, android.R.layout.simple_spinner_item, buildArray(TroopsMaxLevel_arr[7]));
		Spin_7.setAdapter(adapter_7);
		
		position = gameSettings.getString("T_7_lvl", "0");
		Spin_7.setSelection(Integer.parseInt(position));
		Spin_7.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) 
			{
				Troop_Level_arr[7] = position+1;
                setSettings("T_7_lvl", String.valueOf(position));
                builMenu();
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		
		
		
		// Spinner Level Troop8
		ArrayAdapter<?> adapter_8 = new ArrayAdapter<Object>(this, android.R.layout.simple_spinner_item, buildArray(TroopsMaxLevel_arr[8]));
		Spin_8.setAdapter(adapter_8);
		
		position = gameSettings.getString("T_8_lvl", "0");
		Spin_8.setSelection(Integer.parseInt(position));
		Spin_8.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) 
			{
				Troop_Level_arr[8] = position+1;
                setSettings("T_8_lvl", String.valueOf(position));
                builMenu();
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		
	}
	
	
	/**
	 * Rebuilds every troop row, one block per troop code. A troop whose unit size fits the craft
	 * capacity gets its "_b" image, a quantity label and scaled stats; otherwise it gets the "_g"
	 * image and no stats.
	 */
	public void  builMenu()
	{
 
        LinearLayout rl1 = (LinearLayout)findViewById(R.id.LL_troop_1);
        // Example: craft level 3 has capacity 7, and troop 1 has size 1, so it fits.
        if (UnitSize_arr[1] <= CraftCapacity_arr[CraftLevel])
        {
    		// Integer division rounds down to whole units: capacity 7 / size 1 gives "x7", and for
    		// troop 2, 7 / 4 gives 1.
    		int Troops_qty = (CraftCapacity_arr[CraftLevel]/UnitSize_arr[1]);
    		createImages(rl1,"troops_1_1_b", "1", "x" + String.valueOf(Troops_qty), "true", findValues("1", String.valueOf(Troop_Level_arr[1]), Troops_qty) ); 
        }else
        {
        	// Passing "false" as Values makes createImages skip the stat texts and draw only the
        	// image, with an empty label.
        	createImages(rl1,"troops_1_1_g", "1","", "false", "false"); 
        }

        
        LinearLayout rl2 = (LinearLayout)findViewById(R.id.LL_troop_2);
        if (UnitSize_arr[2] <= CraftCapacity_arr[CraftLevel])
        {
        	
    		int Troops_qty = (CraftCapacity_arr[CraftLevel]/UnitSize_arr[2]);

    		createImages(rl2,"troops_2_1_b","2",  "x" + String.valueOf(Troops_qty), "true", findValues("2", String.valueOf(Troop_Level_arr[2]), Troops_qty) );
	
        }else
        {
        	createImages(rl2,"troops_2_1_g","2", "", "false","false");
        }
        
        
        LinearLayout rl3 = (LinearLayout)findViewById(R.id.LL_troop_3);
        if (UnitSize_arr[3] <= CraftCapacity_arr[CraftLevel])
        {
        	
    		int Troops_qty = (CraftCapacity_arr[CraftLevel]/UnitSize_arr[3]);
    		createImages(rl3,"troops_3_1_b", "3", "x" + String.valueOf(Troops_qty), "true", findValues("3", String.valueOf(Troop_Level_arr[3]), Troops_qty) );

        }else
        {
        	createImages(rl3,"troops_3_1_g", "3","", "false", "false");
        }
        
        
        LinearLayout rl4 = (LinearLayout)findViewById(R.id.LL_troop_4);
        if (UnitSize_arr[4] <= CraftCapacity_arr[CraftLevel])
        {
        	
    		int Troops_qty = (CraftCapacity_arr[CraftLevel]/UnitSize_arr[4]);
    		createImages(rl4,"troops_4_1_b", "4",  "x" + String.valueOf(Troops_qty), "true",  findValues("4", String.valueOf(Troop_Level_arr[4]), Troops_qty) );
        
        }else
        {
        	createImages(rl4,"troops_4_1_g", "4","", "false", "false");
        }
        
        
        LinearLayout rl5 = (LinearLayout)findViewById(R.id.LL_troop_5);
        // Troop 5 has size 8, so it first fits at craft level 4 (capacity 8).
        if (UnitSize_arr[5] <= CraftCapacity_arr[CraftLevel])
        {
        	
    		int Troops_qty = (CraftCapacity_arr[CraftLevel]/UnitSize_arr[5]);
    		createImages(rl5,"troops_5_1_b",  "5", "x" + String.valueOf(Troops_qty), "true", findValues("5", String.valueOf(Troop_Level_arr[5]), Troops_qty) );
    		
        }else
        {
        	createImages(rl5,"troops_5_1_g", "5", "", "false","false");
        }
       
        
        LinearLayout rl6 = (LinearLayout)findViewById(R.id.LL_troop_6);
        if (UnitSize_arr[6] <= CraftCapacity_arr[CraftLevel])
        {

    		int Troops_qty = (CraftCapacity_arr[CraftLevel]/UnitSize_arr[6]);
    		createImages(rl6,"troops_6_1_b", "6",   "x" + String.valueOf(Troops_qty), "true", findValues("6", String.valueOf(Troop_Level_arr[6]), Troops_qty) );

        }else
        {
        	createImages(rl6,"troops_6_1_g", "6", "", "false","false");
        }
        
        
        LinearLayout rl7 = (LinearLayout)findViewById(R.id.LL_troop_7);
        if (UnitSize_arr[7] <= CraftCapacity_arr[CraftLevel])
        {
        	
    		int Troops_qty = (CraftCapacity_arr[CraftLevel]/UnitSize_arr[7]);
    		createImages(rl7,"troops_7_1_b","7", "x" + String.valueOf(Troops_qty), "true",  findValues("7", String.valueOf(Troop_Level_arr[7]), Troops_qty) );

        }else
        {
        	createImages(rl7,"troops_7_1_g","7", "", "false", "false");
        }
        
        
        LinearLayout rl8 = (LinearLayout)findViewById(R.id.LL_troop_8);
        // Troop 8 has size 21, so it only fits at craft levels 17 to 20, always as a single unit.
        if (UnitSize_arr[8] <= CraftCapacity_arr[CraftLevel])
        {
        	
    		int Troops_qty = (CraftCapacity_arr[CraftLevel]/UnitSize_arr[8]);
    		createImages(rl8,"troops_8_1_b","8", "x" + String.valueOf(Troops_qty), "true", findValues("8", String.valueOf(Troop_Level_arr[8]), Troops_qty) );

        }else
        {
        	createImages(rl8,"troops_8_1_g","8", "", "false", "false");
        }

	}
	
	/**
	 * Looks up one troop's per-unit stats for the given code and level, and multiplies them by
	 * Qty. It returns them as "DPS#Health#Cost#Time" plus the minutes abbreviation, which is the
	 * format createImages splits on '#'.
	 */
	private String findValues(String Troop, String Level, int Qty)
	{
    	// These zeros are what gets returned when no row matches the code and level.
    	int DPS = 0;
    	int Health = 0;
    	int TrainingCost = 0;
    	int TrainingTime = 0;
    	
	    DataBaseHelper myDbHelper = new DataBaseHelper(this);
	 
	    try 
	    {
	    	myDbHelper.openDataBase();
            // Both Code and Level are compared as quoted text in the query.
            Cursor QuestCursor = myDbHelper.SelectRows("SELECT DPS, Health, TrainingCost, TrainingTime  FROM troops WHERE Code = '" + Troop + "' AND Level = '" + Level + "'");

    	    QuestCursor.moveToFirst();
    	    if (QuestCursor != null && QuestCursor.getCount() > 0) 
    	    {
    	            // If several rows match, each pass overwrites the totals, so only the last row
    	            // counts.
    	            do
    	            {
    	            	 DPS = QuestCursor.getInt(0) * Qty;
    	            	 Health = QuestCursor.getInt(1) * Qty;
    	            	 TrainingCost = QuestCursor.getInt(2) * Qty;
    	            	 // The product is divided by 60 with integer division. Example: per-unit
    	            	 // 90 with Qty 3 gives 270 / 60 = 4, so remainders are dropped.
    	            	 TrainingTime = (QuestCursor.getInt(3) * Qty)/60;
    	            } while (QuestCursor.moveToNext());
    	    }
	        QuestCursor.close();
	        myDbHelper.close();
	 
	    } catch (SQLException sqle) 
	    {
	        // Any SQLException is rethrown, so a database failure ends the screen instead of
	        // showing zeros.
	        throw sqle;
	    }
	    
	    // The minutes suffix is appended to the last field, so Data_arr[3] in createImages already
	    // carries it.
	    return  String.valueOf(DPS) + "#" +   String.valueOf(Health) + "#" +  String.valueOf(TrainingCost) + "#" +  String.valueOf(TrainingTime) + getResources().getString(R.string.Abb_Min);
	}

	/**
	 * Fills Layout with one troop row. When Values is not "false", it first adds four
	 * icon-labelled texts for the '#'-separated fields, then a square troop image holding a
	 * transparent button that shows qty and is tagged with the troop code.
	 */
	public void createImages(LinearLayout Layout, String file, String tag, String qty, String  AddButton, String Values)
	{
	
		// builMenu calls this on every spinner change, so the old views must be cleared first or
		// the rows would pile up.
		Layout.removeAllViews();
        if (!Values.contentEquals("false"))
        {
        	// Expects at least four fields; with fewer, the Data_arr indexes below throw.
        	String[] Data_arr = Values.split("#");
            
            //DPS
        	LinearLayout LL_DPS = new LinearLayout(this);
        	LL_DPS.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams LLParams_DPS = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); 
      
            LL_DPS.setLayoutParams(LLParams_DPS);
        	
            //text view
            TextView tv_DPS = new TextView(this);
            tv_DPS.setGravity(Gravity.LEFT);
            tv_DPS.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
    
            tv_DPS.setText( Data_arr[0]    );
            
            LinearLayout.LayoutParams lp_tv_DPS =  new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  
            Drawable img;
            // Troop code "6" shows the "hps" icon in place of "damage" on its first stat.
            if (tag.contentEquals("6"))
            {
            	img = this.getResources().getDrawable( getDrawableResource("hps") );  
            }else
            {
            	img = this.getResources().getDrawable( getDrawableResource("damage") );  
            }
            // setCompoundDrawables draws nothing unless the drawable has bounds, so each icon is
            // given a square size taken from the same dimension resource.
            img.setBounds( 0, 0, this.getResources().getDimensionPixelSize(R.dimen.TrainingCost_icons_img_s) , this.getResources().getDimensionPixelSize(R.dimen.TrainingCost_icons_img_s));
            tv_DPS.setCompoundDrawables( img, null, null, null );
            
            Layout.addView(tv_DPS, lp_tv_DPS);
        	
        	//Health
            TextView tv_Health = new TextView(this);
            tv_Health.setGravity(Gravity.LEFT);
            tv_Health.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);

            tv_Health.setText( Data_arr[1] );
            
            img = this.getResources().getDrawable( getDrawableResource("health") );  
            img.setBounds( 0, 0, this.getResources().getDimensionPixelSize(R.dimen.TrainingCost_icons_img_s) , this.getResources().getDimensionPixelSize(R.dimen.TrainingCost_icons_img_s));
            tv_Health.setCompoundDrawables( img, null, null, null );
            
            Layout.addView(tv_Health, lp_tv_DPS);
        	
    		//TrainingCost
            TextView tv_Cost = new TextView(this);
            tv_Cost.setGravity(Gravity.LEFT);
            tv_Cost.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
    
            tv_Cost.setText( Data_arr[2] );
            
            img = this.getResources().getDrawable( getDrawableResource("gold") );  
            img.setBounds( 0, 0, this.getResources().getDimensionPixelSize(R.dimen.TrainingCost_icons_img_s) , this.getResources().getDimensionPixelSize(R.dimen.TrainingCost_icons_img_s));
            tv_Cost.setCompoundDrawables( img, null, null, null );
            
            Layout.addView(tv_Cost, lp_tv_DPS);
        	
    		//TrainingTime
            TextView tv_Time = new TextView(this);
            tv_Time.setGravity(Gravity.LEFT);
            tv_Time.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
    
            tv_Time.setText( Data_arr[3]    );
            
            img = this.getResources().getDrawable( getDrawableResource("clock") );  
            img.setBounds( 0, 0, this.getResources().getDimensionPixelSize(R.dimen.TrainingCost_icons_img_s) , this.getResources().getDimensionPixelSize(R.dimen.TrainingCost_icons_img_s));
            tv_Time.setCompoundDrawables( img, null, null, null );
            
            Layout.addView(tv_Time, lp_tv_DPS);
        	
        }
		
		// troop image
        LinearLayout LL = new LinearLayout(this);
        // The background is looked up by name; an unknown name gives resource id 0.
        LL.setBackgroundResource(getDrawableResource(file));
        LL.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams LLParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); 
        LLParams.width = getResources().getDimensionPixelSize(R.dimen.Assets_Img_Size);
        LLParams.height = getResources().getDimensionPixelSize(R.dimen.Assets_Img_Size);
 
    	// The side margins come from a resource, while the top (5) and bottom (0) margins are raw
    	// pixel values.
    	LLParams.setMargins(getResources().getDimensionPixelSize(R.dimen.Assets_Img_Size_Mrg),5,getResources().getDimensionPixelSize(R.dimen.Assets_Img_Size_Mrg),0);
    	
        LL.setLayoutParams(LLParams);
     
        // Add Button.
        Button btn = new Button(this);
        // The tag carries the troop code to the click handler, so one listener class serves all
        // eight rows.
        btn.setTag(tag);
        // The transparent background lets the troop image behind the button show through, with
        // only the bold quantity text drawn on top.
        btn.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        btn.setGravity(Gravity.TOP | Gravity.RIGHT);
        btn.setPadding(0, 3, 5, 0);
        btn.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
        btn.setTypeface(null, Typeface.BOLD);
        btn.setTextColor(getResources().getColor(android.R.color.holo_orange_dark));
        btn.setText( qty);
        btn.setShadowLayer( 6, 1, 2, Color.BLACK);
        
        LinearLayout.LayoutParams lp =  new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        lp.height = getResources().getDimensionPixelSize(R.dimen.Assets_Img_Size);
        lp.gravity = Gravity.TOP | Gravity.LEFT;

        // The button and this handler are added on both branches of builMenu, whether or not stats
        // were shown.
        btn.setOnClickListener(new View.OnClickListener()
        {
 
			@Override
			public void onClick(View v) 
			{
				String tag = (String) v.getTag();
				addTroop(tag);	
			}
        });
        
        LL.addView(btn, lp);

        Layout.addView(LL);
        
	}
	
	/**
	 * Saves the chosen troop code and its current level for this craft and strategy, then returns
	 * RESULT_OK and closes. Example: CraftNo "2", Strategy "1", troop "3" at level 5 writes
	 * T_C2_S1 = "3" and L_C2_S1 = "5".
	 */
	private void addTroop(String Troop)
	{
		// The troop key is written for any tag; the level key below is written only for codes "1"
		// to "8".
		setSettings("T_C" + CraftNo + "_S" + Strategy, Troop);
		
		if (Troop.contentEquals("1"))
		{
			setSettings("L_C" + CraftNo + "_S" + Strategy, String.valueOf(Troop_Level_arr[1] ));
		}else if (Troop.contentEquals("2"))
		{
			setSettings("L_C" + CraftNo + "_S" + Strategy, String.valueOf(Troop_Level_arr[2] ));
		}else if (Troop.contentEquals("3"))
		{
			setSettings("L_C" + CraftNo + "_S" + Strategy, String.valueOf(Troop_Level_arr[3] ));
		}else if (Troop.contentEquals("4"))
		{
			setSettings("L_C" + CraftNo + "_S" + Strategy, String.valueOf(Troop_Level_arr[4] ));
		}else if (Troop.contentEquals("5"))
		{
			setSettings("L_C" + CraftNo + "_S" + Strategy, String.valueOf(Troop_Level_arr[5] ));
		}else if (Troop.contentEquals("6"))
		{
			setSettings("L_C" + CraftNo + "_S" + Strategy, String.valueOf(Troop_Level_arr[6] ));
		}else if (Troop.contentEquals("7"))
		{
			setSettings("L_C" + CraftNo + "_S" + Strategy, String.valueOf(Troop_Level_arr[7] ));
		}else if (Troop.contentEquals("8"))
		{
			setSettings("L_C" + CraftNo + "_S" + Strategy, String.valueOf(Troop_Level_arr[8] ));
		}
		
        // The result carries no data Intent, so the caller has to read the choice back from the
        // "T_C…" and "L_C…" preferences.
        setResult(Activity.RESULT_OK, null);
		finish();
	}
	

    public int getDrawableResource( String name ) {       
        // getIdentifier returns 0 when no drawable has that name, and this method passes that 0 on
        // unchanged.
        int resId = this.getResources().getIdentifier(name, "drawable", "com.fennoLix.boomsoldier");
        return resId;
    }
    
    /**
     * Builds the spinner labels, one per level from 1 to num, each followed by the localized
     * "Level" string; num 0 gives an empty array.
     */
    String[] buildArray(int num)
    {
    	String[] array_spinner = new String[num];
    	
    	for (int i = 0; i <num; i++)
    	{
    		array_spinner[i] = String.valueOf(i+1 )+ " " + getResources().getString(R.string.Level);
    	}
    	
    	return array_spinner;
    }

	private void setSettings(String Key, String Value)
	{
		SharedPreferences gameSettings = getSharedPreferences("boomcalculator", MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = gameSettings.edit();
		prefEditor.putString(Key, Value);
		// commit writes synchronously, so the value is already stored when addTroop calls finish.
		prefEditor.commit();
	}
    
}
