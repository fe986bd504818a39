/*
 * Hosts the library menu inside its own layout and asks the service whether the library is open at
 * the current moment. A label is shown only when the answer is true. The view is kept in a field
 * because the reply arrives after onCreateView has already returned it. This class extends the
 * framework android.app.Fragment, not the androidx one.
 */
package edu.brareren.library.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import edu.brareren.common.helpers.SendHomeHelper;
import edu.brareren.common.helpers.ToastHelper;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.library.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LibraryMenuContainerFragment extends Fragment{
    View view;
    private SimpleDateFormat dateFormat;

    public LibraryMenuContainerFragment(){
        // The pattern yields a timestamp with a numeric zone offset such as -0600. Locale.US keeps
        // the digits and separators in ASCII whatever the device language.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.container_library_menu, container, false);
        // Puts the menu into a frame of the layout that was just inflated, so inflation must come
        // first. Replacing drops the menu left from the container's previous view.
        getFragmentManager().beginTransaction().replace(R.id.content_frame_library_menu, new LibraryMenuFragment()).commit();


        // The device's current time is sent as the query. enqueue runs the request asynchronously,
        // so the callback later writes into the stored view field.
        MobileAPI.getLibraryService().getIsOpen(dateFormat.format(new Date())).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if(!response.isSuccessful()) {
                    SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity());
                    return;
                }
                // The Boolean body is unboxed for the comparison. Only true changes the label, and
                // false leaves its visibility as the layout sets it.
                if (response.body() == true){
                    TextView isOpenText = view.findViewById(R.id.text_view_library_currently_open);
                    isOpenText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                // On a network failure the open label stays untouched and only the error text is
                // shown.
                ToastHelper.showCenteredToast(getActivity(), t.getMessage(), Toast.LENGTH_LONG);
            }
        });

        return view;
    }
}
