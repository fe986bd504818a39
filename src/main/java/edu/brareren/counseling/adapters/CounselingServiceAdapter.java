/*
 * Lists counseling services by title, one row per result in the list it is given, with the
 * subtitle and icon hidden. The list stays public so the service fragment's click handler can
 * fetch the result at a clicked position.
 */
package edu.brareren.counseling.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.models.counseling.CounselingServiceResult;
import edu.brareren.counseling.R;

import java.util.List;

public class CounselingServiceAdapter extends RecyclerView.Adapter<CounselingServiceListHolder> {

    public List<CounselingServiceResult> counselingServiceResults;
    LayoutInflater inflater;
    Context context;

    public CounselingServiceAdapter(List<CounselingServiceResult> counselingServiceResults, Context context){
        this.counselingServiceResults = counselingServiceResults;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public CounselingServiceListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_dual_title_with_icon_right, viewGroup, false);
        return new CounselingServiceListHolder(view);
    }

    @Override
    public void onBindViewHolder(CounselingServiceListHolder holder, int position) {
        CounselingServiceResult result = counselingServiceResults.get(position);
        // A null title is replaced by an empty string, so that row shows blank.
        String title = (result.getTitle() != null) ? result.getTitle() : "";
        holder.title.setText(title);
        holder.subTitle.setVisibility(View.GONE);
        holder.contactImage.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no row is bound when there are no results.
        return (counselingServiceResults != null) ? counselingServiceResults.size() : 0;
    }
}
