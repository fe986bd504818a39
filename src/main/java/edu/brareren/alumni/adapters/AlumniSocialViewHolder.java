/*
 * Holds one social row's title view, found once when the row is inflated.
 */
package edu.brareren.alumni.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.alumni.R;

class AlumniSocialViewHolder extends RecyclerView.ViewHolder {

    TextView title;

    public AlumniSocialViewHolder(View itemView) {
        super(itemView);
        // The title view is looked up once here so that rebinding the row only has to change its
        // text.
        title = itemView.findViewById(R.id.text_view_title);
    }
}
