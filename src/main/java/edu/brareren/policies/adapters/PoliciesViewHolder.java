/*
 * Holds the title TextView of one single-title row, looked up once at construction so that
 * PoliciesAdapter can set text on each bind without searching the view again.
 */
package edu.brareren.policies.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.policies.R;

class PoliciesViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public PoliciesViewHolder(View itemView) {
        super(itemView);
        title = (TextView)itemView.findViewById(R.id.text_view_title);
    }
}
