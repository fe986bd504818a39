/*
 * Shows the top-level list of news types and opens the feeds of a type when a row is tapped. On
 * first creation it gives the base class the types request, a click listener and a callback that
 * builds the adapter. Tapping a row passes the type's id and title to NewsFeedFragment. A fragment
 * recreated from saved state sends the user home instead.
 */
package edu.brareren.news.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.fragments.GlobalRecyclerViewFragment;
import edu.brareren.common.helpers.FragmentHelper;
import edu.brareren.common.helpers.ItemClickSupport;
import edu.brareren.common.helpers.SendHomeHelper;
import edu.brareren.common.helpers.ToastHelper;
import edu.brareren.common.models.news.NewsType;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.news.R;
import edu.brareren.news.adapters.NewsMenuAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsTypeFragment extends GlobalRecyclerViewFragment {
    NewsMenuAdapter adapter;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // The title is set on every creation, even when recreation then sends the user home.
        setTitle( "News" );
        if ( savedInstanceState == null ) {
            // The request takes no parameters, unlike the feeds request, which needs a type id.
            setApiCall( MobileAPI.getNewsService().getTypes() );

            setClickListener( new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked( RecyclerView recyclerView, int position, View v ) {
                    // The row's element is cast from the raw adapter list to NewsType.
                    NewsType type = ( NewsType ) adapter.data.get( position );
                    // The type id becomes the argument that NewsFeedFragment uses to fetch that
                    // type's feeds.
                    NewsFeedFragment fragment = NewsFeedFragment.newInstance( type.getId() );
                    fragment.setTitle( type.getTitle() );
                    FragmentHelper.replaceFragment( getFragmentManager(), fragment, R.id.content_frame_home, true );
                }
            } );

            setCallback( new Callback<List<NewsType>>() {
                @Override
                public void onResponse( Call<List<NewsType>> call, Response<List<NewsType>> response ) {
                    if ( response.isSuccessful() ) {
                        // The adapter is replaced with one over the received list, and row clicks
                        // index into it.
                        adapter = new NewsMenuAdapter( response.body(), getActivity() );
                        recyclerView.setAdapter( adapter );
                    } else {
                        // A non-successful HTTP status sends the user home with a connection
                        // message.
                        SendHomeHelper.sendHome( "There was an error with the connection. Please try again later.", getActivity() );
                    }
                }

                @Override
                public void onFailure( Call<List<NewsType>> call, Throwable t ) {
                    // Transport failures show the exception message in a centred long toast.
                    ToastHelper.showCenteredToast( getActivity(), t.getMessage(), Toast.LENGTH_LONG );
                }
            } );
        } else {
            // A restored fragment skips the request and returns the user to the home screen with
            // no message.
            SendHomeHelper.sendHomeNoMsg( getActivity() );
        }
        return super.onCreateView( inflater, container, savedInstanceState );
    }
}
