/*
 * Adapter that shows each HelpType in the given list as one single-title row with its name. The
 * list is kept by reference, and its size is the row count.
 */
package edu.brareren.help.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.models.help.HelpType;
import edu.brareren.help.R;

import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<HelpViewHolder> {
    public List<HelpType> data;
    public Context context;

    public HelpAdapter(List<HelpType> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_single_title, viewGroup, false);
        return new HelpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HelpViewHolder viewHolder, int i) {
        // Rows map one to one to list positions, so position i shows the name of data.get(i).
        HelpType helpType = data.get(i);
        viewHolder.title.setText(helpType.getName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
