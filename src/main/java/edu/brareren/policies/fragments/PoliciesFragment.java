/*
 * Last level of the policy browser: it fetches the policies in the category ID it was given and
 * lists their names. Tapping one opens a WebViewFragment on that policy's URL, titled with the
 * policy's name. As in the other policy screens, the listener, call and callback are registered on
 * GlobalRecyclerViewFragment before super.onCreateView runs, and the adapter exists only after a
 * successful response.
 */
package edu.brareren.policies.fragments;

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
import edu.brareren.common.models.policies.Policy;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.policies.R;
import edu.brareren.policies.adapters.PoliciesAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PoliciesFragment extends GlobalRecyclerViewFragment {

    PoliciesAdapter adapter;

    /**
     * The category ID is stored under "categoryID" in the arguments bundle, and onCreateView reads
     * it back from there, so create instances through this method.
     */
    public static PoliciesFragment newInstance(int categoryID) {
        Bundle bundle = new Bundle();
        bundle.putInt("categoryID", categoryID);

        PoliciesFragment fragment = new PoliciesFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This block is skipped when the fragment is restored from saved state. In that case the
        // user is sent home without a message instead of a new request being made.
        if (savedInstanceState == null) {

            setClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    // The tapped position is looked up in the list that the most recent successful
                    // response placed in the adapter.
                    Policy policy = (Policy) adapter.data.get(position);

                    WebViewFragment fragment = WebViewFragment.newInstance(policy.getUrl());
                    fragment.title = policy.getName();

                    FragmentHelper.replaceFragment(getFragmentManager(), fragment, R.id.content_frame_home, true);
                }
            });

            setApiCall(MobileAPI.getPolicyService().getPolicies(getArguments().getInt("categoryID")));

            setCallback(new Callback<List<Policy>>() {
                @Override
                public void onResponse(Call<List<Policy>> call, Response<List<Policy>> response) {
                    // Only a successful reply replaces the adapter. An error reply sends the user
                    // home, and a failed call shows the exception text as a toast.
                    if (response.isSuccessful()) {
                        adapter = new PoliciesAdapter(response.body(), getActivity());
                        recyclerView.setAdapter(adapter);
                    } else {
                        SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity());
                    }
                }

                @Override
                public void onFailure(Call<List<Policy>> call, Throwable t) {
                    ToastHelper.showCenteredToast(getActivity(), t.getMessage(), Toast.LENGTH_LONG);
                }
            });

        } else {
            SendHomeHelper.sendHomeNoMsg(getActivity());
        }

        View v = super.onCreateView(inflater, container, savedInstanceState);

        return v;
    }
}
