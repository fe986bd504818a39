/*
 * Loads the list of health locations from the mobile API and shows them through the shared
 * recycler view base class. The click listener, the API call and its callback are all handed to
 * the base class before its onCreateView is called and its view returned. A tap on a location
 * opens a services fragment for that location in the home content frame.
 */
package edu.brareren.health.fragments;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.fragments.GlobalRecyclerViewFragment;
import edu.brareren.common.helpers.FragmentHelper;
import edu.brareren.common.helpers.ItemClickSupport;
import edu.brareren.common.helpers.SendHomeHelper;
import edu.brareren.common.models.health.HealthLocationResult;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.health.R;
import edu.brareren.health.adapters.HealthLocationAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthLocationFragment extends GlobalRecyclerViewFragment {
    HealthLocationAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The adapter only exists after a successful response, and rows only appear once
                // it is set, so this lookup always runs against the loaded list.
                HealthLocationResult healthHomeResult = adapter.healthHomeResults.get(position);

                HealthServicesFragment newFragment = HealthServicesFragment.newInstance(healthHomeResult);

                FragmentManager fm = getFragmentManager();
                FragmentHelper.replaceFragment(fm, newFragment, R.id.content_frame_home, true);
            }
        });

        Call call = MobileAPI.getHealthService().getHealth();
        setApiCall(call);
        setCallback(new Callback<List<HealthLocationResult>>() {
            @Override
            public void onResponse(Call<List<HealthLocationResult>> call, Response<List<HealthLocationResult>> response) {
                // An HTTP error status sends the user home with a message, while a network or
                // parse failure reaching onFailure only shows the exception's message in a toast.
                if (response.isSuccessful()) {
                    adapter = new HealthLocationAdapter(response.body(), getActivity());
                    recyclerView.setAdapter(adapter);
                } else {
                    SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity());
                }
            }

            @Override
            public void onFailure(Call<List<HealthLocationResult>> call, Throwable t) {
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The title is a fixed string set on each resume, so it comes back after returning from a
        // child fragment.
        activity.getSupportActionBar().setTitle("Health");
    }
}
