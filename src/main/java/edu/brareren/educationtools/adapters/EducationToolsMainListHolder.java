/*
 * Holds the single title TextView of a tool row, looked up once when the row is created.
 */
package edu.brareren.educationtools.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.educationtools.R;

public class EducationToolsMainListHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public EducationToolsMainListHolder(View itemView)
    {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.text_view_title);
    }
}
