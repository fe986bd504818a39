/*
 * Shows a list of room names as title-only rows, borrowing the building row layout and holder with
 * the subtitle and image hidden. Rooms are plain strings, so a null entry prints as empty and a
 * null list shows no rows.
 */
package edu.brareren.rooms.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.rooms.R;

import java.util.List;

public class RoomsRoomsAdapter extends RecyclerView.Adapter<RoomsBuildingListHolder> {

    public List<String> rooms;
    LayoutInflater inflater;
    Context context;

    public RoomsRoomsAdapter(List<String> r, Context c) {
        rooms = r;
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
        String room = rooms.get(position);

        String roomName = room != null ? room : "";
        holder.title.setText(roomName);

        // These views are hidden on every bind rather than once, because a recycled holder must
        // not carry over visible subtitle or image views.
        holder.subTitle.setVisibility(View.GONE);
        holder.contactImage.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() { return (rooms != null ? rooms.size() : 0); }
}
