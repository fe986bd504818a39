/*
 * Opens the Sports module and, once rows load, checks that Basketball shows its sport drawable
 * while Cross Country falls back to the campus icon, and that tapping Golf loads its athletics
 * page.
 */
package edu.brareren.sports;

import static org.junit.Assert.assertEquals;

import edu.brareren.AppDriver;
import edu.brareren.mobile.R;
import edu.brareren.mobile.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SportsTest {

    @Test
    public void rowsShowTheirIconOrTheCampusIconAndOpenTheirPage() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Sports");
        AppDriver.waitUntil("sports", () -> AppDriver.shows(activity, "Cross Country"));
        assertEquals(R.drawable.sport_basketball, AppDriver.iconOf(activity, "Basketball"));
        assertEquals(R.drawable.icon_unmc, AppDriver.iconOf(activity, "Cross Country"));
        AppDriver.tap(activity, "Golf");
        assertEquals("https://athletics.university.example/sports/golf/", AppDriver.loadedUrl(activity));
    }
}
