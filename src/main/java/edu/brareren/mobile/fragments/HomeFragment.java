/*
 * Builds the home screen: a grid of module tiles plus a full-width footer, with a column count
 * that follows the screen width. onCreateView inflates the layout and builds the HomeAdapter once,
 * keeping both in fields. A later onCreateView, such as when the fragment returns from the back
 * stack, hands back that same view. Tapping a module either warns when offline, opens one module's
 * store listing, or replaces the content frame with the module's fragment and shows the action bar
 * titled with the module's name.
 */
package edu.brareren.mobile.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.helpers.FragmentHelper;
import edu.brareren.common.helpers.ItemClickSupport;
import edu.brareren.common.helpers.ToastHelper;
import edu.brareren.common.services.AnalyticsApplication;
import edu.brareren.mobile.R;
import edu.brareren.mobile.adapters.HomeAdapter;
import edu.brareren.mobile.models.Module;

public class HomeFragment extends Fragment {

    View view;
    HomeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println("WE IN HOME FRAGMENT AGAIN");
        // Later calls return the cached view as is, so the grid, adapter and listeners are not
        // rebuilt.
        if (view == null) {
            System.out.println("WE MAKING A VIEW HERE");

            view = inflater.inflate(R.layout.fragment_home, container, false);
            adapter =  new HomeAdapter(Module.createList(), view.getContext(), getFragmentManager(), ((AppCompatActivity) getActivity()).getSupportActionBar());

            setupRecyclerView();
        }

        return view;
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_home);
        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), computeColumnCount());

        // The footer spans the full row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions past the last module, meaning the footer, take every column, and each
                // module takes one. Example: 6 modules on 4 columns puts the footer alone on the
                // third row.
                return position > adapter.modules.size() - 1 ? computeColumnCount() : 1;
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // The spacing decoration works in pixels, so the module width is read as a pixel size. Its
        // column count matches the layout manager's because both come from computeColumnCount.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(computeColumnCount(), getResources().getDimensionPixelSize(R.dimen.module_width)));

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Don't do anything on footer click
                if (position <= adapter.modules.size() - 1) {

                    Module module = adapter.modules.get(position);

                    // No Internet connection
                    if (!isConnected() && !module.getName().equals("Emergency")) {
                        ToastHelper.showCenteredToast(getActivity(), "No Internet connection.\n\nPlease check your connection and try again.", Toast.LENGTH_LONG);
                    } else {
                        // Special things for Canvas
                        switch (module.getName()) {
                            case "Canvas":
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                                // This module opens a store listing through an ACTION_VIEW intent
                                // instead of a fragment.
                                goToMarket.setData(Uri.parse("market://details?id=com.instructure.candroid"));
                                startActivity(goToMarket);
                                break;
                            default:
                                // The action bar shown below is hidden again by HomeActivity when
                                // its back handling pops the last back-stack entry.
                                FragmentHelper.replaceFragment(getFragmentManager(), module.getFragment(), R.id.content_frame_home, true);
                                // Show the action bar
                                ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(module.getName());

                                //Tracking
                                AnalyticsApplication.sendAnalyticsScreen(getActivity(), module.getName());
                                break;
                        }
                    }
                }
            }
        });
    }

    private float getDisplayWidth() {
        WindowManager wm = getActivity().getWindowManager();
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Dividing pixels by density gives the width in dp; for example, 1080 px at density 3.0 is
        // 360 dp.
        float dpWidth = displayMetrics.widthPixels / this.getResources().getDisplayMetrics().density;
        return dpWidth;
    }

    private int computeColumnCount() {
        float dpWidth = getDisplayWidth();
        float gridWidth = 100f;

        // Each column is about 100 dp wide, rounded: 360 dp gives 3.6, which rounds to 4 columns,
        // and 411 dp gives 4.
        int columnCount = Math.round(dpWidth / gridWidth);
        return columnCount;
    }

    private boolean isConnected() {
        final ConnectivityManager connMgr = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null with no default network, and a network still
        // connecting also counts as connected here.
        return (activeInfo != null && activeInfo.isConnectedOrConnecting());
    }
}
