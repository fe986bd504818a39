/*
 * Shows a channel's video list, fetched through a Retrofit service, with a search box that narrows
 * it. Each text change cancels the pending timer and the in-flight call. It then either reloads
 * the full channel list at once (under three characters) or schedules a search 500 ms later that
 * runs only if the text is still the same. performSearch serves the search box, the first load and
 * outside callers that set channel and clear the adapter first. Every request overwrites the
 * single call field so the next keystroke can cancel it, and the list's scroll position is kept in
 * a static bundle across pause and resume.
 */
package edu.brareren.videos.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.fragments.WebViewFragment;
import edu.brareren.common.helpers.FragmentHelper;
import edu.brareren.common.helpers.ItemClickSupport;
import edu.brareren.common.helpers.SendHomeHelper;
import edu.brareren.common.helpers.ToastHelper;
import edu.brareren.common.models.videos.VideosResult;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.videos.R;
import edu.brareren.videos.adapters.VideosAdapter;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * VideosSearchFragment holds the list view and search view for videos
 */
public class VideosSearchFragment extends Fragment {

  private RecyclerView recyclerView;
  private SearchView searchView;
  /**
   * Package-visible so the container can clear it before switching channel; it starts with no
   * results and is filled by updateSearchData on each successful response.
   */
  VideosAdapter adapter;
  /**
   * Static, so the saved scroll state outlives this instance and is restored into whichever
   * instance resumes next; it stays null until the first pause.
   */
  private static Bundle mBundleRecyclerViewState;
  /**
   * Replaced on every text change, because a cancelled Timer cannot schedule new tasks.
   */
  private Timer timer;
  /**
   * Holds the most recent request, so a newer keystroke can cancel it before another starts.
   */
  private Call<VideosResult> call;
  View view;
  /**
   * Chooses which channel ID resource performSearch sends; any value other than the default picks
   * the second ID.
   */
  String channel = "UNMC";

  public VideosSearchFragment() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view is kept once built, so coming back to this fragment reuses the same list, adapter
    // and listeners instead of loading again.
    if (view == null) {
      view = inflater.inflate(R.layout.fragment_videos_search, container, false);
      adapter = new VideosAdapter(null, view.getContext());
      setupSearchView();
      setupRecyclerView();
    }
    return view;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Save list state
    mBundleRecyclerViewState = new Bundle();
    // onPause only follows onCreateView, so recyclerView is already set here.
    Parcelable listState = recyclerView.getLayoutManager().onSaveInstanceState();
    mBundleRecyclerViewState.putParcelable("recyclerview_state_videos", listState);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Clears a spinner left visible by a request whose response never arrived while the fragment
    // was away.
    hideProgressBar();
    // Restore list state
    if (mBundleRecyclerViewState != null) {
      Parcelable listState = mBundleRecyclerViewState.getParcelable("recyclerview_state_videos");
      recyclerView.getLayoutManager().onRestoreInstanceState(listState);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Ends the thread of the last timer, which no keystroke will cancel now.
    if (timer != null) {
      timer.cancel();
    }
  }

  /**
   * initializes the search view and sets its query listener
   */
  private void setupSearchView() {
    if (searchView == null) {
      searchView = view.findViewById(R.id.videos_search_view_main);

      searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
          // Submitting skips the 500 ms wait and searches at once; returning false lets SearchView
          // also run its default submit handling.
          performSearch(query, true, channel);
          searchView.clearFocus();
          return false;
        }

        @Override
        public boolean onQueryTextChange(String query) {
          // The pending call is cancelled next, and its onFailure shows no toast for a cancelled
          // call, so the spinner is cleared here.
          hideProgressBar();
          if (timer != null) {
            timer.cancel();
          }
          if (call != null) {
            call.cancel();
          }
          timer = new Timer();
          // Example: typing "ab" reloads the unfiltered channel list right away, while "abc" waits
          // 500 ms before searching.
          if (query.length() < 3) {
            getActivity().runOnUiThread(new Runnable() {
              @Override
              public void run() {
                adapter.clear();
                performSearch("", false, channel);
              }
            });
          } else {
            // The timer thread hands the search to the UI thread, where keystrokes cancel calls; a
            // keystroke that came in meanwhile has changed the text and scheduled its own search.
            timer.schedule(new TimerTask() {
              @Override
              public void run() {
                view.post(new Runnable() {
                  @Override
                  public void run() {
                    // Example: "abc" then "abcd" within 500 ms cancels the first timer; if it had
                    // already fired, its posted runnable sees the changed text and does nothing.
                    if (query.equals(searchView.getQuery().toString())) {
                      performSearch(query, true, channel);
                    }
                  }
                });
              }
            }, 500);
          }
          return true;
        }
      });
    }
  }

  /**
   * initializes recycler view and its adapter and layout.
   * also add the touch listener to each item in the list which opens the selected video in a web view.
   */
  private void setupRecyclerView() {
    recyclerView = view.findViewById(R.id.recycler_view_videos_search);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
      @Override
      public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        ((SearchView) view.findViewById(R.id.videos_search_view_main)).clearFocus();
        // position indexes the adapter's current results, so the tapped row maps to the item the
        // adapter is showing.
        String videoID = adapter.videosResults.getItems().get(position).getId().getVideoId();
        String url = "https://youtu.be/" + videoID;

        Fragment fragment = WebViewFragment.newInstance(url);
        FragmentManager fragmentManager = getFragmentManager();
        // The web view replaces the home content frame, while this instance keeps its view for
        // reuse.
        FragmentHelper.replaceFragment(fragmentManager, fragment, R.id.content_frame_home, true);
      }
    });
    // The first load shows the whole list for the current channel.
    performSearch("", false, channel);
  }

  /**
   * With search true it sends the query plus the channel ID and API key; with false it fetches the
   * channel's list and ignores searchText. Either way the callback updates the no-results label
   * and the adapter.
   */
  public void performSearch(String searchText, boolean search, String channelName) {
    showProgressBar();
    if (search) {
      // encode spaces for the api URL
      String query = searchText.replaceAll(" ", "%20");
      if (channelName.equals("UNMC")) {
        System.out.println(query);
        call = MobileAPI.getVideosService().getSearchVideos(query,
                view.getContext().getResources().getString(R.string.unmcID),
                view.getContext().getResources().getString(R.string.apiKey));
      } else {
        call = MobileAPI.getVideosService().getSearchVideos(query,
                view.getContext().getResources().getString(R.string.nebMedID),
                view.getContext().getResources().getString(R.string.apiKey));
      }
    } else {
      if (channelName.equals("UNMC")) {
        call = MobileAPI.getVideosService().getVideos(view.getContext().getResources().getString(R.string.unmcID),
                view.getContext().getResources().getString(R.string.apiKey));
      } else {
        call = MobileAPI.getVideosService().getVideos(view.getContext().getResources().getString(R.string.nebMedID),
                view.getContext().getResources().getString(R.string.apiKey));
      }
    }
    System.out.println();
    // enqueue runs the request off the main thread; on Android, Retrofit delivers the callbacks on
    // the main thread.
    call.enqueue(new Callback<VideosResult>() {
      @Override
      public void onResponse(Call<VideosResult> call, Response<VideosResult> response) {
        /*
         * check success of API call
         */
        if (response.isSuccessful()) {
          if (response.body() != null) {
            // Looked up in this fragment's own view, which a tapped video takes out of the window.
            TextView noResults = view.findViewById(R.id.text_view_no_results_videos);
            // The label shows for an empty item list and hides otherwise, before the adapter
            // receives the same body.
            if (response.body().getItems().size() < 1) {
              noResults.setVisibility(View.VISIBLE);
            } else {
              noResults.setVisibility(View.INVISIBLE);
            }
            adapter.updateSearchData(response.body());
            searchView.clearFocus();
          } else {
            // A successful response with no body shows a toast naming searchText, which is empty
            // for list loads.
            System.out.println(call.request().url().toString());
            ToastHelper.showCenteredToast(getActivity(),
                    String.format(Locale.ENGLISH, "Couldn't find results for %s", searchText),
                    Toast.LENGTH_LONG);
          }
          hideProgressBar();
        } else {
          // An HTTP error status sends the user home with this message instead of showing a toast,
          // and this branch does not hide the spinner.
          String message = "There was an error with the connection. Please try again later.";
          SendHomeHelper.sendHome(message, getActivity());
        }
      }

      @Override
      public void onFailure(Call<VideosResult> call, Throwable t) {
        hideProgressBar();
        // A call cancelled by a newer keystroke fails silently; other failures, such as network
        // errors, show their message.
        if (!call.isCanceled()) {
          ToastHelper.showCenteredToast(getActivity(), t.getMessage(), Toast.LENGTH_LONG);
        }
      }
    });
  }

  private void hideProgressBar() {
    // getActivity is null when the fragment is detached, so a late callback returns here instead
    // of calling runOnUiThread on null.
    if (getActivity() == null) {
      return;
    }
    // Posting to the UI thread lets this be called from any thread, including timer threads.
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        ProgressBar progressBar = view.findViewById(R.id.directory_video_progress);

        progressBar.setVisibility(View.INVISIBLE);
      }
    });
  }

  private void showProgressBar() {
    if (getActivity() == null) {
      return;
    }
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        ProgressBar progressBar = view.findViewById(R.id.directory_video_progress);

        progressBar.setVisibility(View.VISIBLE);
      }
    });
  }
}
