/*
 * Checks under Robolectric that opening the Links module and tapping the Parking Services row
 * loads that row's address, while the action bar keeps the module name Links as its title.
 */
package edu.brareren.links;

import static org.junit.Assert.assertEquals;

import edu.brareren.AppDriver;
import edu.brareren.mobile.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    @Test
    public void rowOpensItsAddressInTheWebView() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Links");
        AppDriver.tap(activity, "Parking Services");
        assertEquals("https://www.university.example/parking/", AppDriver.loadedUrl(activity));
        assertEquals("Links", activity.getSupportActionBar().getTitle());
    }
}
