/*
 * Declares an activity that holds two SpinnerModel lists, two CustomAdapter references and a field
 * of its own type; it has no methods.
 */
package com.fennoLix.boomsoldier;

import android.app.Activity;

import java.util.ArrayList;

public class Upgrade extends Activity{
    public ArrayList<SpinnerModel> CustomListViewValuesArr_Type = new ArrayList<SpinnerModel>();
    public ArrayList<SpinnerModel> CustomListViewValuesArr_Building = new ArrayList<SpinnerModel>();
    Upgrade activity = null;
    CustomAdapter adapter_Type;
    CustomAdapter adapter_Building;

}
