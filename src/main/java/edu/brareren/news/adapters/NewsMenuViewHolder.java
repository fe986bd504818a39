/*
 * Holds the single title view of a news menu row, found once when the holder is created.
 */
package edu.brareren.news.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.news.R;

class NewsMenuViewHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public NewsMenuViewHolder( View itemView ) {
        super( itemView );
        // Looked up once per holder, so rebinding a recycled row skips the view-tree search.
        title = itemView.findViewById( R.id.text_view_title );
    }
}
