/*
 * Holds the title text view of a single-title help row, found once by id when the holder is
 * created.
 */
package edu.brareren.help.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.help.R;

class HelpViewHolder extends RecyclerView.ViewHolder {
    TextView title;

    public HelpViewHolder(View view) {
        super(view);
        title = (TextView)view.findViewById(R.id.text_view_title);
    }
}
