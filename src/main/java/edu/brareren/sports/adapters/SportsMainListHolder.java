/*
 * Looks up the title, subtitle and left image views of one inflated sports row once, so each
 * rebind of a reused row sets them without a repeated search.
 */
package edu.brareren.sports.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.sports.R;

public class SportsMainListHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView subTitle;
    public ImageView contactImage;

    public SportsMainListHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.text_view_title_right);
        subTitle = (TextView) itemView.findViewById(R.id.text_view_sub_title_right);
        contactImage = (ImageView) itemView.findViewById(R.id.image_button_left);
    }
}
