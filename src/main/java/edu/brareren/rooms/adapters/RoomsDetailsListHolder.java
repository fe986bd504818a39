/*
 * Caches the four views of a booking row: the day header container and its text, plus the title
 * and the time subtitle. The fields are package-private, so RoomsDetailsAdapter sets them directly
 * and toggles separatorLayout to show or hide the whole header.
 */
package edu.brareren.rooms.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.rooms.R;

public class RoomsDetailsListHolder extends RecyclerView.ViewHolder {

    TextView separator;
    LinearLayout separatorLayout;
    TextView title;
    TextView subTitle;

    public RoomsDetailsListHolder(View itemView) {
        super(itemView);
        separator = (TextView) itemView.findViewById(R.id.separator_rooms);
        title = (TextView) itemView.findViewById(R.id.rooms_details_title);
        subTitle = (TextView) itemView.findViewById(R.id.rooms_details_sub);
        separatorLayout = (LinearLayout) itemView.findViewById(R.id.rooms_separator_layout);
    }

}
