/*
 * Caches the views of one health_info_item_redone row for HealthInfoAdapter: title, subtitle,
 * image, and a separator with its enclosing layout. Each view is looked up once per holder.
 */
package edu.brareren.health.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.health.R;

public class HealthInfoListHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView subTitle;
    ImageView imageView;
    TextView separator;
    /**
     * HealthInfoAdapter toggles this layout's visibility so that a group header shows only on each
     * group's first row.
     */
    LinearLayout separatorLayout;

    public HealthInfoListHolder(View itemView) {
        super(itemView);
        separator = itemView.findViewById(R.id.separator_health);
        title = itemView.findViewById(R.id.health_info_title);
        subTitle = itemView.findViewById(R.id.health_info_sub);
        imageView = itemView.findViewById(R.id.health_info_bar_image);
        separatorLayout = itemView.findViewById(R.id.health_separator_layout);
    }
}
