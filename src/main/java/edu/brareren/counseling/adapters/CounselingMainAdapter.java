/*
 * Shows a fixed menu of four counseling option titles, built once in the constructor, each in a
 * two-title row whose subtitle and icon are hidden. The option strings also act as keys: the main
 * fragment's click handler switches on the same text, so renaming an option here means changing
 * its case there too.
 */
package edu.brareren.counseling.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.counseling.R;

import java.util.Arrays;
import java.util.List;

public class CounselingMainAdapter extends RecyclerView.Adapter<CounselingMainListHolder> {

    public List<String> counselingMainOptions;
    LayoutInflater inflater;
    Context context;

    public CounselingMainAdapter(Context context){
        this.counselingMainOptions = setupMainOptions();
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public CounselingMainListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_dual_title_with_icon_right, viewGroup, false);
        return new CounselingMainListHolder(view);
    }

    @Override
    public void onBindViewHolder(CounselingMainListHolder holder, int position) {
        String title = counselingMainOptions.get(position);
        holder.title.setText(title);
        holder.subTitle.setVisibility(View.GONE);
        holder.contactImage.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return counselingMainOptions.size();
    }

    /**
     * Arrays.asList returns a fixed-size list, so options can be replaced in place but not added
     * or removed at run time.
     */
    List<String> setupMainOptions(){
        List<String> theOptions = Arrays.asList("Crisis Counseling", "Personal Counseling Services",
                "Take a Mental Health Screening Test", "Employee Assistance Program");
        return theOptions;
    }

}
