/*
 * Shows a system date picker seeded from a Calendar and reports the chosen day to a listener,
 * together with the isStart flag the picker was created with. newInstance puts the Calendar and
 * the flag in the arguments bundle and the listener in a field. onCreateDialog reads the Calendar
 * back to preset year, month and day. The dialog then calls onDateSet, which builds a fresh
 * Calendar and passes it on through notifyDatePickerListener.
 */
package edu.brareren.events.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener{
    /**
     * Held only in this field and not in the arguments, so it must be supplied through newInstance
     * or the setter; while it is null, picks are dropped.
     */
    private DatePickerFragment.DatePickerFragmentListener datePickerListener;
    public DatePickerFragment() {

    }

    public static DatePickerFragment newInstance(Calendar calendar, DatePickerFragmentListener listener, Boolean isStart) {
        Bundle args = new Bundle();
        args.putSerializable("calendar", calendar);
        args.putBoolean("isStart", isStart);
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setArguments(args);
        fragment.setDatePickerListener(listener);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Calendar date = (Calendar) getArguments().getSerializable("calendar");

        return new DatePickerDialog(
                getActivity(),
                this,
                date.get(Calendar.YEAR),
                date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // getInstance starts from the current moment, so the result keeps the current time of day
        // and set replaces only the date; month is zero-based for both DatePicker and Calendar.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        notifyDatePickerListener(calendar);
    }

    public DatePickerFragmentListener getDatePickerListener() {
        return this.datePickerListener;
    }

    public void setDatePickerListener(DatePickerFragmentListener datePickerListener) {
        this.datePickerListener = datePickerListener;
    }

    protected void notifyDatePickerListener(Calendar calendar){
        // isStart is read back from the arguments so that one listener can tell a start pick from
        // an end pick.
        if(this.datePickerListener != null)
            this.datePickerListener.onDateSet(calendar, getArguments().getBoolean("isStart"));
    }

    /**
     * isStart repeats the flag that was given to newInstance.
     */
    public interface DatePickerFragmentListener {

        public void onDateSet(Calendar calendar, Boolean isStart);
    }
}
