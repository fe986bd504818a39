/*
 * Shows a fixed library menu in which each row pairs a title with the fragment to open. A tap
 * swaps that fragment into the home content frame. The click listener is set in onCreateView, but
 * the adapter it reads is created later in onViewCreated. The listener reaches the adapter only
 * when a row is tapped. onResume sets the action bar title each time the screen comes to the
 * front.
 */
package edu.brareren.library.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.fragments.GlobalRecyclerViewFragment;
import edu.brareren.common.fragments.WebViewFragment;
import edu.brareren.common.helpers.FragmentHelper;
import edu.brareren.common.helpers.ItemClickSupport;
import edu.brareren.common.helpers.SendHomeHelper;
import edu.brareren.library.R;
import edu.brareren.library.adapters.LibraryAdapter;
import edu.brareren.library.models.LibraryMenuItem;

import java.util.ArrayList;
import java.util.List;

public class LibraryMenuFragment extends GlobalRecyclerViewFragment {

    LibraryAdapter adapter;

    public LibraryMenuFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restoring activity state?
        if ( savedInstanceState == null ) {
            // The listener is registered only on a fresh start, so a restored instance shows rows
            // that do not react to taps.
            setClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    LibraryMenuItem menuItem = (LibraryMenuItem) adapter.data.get(position);
                    FragmentHelper.replaceFragment(
                            getFragmentManager(),
                            menuItem.getFragment(),
                            R.id.content_frame_home, true);
                }
            });
        }
        else {
            // onViewCreated has no such check, so the menu rows are still built after this call.
            SendHomeHelper.sendHomeNoMsg(getActivity());
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An anonymous ArrayList subclass fills itself in an instance initializer, and the add
        // order here is the row order on screen.
        List<LibraryMenuItem> menuItems = new ArrayList<LibraryMenuItem>(){{
            // Every destination fragment is constructed now, while the menu is built, not when its
            // row is tapped.
            add(new LibraryMenuItem("Contact Us", new LibraryContactFragment()));
            add(new LibraryMenuItem("Hours", new LibraryHourTypesFragment()));
            add(new LibraryMenuItem("Study Room", WebViewFragment.newInstance("https://unmcscheduling.nebraska.edu/")));
            add(new LibraryMenuItem("Mobile Apps", WebViewFragment.newInstance("https://www.brareren.edu/library/resources/clinical-resources.html")));
            add(new LibraryMenuItem("Full Library Website", WebViewFragment.newInstance("https://www.brareren.edu/library/")));
        }};

        adapter = new LibraryAdapter(menuItems, getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        //Change the actionbar title
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Library");
    }
}
