/*
 * Shows sports entries as rows built from the shared dual-title-with-icon layout, one row per list
 * element. onCreateViewHolder inflates a row and wraps it in a SportsMainListHolder.
 * onBindViewHolder puts the entry's name in the title, hides the subtitle and chooses a drawable
 * named after the sport. SportsMainFragment reads the list directly to map a clicked position back
 * to its entry.
 */
package edu.brareren.sports.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.helpers.IconHelper;
import edu.brareren.common.models.sports.SportsResult;
import edu.brareren.sports.R;

import java.util.List;

public class SportsMainAdapter extends RecyclerView.Adapter<SportsMainListHolder> {
    /**
     * Held by reference and may be null; getItemCount then reports zero rows.
     */
    public List<SportsResult> sportsResults;
    LayoutInflater inflater;
    Context context;

    public SportsMainAdapter(List<SportsResult> sportsResults, Context context) {
        this.sportsResults = sportsResults;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public SportsMainListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_dual_title_with_icon_left, parent, false);
        return new SportsMainListHolder(view);
    }

    @Override
    public void onBindViewHolder(SportsMainListHolder holder, int position) {
        final SportsResult sports = sportsResults.get(position);
        // A null name becomes an empty title, which keeps the lowercasing below free of a null
        // dereference.
        String name = "";

        if (sports.getName() != null) {
            name = sports.getName();
        }

        holder.title.setText(name);
        holder.subTitle.setVisibility(View.GONE);

        // Unlike the social adapter, no characters are stripped: "Basketball" becomes
        // "sport_basketball". The id from getIdentifier is 0 when no such drawable exists, and
        // that id goes to IconHelper along with the name.
        String image_name = "sport_" + name.toLowerCase();
        image_name = IconHelper.genericIconCheck(context.getResources().getIdentifier(image_name, "drawable", context.getPackageName()), image_name);
        // The returned name is resolved again, so the displayed id always matches the name
        // IconHelper chose.
        int imageResource = context.getResources().getIdentifier(image_name, "drawable", context.getPackageName());


        holder.contactImage.setImageResource(imageResource);
    }

    @Override
    public int getItemCount() {
        return (sportsResults != null) ? sportsResults.size() : 0;
    }
}
