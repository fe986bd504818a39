/*
 * Loads one RSS feed, shows its items as story cards and opens a tapped story in a web view. The
 * feed URL from the arguments chooses the service: blog URLs go to the blog RSS service and all
 * others to the news RSS service, each reduced to the path part that service expects. The request
 * is enqueued here directly, and its callback sets the adapter that the click listener later
 * reads. On recreation from saved state the fragment sends the user home.
 */
package edu.brareren.news.fragments;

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
import edu.brareren.common.models.rss.Item;
import edu.brareren.common.models.rss.RSSFeed;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.news.R;
import edu.brareren.news.adapters.NewsAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFragment extends GlobalRecyclerViewFragment {
    NewsAdapter adapter;

    /**
     * Declared as an instance method, so callers need some NewsFragment to call it on; the
     * fragment it returns carries the URL under "url".
     */
    public NewsFragment newInstance( String url ) {
        Bundle args = new Bundle();
        args.putString( "url", url );

        NewsFragment fragment = new NewsFragment();
        fragment.setArguments( args );
        return fragment;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        if ( savedInstanceState == null ) {
            Call<RSSFeed> call;

            // Blog feeds and news feeds are loaded through different services.
            if ( getArguments().getString( "url" ).contains( "blog.university.example" ) ) {
                String url = getArguments().getString( "url" ).replace( "https://blog.university.example/","").replace( "/feed/","" );
                call = MobileAPI.getUNMCBlogRSSService().getUNMCBlogFeed( url );
            } else {
                String url = getArguments().getString( "url" ).replace("https://app1.university.example/feed/","");
                call = MobileAPI.getUNMCNewsRSSService().getUNMCNewsFeed( url );
            }

            // The request starts as soon as the view is created, so the response can arrive after
            // the user has left this screen.
            call.enqueue( new Callback<RSSFeed>() {
                @Override
                public void onResponse( Call<RSSFeed> call, Response<RSSFeed> response ) {
                    if ( response.isSuccessful() ) {
                        // The adapter wraps the feed's item list, and the click handler reads
                        // items from this adapter.
                        adapter = new NewsAdapter( response.body().getItems(), getActivity() );
                        recyclerView.setAdapter( adapter );
                    } else {
                        SendHomeHelper.sendHome( "There was an error with the connection. Please try again later.", getActivity() );
                    }
                }

                @Override
                public void onFailure( Call<RSSFeed> call, Throwable t ) {
                    // The toast is shown only while the fragment is attached, so a late failure
                    // does not try to use a missing activity.
                    if ( isAdded() ) {
                        ToastHelper.showCenteredToast( getActivity(), t.getMessage(), Toast.LENGTH_LONG );
                    }
                }
            } );

            setClickListener( new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked( RecyclerView recyclerView, int position, View v ) {
                    // data is typed List<Item>, so no cast is needed here.
                    Item item = adapter.data.get( position );
                    // The story link gets its mobile page before it opens, e.g.
                    // ".../news.cfm?id=5" becomes ".../news_mobile.cfm?id=5".
                    FragmentHelper.replaceFragment( getFragmentManager(), WebViewFragment.newInstance( item.getLink().replace( "news.cfm", "news_mobile.cfm" ) ), R.id.content_frame_home, true );
                }
            } );
        } else {
            // A restored fragment does not reload and sends the user home without a message.
            SendHomeHelper.sendHomeNoMsg( getActivity() );
        }


        return super.onCreateView( inflater, container, savedInstanceState );
    }
}
