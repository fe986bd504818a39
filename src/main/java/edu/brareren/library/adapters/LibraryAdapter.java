/*
 * Binds a list of library menu items to single-title rows, showing each item's title.
 */
package edu.brareren.library.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.library.R;
import edu.brareren.library.models.LibraryMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a list of library menu items
 */
public class LibraryAdapter extends RecyclerView.Adapter<LibraryViewHolder> {
    /**
     * A raw List: every element must be a LibraryMenuItem, or the cast in onBindViewHolder throws
     * ClassCastException. This empty list is replaced by the constructor's argument.
     */
    public List data = new ArrayList<>();
    private Context context;

    public LibraryAdapter(List data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public LibraryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate the layout that represents each object
        View view = LayoutInflater.from(context).inflate(R.layout.item_single_title, parent, false);

        LibraryViewHolder holder = new LibraryViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(LibraryViewHolder holder, int position) {
        //Show the title of the menu item
        LibraryMenuItem obj = (LibraryMenuItem) data.get(position);
        holder.title.setText(obj.getTitle());
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return data.size();
    }
}
