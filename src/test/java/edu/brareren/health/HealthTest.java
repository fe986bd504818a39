/*
 * Walks from Health to a service page and checks its sections, links, hours, location and
 * contacts, each shown as an uppercase header followed by its rows. The same texts must appear
 * after AppDriver.rebind, and each contact and link is then tapped to check the mail, dial or web
 * action it starts.
 */
package edu.brareren.health;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import edu.brareren.AppDriver;
import edu.brareren.mobile.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HealthTest {

    @Test
    @Config(qualifiers = "h900dp")
    public void serviceShowsLinksHoursAddressAndContactsThatMailDialOrOpenTheWeb() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Health");
        AppDriver.tap(activity, "Student Health");
        AppDriver.tap(activity, "Employee Assistance Program");
        assertEquals("Employee Assistance Program", activity.getSupportActionBar().getTitle());
        List<String> shown = Arrays.asList("LINKS", "EAP web site", "HOURS", "Monday - Friday", "8:00 AM - 5:00 PM",
                "After hours", "Call the 24-hour line", "LOCATION", "Wellness Center, Room 300",
                "4350 Campus Drive, Campus City, ST 00000", "CONTACTS", "EAP office", "24-hour line");
        assertEquals(shown, AppDriver.texts(activity));
        // Rebinding must give the identical list, with no rows dropped or repeated.
        AppDriver.rebind(activity);
        assertEquals(shown, AppDriver.texts(activity));

        // Registers an activity for the SENDTO mailto intent of the EAP address, so the package
        // manager can resolve it when the contact is tapped.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "eap@university.example", null)), mailApp);
        AppDriver.tap(activity, "EAP office");
        // The mail intent arrives inside a chooser and is read from EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("eap@university.example", mail.getData().getSchemeSpecificPart());
        AppDriver.tap(activity, "24-hour line");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-555-0104", dial.getDataString());
        AppDriver.tap(activity, "EAP web site");
        // The web link is checked through the loaded URL rather than a started intent.
        assertEquals("https://www.university.example/eap/", AppDriver.loadedUrl(activity));
    }
}
