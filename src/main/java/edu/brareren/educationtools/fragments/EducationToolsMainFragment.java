/*
 * Shows the education tools list in the shared recycler-view screen and opens a tapped tool's URL
 * with an ACTION_VIEW intent, so whichever installed app handles that URL shows it. The click
 * listener is registered in onCreateView, but the adapter is only created in onActivityCreated.
 * This works because the listener reads the adapter field when a tap happens, not when the
 * listener is registered.
 */
package edu.brareren.educationtools.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.fragments.GlobalRecyclerViewFragment;
import edu.brareren.common.helpers.ItemClickSupport;
import edu.brareren.common.models.educationtools.EducationToolsObject;
import edu.brareren.educationtools.adapters.EducationToolsMainAdapter;

public class EducationToolsMainFragment extends GlobalRecyclerViewFragment {

    EducationToolsMainAdapter adapter;

    public EducationToolsMainFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                Object object = adapter.educationToolsObjects.get(position);
                // The exact class match means rows of any other class do nothing when tapped, and
                // so do subclasses of EducationToolsObject.
                if (object.getClass() == EducationToolsObject.class) {
                    EducationToolsObject eto = (EducationToolsObject) object;
                    Intent webViewIntent = new Intent(Intent.ACTION_VIEW);
                    webViewIntent.setData(Uri.parse(eto.getUrl()));
                    startActivity(webViewIntent);
                }
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on every resume, so it comes back when this screen returns to the
        // foreground.
        setTitle("Education Tools");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new EducationToolsMainAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }
}
