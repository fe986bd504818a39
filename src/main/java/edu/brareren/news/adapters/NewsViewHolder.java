/*
 * Caches the image, title and subtitle views of a story card so NewsAdapter can fill them on each
 * bind. The lookups run once per holder, not once per bind.
 */
package edu.brareren.news.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.news.R;

class NewsViewHolder extends RecyclerView.ViewHolder {
    ImageView image;
    TextView title;
    TextView subtitle;

    public NewsViewHolder( View itemView ) {
        super( itemView );
        // Package-private fields are set here; a missing id in the layout leaves the field null
        // and fails at bind time.
        image = itemView.findViewById( R.id.image_view_story_image );
        title = itemView.findViewById( R.id.text_view_story_title );
        subtitle = itemView.findViewById( R.id.text_view_story_sub_title );
    }
}
