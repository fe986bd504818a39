/*
 * Loads events for a feed ID and an optional date range from the Localist events service and lists
 * them grouped under day headers. newInstance packs the three values into the arguments.
 * onCreateView turns them into an API call, a callback and a click listener, gives all three to
 * GlobalRecyclerViewFragment, then delegates to its onCreateView. A successful response is
 * flattened by CreateListWithHeaders into headers and events for EventFeedAdapter, and tapping an
 * event opens EventFragment. CreateListWithHeaders is static and is also used by
 * EventSearchFragment.
 */
package edu.brareren.events.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.fragments.GlobalRecyclerViewFragment;
import edu.brareren.common.helpers.FragmentHelper;
import edu.brareren.common.helpers.ItemClickSupport;
import edu.brareren.common.helpers.SendHomeHelper;
import edu.brareren.common.helpers.ToastHelper;
import edu.brareren.common.models.common.EventHeader;
import edu.brareren.common.models.events.localist.Event;
import edu.brareren.common.models.events.localist.Event_;
import edu.brareren.common.models.events.localist.LocalistResult;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.events.R;
import edu.brareren.events.adapters.EventFeedAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventFeedFragment extends GlobalRecyclerViewFragment {

    EventFeedAdapter adapter;

    /**
     * Instance method whose receiver is not used. An empty feed ID is stored as null, and
     * eventFeedID must not itself be null because isEmpty is called on it; start and end may be
     * null.
     */
    public EventFeedFragment newInstance(String eventFeedID, String start, String end){
        Bundle args = new Bundle();
        args.putString("feedID", eventFeedID.isEmpty() ? null : eventFeedID);
        args.putString("startDate", start);
        args.putString("endDate", end);
        EventFeedFragment fragment = new EventFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle args = getArguments();

        setApiCall(
                MobileAPI.getEventsLocalistService().getEventFeed(
                        args.getString("feedID"),
                        args.getString("startDate"),
                        args.getString("endDate")
                )
        );

        setCallback(new Callback<LocalistResult>() {
            @Override
            public void onResponse(Call<LocalistResult> call, Response<LocalistResult> response) {
                if(response.isSuccessful()){
                    // An empty event list shows the no-results state instead of setting an empty
                    // adapter.
                    if(response.body().getEvents().size() < 1){
                        showNoResults();
                        return;
                    }
                    List<Object> adapterList = CreateListWithHeaders(response.body().getEvents());
                    adapter = new EventFeedAdapter(adapterList, getActivity());
                    recyclerView.setAdapter(adapter);
                }
                else{
                    // Any HTTP status outside 200–299 hands this message to
                    // SendHomeHelper.sendHome.
                    SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity());
                }
            }

            @Override
            public void onFailure(Call<LocalistResult> call, Throwable t) {
                // Network or conversion failures print the message and also show it as a centered
                // long toast.
                System.out.println(t.getMessage());
                ToastHelper.showCenteredToast(getContext(), t.getMessage(), Toast.LENGTH_LONG);
            }
        });

        setClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Headers share the list with events. The exact class comparison ignores anything
                // that is not precisely Event_, so only event rows open a detail view.
                if(adapter.data.get(position).getClass() != Event_.class){
                    return;
                }
                Event_ event = (Event_) adapter.data.get(position);
                FragmentHelper.replaceFragment(getFragmentManager(), EventFragment.newInstance(event), R.id.content_frame_home, true);
            }
        });

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Adds an EventHeader before each event whose formatted start day differs from the day before
     * it, keeping the order received. For example, days A, A, B give header A, event, event,
     * header B, event; a day that reappears after another day gets a second header. An empty input
     * gives an empty list. Every event needs at least one instance, because the start of the first
     * instance is read.
     */
    public static List<Object> CreateListWithHeaders(List<Event> events){
        String previousDate = "";
        List<Object> list = new ArrayList<>();

        for(int i = 0; i <= events.size() - 1; i++) {

            // previousDate turns null after a start fails to parse; the next event then starts a
            // new header.
            if(previousDate == null)
                previousDate = "";

            Event_ event =  events.get(i).getEvent();
            String date = formatDate(event.getEventInstances().get(0).getEventInstance().getStart());

            // isEmpty covers the first event, and also the event right after a parse failure.
            if (previousDate.isEmpty() || !previousDate.equals(date)){
                list.add(new EventHeader(date));
                previousDate = date;
            }
            list.add(event);
        }
        return list;
    }

    /**
     * Parses a zone-less timestamp such as 2021-01-01T09:00:00 (year, month, day, 'T', 24-hour
     * time) and returns the full weekday, month name, day and year in English. It returns null
     * when the text does not match the input pattern.
     */
    private static String formatDate(String dateStart) {

        SimpleDateFormat formatterIn = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat formatterOut = new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.ENGLISH);

        try {
            Date date = formatterIn.parse(dateStart);

            return formatterOut.format(date);
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
