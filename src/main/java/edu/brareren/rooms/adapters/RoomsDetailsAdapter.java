/*
 * Lists room bookings, showing each row's title and a start-to-end time range, plus a day header
 * when a booking starts a new day. Each bind parses its own start and end times, then parses the
 * start of the row above it to decide on the header. The result for a row therefore depends on
 * itself and the row before it. prevDate and thisDate are fields reused across binds rather than
 * locals.
 */
package edu.brareren.rooms.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.models.rooms.RoomDetails;
import edu.brareren.rooms.R;
import edu.brareren.rooms.fragments.RoomsMainFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RoomsDetailsAdapter extends RecyclerView.Adapter<RoomsDetailsListHolder> {

    LayoutInflater inflater;
    Context context;

    public List<RoomDetails> details;

    /**
     * Both fields are shared by every bind. thisDate is reset at the start of each bind, but
     * prevDate is reassigned only when position is above zero. On the first row it may still hold
     * a value from an earlier bind, which the position == 0 check below overrides.
     */
    Date prevDate;
    Date thisDate;

    SimpleDateFormat dayOfWeekFormat = new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.US);

    public RoomsDetailsAdapter(List<RoomDetails> d, Context c) {
        details = d;
        inflater = LayoutInflater.from(c);
        context = c;
    }

    @Override
    public RoomsDetailsListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rooms_detail_item, parent, false);
        RoomsDetailsListHolder detailsListHolder = new RoomsDetailsListHolder(view);
        return detailsListHolder;
    }

    @Override
    public void onBindViewHolder(RoomsDetailsListHolder holder, int position) {
        RoomDetails details = this.details.get(position);

        String title = details.getTitle() != null ? details.getTitle() : "(Booked Room)";
        holder.title.setText(title);

        String start = details.getStartTime() != null ? details.getStartTime() : "";
        String end = details.getEndTime() != null ? details.getEndTime() : "";

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        // With the pattern h:mma in the US locale, 14:05 renders as 2:05PM and 09:00 as 9:00AM.
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mma", Locale.US);

        String startTime = "";
        String endTime = "";

        // If either time fails to parse, both times stay blank and the row shows " - ", with no
        // day of its own.
        thisDate = null;
        try {
            Date startDate = format.parse(start);
            Date endDate = format.parse(end);

            thisDate = RoomsMainFragment.getZeroTimeDate(startDate);

            startTime = timeFormat.format(startDate);
            endTime = timeFormat.format(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.subTitle.setText(startTime + " - " + endTime);

        if (position > 0) {

            String prevStart = this.details.get(position - 1).getStartTime() != null ? this.details.get(position - 1).getStartTime() : "";

            // If the previous start fails to parse, prevDate stays the current moment with its
            // time intact. The comparison below is then made against that moment rather than
            // against the previous booking's day.
            prevDate = new Date();
            try {
                prevDate = format.parse(prevStart);

                // remove time pieces from dates so that we can compare them
                prevDate = RoomsMainFragment.getZeroTimeDate(prevDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The header shows on the first row, or when this day differs from the previous row's day.
        // A row without a day shows none.
        if (thisDate != null && (prevDate == null || !prevDate.equals(thisDate) || position == 0)) {
            // Both branches set visibility because holders are recycled, and a row bound earlier
            // with a header would otherwise keep it.
            holder.separatorLayout.setVisibility(View.VISIBLE);
            holder.separator.setText(dayOfWeekFormat.format(thisDate.getTime()));
        }
        else {
            holder.separatorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() { return (details != null ? details.size() : 0); }
}
