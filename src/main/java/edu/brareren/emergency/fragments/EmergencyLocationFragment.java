/*
 * Top level of the emergency section. It lists the location names from Emergency.locations and, on
 * a tap, builds an EmergencyContactFragment for that position. It then logs an analytics screen
 * and hands the new fragment to FragmentHelper to replace content_frame_home. The list uses the
 * shared EmergencyAdapter, so every row is drawn through its String branch.
 */
package edu.brareren.emergency.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.fragments.GlobalRecyclerViewFragment;
import edu.brareren.common.helpers.FragmentHelper;
import edu.brareren.common.helpers.ItemClickSupport;
import edu.brareren.common.models.emergency.Emergency;
import edu.brareren.common.services.AnalyticsApplication;
import edu.brareren.emergency.R;
import edu.brareren.emergency.adapters.EmergencyAdapter;

public class EmergencyLocationFragment extends GlobalRecyclerViewFragment {
    EmergencyAdapter adapter;

    public EmergencyLocationFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The tapped position becomes locationID, so Emergency.locations must be in the
                // same order as Emergency.contacts.
                EmergencyContactFragment emergencyContactFragment = EmergencyContactFragment.newInstance(position);
                // The cast requires every entry of Emergency.locations to be a String. That name
                // becomes the next screen's title and part of the analytics screen name, as
                // "Emergency " + name.
                emergencyContactFragment.setTitle((String) adapter.data[position]);
                AnalyticsApplication.sendAnalyticsScreen(getActivity(),"Emergency "+adapter.data[position]);
                FragmentHelper.replaceFragment(getFragmentManager(), emergencyContactFragment, R.id.content_frame_home, true);
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        // The cast assumes an AppCompatActivity host with a support action bar. The title is set
        // again on each resume so it comes back when the user returns from a contact list.
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Emergency");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new EmergencyAdapter(Emergency.locations, getActivity());
        recyclerView.setAdapter(adapter);
    }
}
