/*
 * Checks the News module's screens under Robolectric: a news type lists its feeds, a feed lists
 * its stories with titles and descriptions, a feed without items gives an empty list, and tapping
 * a story loads its mobile page. Stories arrive asynchronously, so each test waits with waitUntil
 * before reading texts, and the action bar title follows the screen, first the type and then the
 * feed name.
 */
package edu.brareren.news;

import static edu.brareren.AppDriver.shows;
import static edu.brareren.AppDriver.tap;
import static edu.brareren.AppDriver.texts;
import static edu.brareren.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.AppDriver;
import edu.brareren.mobile.R;
import edu.brareren.mobile.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void typeFeedStoriesAndATapOpensTheMobilePage() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "News");
        tap(activity, "Campus News");
        assertEquals("Campus News", activity.getSupportActionBar().getTitle());
        tap(activity, "Today at the University");
        // Polling for a later story's title ensures the whole list is shown before texts is read
        // by index.
        waitUntil("stories", () -> shows(activity, "Library extends hours for finals week"));
        assertEquals("Today at the University", activity.getSupportActionBar().getTitle());
        // Each story adds its title then its description to texts, so index 0 is the first story's
        // title and index 3 the description of the second story, the library one.
        assertEquals("New simulation center opens on the north campus", texts(activity).get(0));
        assertEquals("The main reading rooms stay open until 2 a.m. from Sunday through Thursday.", texts(activity).get(3));
        tap(activity, "New simulation center opens on the north campus");
        assertEquals("https://app1.campus.example/news_mobile.cfm?match=24101", AppDriver.loadedUrl(activity));
    }

    @Test
    public void aStoryWithoutAnImageShowsNoDescription() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "News");
        tap(activity, "Campus News");
        tap(activity, "Campus Announcements");
        waitUntil("stories", () -> shows(activity, "Campus-wide emergency siren test on Wednesday"));
        // Index 1 is the first story's description; the siren story has no image, and its
        // description text must not appear anywhere.
        assertEquals("Use lots 10 and 14 while crews resurface the upper decks.", texts(activity).get(1));
        assertFalse(shows(activity, "The outdoor warning sirens will sound at 10 a.m. No action is required."));
    }

    @Test
    public void aFeedWithoutItemsShowsAnEmptyList() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "News");
        tap(activity, "Campus News");
        tap(activity, "Student Senate Notes");
        RecyclerView list = activity.findViewById(R.id.recycler_view_global);
        // Waiting for an adapter and then requiring zero items checks that an item-less feed still
        // yields a list, empty rather than missing.
        waitUntil("the feed", () -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("Student Senate Notes", activity.getSupportActionBar().getTitle());
    }
}
