package edu.brareren.library.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.library.R;

/**
 * Since there are 2 types of data we pass to this adapter we need to correctly reformat our ViewHolder
 */
class LibraryHoursViewHolder extends RecyclerView.ViewHolder {
    TextView title, subtitle;

    public LibraryHoursViewHolder(View v) {
        super(v);

        title = (TextView) v.findViewById(R.id.text_view_title);

        // Only item_dual_title has a subtitle. Single-title rows leave this field null.
        if (v.findViewById(R.id.text_view_sub_title) != null) {
            subtitle = (TextView) v.findViewById(R.id.text_view_sub_title);
        }
    }
}
