/*
 * Shows a list of LibraryHour entries passed in as fragment arguments. newInstance stores the list
 * under the "hours" key. onViewCreated reads it back and binds it through a LibraryHourAdapter on
 * the inherited recyclerView.
 */
package edu.brareren.alumni.fragments;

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

public class AlumniSocialFragment extends GlobalRecyclerViewFragment {

    LibraryHourAdapter adapter;

    public static AlumniSocialFragment newInstance(List<LibraryHour> hours) {
        Bundle args = new Bundle();
        // The list must also be Serializable at runtime, such as an ArrayList, or this cast throws
        // ClassCastException.
        args.putSerializable("hours", (Serializable) hours);
        AlumniSocialFragment fragment = new AlumniSocialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // On restore from saved state the activity is sent home, but the view is still created.
        if (savedInstanceState!= null) {
            SendHomeHelper.sendHomeNoMsg(getActivity());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the list stored by newInstance. Without those arguments, getArguments() is null
        // and this line throws.
        List hourList = (List) getArguments().getSerializable("hours");
        adapter = new LibraryHourAdapter(hourList, getActivity());
        recyclerView.setAdapter(adapter);
    }
}
