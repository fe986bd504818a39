/*
 * Lists every building returned by the rooms service and opens that building's room list when a
 * row is tapped. On a fresh creation it copies the shared dates from RoomsMainFragment and
 * installs the row click listener. On a recreated one it sends the user home through
 * SendHomeHelper. Either way it then gives the base GlobalRecyclerViewFragment the building
 * request and a callback, which fills the adapter, shows the no-results state, or reports the
 * error.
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
import edu.brareren.common.models.rooms.Buildings;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.rooms.R;
import edu.brareren.rooms.adapters.RoomsBuildingsAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoomsBuildingsFragment extends GlobalRecyclerViewFragment {

    String startDate;
    String endDate;

    /**
     * Built in onResponse from the returned list; the click listener looks up the tapped building
     * in its buildings list by row position.
     */
    RoomsBuildingsAdapter adapter;

    public static RoomsBuildingsFragment newInstance() {
        Bundle args = new Bundle();
        RoomsBuildingsFragment fragment = new RoomsBuildingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A null bundle marks a fresh creation, and only then are the dates read and the click
        // listener set.
        if (savedInstanceState == null) {

            startDate = RoomsMainFragment.getStartDate();
            endDate = RoomsMainFragment.getEndDate();

            /** Create and run new fragment */
            setClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                    Buildings currentBuilding = adapter.buildings.get(position);

                    // The building id is passed as text, and RoomsRoomsFragment keeps it under
                    // "buildingID" for its own request and title.
                    RoomsRoomsFragment roomsRoomsFragment = new RoomsRoomsFragment().newInstance(currentBuilding.getId().toString());
                    roomsRoomsFragment.setTitle(currentBuilding.getTitle());

                    FragmentHelper.replaceFragment(getFragmentManager(), roomsRoomsFragment, R.id.content_frame_rooms_building, true);
                }
            });
        } else {
            SendHomeHelper.sendHomeNoMsg(getActivity());
        }

        // The building request takes no dates, so unlike the room and detail requests it is set on
        // every creation, before super.onCreateView runs.
        setApiCall(MobileAPI.getRoomsService().getBuildings());
        setCallback(new Callback<List<Buildings>>() {
            @Override
            public void onResponse(Call<List<Buildings>> call, Response<List<Buildings>> response) {

                if (response.isSuccessful()) {

                    if (response.body().size() < 1) {
                        showNoResults();
                        return;
                    } else {

                        // Redraw the recyclerview with the returned content.
                        System.out.println("Activity Exists");
                        adapter = new RoomsBuildingsAdapter(response.body(), getActivity());
                        recyclerView.setAdapter(adapter);


                    }
                } else {
                    // Any response outside the 2xx range sends the user home with a connection
                    // message instead of showing a list.
                    SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity());
                    return;
                }
            }

            @Override
            public void onFailure(Call<List<Buildings>> call, Throwable t) {
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the title when returning from a room list, because RoomsRoomsFragment sets the
        // title to its building id.
        getActivity().setTitle("Rooms");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }
}
