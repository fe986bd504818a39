/*
 * Runs a text search against the Localist events service and lists the matches grouped by day. The
 * query travels in the arguments. onCreateView sets the call, the callback and the click listener
 * on GlobalRecyclerViewFragment before delegating to it. Results reuse
 * EventFeedFragment.CreateListWithHeaders and EventFeedAdapter, and tapping an event opens
 * EventFragment.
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
import edu.brareren.common.models.events.localist.Event_;
import edu.brareren.common.models.events.localist.LocalistResult;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.events.R;
import edu.brareren.events.adapters.EventFeedAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventSearchFragment extends GlobalRecyclerViewFragment {

    public static EventSearchFragment newInstance(String query){
        Bundle args = new Bundle();
        args.putString("query", query);
        EventSearchFragment fragment = new EventSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assigned only in onResponse; the click listener reads its data.
     */
    EventFeedAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setApiCall(
            MobileAPI.getEventsLocalistService().search(getArguments().getString("query"))
        );

        setCallback(new Callback<LocalistResult>() {
            @Override
            public void onResponse(Call<LocalistResult> call, Response<LocalistResult> response) {
                if(response.isSuccessful()){
                    // There is no empty check here, so zero matches give an empty list instead of
                    // the no-results state.
                    List<Object> adapterList = EventFeedFragment.CreateListWithHeaders(response.body().getEvents());
                    adapter = new EventFeedAdapter(adapterList, getActivity());
                    recyclerView.setAdapter(adapter);
                }
                else{
                    // Any HTTP status outside 200–299 hands this message to
                    // SendHomeHelper.sendHome.
                    SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity());
                }
            }

            @Override
            public void onFailure(Call<LocalistResult> call, Throwable t) {
                // A network or conversion failure shows its message as a centered long toast.
                ToastHelper.showCenteredToast(getActivity(), t.getMessage(), Toast.LENGTH_LONG);
            }
        });

        setClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Header rows, and any row that is not exactly an Event_, are ignored.
                if(adapter.data.get(position).getClass() != Event_.class){
                    return;
                }
                Event_ event = (Event_) adapter.data.get(position);
                FragmentHelper.replaceFragment(getFragmentManager(), EventFragment.newInstance(event), R.id.content_frame_home, true);
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
