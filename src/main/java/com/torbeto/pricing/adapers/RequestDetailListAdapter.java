/*
 * Shows key/value pairs from KeyValueClass items as ListView rows, with both texts in a font
 * loaded from the app's assets. Unlike the other adapters here, it inflates a new row on every
 * call instead of reusing the recycled view.
 */
package com.torbeto.pricing.adapers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torbeto.pricing.R;
import com.torbeto.pricing.utils.KeyValueClass;

import java.util.List;

public class RequestDetailListAdapter extends BaseAdapter {

	Context context;
	List<KeyValueClass> requestData;
	SharedPreferences prefs;

	public RequestDetailListAdapter(Context context, List<KeyValueClass> list) {
		this.requestData = list;
		this.context = context;
		prefs = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE);
	}

	@Override
	public int getCount() {
		return requestData.size();
	}

	@Override
	public KeyValueClass getItem(int position) {
		return requestData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = mInflater.inflate(R.layout.request_detail_list_item, parent, false);

		// The font is loaded from assets on every bind. If that file is missing from assets,
		// createFromAsset throws at this point.
		Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/DroidSansArabic.otf");
		
		TextView keyTextView = (TextView) convertView.findViewById(R.id.key_tv);
		keyTextView.setTypeface(font);

		TextView valueTextView = (TextView) convertView.findViewById(R.id.value_tv);
		valueTextView.setTypeface(font);

		// The position stays within requestData because getCount reads the size of the same list.
		final KeyValueClass message = requestData.get(position);
		
		keyTextView.setText(message.getKey());
		valueTextView.setText(message.getValue());

		return convertView;
	}

}
