/*
 * Holds the title, subtitle and icon button of one contact row, looked up once so
 * LibraryContactAdapter can set them on each bind without searching the view again.
 */
package edu.brareren.library.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.library.R;

/**
 * Small Simple ViewHolder for configuration Library Adapters
 */
class LibraryContactViewHolder extends RecyclerView.ViewHolder {
    TextView title, subtitle;
    ImageButton imageButton;

    public LibraryContactViewHolder(View v) {
        super(v);

        title = (TextView) v.findViewById(R.id.text_view_title);
        subtitle = (TextView) v.findViewById(R.id.text_view_sub_title);
        imageButton = (ImageButton) v.findViewById(R.id.image_button);
    }
}
