/*
 * Holds the title view of one single-title row, found once by id so LibraryAdapter can set its
 * text on each bind.
 */
package edu.brareren.library.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.library.R;

/**
 * Small Simple ViewHolder for configuration Library Adapters
 */
class LibraryViewHolder extends RecyclerView.ViewHolder {
    TextView title;

    public LibraryViewHolder(View v) {
        super(v);

        title = (TextView) v.findViewById(R.id.text_view_title);
    }
}
