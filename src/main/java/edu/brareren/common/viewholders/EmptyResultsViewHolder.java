/*
 * Wraps the row view shown for an empty result list and looks up its no-results text view once, so
 * binding code can set the message directly.
 */
package edu.brareren.common.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.R;

/**
 * ViewHolder used for empty results
 */
public class EmptyResultsViewHolder extends RecyclerView.ViewHolder {
    public TextView text;

    public EmptyResultsViewHolder(View view) {
        super(view);
        text = view.findViewById(R.id.text_view_no_results);
    }
}
