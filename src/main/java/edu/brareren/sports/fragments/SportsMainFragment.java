/*
 * Builds the sports list screen on top of GlobalRecyclerViewFragment. On a fresh creation it
 * registers three things before handing off to the superclass: a row-click handler, the service
 * call for sports entries, and a callback that installs a SportsMainAdapter on success. A click
 * opens the entry's URL in a WebViewFragment over the home content frame. A recreated instance
 * sends the user home instead of registering again.
 */
package edu.brareren.sports.fragments;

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
import edu.brareren.common.models.sports.SportsResult;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.sports.R;
import edu.brareren.sports.adapters.SportsMainAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SportsMainFragment extends GlobalRecyclerViewFragment {
    /**
     * Null until onResponse succeeds. The click handler dereferences it, relying on rows appearing
     * only after the adapter is attached.
     */
    SportsMainAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only a recreation supplies a non-null bundle, so that case skips every registration and
        // goes straight home.
        if (savedInstanceState == null) {
            setClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    // The position indexes the adapter's own list, so it selects the entry whose
                    // row was tapped.
                    final SportsResult sports = adapter.sportsResults.get(position);
                    WebViewFragment w = WebViewFragment.newInstance(sports.getUrl());
                    FragmentHelper.replaceFragment(getFragmentManager(), w, R.id.content_frame_home, true);
                }
            });

            setApiCall(MobileAPI.getSportsService().getSports());
            setCallback(new Callback<List<SportsResult>>() {
                @Override
                public void onResponse(Call<List<SportsResult>> call, Response<List<SportsResult>> response) {
                    // An unsuccessful status sends the user home with a message. A successful but
                    // null body is handed on unchanged, and the adapter shows it as zero rows.
                    if (response.isSuccessful()) {
                        adapter = new SportsMainAdapter(response.body(), getActivity());
                        recyclerView.setAdapter(adapter);
                    } else {
                        SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity());
                    }
                }

                @Override
                public void onFailure(Call<List<SportsResult>> call, Throwable t) {
                    // Unlike the social screen, the failure message is shown as a long, centered
                    // toast. No adapter is set, so the list stays empty.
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
        // Reapplied on each resume, so the title is correct again after returning from the web
        // view.
        setTitle("Sports");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds nothing to the saved state. The non-null bundle on recreation alone triggers the
        // send-home path.
        super.onSaveInstanceState(outState);
    }
}
