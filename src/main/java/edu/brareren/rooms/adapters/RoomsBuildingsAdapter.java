/*
 * Shows one row per building with only its title, reusing the dual-title layout and hiding its
 * other views. A null list yields zero rows rather than an error.
 */
package edu.brareren.rooms.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.models.rooms.Buildings;
import edu.brareren.rooms.R;

import java.util.List;

public class RoomsBuildingsAdapter extends RecyclerView.Adapter<RoomsBuildingListHolder> {

    public List<Buildings> buildings;
    LayoutInflater inflater;
    Context context;

    public RoomsBuildingsAdapter(List<Buildings> buildings, Context c) {
        this.buildings = buildings;
        inflater = LayoutInflater.from(c);
        context = c;
    }

    @Override
    public RoomsBuildingListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dual_title_with_icon_right, parent, false);
        RoomsBuildingListHolder bldgListHolder = new RoomsBuildingListHolder(view);
        return bldgListHolder;
    }

    @Override
    public void onBindViewHolder(RoomsBuildingListHolder holder, int position) {
        Buildings building = buildings.get(position);

        // A null title becomes an empty string, so a recycled row is always overwritten and never
        // keeps the previous building's text.
        String bldgName = building.getTitle() != null ? building.getTitle() : "";
        holder.title.setText(bldgName);

        // Visibility is set on every bind, not only at creation, so recycled holders stay hidden
        // too.
        holder.subTitle.setVisibility(View.GONE);
        holder.contactImage.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() { return (buildings != null ? buildings.size() : 0); }
}
