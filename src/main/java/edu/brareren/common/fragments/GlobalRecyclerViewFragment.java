/*
 * Shows a list in a RecyclerView and can fill it from a Retrofit call that starts when the view is
 * first built. Callers set the layout, list id, click listener, call, callback and title before
 * the view is created, because onCreateView reads them only on its first pass. The inflated view
 * is cached in a field, so later onCreateView calls return that same view without inflating again
 * or starting another request. While the call runs a progress bar is shown, and it is hidden on
 * success or failure before the caller's callback runs.
 */
package edu.brareren.common.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.R;
import edu.brareren.common.helpers.ItemClickSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GlobalRecyclerViewFragment extends Fragment {

    public RecyclerView recyclerView;
    private ProgressBar progressBar;
    private String title;
    View view;
    private int layoutId;
    private Call apiCall;
    private Callback callback;
    private ItemClickSupport.OnItemClickListener clickListener;
    private int recyclerViewId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Once a view exists it is reused whenever the fragment's view is rebuilt, so inflation,
        // listener setup and the request happen only once per fragment instance.
        if (view == null) {
            // A layout id of 0 means none was set, and the default layout and its list id are
            // applied together. A custom layout passed to setLayout also needs setRecyclerViewId,
            // because the default id is applied only in this branch.
            if (layoutId == 0) {
                setLayout(R.layout.fragment_global);
                setRecyclerViewId(R.id.recycler_view_global);
            }

            view = inflater.inflate(layoutId, container, false);
            recyclerView = (RecyclerView) view.findViewById(recyclerViewId);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            ItemClickSupport.addTo(recyclerView).setOnItemClickListener(clickListener);

            // With no call set, the progress bar is left as the layout defines it and the callback
            // is never used. If a call is set, a callback must be set too, since the wrapper below
            // forwards to it.
            if (apiCall != null) {
                progressBar = (ProgressBar) view.findViewById(R.id.progress_bar_global);
                progressBar.setVisibility(View.VISIBLE);
                System.out.println(apiCall.request().url());
                // The wrapper hides the progress bar first and then hands the same call and result
                // on to the caller's callback.
                apiCall.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        progressBar.setVisibility(View.INVISIBLE);
                        callback.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        progressBar.setVisibility(View.INVISIBLE);
                        callback.onFailure(call, t);
                    }
                });
            }
        }

        // The title is applied on every onCreateView, including when the cached view is returned,
        // and applied again in onResume.
        if (title != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (title != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
        }
    }

    public void setLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setClickListener(ItemClickSupport.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setApiCall(Call apiCall) {
        this.apiCall = apiCall;
    }

    public void setRecyclerViewId(int recyclerViewId) {
        this.recyclerViewId = recyclerViewId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The text view is looked up in the activity's view tree, not in this fragment's view, so it
     * must exist in the activity's current layout.
     */
    public void showNoResults() {
        ((TextView) getActivity().findViewById(R.id.text_view_no_results)).setVisibility(View.VISIBLE);
    }
}
