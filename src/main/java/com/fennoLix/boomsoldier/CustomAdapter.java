/*
 * Backs a spinner whose closed view and drop-down list draw rows through one method. That method
 * reuses the row the spinner hands back, or else inflates the row layout. It then fills the name
 * text, and the image looked up by its drawable name, for the item at that position.
 */
package com.fennoLix.boomsoldier;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Spinner adapter that shows each SpinnerModel as a row of the given layout: its image, found by
 * name among the drawables, beside its text.
 */
public class CustomAdapter extends ArrayAdapter<SpinnerModel> {

	private final LayoutInflater inflater;
	private final int rowLayout;
	private final Resources res;

	public CustomAdapter(Activity activity, int rowLayout, ArrayList<SpinnerModel> data, Resources res) {
		super(activity, rowLayout, data);
		this.inflater = activity.getLayoutInflater();
		this.rowLayout = rowLayout;
		this.res = res;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}

	private View getCustomView(int position, View convertView, ViewGroup parent) {
		// A recycled row is refilled, not inflated again. Inflating with attachToRoot false lets
		// the parent size the row while the spinner adds it itself.
		View row = convertView != null ? convertView : inflater.inflate(rowLayout, parent, false);
		SpinnerModel model = getItem(position);
		((TextView) row.findViewById(R.id.name)).setText(model.getName());
		((ImageView) row.findViewById(R.id.image)).setImageResource(
				res.getIdentifier(model.getImage(), "drawable", "com.fennoLix.boomsoldier"));
		return row;
	}
}
