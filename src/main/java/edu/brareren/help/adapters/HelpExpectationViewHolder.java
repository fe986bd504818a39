/*
 * Holds the title text view and image button of a help expectation row. Both are looked up once by
 * id when the holder is created, so binding can reuse them.
 */
package edu.brareren.help.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.help.R;

class HelpExpectationViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    ImageButton button;

    public HelpExpectationViewHolder(View itemView) {
        super(itemView);
        title = (TextView)itemView.findViewById(R.id.text_view_title);
        button = (ImageButton)itemView.findViewById(R.id.image_button);
    }
}
