/*
 * Fetches the library's hour categories, appends a "Holidays" entry and shows them as a list.
 * Tapping a category opens its hours in LibraryHourFragment, and tapping the last row opens the
 * library hours web page. The response callback and the click listener share the adapter field:
 * the callback fills it and the listener indexes into it.
 */
package edu.brareren.library.fragments;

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
import edu.brareren.common.models.library.LibraryHour;
import edu.brareren.common.models.library.LibraryHourTypeResult;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.library.R;
import edu.brareren.library.adapters.LibraryHourAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LibraryHourTypesFragment extends GlobalRecyclerViewFragment{
    LibraryHourAdapter adapter;

    public LibraryHourTypesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restoring activity state?
        if ( savedInstanceState == null ) {
            setApiCall(MobileAPI.getLibraryService().getHours());

            setCallback(new Callback<List<LibraryHourTypeResult>>() {
                @Override
                public void onResponse(Call<List<LibraryHourTypeResult>> call, Response<List<LibraryHourTypeResult>> response) {
                    if(!response.isSuccessful()) {
                        SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity());
                        return;
                    }
                    // The entry is appended after the server's results so that it is always the
                    // last row, and the click listener finds it by index, not by title. With 3
                    // categories from the server, "Holidays" sits at index 3 of a 4-item list.
                    response.body().add(new LibraryHourTypeResult("Holidays"));
                    // The same adapter class also takes a List<LibraryHour> in
                    // LibraryHourFragment, so it is built from two kinds of item.
                    adapter = new LibraryHourAdapter(response.body(), getActivity());
                    recyclerView.setAdapter(adapter);
                }

                @Override
                public void onFailure(Call<List<LibraryHourTypeResult>> call, Throwable t) {
                    ToastHelper.showCenteredToast(getActivity(), t.getMessage(), Toast.LENGTH_LONG);
                }
            });

            setClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    LibraryHourTypeResult typeResult = (LibraryHourTypeResult) adapter.data.get(position);
                    // This is read before the branch, and the hours of the "Holidays" row go
                    // unused because that row opens a web page.
                    List<LibraryHour> hours = typeResult.getLibraryHours();
                    // This is the last index, the one held by the appended "Holidays" entry.
                    int pos = adapter.data.size() - 1;
                    if(position == pos){
                        FragmentHelper.replaceFragment(
                                getFragmentManager(),
                                WebViewFragment.newInstance("https://www.brareren.edu/library/about/hours-location.html"),
                                R.id.content_frame_home, true);
                    }
                    else {
                        // The chosen category's hours travel in the new fragment's arguments
                        // through newInstance.
                        FragmentHelper.replaceFragment(
                                getFragmentManager(),
                                LibraryHourFragment.newInstance(hours),
                                R.id.content_frame_home, true);
                    }
                }
            });
        }
        else {
            // A restored fragment sets no request or listener and sends the user home.
            SendHomeHelper.sendHomeNoMsg(getActivity());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
