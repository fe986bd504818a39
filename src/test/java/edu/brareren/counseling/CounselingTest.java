/*
 * Walks the Counseling menu through four kinds of row: crisis services listed from the stub
 * server, a counseling location with contact rows, the screening test page and the assistance
 * program screen. The contact screen is checked before and after its rows are bound again. A text
 * that depends on bind order or on a reused row view then shows up as a changed list.
 */
package edu.brareren.counseling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import edu.brareren.AppDriver;
import edu.brareren.mobile.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CounselingTest {

    /** Goes back and lets the screen shown reload (the info screen asks again each time it shows). */
    private static void back(HomeActivity activity) {
        activity.onBackPressed();
        // Idles for a fixed half second rather than waiting on a condition, since the reloaded
        // screen looks the same as before; waitUntil idles the looper on each pass until the
        // deadline.
        long until = System.currentTimeMillis() + 500;
        AppDriver.waitUntil("the screen to reload", () -> System.currentTimeMillis() > until);
    }

    @Test
    public void menuOpensCrisisServicesPersonalCounselingTheScreeningTestAndTheEap() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Counseling");
        AppDriver.tap(activity, "Crisis Counseling");
        AppDriver.waitUntil("services of location 7", () -> AppDriver.shows(activity, "Campus Police"));
        // texts gives every visible text in layout order, so this also checks that nothing else,
        // such as a header, is on the screen.
        assertEquals(Arrays.asList("24/7 Crisis Line", "Walk-in Crisis Appointments", "Campus Police"), AppDriver.texts(activity));
        back(activity);

        AppDriver.tap(activity, "Personal Counseling Services");
        AppDriver.tap(activity, "Student Counseling Center");
        AppDriver.waitUntil("counseling/3", () -> AppDriver.shows(activity, "Tap Here"));
        List<String> shown = Arrays.asList("Contact Information", "555-555-0120", "counseling@university.example",
                "Website", "https://www.university.example/counseling/", "More Information", "Tap Here");
        assertEquals(shown, AppDriver.texts(activity));
        // Binding reuses the row views; an unchanged list afterwards shows each row sets again
        // whatever it shows or hides.
        AppDriver.rebind(activity);
        assertEquals(shown, AppDriver.texts(activity));
        AppDriver.tap(activity, "555-555-0120");
        // Tapping the phone row starts an activity with a tel: URI, which Robolectric records
        // instead of opening a dialer.
        assertEquals("tel:555-555-0120", shadowOf(activity).getNextStartedActivity().getDataString());
        AppDriver.tap(activity, "https://www.university.example/counseling/");
        assertEquals("https://www.university.example/counseling/", AppDriver.loadedUrl(activity));
        back(activity);
        AppDriver.tap(activity, "Tap Here");
        assertEquals("https://www.university.example/counseling/faq.html", AppDriver.loadedUrl(activity));
        // These three backs leave the FAQ page, the location screen and the location list, in that
        // order, so the next tap finds the Counseling menu.
        back(activity);
        back(activity);
        back(activity);

        AppDriver.tap(activity, "Take a Mental Health Screening Test");
        assertEquals("https://screening.mentalhealthscreening.org/university-of-nebraska-medical-center", AppDriver.loadedUrl(activity));
        back(activity);
        AppDriver.tap(activity, "Employee Assistance Program");
        assertEquals("Employee Assistance Program", activity.getSupportActionBar().getTitle());
        // The assistance program screen lists its services only after they arrive, so the test
        // waits for one of them to show.
        AppDriver.waitUntil("the fifth service of location 1", () -> AppDriver.shows(activity, "EAP web site"));
    }
}
