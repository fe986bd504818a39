/*
 * Shows a one-line title for each element of a list that holds either NewsType or NewsFeed
 * objects. The list is raw-typed so the same adapter can serve the type menu and the feed menu.
 * Each row's title is read from whichever model class the element turns out to be.
 */
package edu.brareren.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.models.news.NewsFeed;
import edu.brareren.common.models.news.NewsType;
import edu.brareren.news.R;

import java.util.ArrayList;
import java.util.List;

public class NewsMenuAdapter extends RecyclerView.Adapter<NewsMenuViewHolder> {
    /**
     * Raw List, so elements are cast per row; fragments also read and cast it when a row is
     * tapped.
     */
    public List data = new ArrayList<>();
    Context context;

    public NewsMenuAdapter( List data, Context context ) {
        this.data = data;
        this.context = context;
    }

    @Override
    public NewsMenuViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        // Each row uses a single-title layout; attachToRoot is false because RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from( context ).inflate( R.layout.item_single_title, parent, false );
        return new NewsMenuViewHolder( view );
    }

    @Override
    public void onBindViewHolder( NewsMenuViewHolder holder, int position ) {
        // Logic to handle either NewsType or NewsFeed title
        // based on the model of the data in the list.

        if ( data.get( position ).getClass() == NewsType.class ) {
            NewsType item = ( NewsType ) data.get( position );
            holder.title.setText( item.getTitle() );
        } else {
            // The check above compares exact classes, so anything that is not exactly NewsType,
            // subclasses included, is cast to NewsFeed; any other type throws ClassCastException
            // here.
            NewsFeed item = ( NewsFeed ) data.get( position );
            holder.title.setText( item.getTitle() );
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
