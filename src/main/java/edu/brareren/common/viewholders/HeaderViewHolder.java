/*
 * Holds the title view of a section header row, found once when the holder is created, so binding
 * a header only sets its text.
 */
package edu.brareren.common.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.R;

/**
 * ViewHolder used for section headers in mixed lists
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public HeaderViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.text_view_header);
    }
}
