/*
 * Lists the counseling services fetched from the server and opens the detail screen for a tapped
 * one. onCreateView installs the click handler, then passes the services request and its callback
 * to the base fragment. A successful response builds the adapter, which the click handler then
 * reads by position. Tapping a service passes its id and title to a new CounselingInfoFragment.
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
import edu.brareren.common.helpers.FragmentHelper;
import edu.brareren.common.helpers.ItemClickSupport;
import edu.brareren.common.helpers.SendHomeHelper;
import edu.brareren.common.models.counseling.CounselingServiceResult;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.counseling.R;
import edu.brareren.counseling.adapters.CounselingServiceAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CounselingServiceFragment  extends GlobalRecyclerViewFragment {

    CounselingServiceAdapter adapter;

    public CounselingServiceFragment() {

    }

    /**
     * Sets up the item click handling and loads the counseling services
     *
     * @param inflater layout inflater
     * @param container layout container
     * @param savedInstanceState previous saved instance state
     * @return the root view
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setClickListener(new ItemClickSupport.OnItemClickListener() {

            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Relies on adapter being set, which happens only on a successful response; the
                // position indexes the same list the adapter displays.
                CounselingServiceResult counselingServiceResult = adapter.counselingServiceResults.get(position);
                // newInstance stores the id in the fragment's arguments, while the title is set on
                // the new instance afterwards.
                CounselingInfoFragment counselingInfoFragment = CounselingInfoFragment.newInstance(counselingServiceResult.getId());
                counselingInfoFragment.setTitle(counselingServiceResult.getTitle());
                FragmentHelper.replaceFragment(getFragmentManager(), counselingInfoFragment,
                        R.id.content_frame_home, true);
            }
        });

        setApiCall(MobileAPI.getCounseling().getCounseling());

        setCallback(new Callback<List<CounselingServiceResult>>() {
            @Override
            public void onResponse(Call<List<CounselingServiceResult>> call, Response<List<CounselingServiceResult>> response) {
                if(response.isSuccessful()) {
                   // The response list becomes the adapter's list directly; getItemCount treats a
                   // null body as zero rows.
                   adapter = new CounselingServiceAdapter(response.body(), getActivity());
                    recyclerView.setAdapter(adapter);
                }
                else { SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity()); }
            }

            @Override
            public void onFailure(Call<List<CounselingServiceResult>> call, Throwable t) {
                // A network or parsing failure only shows a toast and leaves no adapter, so the
                // list stays empty.
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // Sets the title again on every resume, such as on return from a service's detail screen.
        actionBar.setTitle("Counseling");
    }
}
