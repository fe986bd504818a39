/*
 * Shows a fixed list of education tools with category headers, taken from
 * EducationToolsObject.createList(). getItemViewType returns 1 for EducationToolsCategories items
 * and 2 for everything else. onCreateViewHolder uses that number to inflate a header row or a
 * single-title row. onBindViewHolder reads the type back from the holder and casts the item to
 * match, then writes its name into the title view. The order of the list alone decides where each
 * header appears.
 */
package edu.brareren.educationtools.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.models.educationtools.EducationToolsCategories;
import edu.brareren.common.models.educationtools.EducationToolsObject;
import edu.brareren.common.viewholders.HeaderViewHolder;
import edu.brareren.educationtools.R;

import java.util.ArrayList;
import java.util.List;

public class EducationToolsMainAdapter extends RecyclerView.Adapter {

    Context context;

    /**
     * Raw list so it can mix EducationToolsCategories headers and EducationToolsObject tools. The
     * constructor replaces this initial empty list.
     */
    public List educationToolsObjects = new ArrayList<>();

    public EducationToolsMainAdapter(Context context)
    {
        educationToolsObjects = EducationToolsObject.createList();
        this.context = context;
    }

    @Override
    public int getItemViewType(int position)
    {
        Object obj = educationToolsObjects.get(position);
        // Exact class comparison, so only EducationToolsCategories itself becomes a header. Any
        // other object, including a subclass, gets type 2.
        return obj.getClass() == EducationToolsCategories.class ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder;

        View view;

        switch (viewType)
        {
            case 1: //Category title
                view = LayoutInflater.from(context).inflate(R.layout.item_header, parent, false);
                holder = new HeaderViewHolder(view);
                return holder;

            case 2: // Tool item
                view = LayoutInflater.from(context).inflate(R.layout.item_single_title, parent, false);
                holder = new EducationToolsMainListHolder(view);
                return holder;

            // getItemViewType only returns 1 or 2, so this branch is not reached through it.
            default: return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Uses the holder's own type so each cast matches the holder built in onCreateViewHolder
        // for that type.
        int viewType = holder.getItemViewType();

        switch(viewType)
        {
            case 1:
                HeaderViewHolder headerHolder = (HeaderViewHolder)holder;
                // The item's name becomes the header text.
                EducationToolsCategories headerCat = (EducationToolsCategories)educationToolsObjects.get(position);
                headerHolder.title.setText(headerCat.getName());
                break;

            case 2:
                EducationToolsObject item = (EducationToolsObject)educationToolsObjects.get(position);
                String title = item.getName();
                EducationToolsMainListHolder educationToolsMainListHolder = (EducationToolsMainListHolder)holder;
                educationToolsMainListHolder.title.setText(title);
                break;
        }
    }

    @Override
    public int getItemCount()
    {
        // Reports zero rows when the list is null rather than throwing.
        return educationToolsObjects != null ? educationToolsObjects.size() : 0;
    }
}
