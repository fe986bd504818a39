/*
 * Caches the name text and thumbnail image of one module tile so HomeAdapter can bind them without
 * repeated view lookups.
 */
package edu.brareren.mobile.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.mobile.R;

class HomeViewHolder extends RecyclerView.ViewHolder {
    ImageView thumbnail;
    public TextView name;

    HomeViewHolder(View v) {
        super(v);
        name = (TextView)v.findViewById(R.id.text_view_home_module_name);
        thumbnail = (ImageView)v.findViewById(R.id.image_view_home_module_thumbnail);
    }
}
