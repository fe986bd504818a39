/*
 * Lists help types or idea types from the help service, chosen by a flag in the arguments, and
 * lets the user open one. onCreateView gives GlobalRecyclerViewFragment the title, the service
 * call, the response callback and the row click listener, then returns the base class's view. The
 * callback builds the adapter from the response, and the click listener reads that adapter. A
 * restored fragment is not set up but sends the user home.
 */
package edu.brareren.help.fragments;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.fragments.GlobalRecyclerViewFragment;
import edu.brareren.common.helpers.FragmentHelper;
import edu.brareren.common.helpers.ItemClickSupport;
import edu.brareren.common.helpers.SendHomeHelper;
import edu.brareren.common.helpers.ToastHelper;
import edu.brareren.common.models.help.HelpType;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.help.R;
import edu.brareren.help.adapters.HelpAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Call Retrofit and pass response data to the adapter
 */
public class HelpFragment extends GlobalRecyclerViewFragment {

    /**
     * Null until a successful response arrives; it is set inside the callback.
     */
    HelpAdapter adapter;

    /**
     * true gives the help list and false the ideas list; a null flag throws when unboxed for
     * putBoolean.
     */
    public static HelpFragment newInstance(Boolean isHelp) {

        Bundle args = new Bundle();
        args.putBoolean("isHelp", isHelp);

        HelpFragment fragment = new HelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (savedInstanceState == null) {
            // The flag maps to the service's type number: true gives 1 with the title "Help", and
            // false gives 2 with the title "Ideas".
            int type = 1;

            boolean isHelp = getArguments().getBoolean("isHelp");
            if (!isHelp) {
                type = 2;
            }

            //Individual setup for this fragment
            String title = "Ideas";
            if (type == 1) {
                title = "Help";
            }

            setTitle(title);
            // The call is handed to the base class with setApiCall; this method does not run it.
            setApiCall(MobileAPI.getHelpService().getTypes(type));
            
            Callback<List<HelpType>> callback = new Callback<List<HelpType>>() {
                @Override
                public void onResponse(Call<List<HelpType>> call, Response<List<HelpType>> response) {
                    if (response.isSuccessful()) {
                        adapter = new HelpAdapter(response.body(), getActivity());
                        recyclerView.setAdapter(adapter);
                    } else {
                        // An unsuccessful status, such as 404 or 500, sends the user home with a
                        // message, while a network failure below only shows a toast.
                        SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity());
                    }
                }

                @Override
                public void onFailure(Call<List<HelpType>> call, Throwable t) {
                    ToastHelper.showCenteredToast(getActivity(), t.getMessage(), Toast.LENGTH_SHORT);
                }
            };
            setCallback(callback);

            //Click Listener for when the user clicks an item
            ItemClickSupport.OnItemClickListener listener = new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    // The chosen HelpType is passed whole to HelpTypeFragment, which keeps it in
                    // its arguments.
                    HelpType type = adapter.data.get(position);
                    FragmentManager fragmentManager = getFragmentManager();
                    HelpTypeFragment helpTypeFragment = HelpTypeFragment.newInstance(type);
                    FragmentHelper.replaceFragment(fragmentManager, helpTypeFragment, R.id.content_frame_home, true);
                }
            };

            setClickListener(listener);
        } else {
            // With saved state no setup runs and the user is sent home, though the base view is
            // still returned below.
            SendHomeHelper.sendHomeNoMsg(getActivity());
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
