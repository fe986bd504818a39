/*
 * Shows the library's contact list from the mobile API and turns a tap on a row into an email,
 * text or phone intent. On a fresh start, onCreateView gives the shared recycler-view base class a
 * request, a response callback and a click listener. The callback creates the adapter that the
 * click listener later reads by position. When saved state exists, none of these are set and the
 * user is sent home.
 */
package edu.brareren.library.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.fragments.GlobalRecyclerViewFragment;
import edu.brareren.common.helpers.ItemClickSupport;
import edu.brareren.common.helpers.SendHomeHelper;
import edu.brareren.common.helpers.ToastHelper;
import edu.brareren.common.models.library.LibraryContactResult;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.library.adapters.LibraryContactAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LibraryContactFragment extends GlobalRecyclerViewFragment{

    LibraryContactAdapter adapter;
    public LibraryContactFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restoring activity state?
        if ( savedInstanceState == null ) {
            // Request, callback and listener are all set before super.onCreateView is returned at
            // the end, so they are in place when the base class builds the view.
            setApiCall(MobileAPI.getLibraryService().getContacts());

            setCallback(new Callback<List<LibraryContactResult>>() {
                @Override
                public void onResponse(Call<List<LibraryContactResult>> call, Response<List<LibraryContactResult>> response) {
                    // A non-2xx reply sends the user home and creates no adapter, so taps have no
                    // data to read.
                    if(!response.isSuccessful()) {
                        SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity());
                        return;
                    }
                    // The adapter field is shared with the click listener below, which looks up
                    // rows in adapter.data by the tapped position.
                    adapter = new LibraryContactAdapter(response.body(), getActivity());
                    recyclerView.setAdapter(adapter);
                }

                @Override
                public void onFailure(Call<List<LibraryContactResult>> call, Throwable t) {
                    // A transport failure only shows the error text, and the list stays empty.
                    ToastHelper.showCenteredToast(getActivity(), t.getMessage(), Toast.LENGTH_LONG);
                }
            });

            setClickListener(new ItemClickSupport.OnItemClickListener() {
                Intent intent;
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    LibraryContactResult contactResult = (LibraryContactResult) adapter.data.get(position);
                    // Email takes priority. Otherwise a title containing "text" in any letter
                    // case, such as "Text Us", opens an SMS to the phone number. Any other row
                    // dials.
                    if(contactResult.getEmail() != null) {
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto",contactResult.getEmail(), null));
                        // The chooser asks which mail app to use instead of picking one silently.
                        intent = Intent.createChooser(emailIntent, "Choose your mail application");
                    }
                    else if (contactResult.getTitle().toLowerCase().contains("text")){
                        intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", contactResult.getPhone(), null));
                    }
                    else {
                        // ACTION_DIAL only fills the number into the dialer without placing the
                        // call, so a phone of "1234" becomes "tel:1234".
                        intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData( Uri.parse(String.format("tel:%s", contactResult.getPhone())));
                    }
                    startActivity(intent);
                }
            });
        }
        else {
            SendHomeHelper.sendHomeNoMsg(getActivity());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
