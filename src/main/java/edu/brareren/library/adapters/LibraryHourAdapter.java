package edu.brareren.library.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.models.library.LibraryHour;
import edu.brareren.common.models.library.LibraryHourTypeResult;
import edu.brareren.library.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Since there are 2 types of data we pass to this adapter we need to correctly reformat our ViewHolder
 */
public class LibraryHourAdapter extends RecyclerView.Adapter<LibraryHoursViewHolder> {
    public List data;
    public Context context;

    public LibraryHourAdapter(List data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public LibraryHoursViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate the layout that represents each object
        View view;
        LibraryHoursViewHolder holder;

        //What type of data?
        if (data.get(0).getClass() == LibraryHourTypeResult.class) {
            view = LayoutInflater.from(context).inflate(R.layout.item_single_title, parent, false);
            holder = new LibraryHoursViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_dual_title, parent, false);
            holder = new LibraryHoursViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(LibraryHoursViewHolder holder, int position) {
        //Parse data depending on what type of adapter call this is
        if (data.get(position).getClass() == LibraryHourTypeResult.class) {
            LibraryHourTypeResult obj = (LibraryHourTypeResult) data.get(position);
            holder.title.setText(obj.getName());
        } else {
            // Converts 24-hour times to 12-hour times. For example, "13:30" becomes "1:30PM" and
            // "0:00" becomes "12:00AM".
            SimpleDateFormat sdf = new SimpleDateFormat("H:mm", Locale.ENGLISH);
            SimpleDateFormat out = new SimpleDateFormat("h:mma", Locale.ENGLISH);
            LibraryHour obj = (LibraryHour) data.get(position);
            String subtitle = "";

            //Try some time parsing
            try {
                String in = obj.getOpenTime();
                String open = out.format(sdf.parse(in));

                in = obj.getCloseTime();
                String close = out.format(sdf.parse(in));

                System.out.println(close);

                // Only the close time is swapped, and not when it equals the open time. An open time
                // of "0:00" stays "12:00AM".
                if (close.equals("12:00AM") && !open.equals(close)) {
                    close = "MIDNIGHT";
                }

                //If are times are the same we don't need to print it
                if (open.equals(close)) {
                    subtitle = "24/7 Access With Badge";
                } else {
                    subtitle = open + " - " + close;
                }

                holder.subtitle.setText(subtitle);
            } catch (Exception e) {
                // Row views are reused, so the subtitle is emptied.
                holder.subtitle.setText("");
                System.out.println(e.getMessage());
            }

            holder.title.setText(obj.getDay());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
