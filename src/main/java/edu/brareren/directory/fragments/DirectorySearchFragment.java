/*
 * Runs a directory search screen. Typing at least three characters starts a 500 ms Timer, and the
 * search runs only if the text has not changed by then. Each keystroke cancels the pending timer
 * and the in-flight Retrofit call held in `call`. Results are grouped under one-letter headers by
 * CreateListWithHeaders and handed to the adapter, and tapping a person opens
 * DirectoryPersonFragment. onCreateView creates the adapter before setupRecyclerView attaches it,
 * and the later lifecycle methods use `adapter` and `recyclerView` from that first call. A static
 * bundle carries the list's scroll position from onPause to the next onResume, even across
 * fragment instances.
 */
package edu.brareren.directory.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.helpers.FragmentHelper;
import edu.brareren.common.helpers.ItemClickSupport;
import edu.brareren.common.helpers.SendHomeHelper;
import edu.brareren.common.helpers.ToastHelper;
import edu.brareren.common.models.common.EventHeader;
import edu.brareren.common.models.directory.DirectoryResult;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.directory.R;
import edu.brareren.directory.adapters.DirectorySearchAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DirectorySearchFragment extends Fragment {

    /**
     * Root view inflated once and returned again by later onCreateView calls, so the adapter,
     * listeners and results survive going back to this screen.
     */
    View view;

    DirectorySearchAdapter adapter;

    // Keep track of the current query call so it can be cancelled
    private Call<List<DirectoryResult>> call;

    private RecyclerView recyclerView;
    private SearchView searchView;

    // Saved recycler view state, shared across fragment instances
    private static Bundle mBundleRecyclerViewState;

    /**
     * Replaced by a new Timer on every text change after the old one is cancelled, so at most the
     * latest pending search can still fire.
     */
    private Timer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Reuse the existing view so it isn't rebuilt when the user goes back
        if (view == null) {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.fragment_directory_search, container, false);

            // Must exist before setupRecyclerView, which attaches it, and before any search
            // callback fills it.
            adapter = new DirectorySearchAdapter(view.getContext());
            // Setup click listeners, etc
            setupSearchView();
            setupRecyclerView();
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Save the recycler view state with our static bundle
        mBundleRecyclerViewState = new Bundle();
        // The layout manager's state holds the scroll position, so returning from a person screen
        // puts the user back at the same row.
        Parcelable listState = recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable("recyclerview_state", listState);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideProgressBar();
        // The stars may have changed on the person screen
        adapter.notifyDataSetChanged();

        // Restore our recycler view state
        if (mBundleRecyclerViewState != null) {
            Parcelable listState = mBundleRecyclerViewState.getParcelable("recyclerview_state");
            // Restoring after notifyDataSetChanged lets the saved position apply to the refreshed
            // rows.
            recyclerView.getLayoutManager().onRestoreInstanceState(listState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending search must not run once the screen is gone
        if (timer != null) {
            timer.cancel();
        }
    }

    private void setupSearchView() {
        // The listener is attached only on the first call, and the lines after the block re-expand
        // and refocus the field.
        if (searchView == null) {
            searchView = (SearchView) view.findViewById(R.id.search_view_main);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(final String query) {
                    // Submitting fewer than three characters only shows a hint: the list is left
                    // as it is and no request is made.
                    if (query.length() >= 3) {
                        performSearch(query);
                    } else {
                        // Toast saying must be at least 3 characters
                        ToastHelper.showCenteredToast(getActivity(), "Please enter at least 3 characters.", Toast.LENGTH_LONG);
                    }

                    searchView.clearFocus();
                    // Returning false leaves the submit to the SearchView's own default handling
                    // after this code has run.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(final String query) {
                    hideProgressBar();

                    // Cancelling both the timer and the call on every keystroke debounces typing.
                    // Typing "smi" and then "smit" within 500 ms drops the "smi" search, so only
                    // "smit" is sent.
                    if (timer != null) {
                        timer.cancel();
                    }

                    if (call != null) {
                        call.cancel();
                    }

                    // A cancelled Timer cannot schedule new tasks, so a fresh one is needed on
                    // each change.
                    timer = new Timer();

                    if (query.length() >= 3) {
                        // Wait briefly for typing to stop before searching
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // This runs on the timer's background thread, so the search is
                                // handed to the UI thread, where keystrokes cancel the call; a
                                // keystroke that came in meanwhile has changed the text.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (query.equals(searchView.getQuery().toString())) {
                                            performSearch(query);
                                        }
                                    }
                                });
                            }
                        }, 500);
                    } else {
                        // Short or cleared text empties the list rather than keeping results for
                        // the previous query.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.clear();
                            }
                        });
                    }
                    // Returning true marks the change as handled by this listener.
                    return true;
                }
            });
        }

        // Keeps the field expanded and focused so the user can type as soon as the screen opens.
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
    }

    private void setupRecyclerView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_directory_search);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                ((SearchView) view.findViewById(R.id.search_view_main)).clearFocus();
                // Letter headers and the no-results row open nothing
                if (position >= adapter.data.size() || adapter.data.get(position).getClass() != DirectoryResult.class) {
                    return;
                }

                DirectoryResult person = (DirectoryResult) adapter.data.get(position);
                FragmentManager fragmentManager = getFragmentManager();
                // The final true is passed through to FragmentHelper.replaceFragment. The new
                // fragment replaces this one in the content frame.
                FragmentHelper.replaceFragment(fragmentManager, DirectoryPersonFragment.newInstance(person),
                        R.id.content_frame_home, true);
            }
        });
    }

    private void performSearch(final String query) {
        showProgressBar();
        // The query is percent-encoded before it goes into the request. The call is stored so the
        // next keystroke can cancel it.
        this.call = MobileAPI.getDirectoryService().query(Uri.encode(query));
        this.call.enqueue(new Callback<List<DirectoryResult>>() {
            @Override
            public void onResponse(Call<List<DirectoryResult>> call, Response<List<DirectoryResult>> response)
            {
                if (response.isSuccessful()) {
                    if (response.body() != null)
                    {
                        // Create a List with category headers
                        List<Object> listWithCategoryHeaders = CreateListWithHeaders(response.body());

                        // The query is given to the adapter along with the new rows.
                        adapter.setQuery(query);
                        adapter.updateSearchData(listWithCategoryHeaders);
                        searchView.clearFocus();
                    } else {
                        ToastHelper.showCenteredToast(getActivity(), String.format(Locale.ENGLISH, "Couldn't find results for %s", query),
                            Toast.LENGTH_LONG);
                    }
                    hideProgressBar();
                }
                else
                {
                    // A non-2xx status sends the user home with a connection message instead of
                    // showing a toast here.
                    SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity());
                }
            }

            @Override
            public void onFailure(Call<List<DirectoryResult>> call, Throwable t)
            {
                hideProgressBar();
                // Calls cancelled by typing also end in onFailure, so this check keeps those from
                // showing an error toast.
                if (!call.isCanceled()) {
                    ToastHelper.showCenteredToast(getActivity(), t.getMessage(), Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Groups results by the first character of each person's first surname entry, so each result
     * needs a non-empty first `sn` value. A header is added only when that character differs from
     * the previous row's. Surnames Adams, Allen and Baker become [A, Adams, Allen, B, Baker]. The
     * comparison is case-sensitive and only looks at neighbours, so unsorted input can repeat a
     * letter.
     */
    public static List<Object> CreateListWithHeaders(List<DirectoryResult> listContacts)
    {
        // Create a list with category headers
        List<Object> listWithCategoryHeaders = new ArrayList<>();
        String prevCategory = "";
        for (int i = 0; i <= listContacts.size() - 1; i++)
        {
            DirectoryResult person = listContacts.get(i);
            String category = String.valueOf(person.getSn().get(0).charAt(0));

            // Add the cat if the prevCat is empty OR if prevCat is not equal to the current category
            if (prevCategory.isEmpty() || !prevCategory.equals(category)) {
                listWithCategoryHeaders.add(new EventHeader(category));
                prevCategory = category;
            }

            listWithCategoryHeaders.add(person);
        }
        return listWithCategoryHeaders;
    }

    private void hideProgressBar() {
        // Returns quietly when the fragment is not attached, as can happen when a callback arrives
        // after leaving the screen.
        if (getActivity() == null) return;

        // Posting to the UI thread lets this be called from any thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressBar bar = (ProgressBar) view.findViewById(R.id.directory_search_progress);
                bar.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void showProgressBar() {
        // Same guard and UI-thread posting as hideProgressBar.
        if (getActivity() == null) return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressBar bar = (ProgressBar) view.findViewById(R.id.directory_search_progress);
                bar.setVisibility(View.VISIBLE);
            }
        });
    }
}
