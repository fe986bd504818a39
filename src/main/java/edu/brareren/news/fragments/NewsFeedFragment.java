/*
 * Lists the feeds within one news type and opens a feed's stories when a row is tapped.
 * newInstance stores the type id in the arguments. On first creation the fragment reads that id
 * back and hands the base class a request for that type's feeds, a row click listener and a
 * response callback; the callback builds the adapter that the listener later reads. On recreation
 * from saved state it sends the user home instead of reloading.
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
import edu.brareren.common.models.news.NewsFeed;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.news.R;
import edu.brareren.news.adapters.NewsMenuAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFeedFragment extends GlobalRecyclerViewFragment {
    NewsMenuAdapter adapter;

    /**
     * The id goes into the arguments under "typeID", the same key onCreateView reads back.
     */
    public static NewsFeedFragment newInstance( int typeId ) {
        Bundle args = new Bundle();
        args.putInt( "typeID", typeId );
        NewsFeedFragment fragment = new NewsFeedFragment();
        fragment.setArguments( args );
        return fragment;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // Set-up happens only on a fresh start; a restored fragment skips it and sends the user
        // home without a message.
        if ( savedInstanceState == null ) {
            int typeID = getArguments().getInt( "typeID" );
            // A getArguments() call with no arguments set would throw here, so this fragment must
            // be created through newInstance.
            setApiCall( MobileAPI.getNewsService().getFeeds( typeID ) );

            setClickListener( new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked( RecyclerView recyclerView, int position, View v ) {
                    // The adapter is assigned only in onResponse, so rows exist only after a
                    // successful load; the raw list element is cast to NewsFeed.
                    NewsFeed feed = ( NewsFeed ) adapter.data.get( position );
                    // newInstance is an instance method on NewsFragment, so a temporary
                    // NewsFragment is built only to call it, and the returned instance is the one
                    // shown.
                    NewsFragment fragment = new NewsFragment().newInstance( feed.getUrl() );
                    fragment.setTitle( feed.getTitle() );
                    // The title is set on the new fragment before it replaces this one in the home
                    // content frame.
                    FragmentHelper.replaceFragment( getFragmentManager(), fragment, R.id.content_frame_home, true );
                }
            } );

            setCallback( new Callback<List<NewsFeed>>() {
                @Override
                public void onResponse( Call<List<NewsFeed>> call, Response<List<NewsFeed>> response ) {
                    if ( response.isSuccessful() ) {
                        // A new adapter wraps the response list directly, and the click listener
                        // reads this same field.
                        adapter = new NewsMenuAdapter( response.body(), getActivity() );
                        recyclerView.setAdapter( adapter );
                    } else {
                        // A non-successful HTTP status sends the user home with a connection
                        // message.
                        SendHomeHelper.sendHome( "There was an error with the connection. Please try again later.", getActivity() );
                    }
                }

                @Override
                public void onFailure( Call<List<NewsFeed>> call, Throwable t ) {
                    // Transport failures show the exception message in a centred long toast.
                    ToastHelper.showCenteredToast( getActivity(), t.getMessage(), Toast.LENGTH_LONG );
                }
            } );
        } else {
            SendHomeHelper.sendHomeNoMsg( getActivity() );
        }
        return super.onCreateView( inflater, container, savedInstanceState );
    }
}
