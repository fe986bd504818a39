/*
 * Shows social entries as rows built from the shared dual-title-with-icon layout, one row per list
 * element. onCreateViewHolder inflates a row and wraps it in a SocialMainListHolder.
 * onBindViewHolder then puts the entry's name in the title, hides the subtitle and chooses a
 * drawable from that name. The list is kept as given, and SocialMainFragment reads it directly to
 * map a clicked position back to its entry.
 */
package edu.brareren.social.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.helpers.IconHelper;
import edu.brareren.common.models.social.SocialResult;
import edu.brareren.social.R;

import java.util.List;

public class SocialMainAdapter extends RecyclerView.Adapter<SocialMainListHolder> {
    /**
     * Held by reference and may be null, which getItemCount treats as an empty list.
     */
    public List<SocialResult> socialResults;
    LayoutInflater inflater;
    Context context;

    public SocialMainAdapter(List<SocialResult> socialResults, Context context) {
        this.socialResults = socialResults;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public SocialMainListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_dual_title_with_icon_left, parent, false);
        return new SocialMainListHolder(view);
    }

    @Override
    public void onBindViewHolder(SocialMainListHolder holder, int position) {
        final SocialResult social = socialResults.get(position);
        // A null name falls back to an empty title, which keeps the icon-name building below free
        // of a null dereference.
        String name = "";

        if (social.getName() != null) {
            name = social.getName();
        }

        holder.title.setText(name);
        holder.subTitle.setVisibility(View.GONE);

        // The icon name is "icon_" plus the lowercased name with every '#' removed, so "Face#Book"
        // becomes "icon_facebook"; getIdentifier returns 0 for a name with no drawable, and that
        // id goes to IconHelper together with the name.
        String image_name = "icon_" + name.toLowerCase();
        image_name = image_name.replace("#", "");
        image_name = IconHelper.genericIconCheck(context.getResources().getIdentifier(image_name, "drawable", context.getPackageName()), image_name);
        // The name IconHelper returns is resolved again, so the id used is always the one for the
        // returned name.
        int imageResource = context.getResources().getIdentifier(image_name, "drawable", context.getPackageName());


        holder.contactImage.setImageResource(imageResource);
    }

    @Override
    public int getItemCount() {
        return (socialResults != null) ? socialResults.size() : 0;
    }
}
