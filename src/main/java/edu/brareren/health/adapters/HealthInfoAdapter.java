/*
 * Turns one HealthServicesResult into a single sectioned list: link rows, then hour rows, then one
 * location row when an address title exists, then contact rows. filterTypes records one type
 * string per row in typeArray. That array sets the row count and lets onBindViewHolder pick the
 * list and style for each position. updateList swaps in a new result and rebuilds the array before
 * redrawing. All rows share one layout, so each bind sets or resets the separator, underline,
 * colour and subtitle it relies on.
 */
package edu.brareren.health.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.models.health.Contact;
import edu.brareren.common.models.health.HealthServicesResult;
import edu.brareren.common.models.health.Hour;
import edu.brareren.common.models.health.Link;
import edu.brareren.health.R;

import java.util.ArrayList;
import java.util.List;

public class HealthInfoAdapter extends RecyclerView.Adapter<HealthInfoListHolder> {
    public HealthServicesResult healthServicesResult;
    LayoutInflater inflater;
    Context context;
    /**
     * These row lists are copied out of the current result, and any of them may be null, which
     * filterTypes treats as an empty group.
     */
    public List<Link> links;
    public List<Contact> contacts;
    public List<Hour> hours;
    String addressTitle;
    String address;

    /**
     * These count the rows of each group, set by filterTypes.
     */
    public int linkCount = 0;
    public int contactCount = 0;
    public int hourCount = 0;

    /**
     * Holds one entry per visible row in display order. Each group is contiguous, so indexOf of a
     * type gives that group's first position.
     */
    public ArrayList<String> typeArray = new ArrayList<>();


    public HealthInfoAdapter(HealthServicesResult healthServicesResult, Context context) {
        this.healthServicesResult = healthServicesResult;
        inflater = LayoutInflater.from(context);
        this.context = context;

        System.out.println(healthServicesResult);

        // With a null result the lists stay null and typeArray stays empty, so no rows show until
        // updateList is called.
        if (healthServicesResult!=null) {
            links = healthServicesResult.getLinks();
            contacts = healthServicesResult.getContacts();
            hours = healthServicesResult.getHours();
            address = healthServicesResult.getAddress();
            addressTitle = healthServicesResult.getAddressTitle();
            filterTypes();
        }
    }

    @Override
    public HealthInfoListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HealthInfoListHolder(inflater.inflate(R.layout.health_info_item_redone, parent, false));
    }

    @Override
    public void onBindViewHolder(HealthInfoListHolder holder, int position) {
        System.out.println("IN BIND");
        // typeArray.get(position) decides which kind of row this is. The order comes from
        // filterTypes. The first row of each group shows the group's separator, and later rows
        // hide it; a row's place in its group indexes that group's list.
        int groupStart = typeArray.indexOf(typeArray.get(position));
        if (typeArray.get(position).equals("link")) {
            if (position == groupStart) {
                // Visibility is set on both paths because holders are reused across positions and
                // would otherwise keep the previous row's separator state.
                holder.separatorLayout.setVisibility(View.VISIBLE);
                holder.separator.setText("LINKS");
            } else
                {holder.separatorLayout.setVisibility(View.GONE);}
            holder.title.setText(links.get(position - groupStart).getTitle());
            holder.title.setTextColor(Color.parseColor("#ad122a"));
            // OR adds the underline flag while keeping the other paint flags, and unstyleLink
            // clears it again for non-link rows.
            holder.title.setPaintFlags(holder.title.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.subTitle.setVisibility(View.GONE);
            holder.itemView.setPadding(0,12,0,0);
            holder.imageView.setImageResource(0);
            holder.imageView.setMaxWidth(0);
        }

        else if (typeArray.get(position).equals("hour")) {
            if (position == groupStart) {
                holder.separatorLayout.setVisibility(View.VISIBLE);
                holder.separator.setText("HOURS");
            } else
                {holder.separatorLayout.setVisibility(View.GONE);}
            // This call is needed because the holder may last have shown a link row, leaving red
            // underlined text.
            unstyleLink(holder);
            holder.subTitle.setVisibility(View.VISIBLE);
            holder.title.setText(hours.get(position - groupStart).getTitle());
            holder.subTitle.setText(hours.get(position - groupStart).getDuration());
            holder.imageView.setImageResource(0);
        }

        else if (typeArray.get(position).equals("address")) {
            if (position == groupStart) {
                holder.separatorLayout.setVisibility(View.VISIBLE);
                holder.separator.setText("LOCATION");
            } else
                {holder.separatorLayout.setVisibility(View.GONE);}
            unstyleLink(holder);
            holder.subTitle.setVisibility(View.VISIBLE);
            // Only one location row exists, so it reads the single address fields instead of
            // indexing a list.
            holder.title.setText(addressTitle);
            holder.subTitle.setText(address);
            holder.imageView.setImageResource(0);
        }

        else if (typeArray.get(position).equals("contact")) {
            if (position == groupStart) {
                holder.separatorLayout.setVisibility(View.VISIBLE);
                holder.separator.setText("CONTACTS");
            } else
                {holder.separatorLayout.setVisibility(View.GONE);}
            unstyleLink(holder);
            // Example: with two links, one hour, an address and two contacts, typeArray is link,
            // link, hour, address, contact, contact. Position 5 has groupStart 4, so it binds
            // contacts.get(1) with no separator.
            holder.title.setText(contacts.get(position - groupStart).getTitle());
            holder.subTitle.setVisibility(View.GONE);
            holder.itemView.setPadding(0,12,0,0);
        }
    }

    /**
     * Takes back the link style from a title whose holder showed a link row before. The subtitle
     * keeps the layout's colour.
     */
    private void unstyleLink(HealthInfoListHolder holder) {
        holder.title.setTextColor(holder.subTitle.getTextColors());
        holder.title.setPaintFlags(holder.title.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
    }



    /**
     * Swaps the stored result, rebuilds typeArray and the row lists from it and redraws.
     */
    public void updateList(HealthServicesResult healthServicesResult) {
        // Unlike the constructor, this method makes no null check, so the new result must be
        // non-null.
        this.healthServicesResult = healthServicesResult;
        links = healthServicesResult.getLinks();
        contacts = healthServicesResult.getContacts();
        hours = healthServicesResult.getHours();
        address = healthServicesResult.getAddress();
        addressTitle = healthServicesResult.getAddressTitle();
        // Clearing comes first because filterTypes only appends. Without it, the old rows would
        // stay ahead of the new ones.
        typeArray.clear();
        filterTypes();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return typeArray.size();
    }

    /**
     * Builds typeArray in the fixed order link, hour, address, contact, and stores each list's
     * size in the matching count, using zero for a null list. It appends and never clears, so a
     * caller that rebuilds must empty typeArray first.
     */
    private void filterTypes() {
        linkCount = links != null ? links.size() : 0;
        hourCount = hours != null ? hours.size() : 0;
        contactCount = contacts != null ? contacts.size() : 0;
        if (links != null) {
            for (int i = 0; i < links.size(); i++) {
                typeArray.add("link");
            }
        }
        if (hours != null) {
            for (int i = 0; i < hours.size(); i++) {
                typeArray.add("hour");
            }
        }
        // The location row depends only on addressTitle. The address is bound as its subtitle
        // whatever its value.
        if (addressTitle != null)
            typeArray.add("address");

        if (contacts != null) {
            for (int i = 0; i < contacts.size(); i++) {
                typeArray.add("contact");
            }
        }
    }
}
