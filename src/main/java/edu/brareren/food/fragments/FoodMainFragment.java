/*
 * Shows the food list in the RecyclerView inherited from GlobalRecyclerViewFragment and sets the
 * screen title on each resume. A row tap opens that food's URL in a WebViewFragment placed into
 * content_frame_home. The adapter is created in onActivityCreated, after the view exists. The
 * click listener reads the adapter only when a tap arrives, so it is already set by then.
 */
package edu.brareren.food.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.fragments.GlobalRecyclerViewFragment;
import edu.brareren.common.fragments.WebViewFragment;
import edu.brareren.common.helpers.FragmentHelper;
import edu.brareren.common.helpers.ItemClickSupport;
import edu.brareren.food.R;
import edu.brareren.food.adapters.FoodMainAdapter;

public class FoodMainFragment extends GlobalRecyclerViewFragment {
    FoodMainAdapter adapter;
    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        setClickListener(
            new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(
                    RecyclerView recyclerView,
                    int position,
                    View v
                ) {
                    // The tapped position indexes the adapter's foodObjects directly, which is the
                    // same list and order the adapter binds rows from.
                    WebViewFragment fragment = WebViewFragment.newInstance(adapter.foodObjects.get(position).getUrl());
                    FragmentHelper.replaceFragment(
                        getFragmentManager(),
                        fragment,
                        R.id.content_frame_home,
                        true
                    );
                }
            }
        );
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    public void onResume() {
        super.onResume();
        setTitle("Food");
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getActivity() is the Context the adapter inflates rows with, and the adapter is attached
        // to the inherited recyclerView on the next line.
        adapter = new FoodMainAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }
}
