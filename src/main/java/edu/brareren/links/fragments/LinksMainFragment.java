/*
 * Shows a list of links fetched from the links service in the inherited recycler view, and opens a
 * tapped link's URL in a web view fragment placed in the home content frame. On first creation,
 * onCreateView hands the click listener, the service call and its callback to the superclass
 * before calling the superclass's onCreateView. The callback then builds the adapter that the
 * click listener reads from. A recreated fragment skips all of this wiring and sends the user home
 * instead.
 */
package edu.brareren.links.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.fragments.GlobalRecyclerViewFragment;
import edu.brareren.common.fragments.WebViewFragment;
import edu.brareren.common.helpers.FragmentHelper;
import edu.brareren.common.helpers.ItemClickSupport;
import edu.brareren.common.helpers.SendHomeHelper;
import edu.brareren.common.helpers.ToastHelper;
import edu.brareren.common.models.links.LinksResult;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.links.R;
import edu.brareren.links.adapters.LinksMainAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LinksMainFragment extends GlobalRecyclerViewFragment {

    LinksMainAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null bundle means a fresh creation. With saved state the adapter and call are not
        // rebuilt here, so the user is sent home without a message.
        if (savedInstanceState == null) {
            setClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                // The clicked position indexes the adapter's linksResults list, which is the same
                // list that was bound to the rows.
                WebViewFragment fragment = WebViewFragment.newInstance(adapter.linksResults.get(position).getUrl());
                FragmentHelper.replaceFragment(getFragmentManager(), fragment, R.id.content_frame_home, true);
            }
        });
            setApiCall(MobileAPI.getLinksService().getLinks());
            setCallback(new Callback<List<LinksResult>>() {
                @Override
                public void onResponse(Call<List<LinksResult>> call, Response<List<LinksResult>> response) {
                    if (response.isSuccessful()) {
                        // The response body becomes the adapter's data only on a successful
                        // status, and each successful response replaces the previous adapter.
                        adapter = new LinksMainAdapter(response.body(), getActivity());
                        recyclerView.setAdapter(adapter);
                    } else {
                        // A response with an error status is treated as a connection problem and
                        // sends the user home with this message.
                        SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity());
                    }
                }

                @Override
                public void onFailure(Call<List<LinksResult>> call, Throwable t) {
                    // A failed call, such as one with no network, only shows the exception message
                    // as a long toast; no adapter is set here.
                    ToastHelper.showCenteredToast(getActivity(), t.getMessage(), Toast.LENGTH_LONG);
                }
            });
        } else {
            SendHomeHelper.sendHomeNoMsg(getActivity());
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, not just on creation, so it is applied again whenever
        // the fragment comes back to the foreground.
        setTitle("Links");
    }
}
