/*
 * Lists HealthServicesResult items as title-only rows, with the same layout and binding as the
 * location list: the dual-title-with-icon row with its subtitle and icon hidden. The list is kept
 * as passed, and a null list shows nothing.
 */
package edu.brareren.health.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.models.health.HealthServicesResult;
import edu.brareren.health.R;

import java.util.List;

public class HealthServicesAdapter extends RecyclerView.Adapter<HealthServicesListHolder> {
    public List<HealthServicesResult> healthServicesResults;
    LayoutInflater inflater;
    Context context;
    public HealthServicesAdapter(List<HealthServicesResult> healthServicesResults, Context context){
        this.healthServicesResults=healthServicesResults;
        inflater = LayoutInflater.from(context);
        this.context=context;
    }

    @Override
    public HealthServicesListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return new HealthServicesListHolder (inflater.inflate(R.layout.item_dual_title_with_icon_right, parent, false));
    }

    @Override
    public void onBindViewHolder(HealthServicesListHolder holder, int position) {
        // Each element must be non-null. Only its title may be null, and a null title is bound as
        // empty text.
        HealthServicesResult currentForDisplay = healthServicesResults.get(position);
        String title = (currentForDisplay.getTitle()!= null)?currentForDisplay.getTitle():"";

        holder.title.setText(title);
        holder.subTitle.setVisibility(View.GONE);
        // Hidden on every bind, so each holder, whether new or recycled, shows only the title.
        holder.contactImage.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return (healthServicesResults!= null)? healthServicesResults.size():0;
    }
}
