/*
 * Caches the title, subtitle and icon views of an item_dual_title_with_icon_right row for
 * HealthLocationAdapter, each looked up once per holder. The adapter hides the subtitle and icon
 * on every bind.
 */
package edu.brareren.health.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.health.R;

public class HealthLocationListHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView subTitle;
    ImageView contactImage;

    public HealthLocationListHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.text_view_title);
        subTitle = itemView.findViewById(R.id.text_view_sub_title);
        contactImage = itemView.findViewById(R.id.image_button);
    }
}
