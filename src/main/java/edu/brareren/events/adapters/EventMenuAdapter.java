/*
 * Shows event types as single-line rows holding each type's name. data is a public raw List whose
 * elements are cast to EventType at bind time, so any other element throws ClassCastException. The
 * constructor replaces the default empty ArrayList, and getItemCount needs the list passed in to
 * be non-null.
 */
package edu.brareren.events.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.models.events.EventType;
import edu.brareren.events.R;

import java.util.ArrayList;
import java.util.List;

public class EventMenuAdapter extends RecyclerView.Adapter<EventsMenuViewHolder> {
    public List data = new ArrayList<>();
    Context context;

    public EventMenuAdapter(List data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public EventsMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_single_title, parent, false);
        return new EventsMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(EventsMenuViewHolder holder, int position) {
        EventType eventType = (EventType) data.get(position);
        holder.title.setText(eventType.getName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
