package edu.brareren.sports;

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
public class SportsTest {

    private static int icon(HomeActivity activity, String row) {
        ImageView image = AppDriver.rowOf(activity, row).findViewById(R.id.image_button_left);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsShowTheirIconOrTheCampusIconAndOpenTheirPage() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Sports");
        AppDriver.waitUntil("sports", () -> AppDriver.shows(activity, "Cross Country"));
        assertEquals(R.drawable.sport_basketball, icon(activity, "Basketball"));
        assertEquals(R.drawable.icon_unmc, icon(activity, "Cross Country"));
        AppDriver.tap(activity, "Golf");
        assertEquals("https://athletics.university.example/sports/golf/", AppDriver.loadedUrl(activity));
    }
}
