/*
 * Shows the counseling main menu and sends each tap to the matching screen. onCreateView installs
 * a click handler that switches on the tapped option's text, and passes a health services request
 * and its callback to the base fragment through setApiCall and setCallback. onActivityCreated then
 * sets the fixed menu adapter. The only effect of the request is to keep the fifth health service
 * result for the Employee Assistance Program option, so that option depends on the response having
 * arrived.
 */
package edu.brareren.counseling.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.fragments.GlobalRecyclerViewFragment;
import edu.brareren.common.fragments.WebViewFragment;
import edu.brareren.common.helpers.FragmentHelper;
import edu.brareren.common.helpers.ItemClickSupport;
import edu.brareren.common.helpers.SendHomeHelper;
import edu.brareren.common.models.health.HealthServicesResult;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.counseling.R;
import edu.brareren.counseling.adapters.CounselingMainAdapter;
import edu.brareren.health.fragments.HealthInfoFragment;
import edu.brareren.health.fragments.HealthServicesFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Counseling Main menu
 */
public class CounselingMainFragment extends GlobalRecyclerViewFragment {

    CounselingMainAdapter adapter;
    /**
     * Set only by a successful health services response; it stays null until then, or for good if
     * the request fails.
     */
    HealthServicesResult healthServicesResult;

    public CounselingMainFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setClickListener(new ItemClickSupport.OnItemClickListener() {

            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Switching on the displayed text ties each case to a string in
                // CounselingMainAdapter's option list; a tap on an option whose text matches no
                // case does nothing.
                switch (adapter.counselingMainOptions.get(position)) {

                    case "Crisis Counseling":
                        HealthServicesFragment counselingResourcesFragment = HealthServicesFragment.newInstance(7, "Crisis Counseling");
                        FragmentHelper.replaceFragment(getFragmentManager(),
                                counselingResourcesFragment,
                                R.id.content_frame_home, true);
                        break;
                    case "Personal Counseling Services":
                        CounselingServiceFragment counselingServiceFragment = new CounselingServiceFragment();
                        FragmentHelper.replaceFragment(getFragmentManager(), counselingServiceFragment,
                                R.id.content_frame_home, true);
                        break;
                    case "Take a Mental Health Screening Test":
                        FragmentHelper.replaceFragment(getFragmentManager(),
                                WebViewFragment.newInstance("https://screening.mentalhealthscreening.org/university-of-nebraska-medical-center"),
                                R.id.content_frame_home, true);
                        break;

                    case "Employee Assistance Program":
                        // Passes whatever healthServicesResult holds at the moment of the tap,
                        // which is null if the health services response has not yet succeeded.
                        FragmentHelper.replaceFragment(getFragmentManager(),
                                new HealthInfoFragment().newInstance(healthServicesResult), R.id.content_frame_home, true);
                        break;
                }
            }
        });

        setApiCall(MobileAPI.getHealthService().getServices("1"));

        setCallback(new Callback<List<HealthServicesResult>>() {
            @Override
            public void onResponse(Call<List<HealthServicesResult>> call, Response<List<HealthServicesResult>> response) {
                if(response.isSuccessful()) {
                    // Keeps only the fifth result, at index 4; a list with fewer than five entries
                    // makes get throw.
                    healthServicesResult = response.body().get(4);
                }
                else { SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity()); }
            }

            @Override
            public void onFailure(Call<List<HealthServicesResult>> call, Throwable t) {
                // A failed request only shows a toast; the menu still works, but the Employee
                // Assistance Program entry then has no result to pass on.
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The menu is set here, after onCreateView has returned the base view that holds
        // recyclerView; it needs no response because its options are fixed.
        adapter = new CounselingMainAdapter(getActivity());
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // Sets the title again on every resume, such as on return from any of the four screens
        // this menu opens.
        actionBar.setTitle("Counseling");
    }
}
