/*
 * Lists one group of library hours that the caller passes in, with no network request. newInstance
 * stores the list in the arguments under "hours", and onViewCreated reads it back under the same
 * key to build the adapter. Creating the fragment with the bare constructor leaves no arguments to
 * read.
 */
package edu.brareren.library.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import edu.brareren.common.fragments.GlobalRecyclerViewFragment;
import edu.brareren.common.helpers.SendHomeHelper;
import edu.brareren.common.models.library.LibraryHour;
import edu.brareren.library.adapters.LibraryHourAdapter;

import java.io.Serializable;
import java.util.List;

public class LibraryHourFragment extends GlobalRecyclerViewFragment{

    LibraryHourAdapter adapter;

    public static LibraryHourFragment newInstance(List<LibraryHour> hours){
        Bundle args = new Bundle();
        // The cast requires the list's runtime type to implement Serializable, as ArrayList does;
        // any other type throws ClassCastException here.
        args.putSerializable("hours", (Serializable) hours);
        LibraryHourFragment hourFragment = new LibraryHourFragment();
        hourFragment.setArguments(args);
        return hourFragment;
    }
    public LibraryHourFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restoring activity state?
        if ( savedInstanceState != null ) {
            // On restore the user is sent home, but the view is still returned and onViewCreated
            // still builds the list from the stored arguments.
            SendHomeHelper.sendHomeNoMsg(getActivity());
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        List<LibraryHour> hours = (List<LibraryHour>) getArguments().getSerializable("hours");
        adapter = new LibraryHourAdapter(hours, getActivity());
        recyclerView.setAdapter(adapter);
    }
}
