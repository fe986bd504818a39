/*
 * Lists event types from the events service and opens a date-filterable feed for the type that is
 * tapped. onCreateView sets the title, the API call, a callback that fills EventMenuAdapter and a
 * click listener, then delegates to GlobalRecyclerViewFragment. A tap builds an
 * EventFeedContainerFragment with the type's ID as a string and the type's name as its title, then
 * shows it in content_frame_home.
 */
package edu.brareren.events.fragments;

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
import edu.brareren.common.helpers.ToastHelper;
import edu.brareren.common.models.events.EventType;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.events.R;
import edu.brareren.events.adapters.EventMenuAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventTypeFragment extends GlobalRecyclerViewFragment {

    /**
     * Assigned only on a successful response; the click listener reads its data.
     */
    EventMenuAdapter adapter;

    public EventTypeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle("Events");

        setApiCall(MobileAPI.getEventsUNMCService().getTypes());

        setCallback(new Callback<List<EventType>>() {
            @Override
            public void onResponse(Call<List<EventType>> call, Response<List<EventType>> response) {
                if(response.isSuccessful()) {
                    adapter = new EventMenuAdapter(response.body(), getActivity());
                    recyclerView.setAdapter(adapter);
                }
                else{
                    // Any HTTP status outside 200–299 hands this message to
                    // SendHomeHelper.sendHome.
                    SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity());
                }
            }

            @Override
            public void onFailure(Call<List<EventType>> call, Throwable t) {
                // A network or conversion failure shows its message as a centered long toast.
                ToastHelper.showCenteredToast(getActivity(), t.getMessage(), Toast.LENGTH_LONG);
            }
        });

        setClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                EventType clickedItem = (EventType) adapter.data.get(position);
                System.out.println(clickedItem.getEventID());
                // The ID is converted to a string because the container and feed keep it as a
                // string argument. setTitle runs before the transaction so that the container's
                // onCreateView can apply the title to the action bar.
                EventFeedContainerFragment fragment = new EventFeedContainerFragment().newInstance(String.valueOf(clickedItem.getEventID()));
                fragment.setTitle(clickedItem.getName());
                FragmentHelper.replaceFragment(getFragmentManager(),
                        fragment,
                        R.id.content_frame_home,
                        true);
            }
        });

        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
