/*
 * Shows a property's location fields as a name/value list, with a footer link that opens a map. In
 * onCreate the fragment takes the shared price-equation result held in GlobalVars. Each time the
 * view is built, it reads the first entry of that result into five rows (city, region, district,
 * square and building number), labels them from string resources and hands them to
 * PropertyDataAdapter. Tapping the footer sends an ACTION_VIEW intent built from
 * GlobalVars.myAddress joined with GlobalVars.buildingPinCode, so both values must be set before
 * the link is used.
 */
package com.torbeto.pricing.Fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.torbeto.pricing.R;
import com.torbeto.pricing.adapers.PropertyDataAdapter;
import com.torbeto.pricing.classes.GetPriceEquationData;
import com.torbeto.pricing.classes.GlobalVars;
import com.torbeto.pricing.classes.PropertyDataClass;

import java.util.ArrayList;
import java.util.List;

public class PropertyDataFragment extends Fragment {
	private PropertyDataAdapter propertyDataAdapter;
	private ListView propertyDataListView;
	private TextView openMapLinkTV;
	
	private int mPosition;
	private GetPriceEquationData getPriceEquationData;
	private List<PropertyDataClass> propertyDataList;
	private View footerView;
	
	public static PropertyDataFragment newInstance(){
		PropertyDataFragment fragment = new PropertyDataFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The reference is captured once per fragment creation, so if
		// GlobalVars.getPriceEquationData is reassigned after this, the fragment will not see it.
		getPriceEquationData = GlobalVars.getPriceEquationData;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_property_data,
				container, false);
		
		Typeface boldTypeface = GlobalVars.setTypeface(getActivity(), true);
		
		LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		// The footer is inflated with no parent because ListView attaches footers itself. It is
		// rebuilt with each view, so its click listener is also set again each time.
		footerView = layoutInflater.inflate(R.layout.map_footer, null, false);
		
		openMapLinkTV = (TextView) footerView.findViewById(R.id.openMapLinkTV);
		openMapLinkTV.setTypeface(boldTypeface);
		openMapLinkTV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The URI is the plain concatenation of the two global strings, with no encoding.
				// The system picks whichever app handles ACTION_VIEW for that URI.
				Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(GlobalVars.myAddress + GlobalVars.buildingPinCode));
				startActivity(i);
				
			}
		});
		
		// Every row reads index 0 of the price-equation list, so that list must hold at least one
		// entry, otherwise building the view throws IndexOutOfBoundsException.
		propertyDataList = new ArrayList<PropertyDataClass>();
		propertyDataList.add(new PropertyDataClass(getResources().getString(R.string.city), getPriceEquationData.getPriceEquationData().get(0).getCity()));
		propertyDataList.add(new PropertyDataClass(getResources().getString(R.string.region), getPriceEquationData.getPriceEquationData().get(0).getRegion()));
		propertyDataList.add(new PropertyDataClass(getResources().getString(R.string.district), getPriceEquationData.getPriceEquationData().get(0).getDistrict()));
		propertyDataList.add(new PropertyDataClass(getResources().getString(R.string.square), getPriceEquationData.getPriceEquationData().get(0).getSquare()));
		propertyDataList.add(new PropertyDataClass(getResources().getString(R.string.building_number), getPriceEquationData.getPriceEquationData().get(0).getBulidingNumber()));
		
		propertyDataListView = (ListView) rootView.findViewById(R.id.propertyDataList);
		// The footer is added before setAdapter, which older ListView versions require for footer
		// views to appear.
		propertyDataListView.addFooterView(footerView);
		propertyDataAdapter = new PropertyDataAdapter(getActivity(), propertyDataList);
		propertyDataListView.setAdapter(propertyDataAdapter);
		
		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();

	}
}
