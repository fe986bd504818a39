/*
 * Holds one row view for FoodMainAdapter and caches its title TextView, which is looked up once
 * when the holder is created.
 */
package edu.brareren.food.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.food.R;

class FoodViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    public FoodViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.text_view_title);
    }
}
