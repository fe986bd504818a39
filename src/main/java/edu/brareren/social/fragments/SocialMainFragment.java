/*
 * Builds the social list screen on top of GlobalRecyclerViewFragment. On a fresh creation it
 * registers three things before handing off to the superclass: a row-click handler, the service
 * call for social entries, and a callback that installs a SocialMainAdapter when that call
 * succeeds. A click opens the entry's URL in a WebViewFragment. A recreated instance registers
 * nothing and sends the user home instead.
 */
package edu.brareren.social.fragments;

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
import edu.brareren.common.models.social.SocialResult;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.social.R;
import edu.brareren.social.adapters.SocialMainAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialMainFragment extends GlobalRecyclerViewFragment {
    /**
     * Stays null until a successful response. The click handler reads it, relying on rows existing
     * only once an adapter has been set.
     */
    SocialMainAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Android passes a non-null bundle only when recreating the fragment, so registration
        // happens on first creation alone.
        if (savedInstanceState == null) {
            setClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    // The position indexes the same list the adapter shows, so the clicked row
                    // maps to its own entry's URL, which replaces the home content frame.
                    final SocialResult social = adapter.socialResults.get(position);
                    WebViewFragment w = WebViewFragment.newInstance(social.getUrl());
                    FragmentHelper.replaceFragment(getFragmentManager(), w, R.id.content_frame_home, true);
                }
            });

            setApiCall(MobileAPI.getSocialService().getSocial());
            setCallback(new Callback<List<SocialResult>>() {
                @Override
                public void onResponse(Call<List<SocialResult>> call, Response<List<SocialResult>> response) {
                    // On a non-successful status the user is sent home with a message. A
                    // successful body may still be null and is passed on unchanged; the adapter
                    // then reports zero rows.
                    if (response.isSuccessful()) {
                        adapter = new SocialMainAdapter(response.body(), getActivity());
                        recyclerView.setAdapter(adapter);
                    } else {
                        SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity());
                    }
                }

                @Override
                public void onFailure(Call<List<SocialResult>> call, Throwable t) {
                    // On a network or conversion failure, only the throwable's message is shown
                    // briefly, and the list is left without an adapter.
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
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
        // Set here rather than once, so the title is reapplied whenever the fragment returns to
        // the foreground.
        setTitle("Social");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves nothing of its own. The bundle Android hands back on recreation is what routes
        // onCreateView to the send-home branch.
        super.onSaveInstanceState(outState);
    }
}
