/*
 * Binds a list holding either Policy or PolicyType objects to single-title rows, showing each
 * item's name through PoliciesViewHolder. Each policy fragment builds one of these from a
 * successful response. Its row clicks read the tapped item back from this adapter's public data
 * list by position, so the list order here is the order clicks resolve against.
 */
package edu.brareren.policies.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.models.policies.Policy;
import edu.brareren.common.models.policies.PolicyType;
import edu.brareren.policies.R;

import java.util.ArrayList;
import java.util.List;

public class PoliciesAdapter extends RecyclerView.Adapter<PoliciesViewHolder> {

    Context context;

    /**
     * The list is raw because it holds either model type. The constructor replaces this empty list
     * with the caller's list and keeps it by reference, so the caller and the adapter share one
     * list object.
     */
    public List data = new ArrayList<>();

    public PoliciesAdapter(List data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public PoliciesViewHolder onCreateViewHolder(ViewGroup parent, int view) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_single_title, parent, false);
        return new PoliciesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PoliciesViewHolder viewHolder,int i) {
        // items are either policies or policy types/categories
        if (data.get(i).getClass() == Policy.class) {
            Policy policy = (Policy) data.get(i);
            viewHolder.title.setText(policy.getName());
        } else {
            // This branch runs for every item whose runtime class is not exactly Policy, since the
            // check above compares classes rather than using instanceof.
            PolicyType type = (PolicyType) data.get(i);
            viewHolder.title.setText(type.getName());
        }
    }


    @Override
    public int getItemCount() { return data.size(); }
}
