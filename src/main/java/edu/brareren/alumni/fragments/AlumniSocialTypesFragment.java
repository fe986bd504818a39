/*
 * Shows the alumni social links as a tappable list, each title paired with a WebViewFragment for
 * its page. onViewCreated builds fifteen items and gives them to an AlumniSocialAdapter on the
 * inherited recyclerView. The listener set in onCreateView reads the tapped item back from
 * adapter.data and places its fragment in the home content frame. onResume titles the action bar.
 * AlumniMenuFragment opens this screen from its Social entry.
 */
package edu.brareren.alumni.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.alumni.R;
import edu.brareren.alumni.adapters.AlumniSocialAdapter;
import edu.brareren.alumni.models.AlumniMenuItem;
import edu.brareren.common.fragments.GlobalRecyclerViewFragment;
import edu.brareren.common.fragments.WebViewFragment;
import edu.brareren.common.helpers.FragmentHelper;
import edu.brareren.common.helpers.ItemClickSupport;
import edu.brareren.common.helpers.SendHomeHelper;

import java.util.ArrayList;
import java.util.List;

public class AlumniSocialTypesFragment extends GlobalRecyclerViewFragment {

    /**
     * Assigned in onViewCreated and read by the click listener at tap time.
     */
    AlumniSocialAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A fresh creation registers the row click listener. A restore from saved state sends the
        // activity home, while the list below is still built.
        if (savedInstanceState == null) {
            setClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    // position is the same index the adapter bound, so this is the tapped row's
                    // item.
                    AlumniMenuItem item = (AlumniMenuItem) adapter.data.get(position);
                    // Replaces the home content frame with the tapped link's web fragment, with
                    // FragmentHelper's last flag set to true.
                    FragmentHelper.replaceFragment(getFragmentManager(), item.getFragment(), R.id.content_frame_home, true);
                }
            });
        } else {
            SendHomeHelper.sendHomeNoMsg(getActivity());
        }
        // The base class builds and returns the view that holds the list.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Base setup runs before the adapter is attached to the inherited recyclerView.
        super.onViewCreated(view, savedInstanceState);

        // Every one of the fifteen WebViewFragment instances is created now, each time the view is
        // created, not when its row is tapped. Insertion order is the row order and the index the
        // listener uses, so reordering here changes both together.
        List<AlumniMenuItem> menuItems = new ArrayList<AlumniMenuItem>(){
            {
                add(new AlumniMenuItem("UNMCAA Facebook", WebViewFragment.newInstance("https://www.facebook.com/UNMCalum/")));
                add(new AlumniMenuItem("UNMCAA Twitter", WebViewFragment.newInstance("https://twitter.com/UNMC_AA")));
                add(new AlumniMenuItem("UNMCAA LinkedIn", WebViewFragment.newInstance("https://www.linkedin.com/groups/2196759/")));
                add(new AlumniMenuItem("College of Nursing - Kearney Alumni", WebViewFragment.newInstance("https://www.facebook.com/groups/UNMCNursingKearneyAlumni/")));
                add(new AlumniMenuItem("College of Nursing - Norfolk Alumni", WebViewFragment.newInstance("https://www.facebook.com/groups/UNMCNursingNorfolkAlumni/?ref=bookmarks")));
                add(new AlumniMenuItem("CAHP Alumni", WebViewFragment.newInstance("https://www.facebook.com/groups/UNMCCAHPALUMNI/")));
                add(new AlumniMenuItem("Medical Laboratory Science Alumni", WebViewFragment.newInstance("https://www.facebook.com/unmcMLSalumni/")));
                add(new AlumniMenuItem("College of Medicine Alumni", WebViewFragment.newInstance("https://www.facebook.com/unmcMEDICINEalumni")));
                add(new AlumniMenuItem("College of Nursing Alumni", WebViewFragment.newInstance("https://www.facebook.com/unmcNURSINGalumni")));
                add(new AlumniMenuItem("College of Pharmacy Alumni", WebViewFragment.newInstance("https://www.facebook.com/unmcpharmacyalumni")));
                add(new AlumniMenuItem("College of Public Health Alumni", WebViewFragment.newInstance("https://www.facebook.com/unmcCOPHalumni")));
                add(new AlumniMenuItem("College of Dentistry", WebViewFragment.newInstance("https://www.facebook.com/unmccod/")));
                add(new AlumniMenuItem("Physician Assistant Alumni", WebViewFragment.newInstance("https://www.facebook.com/unmcPAalumni")));
                add(new AlumniMenuItem("Physical Therapy Alumni", WebViewFragment.newInstance("https://www.facebook.com/unmcPTalumni")));
                add(new AlumniMenuItem("Medical Imaging & Therapeutic Sciences", WebViewFragment.newInstance("https://www.facebook.com/unmcMITSalumni/")));
            }
        };

        // adapter.data becomes this list itself, which the click listener indexes.
        adapter = new AlumniSocialAdapter(menuItems, getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        // Runs after the base resume, so the title is set again each time this screen returns to
        // the foreground. The host must be an AppCompatActivity whose support action bar exists.
        super.onResume();
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Alumni Social");
    }
}
