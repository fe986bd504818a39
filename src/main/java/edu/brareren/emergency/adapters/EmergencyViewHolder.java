/*
 * Looks up the title, subtitle and icon views of one emergency row once, so EmergencyAdapter can
 * rebind them through these public fields.
 */
package edu.brareren.emergency.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.emergency.R;

class EmergencyViewHolder extends RecyclerView.ViewHolder {
    public TextView title, subTitle;
    public ImageView contactImage;

    public EmergencyViewHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(R.id.text_view_title);
        this.subTitle = (TextView) itemView.findViewById(R.id.text_view_sub_title);
        this.contactImage = (ImageView) itemView.findViewById(R.id.image_button);
    }
}
