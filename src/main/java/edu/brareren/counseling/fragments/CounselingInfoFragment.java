/*
 * Shows the contacts and links of one counseling service and acts on taps. newInstance stores the
 * service id as a string argument. onCreateView installs the click handler, then requests the info
 * for that id and sets the adapter only when the response arrives. Taps read the row kind the
 * adapter recorded at bind time: website rows open the URL in a web view fragment, phone rows open
 * the dialer, and email rows open a mail chooser.
 */
package edu.brareren.counseling.fragments;

import android.content.Intent;
import android.net.Uri;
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
import edu.brareren.common.models.counseling.CounselingInfoResult;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.counseling.R;
import edu.brareren.counseling.adapters.CounselingInfoAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Provide detailed information for the counseling options.
 */
public class CounselingInfoFragment  extends GlobalRecyclerViewFragment {
    /**
     * Stays null until the info request succeeds; the click handler reads both typeArray and the
     * result through it.
     */
    CounselingInfoAdapter adapter;

    public CounselingInfoFragment() {

    }

    /**
     * The id is stored as a string under "location" because that string is passed unchanged to the
     * info request in onCreateView.
     */
    public static CounselingInfoFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putString("location", Integer.toString(id));
        CounselingInfoFragment fragment = new CounselingInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets up the item click handling and loads the counseling info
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
                if (adapter.typeArray.get(position).equals("WebsiteA")) {
                    FragmentHelper.replaceFragment(getFragmentManager(),
                            WebViewFragment.newInstance(adapter.counselingInfoResult.getExternalUrl()),
                            R.id.content_frame_home, true);
                } else if (adapter.typeArray.get(position).equals("WebsiteB")) {
                    FragmentHelper.replaceFragment(getFragmentManager(),
                            WebViewFragment.newInstance(adapter.counselingInfoResult.getMoreInfoUrl()),
                            R.id.content_frame_home, true);
                } else if (adapter.typeArray.get(position).equals("Phone")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // Phone and email rows sit at positions below the contact count, so the
                    // position also indexes the contact list directly; with two contacts, position
                    // 1 is the second contact.
                    intent.setData(Uri.parse(String.format("tel:%s", adapter.counselingInfoResult.getContacts().get(position).getPhone())));
                    startActivity(intent);
                } else if (adapter.typeArray.get(position).equals("Email")) {
                    // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
                    // resolveActivity checks that one exists before the chooser starts, because
                    // starting an intent that has no handler throws.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto",adapter.counselingInfoResult.getContacts().get(position).getEmail(), null));
                    if (emailIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(Intent.createChooser(emailIntent, "Choose your mail application"));
                    }else {
                        Toast.makeText(getActivity(), "No email client found.", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });


        // The request runs asynchronously, and onCreateView returns the base view before it
        // completes, so the list has no adapter until onResponse sets one.
        MobileAPI.getCounseling()
                .getInfo(getArguments().getString("location"))
                .enqueue(new Callback<CounselingInfoResult>() {
                    @Override
                    public void onResponse(Call<CounselingInfoResult> call, Response<CounselingInfoResult> response) {
                        if (response.isSuccessful()) {
                            adapter = new CounselingInfoAdapter(response.body(), getActivity());
                            recyclerView.setAdapter(adapter);
                        } else {
                            // An unsuccessful HTTP status leaves no adapter, so the user is sent
                            // home with an error message instead.
                            SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<CounselingInfoResult> call, Throwable t) {
                        // onFailure covers network or parsing failures, not HTTP error codes; the
                        // throwable's message is shown in a toast.
                        System.out.println("GOT HERE");
                        Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // Sets the action bar title again each time the fragment resumes, including on return from
        // a web view or the dialer.
        actionBar.setTitle("Counseling");
    }
}
