/*
 * Shows a date picker dialog that opens on today's date and will not let the user go past the
 * current moment. The chosen date is passed to onDateSet, which does nothing with it, so this
 * class itself hands no date back to its caller.
 */
package com.torbeto.pricing.Fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements
        DatePickerDialog.OnDateSetListener {
 
    public static DatePickerFragment newInstance() {
        return new DatePickerFragment();
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker

    	final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
        
        // This is read from the same Calendar as the year, month and day above, so the upper limit
        // and the starting date agree.
        long currentDateTime = c.getTimeInMillis();

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog datePickerDialog=new DatePickerDialog(getActivity(), this, year, month, day);
        // Later days are greyed out. The limit is an instant in milliseconds, so it is the moment
        // the dialog was built.
        datePickerDialog.getDatePicker().setMaxDate(currentDateTime);
        return datePickerDialog;
    }


	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
	}

}
