/*
 * Turns a list of PropertyDataClass name/value pairs into ListView rows, with the name in the bold
 * typeface and the value in the regular one, both from GlobalVars.setTypeface.
 * PropertyDataFragment supplies its five location rows, and the list is held by reference.
 */
package com.torbeto.pricing.adapers;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torbeto.pricing.R;
import com.torbeto.pricing.classes.GlobalVars;
import com.torbeto.pricing.classes.PropertyDataClass;

import java.util.List;

public class PropertyDataAdapter extends BaseAdapter {

	Context context;
	List<PropertyDataClass> propertyDataList;

	public PropertyDataAdapter(Context context, List<PropertyDataClass> propertyDataList) {
		this.propertyDataList = propertyDataList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return propertyDataList.size();
	}

	@Override
	public PropertyDataClass getItem(int position) {
		return propertyDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already has the layout, so only its typefaces and text are set again.
		// Setting both on every call keeps a reused row from showing the previous item's name or
		// value.
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.list_item_property_data, parent, false);
		}

		Typeface valueTypeface = GlobalVars.setTypeface(context, false);
		Typeface nameTypeface = GlobalVars.setTypeface(context, true);
		
		TextView propertyDataNameTV = (TextView) convertView.findViewById(R.id.nameTV);
		TextView propertyDataValueTV = (TextView) convertView.findViewById(R.id.valueTV);
		
		propertyDataNameTV.setTypeface(nameTypeface);
		propertyDataValueTV.setTypeface(valueTypeface);

		final PropertyDataClass propertyData = propertyDataList.get(position);
		
		propertyDataNameTV.setText(propertyData.getName());
		propertyDataValueTV.setText(propertyData.getValue());

		return convertView;
	}

}
