/*
 * Shows the details of one event: title, description, photo, date, time and location. The Event_
 * arrives serialized in the arguments, is read back in onCreate and then fills the inflated layout
 * in onCreateView. Both the date text and the time text come from formatDate, which reads the
 * first event instance.
 */
package edu.brareren.events.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import edu.brareren.common.models.events.localist.EventInstance_;
import edu.brareren.common.models.events.localist.Event_;
import edu.brareren.events.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EventFragment extends Fragment {
    View view;
    Event_ event;
    public EventFragment() {

    }

    public static EventFragment newInstance(Event_ event){
        Bundle args = new Bundle();
        args.putSerializable("event", event);
        EventFragment fragment = new EventFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments, which are kept with the fragment, so the event is available
        // again when the fragment is recreated.
        event = (Event_) getArguments().getSerializable("event");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_event, container, false);

        ImageView photoImageView = view.findViewById(R.id.app_bar_image);

        TextView descriptionTextView = view.findViewById(R.id.text_view_event_body),
                dateTextView = view.findViewById(R.id.text_view_date),
                timeTextView = view.findViewById(R.id.text_view_time),
                titleTextView = view.findViewById(R.id.text_view_title),
                buildingTextView = view.findViewById(R.id.text_view_building);

        titleTextView.setText(event.getTitle());
        // Each occurrence of this fixed run of spaces becomes a single space; runs of other
        // lengths are left as they are.
        descriptionTextView.setText(event.getDescriptionText().replace("             ", " "));

        // The photo loads only when a URL is present; getPhotoUrl must not return null.
        if(!event.getPhotoUrl().isEmpty())
            Picasso.with(getActivity()).load(event.getPhotoUrl()).into(photoImageView);

        dateTextView.setText(formatDate(false));

        timeTextView.setText(formatDate(true));

        if(!event.getLocation().isEmpty()) {
            buildingTextView.setText(event.getLocation());
        }
        else{
            // Without a location, the whole building row is hidden instead of being left blank.
            view.findViewById(R.id.linear_layout_building_container).setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * With showTimeOnly true, an all-day event gives the allDay string resource; otherwise a start
     * of 14:30 and an end of 16:00 give "2:30PM - 4:00PM" in an English locale. With false, the
     * result is weekday, month, day and year, or "Today" when that text matches the current day.
     * Both formatters use the device's default locale. On a parse failure the text built so far is
     * returned, which is empty when the start fails.
     */
    private String formatDate(Boolean showTimeOnly){

        EventInstance_ instance = event.getEventInstances().get(0).getEventInstance();
        if(instance.getAllDay() && showTimeOnly){
            return getResources().getString(R.string.allDay);
        }

        SimpleDateFormat formatterIn = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"),
                formatterOut = new SimpleDateFormat(showTimeOnly ? "h:mma" : "EEEE, MMMM d, yyyy");

        String time = "";
        try {
            Date date = formatterIn.parse(instance.getStart());
            Date today = new Date();

            if(showTimeOnly || !formatterOut.format(today).equals(formatterOut.format(date))){
                time = formatterOut.format(date);
            }
            else{
                time = "Today";
            }
            if(instance.getEnd() != null && showTimeOnly){
                time += " - " + formatterOut.format(formatterIn.parse(instance.getEnd()));
            }
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
}
