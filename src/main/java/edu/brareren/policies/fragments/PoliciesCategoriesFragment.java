/*
 * Second level of the policy browser: it fetches the categories under the type ID it was created
 * with and lists them. Tapping a category opens PoliciesFragment for that category's ID, with the
 * category name as the title. The click listener, API call and callback are handed to
 * GlobalRecyclerViewFragment before super.onCreateView is called. The adapter field is assigned
 * only when a successful response arrives.
 */
package edu.brareren.policies.fragments;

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
import edu.brareren.common.models.policies.PolicyType;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.policies.R;
import edu.brareren.policies.adapters.PoliciesAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PoliciesCategoriesFragment extends GlobalRecyclerViewFragment {

    PoliciesAdapter adapter;

    /**
     * The type ID travels in the arguments bundle under "typeID", which onCreateView reads back,
     * so instances should be built through this method for that key to be present.
     */
    public static PoliciesCategoriesFragment newInstance(int typeID) {
        Bundle bundle = new Bundle();
        bundle.putInt("typeID", typeID);

        PoliciesCategoriesFragment fragment = new PoliciesCategoriesFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup happens only on a fresh creation. When the fragment is recreated from saved state,
        // nothing is registered and the user is sent home without a message, though the base view
        // is still created below.
        if (savedInstanceState == null) {

            setClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    // The position indexes the list held by the adapter that the last successful
                    // response created, in the order the server returned it.
                    PolicyType type = (PolicyType) adapter.data.get(position);

                    PoliciesFragment fragment = PoliciesFragment.newInstance(type.getId());
                    fragment.setTitle(type.getName());


                    FragmentHelper.replaceFragment(getFragmentManager(), fragment, R.id.content_frame_home, true);
                }
            });

            setApiCall(MobileAPI.getPolicyService().getCategories(getArguments().getInt("typeID")));

            setCallback(new Callback<List<PolicyType>>() {
                @Override
                public void onResponse(Call<List<PolicyType>> call, Response<List<PolicyType>> response) {
                    // A reply that is not successful sends the user home with a connection
                    // message. A transport failure in onFailure only shows the exception's message
                    // as a centered toast and leaves the user on this screen.
                    if (response.isSuccessful()) {
                        adapter = new PoliciesAdapter(response.body(), getActivity());
                        recyclerView.setAdapter(adapter);
                    } else {
                        SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity());
                    }
                }

                @Override
                public void onFailure(Call<List<PolicyType>> call, Throwable t) {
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
