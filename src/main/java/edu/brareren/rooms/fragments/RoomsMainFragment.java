/*
 * Holds the rooms screen: two date buttons, a request-room button, and a child frame that starts
 * with the buildings list. The selected range lives in two static calendars, which the child
 * fragments read as yyyy-MM-dd text through getStartDate and getEndDate when they build their
 * requests. Each onCreateView resets the range to today through tomorrow and restarts the child
 * frame. When a date is picked, onDateSet corrects the range and relabels the buttons. If a room
 * list or room details are showing, it replaces that screen with a fresh copy that fetches again
 * with the new dates.
 */
package edu.brareren.rooms.fragments;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import edu.brareren.common.fragments.WebViewFragment;
import edu.brareren.common.helpers.FragmentHelper;
import edu.brareren.events.fragments.DatePickerFragment;
import edu.brareren.rooms.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RoomsMainFragment extends Fragment implements DatePickerFragment.DatePickerFragmentListener{

    private Button startDateButton;
    private Button endDateButton;
    private Button requestRoomButton;
    /**
     * Static so the child fragments can read the range without a reference to this fragment; every
     * new view of this fragment overwrites both.
     */
    static Calendar startDate = Calendar.getInstance();
    static Calendar endDate = Calendar.getInstance();
    public SimpleDateFormat buttonDateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.US);
    /**
     * Produces the text sent to the rooms service: four-digit year, two-digit month and two-digit
     * day joined by hyphens.
     */
    public static SimpleDateFormat APIDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_rooms_container, container, false);

        // get Calendar's for start and end dates. default to today and tomorrow
        startDate = Calendar.getInstance();
        System.out.println(startDate.getTime());
        endDate = Calendar.getInstance();

        // find view items
        startDateButton = (Button) layout.findViewById(R.id.rooms_startDate_button);
        endDateButton = (Button) layout.findViewById(R.id.rooms_endDate_button);
        requestRoomButton = (Button) layout.findViewById(R.id.rooms_request_button);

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

        requestRoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRequestRoomDialog();
            }
        });


        formatButton(startDate, startDateButton);
        // End starts as now and moves one day forward, so the default range is today through
        // tomorrow and the end button reads "Tomorrow".
        endDate.add(Calendar.DAY_OF_YEAR, 1);
        formatButton(endDate, endDateButton);

        // Any child already in the frame is removed first, so the list restarts from the buildings
        // list with the new default dates.
        if(getFragmentManager().findFragmentById(R.id.content_frame_rooms_building) != null) {
            // Remove existing fragment
            getFragmentManager().beginTransaction()
                    .remove(getFragmentManager().findFragmentById(R.id.content_frame_rooms_building)).commit();
        }

        // launch new fragment
        getFragmentManager().beginTransaction().add(R.id.content_frame_rooms_building, RoomsBuildingsFragment.newInstance()).commit();

        return layout;
    }

    public void showDatePickerDialog(Calendar date, Boolean isStart) {
        // This fragment is passed as the listener, so the picked date comes back through onDateSet
        // with the same isStart flag.
        DatePickerFragment.newInstance(date, this, isStart).show(getFragmentManager(), "datePicker");
    }

    public void showRequestRoomDialog() {

        final CharSequence[] options = {"All Rooms"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Request Room");

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                WebViewFragment webViewFragment;
                switch (which) {
                    case 0:
                        webViewFragment = WebViewFragment.newInstance("http://rooms.example/mobile/rooms/public/forms/index.cfm");
                        webViewFragment.title = "Request Rooms";
                        // Unwinds any room list or details in the child frame before the web form
                        // replaces the home content.
                        resetRooms();
                        FragmentHelper.replaceFragment(getFragmentManager(), webViewFragment, R.id.content_frame_home, true);
                        break;
                    case 1:
                        webViewFragment = WebViewFragment.newInstance("http://booking.example/dibs");
                        webViewFragment.title = "Request Rooms";
                        resetRooms();
                        FragmentHelper.replaceFragment(getFragmentManager(), webViewFragment, R.id.content_frame_home, true);
                        break;
                }
            }
        });

        builder.show();
    }


    /**
     * The picked calendar replaces the start or end reference, then three checks run in order on
     * day-only values from getZeroTimeDate.
     */
    @Override
    public void onDateSet(Calendar date, Boolean isStart) {


        // here we set the date values. This happens in both cases.
        if (isStart)
            startDate = date;
        else
            endDate = date;

        // Check Dates
        if (getZeroTimeDate(startDate.getTime()).before(new Date())) {
            // A start day whose midnight is before the current moment, which covers today and
            // every earlier day, is reset to now; a start of yesterday becomes today.
            startDate = Calendar.getInstance();
        }
        // Equal days would give an empty range, so the end moves one day on; start and end both on
        // the 10th leave the end on the 11th.
        if (getZeroTimeDate(startDate.getTime()).equals(getZeroTimeDate(endDate.getTime()))) {
            endDate.add(Calendar.DAY_OF_YEAR, 1);
        }
        // Runs after the equal-day check, so it handles an end before the start; start on the 10th
        // and end on the 8th gives an end on the 11th.
        if (getZeroTimeDate(startDate.getTime()).after(getZeroTimeDate(endDate.getTime()))) {
            endDate.setTime(startDate.getTime());
            endDate.add(Calendar.DAY_OF_YEAR, 1);
        }

        // Set button title
        formatButton(startDate, startDateButton);
        formatButton(endDate, endDateButton);

        // Relaunch any fragments
        Fragment fragment = getActivity().getFragmentManager().findFragmentById(R.id.content_frame_rooms_building);
        // Only a room list or room details in the child frame are relaunched, since the buildings
        // list is fetched without dates.
        Fragment newFragment;

        // Check for rooms fragment
        if (fragment instanceof RoomsRoomsFragment) {
            Bundle args = fragment.getArguments();
            // A new instance with the same building id reads the updated dates through
            // getStartDate and getEndDate when it makes its request.
            newFragment = new RoomsRoomsFragment().newInstance(args.getString("buildingID"));

            // Delete old fragment (this will only be rooms)
            getFragmentManager().popBackStack();

            // Launch new fragment.
            FragmentHelper.replaceFragment(getFragmentManager(), newFragment, R.id.content_frame_rooms_building, true);
        } else if (fragment instanceof RoomsDetailsFragment) {
            Bundle args = fragment.getArguments();
            newFragment = RoomsDetailsFragment.newInstance(args.getString("buildingID"), args.getString("roomID"));

            //Delete old Fragment
            getFragmentManager().popBackStack();

            //Launch new fragment
            FragmentHelper.replaceFragment(getFragmentManager(), newFragment, R.id.content_frame_rooms_building, true);
        }



    }

    @Override
    public void onResume() {

        super.onResume();

        getActivity().setTitle("Rooms");
    }

    /**
     * Pops once when a room list is shown and twice when room details are shown, matching the one
     * and two replaceFragment calls with true that lead there from the buildings list.
     */
    public void resetRooms() {

        // Run reset method to make sure the rooms fragment is replaced
        Fragment fragment = getActivity().getFragmentManager().findFragmentById(R.id.content_frame_rooms_building);

        if (fragment instanceof RoomsRoomsFragment) {
            getFragmentManager().popBackStack();

        } else if (fragment instanceof RoomsDetailsFragment) {
            getFragmentManager().popBackStack();
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns a copy with hour, minute, second and millisecond cleared in the default time zone,
     * so comparisons see only the day; 15:42:10.123 becomes 00:00:00.000 of that same day.
     */
    public static Date getZeroTimeDate(Date fecha) {

        Date res;
        Calendar calendar = Calendar.getInstance();

        calendar.setTime( fecha );
        calendar.set( Calendar.HOUR_OF_DAY, 0 );
        calendar.set( Calendar.MINUTE, 0 );
        calendar.set( Calendar.SECOND, 0 );
        calendar.set( Calendar.MILLISECOND, 0 );

        res = calendar.getTime();

        return res;
    }

    public static String getStartDate() {
        String startDateString = APIDateFormat.format(startDate.getTime());
        return startDateString;
    }

    public static String getEndDate() {
        String endDateString = APIDateFormat.format(endDate.getTime());
        return endDateString;
    }

    /**
     * Compares formatted MMM d, yyyy strings, so only the day matters: today's text shows "Today",
     * tomorrow's shows "Tomorrow", and any other day shows its formatted text.
     */
    private void formatButton(Calendar buttonCal, Button button) {

        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();

        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);

        String buttonCalString = buttonDateFormat.format(buttonCal.getTime());
        String todayString = buttonDateFormat.format(today.getTime());
        String yesterdayString = buttonDateFormat.format(yesterday.getTime());
        String tomorrowString = buttonDateFormat.format(tomorrow.getTime());

        if (buttonCalString.equals(todayString)) {
            button.setText("Today");
        } else if (buttonCalString.equals(tomorrowString)) {
            button.setText("Tomorrow");
        } else
            button.setText(buttonCalString);

    }

}
