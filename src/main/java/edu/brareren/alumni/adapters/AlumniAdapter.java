/*
 * Shows each menu item's title as one row of a RecyclerView. The adapter reads the list it is
 * given, inflates one single-title row per visible position, and lets AlumniViewHolder hold the
 * title view that binding fills.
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

public class AlumniAdapter extends RecyclerView.Adapter<AlumniViewHolder> {

    /**
     * Replaced by the constructor's list, which is kept as the same object, not copied. Items must
     * be AlumniMenuItem, or binding throws ClassCastException.
     */
    public List data = new ArrayList();
    private Context context;

    public AlumniAdapter(List data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public AlumniViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_single_title, parent, false);
        return new AlumniViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlumniViewHolder holder, int position) {
        // position indexes data directly, so row order is list order.
        AlumniMenuItem menuItem = (AlumniMenuItem) data.get(position);
        holder.title.setText(menuItem.getTitle());
    }

    @Override
    public int getItemCount() {
        // Read on each layout pass, so after the list changes the adapter must be notified.
        return data.size();
    }
}
