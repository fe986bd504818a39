/*
 * Binds RSS items to story cards that show a title, an optional description and an image. The list
 * passed in is used directly and not copied, and getItemCount reads its size. NewsFragment reads
 * the public data list to find the item that was tapped.
 */
package edu.brareren.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import edu.brareren.common.models.rss.Item;
import edu.brareren.news.R;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsViewHolder> {
    /**
     * Public so click handlers can look up the tapped item by position; the empty list set here is
     * replaced by the constructor.
     */
    public List<Item> data = new ArrayList<>();
    Context context;

    public NewsAdapter( List<Item> data, Context context ) {
        this.data = data;
        this.context = context;
    }

    @Override
    public NewsViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from( context ).inflate( R.layout.item_card_with_media, parent, false );
        return new NewsViewHolder( view );
    }

    @Override
    public void onBindViewHolder( NewsViewHolder holder, int position ) {
        Item item = data.get( position );
        holder.title.setText( item.getTitle() );

        /* Description and image logic. */
        String imageURL;
        // The description is shown only for items that have an enclosure; otherwise the subtitle
        // is hidden so it takes no space.
        if ( item.getEnclosure() != null ) {
            holder.subtitle.setText( item.getDescription() );
            holder.subtitle.setVisibility( View.VISIBLE );
        } else {
            holder.subtitle.setVisibility( View.GONE );
        }
        if ( item.getEnclosure() != null ) {
            imageURL = "https:" + item.getEnclosure().getUrl().replace( "small", "large" );
        } else {
            imageURL = item.getUnmcimage();
        }
        // Covers an item with no enclosure and no image of its own, so every card still loads some
        // picture.
        if ( imageURL == null ) {
            imageURL = "https://app1.university.example/publicaffairs/TodaySite/Images/SiteImages/large/Emblem1223.jpg";
        }
        // Picasso loads the image asynchronously into the recycled view, so a late result lands on
        // whichever holder owns that ImageView.
        Picasso.with( context ).load( imageURL ).into( holder.image );
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
