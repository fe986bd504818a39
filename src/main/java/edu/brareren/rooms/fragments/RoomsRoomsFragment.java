/*
 * Lists the rooms of one building for the shared date range and opens a room's details when a row
 * is tapped. A fresh creation reads the dates from RoomsMainFragment, installs the click listener,
 * and then calls runCalls to give the base class the room request and its callback. A recreated
 * one sends the user home. The callback sets the adapter from the returned room names, then shows
 * the no-results state if the list is empty.
 */
package edu.brareren.rooms.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.fragments.GlobalRecyclerViewFragment;
import edu.brareren.common.helpers.FragmentHelper;
import edu.brareren.common.helpers.ItemClickSupport;
import edu.brareren.common.helpers.SendHomeHelper;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.rooms.R;
import edu.brareren.rooms.adapters.RoomsRoomsAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoomsRoomsFragment extends GlobalRecyclerViewFragment {

    String startDate;
    String endDate;

    RoomsRoomsAdapter adapter;

    /**
     * An instance method that returns a separate new fragment; the id is stored under
     * "buildingID", the key RoomsMainFragment reads when it relaunches this screen.
     */
    public RoomsRoomsFragment newInstance(String buildingID) {
        Bundle args = new Bundle();
        args.putString("buildingID", buildingID);

        RoomsRoomsFragment fragment = new RoomsRoomsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (savedInstanceState == null) {

            startDate = RoomsMainFragment.getStartDate();
            endDate = RoomsMainFragment.getEndDate();

            setClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    // Rooms are plain strings, so the tapped room's name serves as both its id in
                    // the detail request and the title of the details screen.
                    String currentRoom = adapter.rooms.get(position);

                    RoomsDetailsFragment currentRoomsDetailsFragment = RoomsDetailsFragment.newInstance(getArguments().getString("buildingID"), currentRoom);
                    currentRoomsDetailsFragment.setTitle(currentRoom);

                    FragmentHelper.replaceFragment(getFragmentManager(), currentRoomsDetailsFragment, R.id.content_frame_rooms_building, true);

                }
            });
        } else {
            SendHomeHelper.sendHomeNoMsg(getActivity());
        }

        // Runs on a fresh view creation, after the dates are read. A recreated one goes home.
        if (savedInstanceState == null) {
            runCalls();
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {

        super.onResume();
        // The title shows the building id from the arguments, not the building's name.
        getActivity().setTitle(getArguments().getString("buildingID"));
    }

    public void runCalls() {

        // Both dates come from the fields set in onCreateView, and the building id comes from the
        // arguments.
        setApiCall(MobileAPI.getRoomsService().getRooms(startDate, endDate, getArguments().getString("buildingID")));
        setCallback(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {

                if (response.isSuccessful()) {

                    // The adapter is set before the empty check, so an empty result still installs
                    // an empty adapter before the no-results state appears.
                    adapter = new RoomsRoomsAdapter(response.body(), getActivity().getBaseContext());
                    recyclerView.setAdapter(adapter);

                    if (response.body().size() < 1) {
                        showNoResults();
                        return;
                    }

                } else {
                    SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity());
                    return;
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
