/*
 * Binds a list of link results to rows that show only the link's name. The subtitle and icon views
 * of the shared dual-title layout are hidden on every bind. The holder class supplies the view
 * references.
 */
package edu.brareren.links.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.models.links.LinksResult;
import edu.brareren.links.R;

import java.util.List;

public class LinksMainAdapter extends RecyclerView.Adapter<LinksMainListHolder>{
    public List<LinksResult> linksResults;
    Context context;

    public LinksMainAdapter(List<LinksResult> linksResults, Context context) {
        this.linksResults = linksResults;
        this.context = context;
    }

    @Override
    public LinksMainListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_dual_title_with_icon_right, parent, false);
        return new LinksMainListHolder(v);
    }

    @Override
    public void onBindViewHolder(final LinksMainListHolder holder, int position) {
        LinksResult data = linksResults.get(position);

        // A null name becomes an empty string, so a recycled row never keeps the previous link's
        // name.
        String name = "";

        if(data.getName() != null){
            name = data.getName();
        }
        holder.title.setText(name);

        // Both are hidden on every bind, not once, because recycled rows come back with whatever
        // state they last had.
        holder.subTitle.setVisibility(View.GONE);
        holder.contactImage.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return (linksResults != null) ? linksResults.size() : 0;
    }
}
