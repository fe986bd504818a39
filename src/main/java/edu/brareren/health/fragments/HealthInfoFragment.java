/*
 * Shows the details of one health service as a list and turns row taps into actions. The static
 * createBundle packs the service result into the arguments, and onCreateView reads it back from
 * there to build the adapter and wire up the list, once per cached view. Tapping a link row opens
 * its URL in a web view fragment. Tapping a contact row starts an email chooser or the phone
 * dialer. The action bar title comes from the bundle's "title" entry.
 */
package edu.brareren.health.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.fragments.WebViewFragment;
import edu.brareren.common.helpers.FragmentHelper;
import edu.brareren.common.helpers.ItemClickSupport;
import edu.brareren.common.models.health.Contact;
import edu.brareren.common.models.health.HealthServicesResult;
import edu.brareren.common.models.health.Link;
import edu.brareren.health.R;
import edu.brareren.health.adapters.HealthInfoAdapter;

import java.io.Serializable;

public class HealthInfoFragment extends Fragment {
    /**
     * Kept after the first inflation, so coming back to this fragment reuses the same list,
     * adapter and click listener.
     */
    View view;
    HealthInfoAdapter adapter;
    HealthServicesResult servicesResult;

    /**
     * Instance method that returns a new fragment with the result in its arguments. The returned
     * fragment reads its data from those arguments, not from the servicesResult assigned here.
     */
    public HealthInfoFragment newInstance(HealthServicesResult healthServicesResult) {

        HealthInfoFragment healthInfoFragment = new HealthInfoFragment();
        healthInfoFragment.setArguments(createBundle(healthServicesResult));
        servicesResult = healthServicesResult;

        return healthInfoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_health_info, container, false);
            servicesResult = (HealthServicesResult) getArguments().getSerializable("serviceResult");
            adapter = new HealthInfoAdapter(servicesResult, view.getContext());

            setupRecyclerView();
        }

        // Sits outside the null check so the title is also set when the cached view is returned.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle(getArguments().getString("title"));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle(getArguments().getString("title"));
    }

    private void setupRecyclerView()
    {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_health_info);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View view) {
                // For link rows the position is used directly as the index into getLinks, which
                // holds only while link rows come first in the list.
                if ( adapter.typeArray.get(position).equals("link") ) {
                    Link link = servicesResult.getLinks().get(position);

                    FragmentManager fm = getFragmentManager();
                    Fragment newFragment = WebViewFragment.newInstance(link.getUrl());
                    FragmentHelper.replaceFragment(fm, newFragment, R.id.content_frame_home, true);
                }
                else if ( adapter.typeArray.get(position).equals("contact") ) {
                    // Turns the row position into an index in getContacts by removing the link
                    // rows, the hour rows and one address row when there is an address. Example: 2
                    // links, 3 hours and an address make position 7 give 7 - 2 - 3 - 1 = 1, the
                    // second contact.
                    int finalPosition = position - adapter.linkCount - adapter.hourCount - (adapter.healthServicesResult.getAddress() != null ? 1 : 0);
                    Contact contact = servicesResult.getContacts().get(finalPosition);

                    // Email is preferred when a contact has both; a contact with neither does
                    // nothing on tap.
                    if (contact.getEmail() != null) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto", contact.getEmail(), null));

                        // The chooser is only started when some app can handle mailto; otherwise a
                        // short toast is shown.
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(Intent.createChooser(intent, "Choose your mail application"));
                        } else {
                            Toast.makeText(getActivity(), "No email client found.", Toast.LENGTH_SHORT).show();
                        }
                    } else if (contact.getPhone() != null) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(String.format("tel:%s", contact.getPhone())));
                        startActivity(intent);
                    }
                }
            }
        });

        adapter.updateList(servicesResult);
    }

    /**
     * Null title, address and addressTitle become empty strings. The lists are cast to
     * Serializable so they can be stored. The whole result goes under "serviceResult", the key
     * onCreateView reads its data from.
     */
    private static Bundle createBundle(HealthServicesResult healthServicesResult) {
        Bundle bundle = new Bundle();

        String title = healthServicesResult.getTitle() != null ? healthServicesResult.getTitle() : "";
        String address = healthServicesResult.getAddress() != null ? healthServicesResult.getAddress() : "";
        String addressTitle = healthServicesResult.getAddressTitle() != null ? healthServicesResult.getAddressTitle() : "";

        bundle.putString("title", title);
        bundle.putString("address", address);
        bundle.putString("addressTitle", addressTitle);
        bundle.putSerializable("links", (Serializable) healthServicesResult.getLinks());
        bundle.putSerializable("contacts", (Serializable) healthServicesResult.getContacts());
        bundle.putSerializable("hours", (Serializable) healthServicesResult.getHours());
        bundle.putSerializable("serviceResult", healthServicesResult);

        return bundle;
    }
}
