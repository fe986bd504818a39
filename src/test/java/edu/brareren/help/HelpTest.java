/*
 * Fills and submits the Help and Ideas forms against the server from AppDriver and checks what it
 * receives, the toast and the return to the home screen. openType launches the app and opens one
 * form, type fills fields, and submit presses the button and returns the newly stored submission.
 * Other tests cover the empty-problem check, the expectation screen's dial and mail links, and
 * leaving the form before the server answers.
 */
package edu.brareren.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import edu.brareren.AppDriver;
import edu.brareren.mobile.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    private static HomeActivity openType(String module, String type) {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, module);
        AppDriver.tap(activity, type);
        // The form counts as open once its submit button exists.
        AppDriver.waitUntil("form", () -> activity.findViewById(R.id.button_help_submit) != null);
        return activity;
    }

    private static void type(HomeActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /** Submits the form and returns the part the stub stored for it. */
    private static Map<String, String> submit(HomeActivity activity) {
        List<Map<String, String>> stored = AppDriver.server().submissions();
        // Counting first makes the entry at index before the first one this click adds; with two
        // stored earlier it returns get(2). Waiting for an empty back stack as well means the form
        // has gone home before the caller checks the screen.
        int before = stored.size();
        activity.findViewById(R.id.button_help_submit).performClick();
        AppDriver.waitUntil("submission", () -> AppDriver.server().submissions().size() > before);
        AppDriver.waitUntil("home", () -> activity.getFragmentManager().getBackStackEntryCount() == 0);
        return AppDriver.server().submissions().get(before);
    }

    @Test
    public void aHelpFormPostsEachFieldAsTypedAndReturnsHome() {
        HomeActivity activity = openType("Help", "Computer or Network Problem");
        assertEquals("Computer or Network Problem", activity.getSupportActionBar().getTitle());
        type(activity, R.id.edit_text_problem, "Printer on floor 3 jams");
        type(activity, R.id.edit_text_name, "Jo Tester");
        type(activity, R.id.edit_text_phone, "555-555-0199");
        type(activity, R.id.edit_text_email, "jo.tester@university.example");

        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("problem", "Printer on floor 3 jams");
        expected.put("type_id", "1");
        expected.put("name", "Jo Tester");
        expected.put("phone", "555-555-0199");
        expected.put("email", "jo.tester@university.example");
        // Map.equals ignores order, so the LinkedHashMap only keeps the expectation readable; the
        // posted map must hold exactly these five keys.
        assertEquals(expected, submit(activity));
        // The toast is compared verbatim, spacing and line break included.
        assertEquals("Your submissions was successful. \n Thank you.", ShadowToast.getTextOfLatestToast());
        AppDriver.idle();
        // Home shows without an action bar, and the fragment in content_frame_home is tagged
        // HomeFragment.
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals("HomeFragment", activity.getFragmentManager()
                .findFragmentById(edu.brareren.mobile.R.id.content_frame_home).getTag());
    }

    @Test
    public void anIdeaNeedsAProblemAndLeavesOutEmptyFields() {
        HomeActivity activity = openType("Ideas", "Campus Improvement Idea");
        int before = AppDriver.server().submissions().size();
        // A problem of spaces only counts as empty: the toast asks for an issue and the server's
        // count stays the same.
        type(activity, R.id.edit_text_problem, "   ");
        activity.findViewById(R.id.button_help_submit).performClick();
        AppDriver.idle();
        assertEquals("Please enter an issue.", ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppDriver.server().submissions().size());

        type(activity, R.id.edit_text_problem, "More benches by the library");
        // Name, phone and email were left empty, so the posted map holds only the problem and the
        // type id.
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("problem", "More benches by the library");
        expected.put("type_id", "11");
        assertEquals(expected, submit(activity));
    }

    @Test
    public void theExpectationScreenDialsAndMails() {
        HomeActivity activity = openType("Help", "Computer or Network Problem");
        AppDriver.tap(activity, "What to expect");
        AppDriver.waitUntil("expectation", () -> AppDriver.shows(activity, "IT Service Desk"));
        // The expectation text comes first, before the contact rows.
        assertEquals("A technician contacts you within one business day.", AppDriver.texts(activity).get(0));

        // Phone and email are tapped by their visible text.
        AppDriver.tap(activity, "555-555-0160");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-555-0160", dial.getDataString());

        AppDriver.tap(activity, "servicedesk@university.example");
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("servicedesk@university.example", mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void leavingTheFormBeforeTheAnswerKeepsTheListShown() {
        HomeActivity activity = openType("Help", "Computer or Network Problem");
        int before = AppDriver.server().submissions().size();
        type(activity, R.id.edit_text_problem, "Wi-Fi drops in room 204");
        activity.findViewById(R.id.button_help_submit).performClick();
        // Back is pressed before the server answers, so the answer arrives while the type list is
        // shown.
        activity.onBackPressed();
        AppDriver.waitUntil("submission", () -> AppDriver.server().submissions().size() > before);
        // The clock condition keeps the test waiting about half a second for the answer;
        // afterwards one back stack entry must remain and the type list must still be on screen,
        // so a late success does not go home.
        long end = System.currentTimeMillis() + 500;
        AppDriver.waitUntil("the answer", () -> System.currentTimeMillis() > end);
        assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());
        assertEquals("Computer or Network Problem", AppDriver.texts(activity).get(0));
    }
}
