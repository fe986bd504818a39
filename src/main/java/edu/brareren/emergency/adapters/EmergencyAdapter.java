/*
 * Binds an array of mixed rows into one two-line layout with an icon. An EmergencyContact row
 * shows its name, plus its email or phone with a matching icon. Any other element is cast to
 * String and shown as a bare title, with the subtitle and icon hidden. The array is public so the
 * fragments can find the tapped element by position.
 */
package edu.brareren.emergency.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.models.emergency.EmergencyContact;
import edu.brareren.emergency.R;

public class EmergencyAdapter extends RecyclerView.Adapter<EmergencyViewHolder> {
    /**
     * Elements must be EmergencyContact or String. Any other type throws ClassCastException in
     * onBindViewHolder, and a null element fails at getClass.
     */
    public Object[] data;
    private Context context;

    public EmergencyAdapter(Object[] data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public EmergencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_dual_title_with_icon_right, parent, false);
        return new EmergencyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(EmergencyViewHolder holder, int position) {
        if (data[position].getClass() == EmergencyContact.class) {
            EmergencyContact dataItem = (EmergencyContact) data[position];
            holder.title.setText(dataItem.getName());
            // A recycled label row left these hidden
            holder.subTitle.setVisibility(View.VISIBLE);
            holder.contactImage.setVisibility(View.VISIBLE);

            // When a contact has an email, the email is shown instead of the phone, each with its
            // own icon.
            if (dataItem.getEmail() == null) {
                holder.subTitle.setText(dataItem.getPhone());
                holder.contactImage.setImageResource(R.drawable.ic_phone_black_24dp_2x);
            } else {
                holder.subTitle.setText(dataItem.getEmail());
                holder.contactImage.setImageResource(R.drawable.ic_email_black_24dp);
            }

            // Converts 60dp to pixels with rounding: a density of 2.0 gives (int)(120 + 0.5) = 120
            // px, and 1.5 gives 90 px.
            float scale = context.getResources().getDisplayMetrics().density;
            int dpToPx = (int) (60 * scale + 0.5f);
            holder.itemView.setMinimumHeight(dpToPx);
        } else {
            // If the data is just a string/indicator
            String dataItem = (String) (data[position]);
            holder.title.setText(dataItem);
            holder.subTitle.setVisibility(View.GONE);
            holder.contactImage.setVisibility(View.GONE);
        }
        // The icon does not consume touches, so taps on it reach the row's click handling.
        holder.contactImage.setClickable(false);
    }

    @Override
    public int getItemCount() {
        return data.length;
    }
}
