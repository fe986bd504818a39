/*
 * Shows the items of one VideosResult as rows with a title, a formatted publish date and a
 * thumbnail. onCreateViewHolder inflates video_item into a VideosListHolder, and onBindViewHolder
 * fills it from the item's snippet. updateSearchData swaps in a whole new result, and clear drops
 * it; both trigger a full refresh. getItemCount reports zero while no result is held.
 */
package edu.brareren.videos.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import edu.brareren.common.models.videos.Item;
import edu.brareren.common.models.videos.VideosResult;
import edu.brareren.videos.R;

import java.text.DateFormat;
import java.util.Date;

public class VideosAdapter extends RecyclerView.Adapter<VideosListHolder> {
    /**
     * Null after clear or when constructed with null. While it is non-null, its item list is
     * assumed present.
     */
    public VideosResult videosResults;
    private LayoutInflater inflater;
    private Context context;

    public VideosAdapter(VideosResult videosResults, Context context) {
        this.videosResults = videosResults;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public VideosListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.video_item, parent, false);
        return new VideosListHolder(view);
    }

    @Override
    public void onBindViewHolder(VideosListHolder holder, int position) {
        final Item video = videosResults.getItems().get(position);
        String title = "";
        if (video.getSnippet().getTitle() != null) {
            title = video.getSnippet().getTitle();
        }
        holder.title.setText(title);

        if (video.getSnippet().getPublishedAt() != null) {
            String original_date = video.getSnippet().getPublishedAt();
            // Only the part before "T" is used. It must split on "-" into exactly three numeric
            // fields (year, month, day), or the subtitle is hidden; a non-numeric field makes
            // parseInt throw.
            String date_split[] = original_date.split("T");
            String date_split2[] = date_split[0].split("-");

            if (date_split2.length == 3) {
                // The Date constructor counts years from 1900 and months from zero, hence the two
                // subtractions; the day is passed as parsed.
                Date date = new Date(Integer.parseInt(date_split2[0])-1900, Integer.parseInt(date_split2[1])-1, Integer.parseInt(date_split2[2]));
                // Uses the default locale and default date style, so the displayed text follows
                // device settings.
                DateFormat formatter = DateFormat.getDateInstance();
                String date_str = formatter.format(date);
                holder.subtitle.setText(date_str);
                holder.subtitle.setVisibility(View.VISIBLE);
            } else {
                holder.subtitle.setVisibility(View.GONE);
            }
        } else {
            holder.subtitle.setVisibility(View.GONE);
        }

        // Only the high-resolution thumbnail is read, and its URL falls back to an empty string
        // when null.
        String videoImage = "";
        if (video.getSnippet().getThumbnails().getHigh().getUrl() != null) {
            videoImage = video.getSnippet().getThumbnails().getHigh().getUrl();
        }

        // Picasso loads the image asynchronously into the row's thumbnail view.
        Picasso.with(context).load(videoImage)
                .into(holder.videoThumb);
    }

    @Override
    public int getItemCount() {
        return (videosResults != null) ? videosResults.getItems().size() : 0;  //Make sure that we aren't returning null!
    }

    public void updateSearchData(VideosResult data) {
        // The whole result is replaced rather than merged, and notifyDataSetChanged rebinds every
        // visible row.
        this.videosResults = data;
        notifyDataSetChanged();
    }

    public void clear() {
        if (this.videosResults == null) return; //No clear necessary
        // After this, getItemCount returns 0 and the list shows nothing.
        this.videosResults = null;
        notifyDataSetChanged();
    }
}
