/*
 * Holds the footer row's views, looked up once when the holder is created so HomeAdapter can bind
 * them by field; the two buttons are LinearLayouts, not Button widgets.
 */
package edu.brareren.mobile.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.mobile.R;

class HomeViewFooterHolder extends RecyclerView.ViewHolder {
    LinearLayout submitFeedbackButton, websiteButton;
    TextView bottomFooterText;

    HomeViewFooterHolder(View v) {
        super(v);

        bottomFooterText = (TextView)v.findViewById(R.id.text_view_bottom_text);
        websiteButton = (LinearLayout)v.findViewById(R.id.button_visit_website);
        submitFeedbackButton = (LinearLayout)v.findViewById(R.id.button_submit_feedback);
    }
}
