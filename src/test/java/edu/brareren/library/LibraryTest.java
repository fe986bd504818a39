/*
 * Checks the Library module: the menu and its screens, the "Currently open" label driven by the
 * server's answer, opening hours, and contacts that mail, text or dial. back presses Back and
 * idles, and menuShown drops the open label so the menu compares equal whether or not the library
 * is open.
 */
package edu.brareren.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import edu.brareren.AppDriver;
import edu.brareren.library.fragments.LibraryMenuFragment;
import edu.brareren.mobile.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * The menu rows in order, without the open label.
     */
    private static final List<String> MENU = Arrays.asList("Contact Us", "Hours", "Study Room", "Mobile Apps", "Full Library Website");

    private static void back(HomeActivity activity) {
        activity.onBackPressed();
        AppDriver.idle();
    }

    private static List<String> menuShown(HomeActivity activity) {
        List<String> texts = AppDriver.texts(activity);
        // List.remove(Object) takes out only the first match and leaves the list unchanged when
        // the label is absent.
        texts.remove("Currently open");
        return texts;
    }

    @Test
    public void menuRowsOpenTheirScreensAndBackReturnsToTheMenu() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Library");
        assertEquals(MENU, menuShown(activity));
        AppDriver.tap(activity, "Contact Us");
        AppDriver.waitUntil("contacts", () -> AppDriver.shows(activity, "Text a question"));
        back(activity);
        AppDriver.tap(activity, "Hours");
        // Holidays loads a web page, and the Back after it returns to the list of hour screens.
        AppDriver.tap(activity, "Holidays");
        assertEquals("https://www.brareren.edu/library/about/hours-location.html", AppDriver.loadedUrl(activity));
        back(activity);
        // Back from Holidays shows the four hour entries again.
        assertEquals(Arrays.asList("Main Library", "Study Rooms", "Special Collections", "Holidays"), AppDriver.texts(activity));
        back(activity);
        // Each pair is a menu row and the URL its page must load.
        String[][] pages = {{"Study Room", "https://unmcscheduling.nebraska.edu/"},
                {"Mobile Apps", "https://www.brareren.edu/library/resources/clinical-resources.html"},
                {"Full Library Website", "https://www.brareren.edu/library/"}};
        for (String[] page : pages) {
            AppDriver.tap(activity, page[0]);
            assertEquals(page[1], AppDriver.loadedUrl(activity));
            back(activity);
            // After each page Back must restore the same menu and title, however many pages were
            // opened before.
            assertEquals(MENU, menuShown(activity));
            assertEquals("Library", activity.getSupportActionBar().getTitle());
        }
        // Exactly one LibraryMenuFragment must exist after these round trips, so returning to the
        // menu adds no copies.
        assertEquals(1, activity.getFragmentManager().getFragments().stream().filter(f -> f instanceof LibraryMenuFragment).count());
        back(activity);
        // The last Back leaves the module: the action bar hides and the home screen shows the
        // Library entry.
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue(AppDriver.shows(activity, "Library"));
    }

    @Test
    public void openLabelShowsOnATrueAnswerOnly() {
        HomeActivity activity = AppDriver.launch();
        // The server is set to answer 200 with body "false" before the module opens.
        AppDriver.answerAll(200, "false");
        AppDriver.openModule(activity, "Library");
        // No visible change marks the false answer's arrival, so the test waits a fixed second and
        // then expects the plain menu.
        long until = System.currentTimeMillis() + 1000;
        AppDriver.waitUntil("the open answer", () -> System.currentTimeMillis() > until);
        assertEquals(MENU, AppDriver.texts(activity));
        back(activity);
        AppDriver.answerAll(200, "true");
        AppDriver.openModule(activity, "Library");
        // With a "true" answer the label appears first, above the menu.
        AppDriver.waitUntil("the open label", () -> AppDriver.shows(activity, "Currently open"));
        assertEquals("Currently open", AppDriver.texts(activity).get(0));
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void hoursShowTwelveHourTimesMidnightAndAllDayAccess() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Library");
        AppDriver.tap(activity, "Hours");
        AppDriver.tap(activity, "Main Library");
        // A closing at midnight shows MIDNIGHT instead of a time, and noon shows as 12:00PM.
        assertEquals(Arrays.asList("Monday", "7:00AM - MIDNIGHT", "Tuesday", "7:00AM - MIDNIGHT",
                "Wednesday", "7:00AM - MIDNIGHT", "Thursday", "7:00AM - MIDNIGHT", "Friday", "7:00AM - 7:00PM",
                "Saturday", "10:00AM - 6:00PM", "Sunday", "12:00PM - MIDNIGHT"), AppDriver.texts(activity));
        back(activity);
        AppDriver.tap(activity, "Study Rooms");
        // Study Rooms show round-the-clock badge access as a single line under Monday.
        assertEquals(Arrays.asList("Monday", "24/7 Access With Badge"), AppDriver.texts(activity).subList(0, 2));
    }

    @Test
    public void contactTapOpensMailForAnEmailSmsForATextContactElseTheDialer() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Library");
        AppDriver.tap(activity, "Contact Us");
        AppDriver.tap(activity, "Ask a librarian");
        // An email contact opens a chooser around a SENDTO mailto intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:library@university.example", mail.getScheme() + ":" + mail.getData().getSchemeSpecificPart());
        AppDriver.tap(activity, "Text a question");
        Intent sms = shadowOf(activity).getNextStartedActivity();
        // A text contact opens an sms: URI with ACTION_VIEW, and any other contact dials its
        // number.
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:555-555-0151", sms.getDataString());
        AppDriver.tap(activity, "Circulation desk");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-555-0150", dial.getDataString());
    }
}
