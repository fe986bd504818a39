/*
 * Opens each web module from the home grid and checks the address its web view loads, its action
 * bar title, and whether back and forward buttons exist. Modules with buttons inflate the layout
 * holding webview_generic and both buttons, and the others the one holding webview_generic_2, so
 * the id that is found tells which layout was used. A second test follows a Policies path down to
 * a PDF.
 */
package edu.brareren.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import edu.brareren.AppDriver;
import edu.brareren.mobile.R;
import edu.brareren.mobile.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebModulesTest {

    @Test
    public void eachWebModuleLoadsItsAddressWithOrWithoutButtons() {
        HomeActivity activity = AppDriver.launch();
        String[][] modules = {
                {"Engage", "https://engage.university.example/engage/", "plain"},
                {"iEXCEL", "https://webmedia.university.example/iexcel/apps/gateway/iEXCELGateway.html", "plain"},
                {"Map", "https://www.university.example/map/", "buttons"},
                {"Clinical Trials", "https://net.university.example/ctsearch/index_campus.php", "buttons"},
                {"My Records", "https://myrecords.state-university.example/", "buttons"},
                {"Firefly", "https://firefly.state-university.example/", "buttons"},
        };
        for (String[] module : modules) {
            AppDriver.openModule(activity, module[0]);
            // The third column names the expected layout: "buttons" for the one with back and
            // forward buttons, "plain" for the bare web view.
            boolean buttons = module[2].equals("buttons");
            WebView page = activity.findViewById(buttons ? R.id.webview_generic : R.id.webview_generic_2);
            assertNotNull(module[0], page);
            assertEquals(module[0], module[1], shadowOf(page).getLastLoadedUrl());
            // findViewById returns null when a button is not in the inflated layout, so comparing
            // with the flag checks both kinds of module.
            assertEquals(module[0], buttons, activity.findViewById(R.id.button_webview_generic_back) != null);
            assertEquals(module[0], buttons, activity.findViewById(R.id.button_webview_generic_forward) != null);
            assertEquals(module[0], activity.getSupportActionBar().getTitle());
            // Back returns to the home grid, where the action bar is hidden, and the next
            // openModule needs that grid.
            activity.onBackPressed();
            AppDriver.idle();
            assertFalse(activity.getSupportActionBar().isShowing());
        }
    }

    @Test
    public void aPdfAddressGoesThroughTheViewer() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Policies");
        AppDriver.tap(activity, "Academic");
        AppDriver.tap(activity, "Academic Integrity");
        AppDriver.tap(activity, "Plagiarism and Cheating");
        WebView page = activity.findViewById(R.id.webview_generic);
        // A PDF address is not loaded directly: it is appended as given, not encoded, after a
        // document viewer's address with embedded=true.
        assertEquals("http://drive.google.com/viewerng/viewer?embedded=true&url="
                + "https://www.university.example/policies/academic/plagiarism.pdf", shadowOf(page).getLastLoadedUrl());
        assertEquals("Plagiarism and Cheating", activity.getSupportActionBar().getTitle());
    }
}
