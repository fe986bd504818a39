/*
 * Holds the name text, title text and favourite button of one search result row, looked up once
 * when the row is created so binding does not search the view tree again.
 */
package edu.brareren.directory.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.directory.R;

public class DirectorySearchViewHolder extends RecyclerView.ViewHolder {

    public TextView name;
    public TextView title;
    public ImageButton favorite_button;

    public DirectorySearchViewHolder(View itemView)
    {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.text_view_search_name);
        title = (TextView) itemView.findViewById(R.id.text_view_search_title);
        favorite_button = (ImageButton) itemView.findViewById(R.id.imageButton_directory_search_favorite);
    }
}
