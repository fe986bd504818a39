/*
 * Holds the views of one counseling info row, found once by id: the title text, the header text
 * and the layout around it, and the contact icon. CounselingInfoAdapter fills them and shows or
 * hides the header layout per row.
 */
package edu.brareren.counseling.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.counseling.R;

class CounselingInfoListHolder extends RecyclerView.ViewHolder {

    TextView title, separator;
    LinearLayout separatorLayout;
    ImageView contactImage;

    public CounselingInfoListHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.counseling_info_title);
        separator = itemView.findViewById(R.id.separator_counseling);
        separatorLayout = itemView.findViewById(R.id.counseling_separator_layout);
        contactImage = itemView.findViewById(R.id.counseling_contact_image);

    }
}
