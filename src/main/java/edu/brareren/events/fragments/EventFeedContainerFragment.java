/*
 * Hosts an event feed for one feed ID, with start and end buttons that filter it by date range. On
 * the first view creation it inflates the layout, wires both buttons, applies any title from
 * setTitle to the action bar and adds an unfiltered EventFeedFragment. Each button opens
 * DatePickerFragment with this fragment as the listener. onDateSet then updates startDate or
 * endDate, keeps start no later than end, relabels both buttons and swaps in a new
 * EventFeedFragment for the range. The inflated view and both dates live in fields, so they
 * persist when this fragment's view is created again.
 */
package edu.brareren.events.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import edu.brareren.events.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class EventFeedContainerFragment extends Fragment implements DatePickerFragment.DatePickerFragmentListener {
    View view;
    Button startDateButton,
            endDateButton;
    String title;
    Calendar startDate = Calendar.getInstance(),
            endDate = Calendar.getInstance();

    /**
     * Instance method whose receiver is not used; only the newly built fragment receives the
     * feedID argument.
     */
    public EventFeedContainerFragment newInstance(String feedID) {
        Bundle args = new Bundle();
        args.putString("feedID", feedID);
        EventFeedContainerFragment fragment = new EventFeedContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is cached, so later calls reuse the layout, the listeners and the child feed
        // instead of adding them again.
        if(view == null){
            view = inflater.inflate(R.layout.fragment_event_feed_container, container, false);
            setupDateFilterButtons();
            // setTitle must run before the view is first created; the cast requires a host that is
            // an AppCompatActivity with a support action bar.
            if(title != null && !title.isEmpty()){
                ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(title);
            }

            // Null start and end give the first load no date filter.
            EventFeedFragment fragment = new EventFeedFragment().newInstance(getArguments().getString("feedID"), null, null);
            getFragmentManager().
                    beginTransaction().
                    add(R.id.content_frame_event_feed_container, fragment).
                    commit();
        }
        return view;
    }

    private void setupDateFilterButtons() {

        startDateButton = view.findViewById(R.id.button_start_date);
        endDateButton = view.findViewById(R.id.button_end_date);
        startDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(startDate, true);
            }
        });

        endDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(endDate, false);
            }
        });
    }

    public void setTitle(String title){
        this.title = title;
    }

    /**
     * The stored Calendar for that button is handed to the picker, so the dialog opens on the date
     * currently held for it.
     */
    public void showDatePickerDialog(Calendar calendar, Boolean isStart) {

        DatePickerFragment fragment = DatePickerFragment.newInstance(calendar, this, isStart);

        fragment.show(getFragmentManager(), "datePicker");
    }

    @Override
    public void onDateSet(Calendar date, Boolean isStart) {
        // When the two dates cross, the other side is pulled to the new pick: a start after the
        // current end moves the end to that start, and an end before the start moves the start to
        // that end.
        if(isStart) {
            startDate = date;
            if (startDate.after(endDate)) {
                endDate.setTime(startDate.getTime());
            }
        }
        else{
            endDate = date;
            if(endDate.before(startDate)){
                startDate.setTime(endDate.getTime());
            }
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        formatButton(startDate, startDateButton);
        formatButton(endDate, endDateButton);

        // Cloned so that endDate itself is left unchanged. The string sent is one day past the
        // chosen end, and add rolls the month, so an end on the 31st is sent as the 1st of the
        // next month.
        Calendar adjustedEndDate = (Calendar) endDate.clone();
        adjustedEndDate.add(Calendar.DAY_OF_MONTH, 1);

        String start =  startDate.equals(Calendar.getInstance()) ? null : formatter.format(startDate.getTime());
        String end = endDate.equals(Calendar.getInstance()) ? null : formatter.format(adjustedEndDate.getTime());

        EventFeedFragment fragment = new EventFeedFragment().newInstance(getArguments().getString("feedID"), start, end);
        // replace drops the previous feed from the same container, so each pick reloads the list
        // for the new range.
        getFragmentManager().
                beginTransaction().
                replace(R.id.content_frame_event_feed_container, fragment).
                commit();
    }

    /**
     * Compares formatted day strings rather than instants, so any time on yesterday's date reads
     * "Yesterday". Dates outside that three-day window show as abbreviated month, day and year.
     */
    private void formatButton(Calendar date, Button button){
        SimpleDateFormat formatter = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);

        Calendar today = Calendar.getInstance(),
                yesterday = Calendar.getInstance(),
                tomorrow = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);

        String dateString = formatter.format(date.getTime()),
                todayString = formatter.format(today.getTime()),
                tomorrowString = formatter.format(tomorrow.getTime()),
                yesterdayString = formatter.format(yesterday.getTime());

        if(dateString.equals(todayString)){
            button.setText("Today");
        }
        else if(dateString.equals(yesterdayString)){
            button.setText("Yesterday");
        }
        else if(dateString.equals(tomorrowString)){
            button.setText("Tomorrow");
        }
        else{
            button.setText(dateString);
        }
    }

}
