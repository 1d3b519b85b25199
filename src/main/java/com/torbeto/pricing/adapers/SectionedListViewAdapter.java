/*
 * Backs an ExpandableListView with a list of header objects and a parallel list of child lists
 * matched by index. Because of this, listChildData needs at least as many entries as
 * listDataHeader. Group rows show the header name in bold, with an up or down arrow depending on
 * whether the group is expanded. Child rows show the name in bold and the value in regular type.
 * Ids are plain positions, and child rows report themselves as not selectable.
 */
package com.torbeto.pricing.adapers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.torbeto.pricing.R;
import com.torbeto.pricing.classes.GlobalVars;
import com.torbeto.pricing.classes.PropertyDataClass;

import java.util.ArrayList;

public class SectionedListViewAdapter extends BaseExpandableListAdapter {
	private Context _context;
	private ArrayList<PropertyDataClass> _listDataHeader;
	private ArrayList<ArrayList<PropertyDataClass>> _dataChild;
 
	public SectionedListViewAdapter(Context context, ArrayList<PropertyDataClass> listDataHeader,
			ArrayList<ArrayList<PropertyDataClass>> listChildData) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._dataChild = listChildData;
	}
 
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns the group's whole child list, not a single child. getChildView uses
		// getChildObject to reach the single item instead.
		return this._dataChild.get(groupPosition);
	}
	
	
	public Object getChildObject(int groupPosition, int childPosition) {
		return this._dataChild.get(groupPosition).get(childPosition);
	}
 
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
 
	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
 
		// The cast holds because each child list is built from PropertyDataClass items.
		PropertyDataClass childObj = (PropertyDataClass) getChildObject(groupPosition, childPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The row is inflated without a parent, so layout attributes on the XML root are not
			// applied to it.
			convertView = infalInflater.inflate(R.layout.list_item_result_detail, null);
		}
 
		TextView childNameTV = (TextView) convertView.findViewById(R.id.childNameTV);
		TextView childValueTV = (TextView) convertView.findViewById(R.id.childValueTV);
		
		
		childNameTV.setTypeface(GlobalVars.setTypeface(_context, true));
		childValueTV.setTypeface(GlobalVars.setTypeface(_context, false));
		
		childNameTV.setText(childObj.getName());
		childValueTV.setText(childObj.getValue());
		
		return convertView;
	}
 
	@Override
	public int getChildrenCount(int groupPosition) {
		// This is called for each group index, so a header without a matching child list throws
		// IndexOutOfBoundsException.
		return this._dataChild.get(groupPosition).size();
	}
 
	@Override
	public Object getGroup(int groupPosition) {
		return this._listDataHeader.get(groupPosition);
	}
 
	@Override
	public int getGroupCount() {
		return this._listDataHeader.size();
	}
 
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}
 
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		PropertyDataClass groupDataChild = (PropertyDataClass) getGroup(groupPosition);
		
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_item_header_result_detail, null);
		}
 
		TextView headerTV = (TextView) convertView.findViewById(R.id.headerTV);
		headerTV.setTypeface(GlobalVars.setTypeface(_context, true));
		headerTV.setText(groupDataChild.getName());
		// The arrow is set at the left of the text on every bind, because one recycled header row
		// may serve both expanded and collapsed groups.
		if (isExpanded) {
			headerTV.setCompoundDrawablesWithIntrinsicBounds(_context.getResources().getDrawable(R.drawable.ic_a_arrow_up), null, null, null);
		} else {
			headerTV.setCompoundDrawablesWithIntrinsicBounds(_context.getResources().getDrawable(R.drawable.ic_a_arrow_down), null, null, null);
		}
		
		return convertView;
	}
 
	@Override
	public boolean hasStableIds() {
		// Ids are positions, so they are reported as unstable.
		return false;
	}
 
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children report as not selectable, so the list treats child rows as disabled.
		return false;
	}
}
