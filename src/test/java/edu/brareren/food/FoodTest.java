/*
 * Opens the Food module and checks that the list shows every place from FoodObject.createList in
 * its order, that a place loads its page into the generic WebView, and that Back restores the list
 * and the Food title.
 */
package edu.brareren.food;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import edu.brareren.AppDriver;
import edu.brareren.common.models.food.FoodObject;
import edu.brareren.mobile.R;
import edu.brareren.mobile.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoodTest {

    @Test
    public void aPlaceOpensItsPageAndBackShowsTheListAgain() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Food");
        List<String> names = new ArrayList<>();
        // Expected names come from the model list itself, so the check follows whatever that list
        // holds.
        for (FoodObject food : FoodObject.createList()) names.add(food.getName());
        AppDriver.waitUntil("places", () -> AppDriver.texts(activity).equals(names));

        AppDriver.tap(activity, "Food Trucks");
        WebView page = activity.findViewById(R.id.webview_generic);
        // The shadow WebView reports the last URL it was asked to load.
        assertEquals("https://www.university.example/dining/food-trucks/", shadowOf(page).getLastLoadedUrl());

        activity.onBackPressed();
        AppDriver.waitUntil("places again", () -> AppDriver.texts(activity).equals(names));
        assertEquals("Food", activity.getSupportActionBar().getTitle());
    }
}
