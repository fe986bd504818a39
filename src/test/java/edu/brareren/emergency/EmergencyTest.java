/*
 * Opens the Emergency module, picks a location, and checks that its contacts start a dialer or a
 * mail chooser. The 900dp-tall screen qualifier lets all five locations show at once.
 */
package edu.brareren.emergency;

import static org.junit.Assert.assertEquals;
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
public class EmergencyTest {

    @Test
    public void aLocationsContactsDialOrMail() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Emergency");
        AppDriver.waitUntil("locations", () -> AppDriver.shows(activity, "Omaha"));
        assertEquals(Arrays.asList("Omaha", "Lincoln", "Kearney", "Norfolk", "Scottsbluff"), AppDriver.texts(activity));

        AppDriver.tap(activity, "Omaha");
        // Choosing a location puts its name in the action bar title and lists its contacts.
        assertEquals("Omaha", activity.getSupportActionBar().getTitle());
        AppDriver.tap(activity, "Campus Emergency");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-555-0101", dial.getDataString());

        // A contact labelled as email opens a chooser around a SENDTO intent, whose address is
        // read from the mailto data.
        AppDriver.tap(activity, "Campus Security (email)");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("security-office@campus.example", mail.getData().getSchemeSpecificPart());
    }
}
