/*
 * Drives the home screen under Robolectric: the module grid and its footer, rebuilding the
 * activity, the footer's website and feedback buttons, what opens without a network, and how back
 * and the up arrow step through screens. Most tests start from AppDriver.launch and read results
 * from views, the support action bar, the fragment back stack and Robolectric shadows. The footer
 * buttons live in the holder at the grid's last adapter position, and a RecyclerView only binds
 * holders for positions it has laid out, so the footer helper scrolls there first.
 */
package edu.brareren.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.AppDriver;
import edu.brareren.mobile.activities.HomeActivity;
import edu.brareren.mobile.fragments.HomeFragment;
import edu.brareren.mobile.models.Module;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void gridShowsEveryModuleAndTheFooterShowsTheVersion() {
        HomeActivity activity = AppDriver.launch();
        RecyclerView grid = activity.findViewById(R.id.recycler_view_home);
        List<String> shown = new ArrayList<>();
        String footer = null;
        // The grid is walked by adapter position, scrolling to each and idling so a holder is
        // bound; a holder with no module name text is taken to be the footer, so a name-less
        // module row would be misread as the footer.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            AppDriver.idle();
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            TextView name = holder.itemView.findViewById(R.id.text_view_home_module_name);
            if (name != null) {
                shown.add(name.getText().toString());
            } else {
                footer = ((TextView) holder.itemView.findViewById(R.id.text_view_bottom_text)).getText().toString();
            }
        }
        List<String> expected = new ArrayList<>();
        // The expected list is Module.createList in its own order, so the grid must show exactly
        // those names in that order, with none missing or extra.
        for (Module module : Module.createList()) expected.add(module.getName());
        assertEquals(expected, shown);
        // The failure message is the footer text itself, so a failed check prints what the footer
        // showed; contains lets other text surround the version and build.
        assertTrue(footer, footer.contains("Version: 2.1.12 Build: 223"));
    }

    @Test
    public void aRecreatedActivityShowsOneHomeGrid() {
        // setup runs create, start and resume, and recreate then destroys and rebuilds the
        // activity as a configuration change would; afterwards the platform fragment manager must
        // hold exactly one HomeFragment and the content frame exactly one child.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().recreate().get();
        AppDriver.idle();
        assertEquals(1, activity.getFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.content_frame_home)).getChildCount());
        assertTrue(AppDriver.shows(activity, Module.createList().get(0).getName()));
    }

    @Test
    public void visitWebsiteOpensThePageWithTheActionBarAndBackHidesItAgain() {
        HomeActivity activity = AppDriver.launch();
        // The action bar is hidden on the home grid, as the assertFalse after back shows, and must
        // be showing once the website page opens.
        footer(activity, R.id.button_visit_website).performClick();
        AppDriver.idle();
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("Example Health Institute Website", activity.getSupportActionBar().getTitle());
        WebView page = activity.findViewById(R.id.webview_generic);
        assertEquals("https://www.health-institute.example/", shadowOf(page).getLastLoadedUrl());

        // Back from the page must remove the WebView entirely, so findViewById gives null, and
        // bring the grid back into view, not just hide the page.
        activity.onBackPressed();
        AppDriver.idle();
        assertFalse(activity.getSupportActionBar().isShowing());
        assertNull(activity.findViewById(R.id.webview_generic));
        assertTrue(activity.findViewById(R.id.recycler_view_home).isShown());
    }

    @Test
    public void submitFeedbackToastsWithoutAMailAppAndOffersAChooserWithOne() {
        HomeActivity activity = AppDriver.launch();
        footer(activity, R.id.button_submit_feedback).performClick();
        // With no activity registered for a mailto SENDTO intent, the click must only show the
        // toast and start nothing.
        assertEquals("No email client found.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Registers a mail activity with a SENDTO filter for the mailto scheme in Robolectric's
        // package manager, so the same click now finds a handler.
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, filter);
        footer(activity, R.id.button_submit_feedback).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser wrapping the email intent in EXTRA_INTENT; the
        // scheme-specific part of a mailto URI is the bare address.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("appsupport@health-institute.example", email.getData().getSchemeSpecificPart());
    }

    @Test
    public void offlineOnlyEmergencyOpens() {
        HomeActivity activity = AppDriver.launch();
        // A null active network info means the app sees no connection from here on.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AppDriver.openModule(activity, "News");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No Internet connection."));
        // An empty back stack and a hidden action bar show that News was refused rather than
        // opened behind the toast.
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
        assertFalse(activity.getSupportActionBar().isShowing());

        // Emergency still opens and its Lincoln entry shows Campus Police while offline, so it is
        // not held back by the connection check.
        AppDriver.openModule(activity, "Emergency");
        AppDriver.tap(activity, "Lincoln");
        assertTrue(AppDriver.shows(activity, "Campus Police"));
    }

    @Test
    public void backStepsThroughTheScreensAndHidesTheActionBarOnlyAtHome() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Emergency");
        AppDriver.tap(activity, "Norfolk");
        // Back from the Norfolk detail returns to the Emergency list, recognised by its
        // Scottsbluff entry, with the action bar still showing and titled Emergency.
        activity.onBackPressed();
        AppDriver.idle();
        assertTrue(AppDriver.shows(activity, "Scottsbluff"));
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("Emergency", activity.getSupportActionBar().getTitle());

        activity.onBackPressed();
        AppDriver.idle();
        // A second back reaches the grid, the only screen where the action bar is hidden.
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue(AppDriver.shows(activity, "Emergency"));

        // The same module opens again from the grid, and the up arrow goes back like the back key.
        AppDriver.openModule(activity, "Emergency");
        AppDriver.tap(activity, "Kearney");
        assertTrue(AppDriver.shows(activity, "Campus Police (cell)"));
        // A menu item with android.R.id.home is what the up arrow delivers to
        // onOptionsItemSelected, and it must step back exactly as the back key does.
        activity.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        AppDriver.idle();
        assertTrue(AppDriver.shows(activity, "Scottsbluff"));

        activity.onBackPressed();
        AppDriver.idle();
        // At the grid the activity stays open; only the next back, with nothing left to pop,
        // finishes it.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns the view with buttonId from the footer, the holder at the last adapter position; the
     * grid is scrolled and idled first because a position not laid out gives a null holder and the
     * itemView access would throw.
     */
    private static View footer(HomeActivity activity, int buttonId) {
        RecyclerView grid = activity.findViewById(R.id.recycler_view_home);
        int last = grid.getAdapter().getItemCount() - 1;
        grid.scrollToPosition(last);
        AppDriver.idle();
        return grid.findViewHolderForAdapterPosition(last).itemView.findViewById(buttonId);
    }
}
