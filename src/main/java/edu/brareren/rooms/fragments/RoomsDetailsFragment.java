/*
 * Shows the detail rows for one room of one building over the date range chosen in
 * RoomsMainFragment. Only a fresh creation reads the shared dates and gives the base class the
 * detail request and its callback. A recreated one sends the user home. The callback fills the
 * adapter, shows the no-results state for an empty list, or reports the error.
 */
package edu.brareren.rooms.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import edu.brareren.common.fragments.GlobalRecyclerViewFragment;
import edu.brareren.common.helpers.SendHomeHelper;
import edu.brareren.common.models.rooms.RoomDetails;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.rooms.adapters.RoomsDetailsAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoomsDetailsFragment extends GlobalRecyclerViewFragment {

    String startDate;
    String endDate;

    RoomsDetailsAdapter adapter;

    /**
     * Both ids are kept in the arguments because RoomsMainFragment reads them back to build a
     * replacement when the dates change.
     */
    public static RoomsDetailsFragment newInstance(String buildingID, String roomID) {
        Bundle args = new Bundle();
        args.putString("buildingID", buildingID);
        args.putString("roomID", roomID);

        RoomsDetailsFragment fragment = new RoomsDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (savedInstanceState == null) {

            startDate = RoomsMainFragment.getStartDate();
            endDate = RoomsMainFragment.getEndDate();

            // Uses the dates read just above, so they must be fetched first; both ids come from
            // the arguments set in newInstance.
            setApiCall(MobileAPI.getRoomsService().getDetails(startDate, endDate, getArguments().getString("buildingID"), getArguments().getString("roomID")));
            setCallback(new Callback<List<RoomDetails>>() {
                @Override
                public void onResponse(Call<List<RoomDetails>> call, Response<List<RoomDetails>> response) {

                    if (response.isSuccessful()) {

                        // An empty list shows the no-results state and leaves the adapter unset.
                        if (response.body().size() < 1) {
                            showNoResults();
                            return;
                        }

                        adapter = new RoomsDetailsAdapter(response.body(), getActivity());
                        recyclerView.setAdapter(adapter);
                    } else {
                        SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity());
                        return;
                    }
                }

                @Override
                public void onFailure(Call<List<RoomDetails>> call, Throwable t) {
                    // Failures only show the throwable's message as a long toast, and no list is
                    // set.
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            SendHomeHelper.sendHomeNoMsg(getActivity());
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

    }



}
