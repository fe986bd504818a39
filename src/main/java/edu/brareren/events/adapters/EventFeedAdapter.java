/*
 * Renders an event feed that mixes section headers and events in one list. getItemViewType maps
 * each element to 1 for EventHeader and 2 for anything else. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder switches on the holder's type. It fills the header title,
 * or the event's title, optional location and a time range taken from its first instance.
 */
package edu.brareren.events.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.models.common.EventHeader;
import edu.brareren.common.models.events.localist.EventInstance_;
import edu.brareren.common.models.events.localist.Event_;
import edu.brareren.common.viewholders.HeaderViewHolder;
import edu.brareren.events.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EventFeedAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this initial list. The list is raw-typed, so its elements are only
     * cast to EventHeader or Event_ when a row is bound.
     */
    public List data = new ArrayList<>();
    private Context context;

    public EventFeedAdapter(List data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // getItemViewType here returns only 1 or 2.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_header, parent, false);
                return new HeaderViewHolder(view);
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_events_feed, parent, false);
                return new EventFeedViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The exact class match sends everything that is not exactly EventHeader to type 2, where
        // it is cast to Event_.
        if (data.get(position).getClass() == EventHeader.class)
            return 1;
        else
            return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                EventHeader eventHeader = (EventHeader) data.get(position);
                headerViewHolder.title.setText(eventHeader.getTitle());
                break;
            case 2:
                EventFeedViewHolder eventFeedViewHolder = (EventFeedViewHolder) holder;
                Event_ event = (Event_) data.get(position);
                // Only the first instance is shown, so every event needs at least one instance, or
                // get(0) throws IndexOutOfBoundsException.
                EventInstance_ eventInstance = event.getEventInstances().get(0).getEventInstance();
                eventFeedViewHolder.title.setText(event.getTitle());

                // getLocation() must not be null. Visibility is set on both branches because a
                // recycled row may carry the previous event's state.
                if (!event.getLocation().isEmpty()) {
                    eventFeedViewHolder.location.setVisibility(View.VISIBLE);
                    eventFeedViewHolder.location.setText(event.getLocation());
                } else {
                    eventFeedViewHolder.location.setVisibility(View.GONE);
                }

                if (eventInstance.getAllDay()) {
                    eventFeedViewHolder.time.setText(R.string.allDay);
                } else {
                    // Reads the start and end as local times without a zone, so a start whose time
                    // part is T14:30:00 shows as "2:30PM". Text after the seconds is ignored, and
                    // the time is read in the device's default zone.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                    SimpleDateFormat simpleFormatter = new SimpleDateFormat("h:mma", Locale.ENGLISH);

                    try {
                        String formattedTime = simpleFormatter.format(simpleDateFormat.parse(eventInstance.getStart()));
                        // The end is optional: if it is null only the start time is shown, and
                        // otherwise a range such as "2:30PM - 4:00PM".
                        if (eventInstance.getEnd() != null) {
                            formattedTime += " - " + (simpleFormatter.format(simpleDateFormat.parse(eventInstance.getEnd())));
                        }
                        eventFeedViewHolder.time.setText(formattedTime);
                    } catch (ParseException e) {
                        // On a parse failure, the time view is emptied, as row views are reused.
                        eventFeedViewHolder.time.setText("");
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }
}
