/*
 * Looks up the title, time and location text views of one event row once, so EventFeedAdapter can
 * rebind them through these package-private fields.
 */
package edu.brareren.events.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.events.R;

class EventFeedViewHolder extends RecyclerView.ViewHolder {
    TextView title, time, location;

    public EventFeedViewHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(R.id.events_feed_title);
        this.time = (TextView) itemView.findViewById(R.id.events_feed_time);
        this.location = (TextView) itemView.findViewById(R.id.events_feed_location);
    }
}
