/*
 * Opens the Social module and, once rows load, checks that Facebook shows its own drawable while
 * Snapchat falls back to the campus icon, and that tapping Twitter loads that account's address.
 */
package edu.brareren.social;

import static org.junit.Assert.assertEquals;

import edu.brareren.AppDriver;
import edu.brareren.mobile.R;
import edu.brareren.mobile.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {

    @Test
    public void rowsShowTheirIconOrTheCampusIconAndOpenTheirPage() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Social");
        AppDriver.waitUntil("socials", () -> AppDriver.shows(activity, "Snapchat"));
        assertEquals(R.drawable.icon_facebook, AppDriver.iconOf(activity, "Facebook"));
        assertEquals(R.drawable.icon_unmc, AppDriver.iconOf(activity, "Snapchat"));
        AppDriver.tap(activity, "Twitter");
        assertEquals("https://twitter.example/university", AppDriver.loadedUrl(activity));
    }
}
