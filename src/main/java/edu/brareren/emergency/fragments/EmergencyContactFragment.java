/*
 * Lists the emergency contacts for one location and turns a tap into a phone dialer or a mail
 * chooser. The location index goes from newInstance into the fragment arguments. onActivityCreated
 * reads it back to pick one entry of Emergency.contacts for the adapter, and the click listener
 * reads that adapter's data at tap time.
 */
package edu.brareren.emergency.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.fragments.GlobalRecyclerViewFragment;
import edu.brareren.common.helpers.ItemClickSupport;
import edu.brareren.common.models.emergency.Emergency;
import edu.brareren.common.models.emergency.EmergencyContact;
import edu.brareren.emergency.adapters.EmergencyAdapter;

public class EmergencyContactFragment extends GlobalRecyclerViewFragment {
    EmergencyAdapter adapter;

    /**
     * Android recreates fragments through this empty constructor, so all state has to travel in
     * the arguments Bundle.
     */
    public EmergencyContactFragment() {
    }

    /**
     * locationID indexes Emergency.contacts. A value out of range throws
     * ArrayIndexOutOfBoundsException when onActivityCreated builds the adapter.
     */
    public static EmergencyContactFragment newInstance(int locationID) {
        Bundle args = new Bundle();
        args.putInt("locationID", locationID);

        EmergencyContactFragment fragment = new EmergencyContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                EmergencyContact emergencyContact = (EmergencyContact) adapter.data[position];
                Intent intent;
                // The phone wins: a contact that has both opens the dialer, even though its row
                // displays the email.
                if (emergencyContact.getPhone() != null) {
                    intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only fills in the number in the dialer; the user still has to
                    // place the call.
                    intent.setData(Uri.parse(String.format("tel:%s", emergencyContact.getPhone())));
                } else {
                    // Uri.fromParts encodes the address as a mailto URI, and the chooser asks the
                    // user which mail app to use.
                    intent = Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emergencyContact.getEmail(), null)), "Choose your mail application");
                }

                startActivity(intent);
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() holds locationID only when the fragment was created through newInstance.
        adapter = new EmergencyAdapter(Emergency.contacts[getArguments().getInt("locationID")], getActivity());
        recyclerView.setAdapter(adapter);
    }
}
