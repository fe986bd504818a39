/*
 * Caches the title, subtitle and icon views of one list row so that the adapter skips the lookups
 * on each bind.
 */
package edu.brareren.links.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.links.R;

public class LinksMainListHolder extends RecyclerView.ViewHolder{
    public TextView title;
    public TextView subTitle;
    public ImageView contactImage;

    public LinksMainListHolder(View itemView) {
        super(itemView);

        // These ids must exist in the inflated row layout, item_dual_title_with_icon_right in
        // LinksMainAdapter.
        title = itemView.findViewById(R.id.text_view_title);
        subTitle = itemView.findViewById(R.id.text_view_sub_title);
        contactImage = itemView.findViewById(R.id.image_button);
    }
}
