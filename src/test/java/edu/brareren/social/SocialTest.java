package edu.brareren.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import edu.brareren.AppDriver;
import edu.brareren.mobile.R;
import edu.brareren.mobile.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {

    private static int icon(HomeActivity activity, String row) {
        ImageView image = AppDriver.rowOf(activity, row).findViewById(R.id.image_button_left);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsShowTheirIconOrTheCampusIconAndOpenTheirPage() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Social");
        AppDriver.waitUntil("socials", () -> AppDriver.shows(activity, "Snapchat"));
        assertEquals(R.drawable.icon_facebook, icon(activity, "Facebook"));
        assertEquals(R.drawable.icon_unmc, icon(activity, "Snapchat"));
        AppDriver.tap(activity, "Twitter");
        assertEquals("https://twitter.example/university", AppDriver.loadedUrl(activity));
    }
}
