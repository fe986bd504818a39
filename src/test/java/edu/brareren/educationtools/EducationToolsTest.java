/*
 * Opens Educational Tools and checks the listed categories and tools, that a tool row opens its
 * address, and that a category header opens nothing. The 900dp-tall qualifier gives room for all
 * twelve rows at once.
 */
package edu.brareren.educationtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import edu.brareren.AppDriver;
import edu.brareren.mobile.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class EducationToolsTest {

    @Test
    public void toolsUnderTheirHeadersOpenTheirAddress() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Educational Tools");
        AppDriver.waitUntil("tools", () -> AppDriver.shows(activity, "AirMedia"));
        // Headers and tools come in one flat list, e.g. "Echo360" is a header and "ECHO360" the
        // tool below it.
        assertEquals(Arrays.asList("Canvas", "Canvas Student", "Canvas Teacher", "Echo360", "ECHO360",
                "Poll Everywhere", "Poll Everywhere", "UNMC", "UNMC E-Learning Gallery",
                "Wireless Screen Casting", "Solstice", "AirMedia"), AppDriver.texts(activity));

        AppDriver.tap(activity, "Solstice");
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("market://details?id=com.mersive.solstice.client_v2", open.getDataString());

        // A category header is not a tool: tapping it starts nothing.
        AppDriver.tap(activity, "Echo360");
        // The getNextStartedActivity call above already took the Solstice intent, so null here
        // means the header tap started nothing new.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
