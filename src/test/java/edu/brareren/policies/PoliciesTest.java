/*
 * Walks the Policies module from a type to a category to a policy, checking each action bar title,
 * the category's policies in order, and that the chosen policy's PDF address is loaded inside an
 * embedded online document viewer rather than directly.
 */
package edu.brareren.policies;

import static org.junit.Assert.assertEquals;

import edu.brareren.AppDriver;
import edu.brareren.mobile.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PoliciesTest {

    @Test
    public void typeCategoryAndPolicyOpenThePdfThroughTheViewerUnderThePolicyTitle() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Policies");
        AppDriver.tap(activity, "Human Resources");
        assertEquals("Human Resources", activity.getSupportActionBar().getTitle());
        AppDriver.tap(activity, "Leave");
        AppDriver.waitUntil("policies/21", () -> AppDriver.shows(activity, "Family and Medical Leave"));
        // texts must equal exactly these three names in order, so nothing else may be shown on the
        // category screen.
        assertEquals(Arrays.asList("Vacation Leave", "Sick Leave", "Family and Medical Leave"), AppDriver.texts(activity));
        AppDriver.tap(activity, "Sick Leave");
        assertEquals("Sick Leave", activity.getSupportActionBar().getTitle());
        assertEquals("http://drive.google.com/viewerng/viewer?embedded=true&url=https://www.university.example/policies/hr/sick-leave.pdf",
                AppDriver.loadedUrl(activity));
    }
}
