/*
 * Caches the title, subtitle and image views of a two-title menu row, so CounselingMainAdapter can
 * set the title and hide the other two without repeated lookups.
 */
package edu.brareren.counseling.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.counseling.R;

class CounselingMainListHolder extends RecyclerView.ViewHolder {

    TextView title, subTitle;
    ImageView contactImage;

    public CounselingMainListHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.text_view_title);
        subTitle = itemView.findViewById(R.id.text_view_sub_title);
        contactImage = itemView.findViewById(R.id.image_button);
    }
}
