/*
 * Pairs a display name and an ordering number with the fragment that shows that feature.
 * createList builds the whole set in one pass, and each entry carries its own fragment instance.
 * The name and order fields can be changed after construction through the setters. Nothing here
 * sorts by orderId, so any ordering by that field is left to the caller.
 */
package edu.brareren.mobile.models;

import android.app.Fragment;

import edu.brareren.alumni.fragments.AlumniMenuFragment;
import edu.brareren.common.fragments.WebViewFragment;
import edu.brareren.common.fragments.WebViewFragmentNoButton;
import edu.brareren.counseling.fragments.CounselingMainFragment;
import edu.brareren.directory.fragments.DirectorySearchFragment;
import edu.brareren.educationtools.fragments.EducationToolsMainFragment;
import edu.brareren.emergency.fragments.EmergencyLocationFragment;
import edu.brareren.events.fragments.EventTypeContainerFragment;
import edu.brareren.food.fragments.FoodMainFragment;
import edu.brareren.health.fragments.HealthLocationFragment;
import edu.brareren.help.fragments.HelpFragment;
import edu.brareren.library.fragments.LibraryMenuContainerFragment;
import edu.brareren.links.fragments.LinksMainFragment;
import edu.brareren.news.fragments.NewsTypeFragment;
import edu.brareren.policies.fragments.PoliciesTypesFragment;
import edu.brareren.rooms.fragments.RoomsMainFragment;
import edu.brareren.social.fragments.SocialMainFragment;
import edu.brareren.sports.fragments.SportsMainFragment;
import edu.brareren.videos.fragments.VideosContainerFragment;

import java.util.ArrayList;

public class Module {
    /**
     * Label for the entry; in createList these are short titles such as "News" or "Clinical
     * Trials".
     */
    private String name;
    /**
     * Position number; createList assigns it to match the entry's index in the returned list.
     */
    private int orderId;
    /**
     * The fragment shown for this entry, created eagerly when the Module is built rather than on
     * first use.
     */
    private Fragment fragment;

    /**
     * Stores all three values as given, with no checks, so a null name or fragment is accepted.
     */
    public Module( String name, int orderId, Fragment fragment ) {
        this.name = name;
        this.orderId = orderId;
        this.fragment = fragment;
    }

    public String getName() {
        return name;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId( int orderId ) {
        this.orderId = orderId;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment( Fragment fragment ) {
        this.fragment = fragment;
    }

    /**
     * Builds a fresh list on every call, so every call also creates new fragment instances. Each
     * entry's orderId equals its list index, 0 through 23. The double braces make the result an
     * anonymous ArrayList subclass; since the method is static, it holds no outer instance.
     */
    public static ArrayList<Module> createList() {
        return new ArrayList<Module>() {{
            // Emergency takes index 0, so it comes first when the list is read in order.
            add( new Module( "Emergency", 0, new EmergencyLocationFragment() ) );
            add( new Module( "News", 1, new NewsTypeFragment() ) );
            add( new Module( "Events", 2, new EventTypeContainerFragment() ) );
            add( new Module( "Alumni", 3, new AlumniMenuFragment() ) );
            // Web-only features reuse the shared web view fragments, differing only in the URL
            // passed to newInstance.
            add( new Module( "Engage", 4, WebViewFragmentNoButton.newInstance( "https://engage.university.example/engage/" ) ) );
            add( new Module( "iEXCEL", 5, WebViewFragmentNoButton.newInstance( "https://webmedia.university.example/iexcel/apps/gateway/iEXCELGateway.html" ) ) );
            // Map, Clinical Trials, My Records and Firefly use WebViewFragment, while Engage and
            // iEXCEL use WebViewFragmentNoButton.
            add( new Module( "Map", 6, WebViewFragment.newInstance( "https://www.university.example/map/" ) ) );
            add( new Module( "Library", 7, new LibraryMenuContainerFragment() ) );
            add( new Module( "Health", 8, new HealthLocationFragment() ) );
            add( new Module( "Counseling", 9, new CounselingMainFragment() ) );
            add( new Module( "Social", 10, new SocialMainFragment() ) );
            add( new Module( "Clinical Trials", 11, WebViewFragment.newInstance( "https://net.university.example/ctsearch/index_campus.php" ) ) );
            add( new Module( "My Records", 12, WebViewFragment.newInstance( "https://myrecords.state-university.example/" ) ) );
            add( new Module( "Sports", 13, new SportsMainFragment() ) );
            add( new Module( "Firefly", 14, WebViewFragment.newInstance( "https://firefly.state-university.example/" ) ) );
            add( new Module( "Policies", 15, new PoliciesTypesFragment() ) );
            add( new Module( "Videos", 16, new VideosContainerFragment() ) );
            add( new Module( "Links", 17, new LinksMainFragment() ) );
            add( new Module( "Educational Tools", 18, new EducationToolsMainFragment() ) );
            add( new Module( "Food", 19, new FoodMainFragment() ) );
            add( new Module( "Directory", 20, new DirectorySearchFragment() ) );
            add( new Module( "Rooms", 21, new RoomsMainFragment() ) );
            // Help and Ideas share HelpFragment and differ only in the boolean given to
            // newInstance: true here, false for Ideas.
            add( new Module( "Help", 22, HelpFragment.newInstance( true ) ) );
            add( new Module( "Ideas", 23, HelpFragment.newInstance( false ) ) );
        }};
    }
}
