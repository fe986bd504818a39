/*
 * Looks up the title, date subtitle and thumbnail views of one inflated video row once, so
 * VideosAdapter can refill them each time the row is recycled.
 */
package edu.brareren.videos.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.videos.R;

public class VideosListHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView subtitle;
    public ImageView videoThumb;

    public VideosListHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.text_view_video_title);
        subtitle = (TextView) itemView.findViewById(R.id.text_view_video_sub_title);
        videoThumb = (ImageView) itemView.findViewById(R.id.video_image);
    }
}
