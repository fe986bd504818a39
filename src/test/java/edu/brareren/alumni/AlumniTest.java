/*
 * Walks the Alumni menu row by row and checks where each row leads: web rows by the address their
 * web view loads, Blog and Events by titles that arrive from the stub server, and Social by its
 * own titled submenu. After each row the test goes back, so the next tap finds its row on the menu
 * again.
 */
package edu.brareren.alumni;

import static edu.brareren.AppDriver.loadedUrl;
import static edu.brareren.AppDriver.shows;
import static edu.brareren.AppDriver.tap;
import static edu.brareren.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import edu.brareren.AppDriver;
import edu.brareren.mobile.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class AlumniTest {

    /**
     * The idle lets the back transaction finish and the menu redraw before the next tap searches
     * the screen for its row.
     */
    private static void back(HomeActivity activity) {
        activity.onBackPressed();
        AppDriver.idle();
    }

    @Test
    public void eachMenuRowOpensWhatItNames() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Alumni");
        assertEquals("Alumni", activity.getSupportActionBar().getTitle());
        tap(activity, "Contact Us");
        assertEquals("https://www.brareren.edu/alumni/about/contactus.html", loadedUrl(activity));
        back(activity);
        tap(activity, "Update Contact Info/Submit Class Notes");
        assertEquals("https://net.brareren.edu/alumni/php/alumni_update.php", loadedUrl(activity));
        back(activity);

        tap(activity, "Blog");
        waitUntil("the blog's stories", () -> shows(activity, "Class of 1995 reunion recap")
                && shows(activity, "Alumni mentor program opens applications"));
        back(activity);

        tap(activity, "Events");
        waitUntil("feed 41595", () -> shows(activity, "Alumni Mixer at the Alumni Center")
                && shows(activity, "Alumni Golf Outing") && shows(activity, "Alumni Homecoming Brunch"));
        // Asserting this title is absent checks that the Events screen shows only the requested
        // feed, not every event the server knows.
        assertFalse(shows(activity, "Yoga on the Green"));
        back(activity);

        // Social opens a submenu titled "Alumni Social" rather than a page, so a row inside it is
        // tapped next.
        tap(activity, "Social");
        assertEquals("Alumni Social", activity.getSupportActionBar().getTitle());
        tap(activity, "UNMCAA LinkedIn");
        assertEquals("https://www.linkedin.com/groups/2196759/", loadedUrl(activity));
    }
}
