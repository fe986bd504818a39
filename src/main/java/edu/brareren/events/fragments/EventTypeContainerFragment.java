/*
 * Hosts the event type list under a search box and swaps in search results. On the first view
 * creation it inflates the layout, adds an EventTypeFragment to the inner container and wires the
 * SearchView. Submitting a query replaces the inner fragment with an EventSearchFragment for that
 * query, and clearing the text puts a fresh EventTypeFragment back. The inflated view is kept in a
 * field, so returning to this fragment does not add a second child.
 */
package edu.brareren.events.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import edu.brareren.events.R;

import java.util.Timer;

public class EventTypeContainerFragment extends Fragment {

    private Timer timer;
    View view;
    SearchView searchView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_event_type_container, container, false);
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_frame_event_type_container, new EventTypeFragment())
                    .commit();

            setupSearchView();
        }
        return view;
    }

    private void setupSearchView() {
        // Guard so that the listeners are attached only once to the SearchView.
        if(searchView == null) {
            searchView = view.findViewById(R.id.search_view_event_types);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    getFragmentManager().
                            beginTransaction().
                            replace(R.id.content_frame_event_type_container, EventSearchFragment.newInstance(query)).
                            commit();
                    // Returning false leaves the SearchView's own submit handling in place.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Only an empty query restores the type list; typed text changes nothing until
                    // it is submitted.
                    if(newText.isEmpty()){
                        getFragmentManager().beginTransaction().replace(R.id.content_frame_event_type_container, new EventTypeFragment()).commit();
                    }
                    return false;
                }
            });

            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    Toast.makeText(getActivity(), "asdfasdf", Toast.LENGTH_SHORT).show();
                    // Returning false keeps the default close behaviour.
                    return false;
                }
            });
        }
    }

}
