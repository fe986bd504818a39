/*
 * Binds library contacts to rows with a title and a right-hand icon, hides the subtitle, and shows
 * an email or a phone icon depending on whether the contact has an email address.
 */
package edu.brareren.library.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.models.library.LibraryContactResult;
import edu.brareren.library.R;

import java.util.List;

public class LibraryContactAdapter extends RecyclerView.Adapter<LibraryContactViewHolder> {
    /**
     * A raw List whose elements must each be a LibraryContactResult, or the cast in
     * onBindViewHolder throws.
     */
    public List data;
    public Context context;

    public LibraryContactAdapter(List data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public LibraryContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dual_title_with_icon_right, parent, false);

        LibraryContactViewHolder holder = new LibraryContactViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(LibraryContactViewHolder holder, int position) {
        LibraryContactResult obj = (LibraryContactResult) data.get(position);

        holder.title.setText(obj.getTitle());
        // The row layout has a subtitle, but contacts use only the title.
        holder.subtitle.setVisibility(View.GONE);

        // The email icon is set only when the contact has an email address; other rows get the
        // layout's phone icon back, as row views are reused.
        if (obj.getEmail() != null) {
            holder.imageButton.setImageResource(R.drawable.ic_email_black_24dp);
        } else {
            holder.imageButton.setImageResource(R.drawable.ic_phone_black_24dp_2x);
        }

        // The icon only marks the kind of contact; it takes no clicks of its own.
        holder.imageButton.setClickable(false);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
