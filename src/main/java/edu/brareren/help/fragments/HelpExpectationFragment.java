/*
 * Shows what to expect from one help type, its recipient, and two lists of phone numbers and email
 * addresses, all taken from the HelpType that newInstance stores in the arguments. Tapping a phone
 * row opens the dialer with that number, and tapping an email row opens a mail chooser addressed
 * to it.
 */
package edu.brareren.help.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.helpers.ItemClickSupport;
import edu.brareren.common.models.help.HelpType;
import edu.brareren.help.R;
import edu.brareren.help.adapters.HelpExpectationAdapter;

public class HelpExpectationFragment extends Fragment {

    /**
     * The type is stored as a Serializable under "type", the key onViewCreated reads back.
     */
    public static HelpExpectationFragment newInstance(HelpType type) {

        Bundle args = new Bundle();
        args.putSerializable("type", type);

        HelpExpectationFragment fragment = new HelpExpectationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_help_expectation, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Declared final so the anonymous click listeners below can read it.
        final HelpType type = (HelpType) getArguments().getSerializable("type");

        TextView expectation = (TextView) getActivity().findViewById(R.id.text_view_help_expectation);
        TextView recipient = (TextView) getActivity().findViewById(R.id.text_view_help_expectation_recipient);
        RecyclerView phones = (RecyclerView) getActivity().findViewById(R.id.recylcer_view_help_expectations_phone);
        RecyclerView emails = (RecyclerView) getActivity().findViewById(R.id.recylcer_view_help_expectations_email);

        expectation.setText(type.getExpectation());
        recipient.setText(type.getRecipient());

        phones.setLayoutManager(new LinearLayoutManager(getActivity()));
        emails.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Each adapter gets the same list that the matching click listener indexes by position.
        phones.setAdapter(new HelpExpectationAdapter(type.getPhones(), getActivity()));
        emails.setAdapter(new HelpExpectationAdapter(type.getEmails(), getActivity()));

        ItemClickSupport.addTo(phones).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // ACTION_DIAL fills in the dialer without placing the call; a number 5551234, for
                // example, gives the URI tel:5551234.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse(String.format("tel:%s", type.getPhones().get(position).getNumber()));
                intent.setData(data);
                startActivity(intent);
            }
        });

        ItemClickSupport.addTo(emails).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                String addr = type.getEmails().get(position).getAddress();

                // fromParts encodes the address as the scheme-specific part, so characters such as
                // spaces are escaped in the mailto URI.
                Uri uri = Uri.fromParts("mailto", addr, null);
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, uri);

                // The chooser lets the user pick among the apps that handle a SENDTO mailto
                // intent, rather than going straight to one default.
                emailIntent = Intent.createChooser(emailIntent, "Choose your mail application");
                startActivity(emailIntent);

            }
        });

    }
}
