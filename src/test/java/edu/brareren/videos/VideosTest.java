/*
 * Checks the Videos module: the newest videos of the first channel, search inside the selected
 * channel, switching channel from the bottom navigation, the no-results label, and a late search
 * answer that must not replace an opened video. titles reads only the rows the RecyclerView has
 * laid out as children, so the tall 400 by 900 dp screen set by the qualifier decides how many
 * rows are seen. type sets the SearchView text without submitting and polls until the titles equal
 * the expected list.
 */
package edu.brareren.videos;

import static edu.brareren.AppDriver.shows;
import static edu.brareren.AppDriver.tap;
import static edu.brareren.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import edu.brareren.AppDriver;
import edu.brareren.mobile.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class VideosTest {

    /**
     * The first channel's five titles, newest first, expected when the module opens and again
     * after a query shorter than three characters.
     */
    private static final List<String> CAMPUS_NEWEST = Arrays.asList("Inside the Simulation Center", "Why Get a Flu Shot?",
            "Campus Tour: Research Center", "Welcome to Campus: New Student Orientation", "Commencement Highlights");

    /** The video titles shown, in order. */
    private static List<String> titles(HomeActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view_videos_search);
        List<String> out = new ArrayList<>();
        // Child views rather than adapter positions, so only laid-out rows count and the order is
        // the on-screen order.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.text_view_video_title)).getText().toString());
        }
        return out;
    }

    private static void type(HomeActivity activity, String text, List<String> expected) {
        ((SearchView) activity.findViewById(R.id.videos_search_view_main)).setQuery(text, false);
        // The description names the expected titles and the query, so a timeout says which step
        // failed.
        waitUntil(expected + " for '" + text + "'", () -> titles(activity).equals(expected));
    }

    @Test
    public void newestVideosSearchInTheChannelSwitchChannelAndATapOpensTheVideo() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Videos");
        waitUntil("the newest videos", () -> titles(activity).equals(CAMPUS_NEWEST));
        assertEquals("Videos", activity.getSupportActionBar().getTitle());
        type(activity, "flu shot", Arrays.asList("Why Get a Flu Shot?"));

        ((BottomNavigationView) activity.findViewById(R.id.navigation_videos_bottom)).setSelectedItemId(R.id.action_search_nebmed);
        waitUntil("the other channel", () -> titles(activity).equals(Arrays.asList("Flu Season: When to Visit Urgent Care",
                "Sleep Tips From a Sleep Medicine Doctor", "Patient Story: Beating Cancer Together", "Heart Health: Know Your Numbers")));
        type(activity, "heart health", Arrays.asList("Heart Health: Know Your Numbers"));
        tap(activity, "Heart Health: Know Your Numbers");
        assertEquals("https://youtu.be/mDcHe4rt0p1", AppDriver.loadedUrl(activity));
    }

    @Test
    public void noHitShowsTheNoResultsLabelAndFewerThanThreeCharactersReloadTheList() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Videos");
        waitUntil("the newest videos", () -> titles(activity).equals(CAMPUS_NEWEST));
        // heart matches nothing in the first channel, though it matches a video in the other, so
        // the list empties and No results found shows.
        type(activity, "heart", Arrays.asList());
        assertTrue(shows(activity, "No results found."));
        // fl has fewer than three characters, so it brings back the newest list and clears the
        // label instead of searching.
        type(activity, "fl", CAMPUS_NEWEST);
        assertFalse(shows(activity, "No results found."));
    }

    @Test
    public void anAnswerArrivingAfterAVideoIsOpenedLeavesTheVideoShown() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Videos");
        waitUntil("the newest videos", () -> titles(activity).equals(CAMPUS_NEWEST));
        ((SearchView) activity.findViewById(R.id.videos_search_view_main)).setQuery("flu shot", true);
        AppDriver.rowOf(activity, "Why Get a Flu Shot?").performClick();
        // Waiting on the clock pauses at least a second so the pending search answer can land,
        // after which the opened video's address must still be the one loaded.
        long end = System.currentTimeMillis() + 1000;
        waitUntil("the search answer", () -> System.currentTimeMillis() > end);
        assertEquals("https://youtu.be/cMpsFlu5h0t", AppDriver.loadedUrl(activity));
    }
}
