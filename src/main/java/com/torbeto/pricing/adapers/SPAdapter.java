/*
 * Spinner adapter whose labels depend on the flagClass string given at construction. It shows
 * either plain strings or the Arabic description of type, status, finishing-status, square, city,
 * region or district objects; the last three are reached through their nested code object. The
 * closed spinner uses the sp_row_nopadding layout and the open list uses sp_row, both in the
 * regular GlobalVars typeface. Labels are read from data, which is the same list passed to
 * ArrayAdapter.
 */
package com.torbeto.pricing.adapers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torbeto.pricing.R;
import com.torbeto.pricing.classes.CityClass;
import com.torbeto.pricing.classes.DistrictClass;
import com.torbeto.pricing.classes.FinishingStatusClass;
import com.torbeto.pricing.classes.GlobalVars;
import com.torbeto.pricing.classes.RegionClass;
import com.torbeto.pricing.classes.SquareClass;
import com.torbeto.pricing.classes.StatusClass;
import com.torbeto.pricing.classes.TypeClass;

import java.util.ArrayList;

public class SPAdapter extends ArrayAdapter<Object> {
	Activity activity;
	ArrayList<Object> data;
	String flagClass;

	/**
	 * Replaces the items. The list passed to the constructor, which ArrayAdapter counts and labels
	 * are read from, takes a copy of the new ones.
	 */
	public void addAll(ArrayList<Object> data) {
		// The copy is taken first because clear() empties the shared list. If a caller passed that
		// same list in, copying after clear() would add nothing.
		ArrayList<Object> items = new ArrayList<Object>(data);
		clear();
		// super.addAll fills ArrayAdapter's list, which is also this.data. It notifies the spinner
		// of the change while notifyOnChange is left at its default of true.
		super.addAll(items);
	}

	public SPAdapter(Activity activity, int textViewResourceId,
			ArrayList<Object> objects, String flagClass) {
		super(activity, textViewResourceId, objects);

		this.activity = activity;
		data = objects;
		this.flagClass = flagClass;

	}

	@Override
	public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
		// Each call inflates a new row and does not reuse cnvtView.
		View row = activity.getLayoutInflater().inflate(R.layout.sp_row, prnt, false);
		
		TextView label = (TextView) row.findViewById(R.id.st_tv);
		label.setTypeface(GlobalVars.setTypeface(activity, false));

		// A flag outside the eight handled values leaves the label's text from the layout. A flag
		// that does not match the element type throws ClassCastException, for example "city" over
		// a list of String.
		if (flagClass.equals("string"))
			label.setText((String) data.get(position));
		else if (flagClass.equals("type"))
			label.setText(((TypeClass) data.get(position)).getDescrAr());
		else if (flagClass.equals("status"))
			label.setText(((StatusClass) data.get(position)).getDescrAr());
		else if (flagClass.equals("finish-status"))
			label.setText(((FinishingStatusClass) data.get(position)).getDescrAr());
		else if (flagClass.equals("city"))
			label.setText(((CityClass) data.get(position))
					.getMobCdeCity().getDescrAr());
		else if (flagClass.equals("region"))
			label.setText(((RegionClass) data.get(position))
					.getMobCdeRegion().getDescrAr());
		else if (flagClass.equals("district"))
			label.setText(((DistrictClass) data.get(position))
					.getMobCdeDistrict().getDescrAr());
		else if (flagClass.equals("square"))
			label.setText(((SquareClass) data.get(position)).getDescrAr());

		return row;
	}

	@Override
	public View getView(int pos, View cnvtView, ViewGroup prnt) {
		// The closed spinner also ignores the recycled view, because getCustomView always inflates
		// a new row.
		return getCustomView(pos, cnvtView, prnt);
	}

	public View getCustomView(int position, View convertView, ViewGroup parent) {
		View row = activity.getLayoutInflater().inflate(R.layout.sp_row_nopadding, parent, false);
		
		TextView label = (TextView) row.findViewById(R.id.st_tv_no);
		label.setTypeface(GlobalVars.setTypeface(activity, false));

		// This is the same mapping as in getDropDownView. The two chains must be changed together,
		// or the closed and open spinner will show different text for the same item.
		if (flagClass.equals("string"))
			label.setText((String) data.get(position));
		else if (flagClass.equals("type"))
			label.setText(((TypeClass) data.get(position)).getDescrAr());
		else if (flagClass.equals("status"))
			label.setText(((StatusClass) data.get(position)).getDescrAr());
		else if (flagClass.equals("finish-status"))
			label.setText(((FinishingStatusClass) data.get(position)).getDescrAr());
		else if (flagClass.equals("city"))
			label.setText(((CityClass) data.get(position))
					.getMobCdeCity().getDescrAr());
		else if (flagClass.equals("region"))
			label.setText(((RegionClass) data.get(position))
					.getMobCdeRegion().getDescrAr());
		else if (flagClass.equals("district"))
			label.setText(((DistrictClass) data.get(position))
					.getMobCdeDistrict().getDescrAr());
		else if (flagClass.equals("square"))
			label.setText(((SquareClass) data.get(position)).getDescrAr());

		return row;
	}
}
