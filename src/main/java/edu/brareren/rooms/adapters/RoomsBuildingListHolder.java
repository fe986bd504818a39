/*
 * Holds the title, subtitle and image views of one dual-title row. RoomsBuildingsAdapter and
 * RoomsRoomsAdapter both bind through it, and both hide the subtitle and image, so only the title
 * shows.
 */
package edu.brareren.rooms.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.rooms.R;

public class RoomsBuildingListHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public TextView subTitle;
    public ImageView contactImage;

    public RoomsBuildingListHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.text_view_title);
        subTitle = (TextView) itemView.findViewById(R.id.text_view_sub_title);
        contactImage = (ImageView) itemView.findViewById(R.id.image_button);
    }

}
