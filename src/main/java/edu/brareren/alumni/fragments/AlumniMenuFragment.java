/*
 * Shows the alumni main menu as a tappable list, with a target screen for each entry.
 * onViewCreated builds thirteen items and hands them to an AlumniAdapter on the inherited
 * recyclerView. The click listener registered in onCreateView reads the tapped item back from that
 * same adapter's data and swaps the item's fragment into the home content frame. onResume sets the
 * action bar title.
 */
package edu.brareren.alumni.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.alumni.R;
import edu.brareren.alumni.adapters.AlumniAdapter;
import edu.brareren.alumni.models.AlumniMenuItem;
import edu.brareren.common.fragments.GlobalRecyclerViewFragment;
import edu.brareren.common.fragments.WebViewFragment;
import edu.brareren.common.helpers.FragmentHelper;
import edu.brareren.common.helpers.ItemClickSupport;
import edu.brareren.common.helpers.SendHomeHelper;
import edu.brareren.events.fragments.EventFeedContainerFragment;
import edu.brareren.news.fragments.NewsFragment;

import java.util.ArrayList;
import java.util.List;

public class AlumniMenuFragment extends GlobalRecyclerViewFragment {

    /**
     * Null until onViewCreated runs; the click listener dereferences it whenever a row is tapped.
     */
    AlumniAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The listener is registered only on a fresh creation. When the fragment is rebuilt from
        // saved state, the activity is sent home instead, though the view and list are still built
        // below.
        if (savedInstanceState == null) {
            setClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    // position matches the index in adapter.data because the adapter binds rows in
                    // list order.
                    AlumniMenuItem item = (AlumniMenuItem) adapter.data.get(position);
                    // Shows the tapped entry's fragment in the home content frame, calling
                    // FragmentHelper with its last flag set to true.
                    FragmentHelper.replaceFragment(getFragmentManager(), item.getFragment(), R.id.content_frame_home, true);
                }
            });
        } else {
            SendHomeHelper.sendHomeNoMsg(getActivity());
        }
        // The view itself comes from the GlobalRecyclerViewFragment implementation.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs the base setup before this fragment attaches its adapter.
        super.onViewCreated(view, savedInstanceState);

        // Each entry pairs a row title with a fragment built right here. All thirteen targets are
        // therefore created every time the view is created, before any is tapped. List order is
        // both display order and the index the click listener uses.
        List<AlumniMenuItem> menuItems = new ArrayList<AlumniMenuItem>(){
            {
                add(new AlumniMenuItem("About Us", WebViewFragment.newInstance("https://www.brareren.edu/alumni/about/index.html")));
                add(new AlumniMenuItem("Alumni Councils", WebViewFragment.newInstance("https://www.brareren.edu/alumni/councils/index.html")));
                add(new AlumniMenuItem("Alumni Directory", WebViewFragment.newInstance("https://www.brareren.edu/alumni/resources/Alumni_Directory.html")));
                add(new AlumniMenuItem("Alumni Website", WebViewFragment.newInstance("http://www.brareren.edu/alumni")));
                add(new AlumniMenuItem("Blog", new NewsFragment().newInstance("https://blog.brareren.edu/alumni-association/feed/")));
                add(new AlumniMenuItem("Contact Us", WebViewFragment.newInstance("https://www.brareren.edu/alumni/about/contactus.html")));
                add(new AlumniMenuItem("Donate", WebViewFragment.newInstance("https://nufoundation.org/unmcfund#")));
                add(new AlumniMenuItem("Events", new EventFeedContainerFragment().newInstance("41595")));
                add(new AlumniMenuItem("Get Involved", WebViewFragment.newInstance("https://www.brareren.edu/alumni/getinvolved/index.html")));
                add(new AlumniMenuItem("NU Advocates", WebViewFragment.newInstance("https://nebraska.edu/offices-policies/university-affairs/state-government-relations/advocates")));
                add(new AlumniMenuItem("Resources", WebViewFragment.newInstance("https://www.brareren.edu/alumni/resources/index.html")));
                // This entry opens the social links submenu, not a web page.
                add(new AlumniMenuItem("Social", new AlumniSocialTypesFragment()));
                add(new AlumniMenuItem("Update Contact Info/Submit Class Notes", WebViewFragment.newInstance("https://net.brareren.edu/alumni/php/alumni_update.php")));
            }
        };

        // The adapter keeps this list as its data, which ties the rows to the click lookups.
        adapter = new AlumniAdapter(menuItems, getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the title comes back after returning from a child screen. The
        // cast needs an AppCompatActivity host whose support action bar exists.
        super.onResume();
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Alumni");
    }
}
