/*
 * Entry point of the policy browser: it titles itself "Policies", fetches every policy type
 * without arguments and lists them. Tapping a type opens PoliciesCategoriesFragment for that
 * type's ID, titled with the type's name. The listener, call and callback are given to
 * GlobalRecyclerViewFragment before super.onCreateView is called, and the adapter field is filled
 * only by a successful response.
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

public class PoliciesTypesFragment extends GlobalRecyclerViewFragment {

    PoliciesAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is set before the saved-state check, so it is applied even when the fragment
        // is recreated and the user is sent home.
        setTitle("Policies");

        if (savedInstanceState == null) {

            setClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    // The position indexes the list from the last successful response, which holds
                    // only PolicyType items here.
                    PolicyType type = (PolicyType) adapter.data.get(position);

                    PoliciesCategoriesFragment fragment = PoliciesCategoriesFragment.newInstance(type.getId());
                    fragment.setTitle(type.getName());

                    FragmentHelper.replaceFragment(getFragmentManager(), fragment, R.id.content_frame_home, true);
                }
            });

            setApiCall(MobileAPI.getPolicyService().getTypes());

            setCallback(new Callback<List<PolicyType>>() {
                @Override
                public void onResponse(Call<List<PolicyType>> call, Response<List<PolicyType>> response) {
                    // An error reply sends the user home with a connection message, while
                    // onFailure only shows the exception message as a toast.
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
            // On recreation no call or listener is registered, and the user is sent home without a
            // message.
            SendHomeHelper.sendHomeNoMsg(getActivity());
        }

        View v = super.onCreateView(inflater, container, savedInstanceState);

        return v;
    }
}
