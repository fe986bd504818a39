package edu.brareren.directory.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.models.common.EventHeader;
import edu.brareren.common.models.directory.DirectoryResult;
import edu.brareren.common.viewholders.EmptyResultsViewHolder;
import edu.brareren.common.viewholders.HeaderViewHolder;
import edu.brareren.directory.R;
import edu.brareren.directory.helpers.DirectoryFavoritesHelper;
import edu.brareren.directory.viewholders.DirectorySearchViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Directory search results. The list mixes EventHeader rows (first letters) and DirectoryResult
 * rows (people), so a row's position in the list is its index in data. A search that found nobody
 * shows a single "no results" row for the query instead; that row has no entry in data.
 */
public class DirectorySearchAdapter extends RecyclerView.Adapter {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_PERSON = 2;
    private static final int TYPE_EMPTY = 3;

    public List<Object> data = new ArrayList<>();
    private Context context;

    /**
     * The query the current data answers. Null until a search is shown, and again after clear, so
     * an empty list only reports "no results" when there was a search.
     */
    private String query;

    public DirectorySearchAdapter(Context context) {
        this.context = context;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Replaces the rows with a new flat list of EventHeader and DirectoryResult items.
     */
    public void updateSearchData(List<Object> searchData) {
        data = searchData != null ? searchData : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Empties the list without showing the "no results" row.
     */
    public void clear() {
        query = null;
        data = new ArrayList<>();
        notifyDataSetChanged();
    }

    private boolean showsEmptyResults() {
        return data.isEmpty() && query != null;
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyResults())
            return TYPE_EMPTY;
        // Exact class check, as in the events feed. Everything else is a person.
        if (data.get(position).getClass() == EventHeader.class)
            return TYPE_HEADER;
        return TYPE_PERSON;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_HEADER:
                view = LayoutInflater.from(context).inflate(R.layout.item_header, parent, false);
                return new HeaderViewHolder(view);
            case TYPE_EMPTY:
                view = LayoutInflater.from(context).inflate(R.layout.item_empty_results, parent, false);
                return new EmptyResultsViewHolder(view);
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_directory_search, parent, false);
                return new DirectorySearchViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.title.setText(((EventHeader) data.get(position)).getTitle());
                break;
            case TYPE_EMPTY:
                EmptyResultsViewHolder emptyResultsViewHolder = (EmptyResultsViewHolder) holder;
                emptyResultsViewHolder.text.setText(String.format(Locale.ENGLISH, "No results found for \"%s\"", query));
                break;
            case TYPE_PERSON:
                bindPerson((DirectorySearchViewHolder) holder, (DirectoryResult) data.get(position));
                break;
        }
    }

    private void bindPerson(final DirectorySearchViewHolder holder, final DirectoryResult person) {
        holder.name.setText(firstValue(person.getCn()));

        // The title line falls back to the department, and is hidden when there is neither.
        // Visibility is set in both branches because row views are reused.
        String title = firstValue(person.getTitle());
        if (title.isEmpty()) {
            title = firstValue(person.getDepartment());
        }
        if (title.isEmpty()) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(title);
        }

        // Favorites are keyed by the first cn value.
        final String userId = firstValue(person.getCn());
        DirectoryFavoritesHelper.toggleFavoriteIcon(userId, holder.favorite_button, context);

        holder.favorite_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DirectoryFavoritesHelper.toggleFavorite(person, context);
                DirectoryFavoritesHelper.toggleFavoriteIcon(userId, holder.favorite_button, context);
            }
        });
    }

    /**
     * First value of a directory attribute, or "" when it has none.
     */
    public static String firstValue(List<String> values) {
        if (values == null || values.isEmpty() || values.get(0) == null)
            return "";
        return values.get(0);
    }

    @Override
    public int getItemCount() {
        return showsEmptyResults() ? 1 : data.size();
    }
}
