/*
 * Looks up the title view of an event-type row once, so EventMenuAdapter can set the name on each
 * bind.
 */
package edu.brareren.events.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.events.R;

class EventsMenuViewHolder extends RecyclerView.ViewHolder {
    TextView title;

    public EventsMenuViewHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(R.id.text_view_title);
    }
}
