/*
 * Feeds a ListView with name/value rows from a list of PricingItemsClass, reusing recycled rows
 * and drawing both texts in the regular typeface from GlobalVars. The list is kept by reference
 * and not copied, so the caller's later changes show up after notifyDataSetChanged.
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
import com.torbeto.pricing.classes.PricingItemsClass;

import java.util.List;

public class PricingItemsAdapter extends BaseAdapter {

	Context context;
	List<PricingItemsClass> pricingItemsList;

	public PricingItemsAdapter(Context context, List<PricingItemsClass> pricingItemsList) {
		this.pricingItemsList = pricingItemsList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return pricingItemsList.size();
	}

	@Override
	public PricingItemsClass getItem(int position) {
		return pricingItemsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes whenever items are inserted or removed ahead
		// of a row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when the ListView has no recycled one. A reused row keeps its
		// views and only gets new typefaces and text below, which also clears any text left from
		// its previous item.
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.list_item_pricing_items, parent, false);
		}

		Typeface typeface = GlobalVars.setTypeface(context, false);
		
		TextView propertyDataNameTV = (TextView) convertView.findViewById(R.id.pricingItemNameTV);
		TextView propertyDataValueTV = (TextView) convertView.findViewById(R.id.pricingItemValueTV);
		
		propertyDataNameTV.setTypeface(typeface);
		propertyDataValueTV.setTypeface(typeface);

		final PricingItemsClass pricingItem = pricingItemsList.get(position);
		
		propertyDataNameTV.setText(pricingItem.getName());
		propertyDataValueTV.setText(pricingItem.getValue());

		return convertView;
	}

}
