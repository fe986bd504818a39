/*
 * Shows a mixed list of phone numbers and email addresses. Each row has a text and an image button
 * that acts on it. Phone rows open the dialer with the number filled in. Email rows switch the
 * button to an email icon and open a chooser for a mailto intent.
 */
package edu.brareren.help.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.models.help.HelpEmail;
import edu.brareren.common.models.help.HelpPhone;
import edu.brareren.help.R;

import java.util.List;

public class HelpExpectationAdapter extends RecyclerView.Adapter<HelpExpectationViewHolder> {
    /**
     * Raw list because it holds both HelpPhone and HelpEmail items.
     */
    public List data;
    Context context;

    public HelpExpectationAdapter(List data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public HelpExpectationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_help_expectation, viewGroup, false);
        return new HelpExpectationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HelpExpectationViewHolder viewHolder, int i) {
        // The check compares exact classes, so every item whose class is not exactly HelpPhone is
        // treated as, and cast to, HelpEmail.
        if (data.get(i).getClass() == HelpPhone.class) {
            final HelpPhone helpPhone = (HelpPhone) data.get(i);
            viewHolder.title.setText(helpPhone.getNumber());
            viewHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only pre-fills the number in the dialer; the user still places
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(String.format("tel:%s", helpPhone.getNumber())));
                    context.startActivity(intent);

                }
            });
        }
        else {
            final HelpEmail helpEmail = (HelpEmail) data.get(i);
            viewHolder.title.setText(helpEmail.getAddress());
            viewHolder.button.setImageResource(R.drawable.ic_email_black_24dp);
            viewHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, helpEmail.getAddress(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", helpEmail.getAddress(), null));
                    // Wrapping the intent in a chooser lets the user pick a mail app each time.
                    intent = Intent.createChooser(intent, "Choose your mail application");
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
