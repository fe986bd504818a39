package edu.brareren.videos.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import edu.brareren.common.helpers.SendHomeHelper;
import edu.brareren.videos.R;

/**
 * Container for the videos search fragment, with a navigation bar for which channel to search.
 */
public class VideosContainerFragment extends Fragment {
  /**
   * Created once and kept across onCreateView calls, so the same child fragment instance keeps its
   * channel, adapter and list.
   */
  private VideosSearchFragment videosSearchFragment;
  View view;
  BottomNavigationView bottomNavigationView;

  public VideosContainerFragment() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    if (savedInstanceState == null) {
      if (videosSearchFragment == null) {
        videosSearchFragment = new VideosSearchFragment();
      }

      // The view is built only the first time; because the add transaction sits inside this check,
      // the search fragment is added to the frame only once.
      if (view == null) {
        view = inflater.inflate(R.layout.fragment_videos_content_frame, container, false);

        bottomNavigationView = view.findViewById(R.id.navigation_videos_bottom);

        getFragmentManager().beginTransaction().add(R.id.content_frame_directory, videosSearchFragment)
                .commit();

        // Switching tabs drops the typed query: the list is cleared and the selected channel's
        // videos are reloaded without a search term.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
          @Override
          public boolean onNavigationItemSelected(MenuItem item) {
            if (item.getItemId() == R.id.action_search_unmc) {
              videosSearchFragment.channel = "UNMC";
              videosSearchFragment.adapter.clear();
              videosSearchFragment.performSearch("", false, videosSearchFragment.channel);
              hideKeyboard(getActivity());
            } else {
              videosSearchFragment.channel = "Nebraska Medicine";
              videosSearchFragment.adapter.clear();
              videosSearchFragment.performSearch("", false, videosSearchFragment.channel);
              hideKeyboard(getActivity());
            }
            return true;
          }
        });
      }
    } else {
      // recreated from a saved state: send the user back home
      SendHomeHelper.sendHomeNoMsg(getActivity());
    }
    return view;
  }

  @Override
  public void onStop() {
    super.onStop();
    // Hides the keyboard so it does not stay open over the next screen.
    hideKeyboard(getActivity());
  }

  private void hideKeyboard(Activity activity) {
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
    //Find the currently focused view, so we can grab the correct window token from it.
    View view = activity.getCurrentFocus();
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
      view = new View(activity);
    }
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

}
