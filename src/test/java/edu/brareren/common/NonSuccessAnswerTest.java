/*
 * Checks how modules react when requests fail. The first test sends every request to AppDriver's
 * fixed server answering 500 and expects each module to return the user to the home grid with the
 * connection toast. The second points the Library rows at port 1 on the loopback address and
 * expects a toast naming that host.
 */
package edu.brareren.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.brareren.AppDriver;
import edu.brareren.mobile.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NonSuccessAnswerTest {

    @Test
    public void eachModuleSendsTheUserHomeWithTheConnectionMessage() {
        HomeActivity activity = AppDriver.launch();
        // Called after launch, because launch points the app back at the stub server.
        AppDriver.answerAll(500, "{\"error\":\"down\"}");
        for (String module : new String[] {"Library", "Health", "Counseling", "Social", "Sports", "Policies", "Links"}) {
            ShadowToast.reset();
            AppDriver.openModule(activity, module);
            // An empty back stack together with a hidden action bar means the home grid is showing
            // again.
            AppDriver.waitUntil(module + " sending home", () -> activity.getFragmentManager().getBackStackEntryCount() == 0
                    && !activity.getSupportActionBar().isShowing());
            assertEquals(module, "There was an error with the connection. Please try again later.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aFailedLibraryRequestShowsItsMessage() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Library");
        for (String row : new String[] {"Contact Us", "Hours"}) {
            // Set again on each pass, because the end of the previous pass calls server(), which
            // points the app back at the stub.
            System.setProperty("edu.brareren.api", "http://127.0.0.1:1");
            ShadowToast.reset();
            AppDriver.tap(activity, row);
            AppDriver.waitUntil(row + " failing", () -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
            activity.onBackPressed();
            AppDriver.server();
        }
    }
}
