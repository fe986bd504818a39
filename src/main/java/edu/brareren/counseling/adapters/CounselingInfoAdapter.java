/*
 * Lays out a counseling info result as one list: the contacts first, then a website row if the
 * external URL is set, then a more-information row if that URL is set. getItemCount adds one row
 * per non-null URL to the contact count. onBindViewHolder picks each row's kind by comparing its
 * position with that count. Binding also records the kind in typeArray, which the fragment's click
 * handler reads at the same position.
 */
package edu.brareren.counseling.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.models.counseling.CounselingInfoResult;
import edu.brareren.counseling.R;

import java.util.ArrayList;

public class CounselingInfoAdapter extends RecyclerView.Adapter<CounselingInfoListHolder> {

    /**
     * Public so the click handler can read the URLs and contacts behind a clicked row.
     */
    public CounselingInfoResult counselingInfoResult;
    LayoutInflater inflater;
    Context context;
    /**
     * Records the kind of each row at its position, and the click handler reads it by position.
     */
    public ArrayList<String> typeArray = new ArrayList<>();

    public CounselingInfoAdapter(CounselingInfoResult counselingInfoResult, Context context){
        this.counselingInfoResult = counselingInfoResult;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public CounselingInfoListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.counseling_info_item, viewGroup, false);
        return new CounselingInfoListHolder(view);
    }

    @Override
    public void onBindViewHolder(CounselingInfoListHolder holder, int position) {
        // Pads with nulls so that set() below stays in range whatever order rows are bound in;
        // binding position 3 first grows an empty list to four entries.
        while (typeArray.size() <= position) {
            typeArray.add(null);
        }
        // With two contacts, positions 0 and 1 are contact rows, and position 2 onward are link
        // rows.
        if (position + 1 <= counselingInfoResult.getContacts().size()) {
            holder.separator.setText("Contact Information");
            // A contact with no email is treated as a phone contact.
            if (counselingInfoResult.getContacts().get(position).getEmail() == null) {
                holder.title.setText(counselingInfoResult.getContacts().get(position).getPhone());
                holder.contactImage.setImageResource(R.drawable.ic_phone_black_24dp_2x);
                typeArray.set(position, "Phone");
            }else{
                holder.title.setText(counselingInfoResult.getContacts().get(position).getEmail());
                holder.contactImage.setImageResource(R.drawable.ic_email_black_24dp);
                typeArray.set(position, "Email");
            }
            // Only the first contact row shows the header, so all contacts sit under one heading.
            holder.separatorLayout.setVisibility(position > 0 ? View.GONE : View.VISIBLE);
        }
        else{
            // Each link row shows its own header and no contact icon
            holder.separatorLayout.setVisibility(View.VISIBLE);
            holder.contactImage.setImageDrawable(null);
            // The external URL fills only the first row past the contacts, and a later row falls
            // to the more information link.
            if(counselingInfoResult.getExternalUrl() != null && position == counselingInfoResult.getContacts().size()){
                holder.separator.setText("Website");
                holder.title.setText(counselingInfoResult.getExternalUrl());
                typeArray.set(position, "WebsiteA");
            } else if(counselingInfoResult.getMoreInfoUrl() != null) {
                holder.separator.setText("More Information");
                holder.title.setText("Tap Here");
                typeArray.set(position, "WebsiteB");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Three contacts with both URLs set give 3 + 2 = 5 rows; with neither URL set, there are
        // just the 3 contact rows.
        int count = 0;
        if(counselingInfoResult.getExternalUrl() != null){
            count += 1;
        }
        if(counselingInfoResult.getMoreInfoUrl() != null){
            count += 1;
        }
        return counselingInfoResult.getContacts().size() + count;
    }
}
