/*
 * Lists social link titles for the alumni social screen. Rows are the same single-title layout as
 * AlumniAdapter, bound through AlumniSocialViewHolder. The adapter keeps the caller's list as its
 * data and casts each element to AlumniMenuItem when binding.
 */
package edu.brareren.alumni.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.alumni.R;
import edu.brareren.alumni.models.AlumniMenuItem;

import java.util.ArrayList;
import java.util.List;

public class AlumniSocialAdapter extends RecyclerView.Adapter<AlumniSocialViewHolder> {

    /**
     * Holds the constructor's list itself, so the owning fragment's click handler can look up the
     * tapped item here.
     */
    public List data = new ArrayList();
    public Context context;

    public AlumniSocialAdapter(List data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public AlumniSocialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached now; the RecyclerView adds the row when it lays it out.
        View view = LayoutInflater.from(context).inflate(R.layout.item_single_title, parent, false);
        return new AlumniSocialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlumniSocialViewHolder holder, int position) {
        // A non-AlumniMenuItem element throws ClassCastException here.
        AlumniMenuItem menuItem = (AlumniMenuItem) data.get(position);
        holder.title.setText(menuItem.getTitle());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
