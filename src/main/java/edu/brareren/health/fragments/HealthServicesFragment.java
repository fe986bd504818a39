/*
 * Lists the services offered at one health location, fetched from the mobile API by the location's
 * id. Both factory methods store the title and the id as strings in the argument bundle.
 * onCreateView reads "id" to build the call, and onResume reads "title" for the action bar. The
 * click listener, call and callback are handed to the shared recycler view base class before its
 * onCreateView runs. Tapping a service opens a HealthInfoFragment for it in the home content
 * frame.
 */
package edu.brareren.health.fragments;

import android.app.Fragment;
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
import edu.brareren.common.models.health.HealthServicesResult;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.health.R;
import edu.brareren.health.adapters.HealthServicesAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthServicesFragment extends GlobalRecyclerViewFragment {
    HealthServicesAdapter adapter;

    public static HealthServicesFragment newInstance(HealthLocationResult healthHomeResult) {
        HealthServicesFragment healthServicesFragment = new HealthServicesFragment();
        healthServicesFragment.setArguments(createBundle(healthHomeResult));

        return healthServicesFragment;
    }

    /**
     * For callers that only know the id and name. A bare HealthLocationResult with just those two
     * fields set goes through the same createBundle, so both factories produce the same argument
     * keys.
     */
    public static HealthServicesFragment newInstance(int health_id, String health_name) {
        HealthLocationResult healthHomeResult = new HealthLocationResult();
        healthHomeResult.setId(health_id);
        healthHomeResult.setTitle(health_name);

        HealthServicesFragment healthServicesFragment = new HealthServicesFragment();
        healthServicesFragment.setArguments(createBundle(healthHomeResult));
        return healthServicesFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        setClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View view) {
                // Each tap builds a new HealthInfoFragment carrying the tapped result, and the
                // title is also printed to standard output.
                HealthServicesResult healthServicesResult = adapter.healthServicesResults.get(position);
                Fragment newFragment = new HealthInfoFragment().newInstance(healthServicesResult);
                System.out.println(healthServicesResult.getTitle());

                FragmentManager fm = getFragmentManager();
                FragmentHelper.replaceFragment(fm, newFragment, R.id.content_frame_home, true);
            }
        });

        // createBundle stored the id as a string, so it is passed on to getServices as that
        // string.
        Call call = MobileAPI.getHealthService().getServices(getArguments().getString("id"));
        setApiCall(call);
        setCallback(new Callback<List<HealthServicesResult>>() {
            @Override
            public void onResponse(Call<List<HealthServicesResult>> call, Response<List<HealthServicesResult>> response) {
                // Same handling as the location list: an error status sends the user home, and a
                // failure shows the throwable's message in a toast.
                if (response.isSuccessful()) {
                    adapter = new HealthServicesAdapter(response.body(), getActivity());
                    recyclerView.setAdapter(adapter);
                } else {
                    SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity());
                }
            }

            @Override
            public void onFailure(Call<List<HealthServicesResult>> call, Throwable t) {
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle(getArguments().getString("title"));
    }

    private static Bundle createBundle(HealthLocationResult healthHomeResult) {
        Bundle bundle = new Bundle();

        String title = healthHomeResult.getTitle() != null ? healthHomeResult.getTitle() : "";
        // Example: an id of 12 is stored under "id" as "12", the value later passed to
        // getServices.
        String health_id = healthHomeResult.getId().toString() != null ? healthHomeResult.getId().toString() : "";

        bundle.putString("title", title);
        bundle.putString("id", health_id);

        return bundle;
    }

}
