/*
 * Builds a two-level expandable list of pricing-result details: five headers taken from string
 * resources, and one child list per header. SectionedListViewAdapter pairs headers and child lists
 * by index, so header i expands to the i-th child list. The fourth and fifth child lists are
 * empty, so those headers expand to nothing. The position passed to newInstance is stored in the
 * arguments and read back in onCreate, but the list built in onCreateView does not depend on it.
 * Every child value shown is a fixed literal string.
 */
package com.torbeto.pricing.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.torbeto.pricing.R;
import com.torbeto.pricing.adapers.SectionedListViewAdapter;
import com.torbeto.pricing.classes.PropertyDataClass;

import java.util.ArrayList;

public class ResultDetailsFragment extends Fragment {
	private ExpandableListView resultDetailedSectionedListView;
	private SectionedListViewAdapter sectionedListViewAdapter;
	
	/**
	 * Bundle key shared by newInstance and onCreate. Both must use the same key for the position
	 * to survive fragment recreation.
	 */
	private static final String ARG_POSITION = "position";
	private int mPosition;
	
	private ArrayList<ArrayList<PropertyDataClass>> resultDetailedSectionedList;
	
	public static ResultDetailsFragment newInstance(int position){
		ResultDetailsFragment fragment = new ResultDetailsFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_POSITION, position);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Arguments are null only when the fragment is built without newInstance, and mPosition
		// then stays 0.
		if (getArguments() != null) {
			mPosition = getArguments().getInt(ARG_POSITION);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_result_details,
				container, false);
		
		ArrayList<PropertyDataClass> priceAssessmentListHeader = new ArrayList<PropertyDataClass>();
		// The second field of each header is never drawn, because
		// SectionedListViewAdapter.getGroupView sets only getName(). The values given to headers
		// four and five therefore do not appear on screen.
		priceAssessmentListHeader.add(new PropertyDataClass(getResources().getString(R.string.result_details_header_01), ""));
		priceAssessmentListHeader.add(new PropertyDataClass(getResources().getString(R.string.result_details_header_02), ""));
		priceAssessmentListHeader.add(new PropertyDataClass(getResources().getString(R.string.result_details_header_03), ""));
		priceAssessmentListHeader.add(new PropertyDataClass(getResources().getString(R.string.result_details_header_04), "2,459,966.31"));
		priceAssessmentListHeader.add(new PropertyDataClass(getResources().getString(R.string.result_details_header_05), "6,149.92"));
		
		ArrayList<PropertyDataClass> grideList01 = new ArrayList<PropertyDataClass>();
		grideList01.add(new PropertyDataClass(getResources().getString(R.string.earth_data_01), "2345"));
		grideList01.add(new PropertyDataClass(getResources().getString(R.string.earth_data_02), "2345"));
		grideList01.add(new PropertyDataClass(getResources().getString(R.string.earth_data_03), "2345"));
		grideList01.add(new PropertyDataClass(getResources().getString(R.string.earth_data_04), "2345"));
		grideList01.add(new PropertyDataClass(getResources().getString(R.string.earth_data_05), "2345"));
		grideList01.add(new PropertyDataClass(getResources().getString(R.string.earth_data_06), "2345"));
		grideList01.add(new PropertyDataClass(getResources().getString(R.string.earth_data_07), "2345"));
		grideList01.add(new PropertyDataClass(getResources().getString(R.string.earth_data_08), "2345"));
		grideList01.add(new PropertyDataClass(getResources().getString(R.string.earth_data_09), "2345"));
		
		ArrayList<PropertyDataClass> grideList02 = new ArrayList<PropertyDataClass>();
		grideList02.add(new PropertyDataClass(getResources().getString(R.string.real_estate_data_01), "2345"));
		grideList02.add(new PropertyDataClass(getResources().getString(R.string.real_estate_data_02), "2345"));
		grideList02.add(new PropertyDataClass(getResources().getString(R.string.real_estate_data_03), "2345"));
		grideList02.add(new PropertyDataClass(getResources().getString(R.string.real_estate_data_04), "2345"));
		
		ArrayList<PropertyDataClass> grideList03 = new ArrayList<PropertyDataClass>();
		grideList03.add(new PropertyDataClass(getResources().getString(R.string.destruction_data_01), "2345"));
		
		// These two lists are kept empty rather than left out because the adapter calls size() on
		// the child list for every header index. Without them, groups four and five would throw
		// IndexOutOfBoundsException.
		ArrayList<PropertyDataClass> grideList04 = new ArrayList<PropertyDataClass>();
		ArrayList<PropertyDataClass> grideList05 = new ArrayList<PropertyDataClass>();
		
		// The order of these add calls fixes the pairing: the n-th list added becomes the children
		// of the n-th header, so reordering here moves rows under different headers.
		resultDetailedSectionedList = new ArrayList<ArrayList<PropertyDataClass>>();
		resultDetailedSectionedList.add(grideList01);
		resultDetailedSectionedList.add(grideList02);
		resultDetailedSectionedList.add(grideList03);
		resultDetailedSectionedList.add(grideList04);
		resultDetailedSectionedList.add(grideList05);
		
		resultDetailedSectionedListView = (ExpandableListView) rootView.findViewById(R.id.resultDetailedSectionedListView);
		sectionedListViewAdapter = new SectionedListViewAdapter(getActivity(), priceAssessmentListHeader, resultDetailedSectionedList);
		resultDetailedSectionedListView.setAdapter(sectionedListViewAdapter);
		
		// Returning false leaves the tap to the list, so a header tap expands or collapses its section.
		resultDetailedSectionedListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return false;
            }

        });
		
		return rootView;
	}
}
