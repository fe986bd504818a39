/*
 * Checks the Events module: a type's feed grouped under date headers, the event detail screen, the
 * start and end date pickers that reload the feed, and search over events. Expected dates are
 * computed from today with day and header, so the feed data is taken to be relative to the current
 * day. The date tests pick dates through the real DatePickerDialog, then read the arguments handed
 * to the feed fragment with sent, checking the requested range alongside what the buttons and the
 * list show.
 */
package edu.brareren.events;

import static edu.brareren.AppDriver.shows;
import static edu.brareren.AppDriver.tap;
import static edu.brareren.AppDriver.texts;
import static edu.brareren.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.SearchView;

import edu.brareren.AppDriver;
import edu.brareren.mobile.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class EventsTest {

    /**
     * Adds offset days to the current date and formats the result in English so weekday and month
     * names do not depend on the default locale; offset 0 is today, 5 is five days on.
     */
    private static String day(int offset, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(c.getTime());
    }

    /**
     * Gives the day header text: full weekday, full month name, unpadded day and four-digit year.
     */
    private static String header(int offset) {
        return day(offset, "EEEE, MMMM d, yyyy");
    }

    @Test
    public void feedListsEventsUnderOneHeaderPerDayAndATapShowsTheEvent() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Events");
        tap(activity, "Lectures & Seminars");
        waitUntil("the feed", () -> shows(activity, "Research Day Keynote"));
        assertEquals("Lectures & Seminars", activity.getSupportActionBar().getTitle());
        // The first two texts are the Start Date and End Date buttons; then each day has one
        // header followed by name, time and place for every event on it, so both day-5 events
        // share one header.
        assertEquals(Arrays.asList("Start Date", "End Date",
                header(0), "Grand Rounds: Advances in Cardiac Imaging", "12:00PM - 1:00PM", "Education Center, Auditorium 1",
                header(5), "Research Day Poster Session", "All Day", "Research Tower Atrium",
                "Research Day Keynote", "4:00PM - 5:00PM", "Research Tower Auditorium"), texts(activity));
        tap(activity, "Research Day Poster Session");
        // The detail screen repeats the day header as its date line and adds the description at
        // the end.
        assertEquals(Arrays.asList("Research Day Poster Session", header(5), "All Day", "Research Tower Atrium",
                "More than 120 posters from graduate students and postdoctoral fellows. Judging runs all day."), texts(activity));
    }

    /** Picks a date in the open date picker, as a user does, and waits for the feed to load. */
    private static void pick(HomeActivity activity, int button, int offset) {
        ((Button) activity.findViewById(button)).performClick();
        AppDriver.idle();
        // Idling after the click lets the dialog open; updateDate takes a zero-based month, which
        // Calendar.MONTH already is, and the positive button applies the date as a user would.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    private static String sent(HomeActivity activity) {
        // The feed fragment's arguments carry the feed id and the range as yyyy-MM-dd strings,
        // joined here with spaces for one comparison.
        Bundle args = activity.getFragmentManager().findFragmentById(R.id.content_frame_event_feed_container).getArguments();
        return args.getString("feedID") + " " + args.getString("startDate") + " " + args.getString("endDate");
    }

    private static String button(HomeActivity activity, int id) {
        return ((Button) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenDatesReloadTheFeedForThatRangeKeepingStartBeforeEnd() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Events");
        tap(activity, "Student Life");
        waitUntil("the feed", () -> shows(activity, "Yoga on the Green"));

        // A start after the end drags the end along; the end is sent one day later.
        pick(activity, R.id.button_start_date, 2);
        // With the end still today, a start of day 2 moves the end to day 2 as well, so both
        // buttons show day 2 while the request's end is day 3.
        assertEquals("41593 " + day(2, "yyyy-MM-dd") + " " + day(3, "yyyy-MM-dd"), sent(activity));
        assertEquals(day(2, "MMM d, yyyy"), button(activity, R.id.button_start_date));
        assertEquals(day(2, "MMM d, yyyy"), button(activity, R.id.button_end_date));
        waitUntil("the range", () -> shows(activity, "Student Art Exhibit Opening"));
        assertFalse(shows(activity, "Yoga on the Green"));

        pick(activity, R.id.button_end_date, 45);
        // An end of day 45 is sent as day 46, the same one-day shift, while the start stays at day
        // 2.
        assertEquals("41593 " + day(2, "yyyy-MM-dd") + " " + day(46, "yyyy-MM-dd"), sent(activity));
        waitUntil("the range", () -> shows(activity, "Alumni Homecoming Brunch"));
        assertEquals(Arrays.asList(header(2), "Student Art Exhibit Opening", header(45), "Alumni Homecoming Brunch"),
                Arrays.asList(texts(activity).get(2), texts(activity).get(3), texts(activity).get(6), texts(activity).get(7)));

        // An end before the start drags the start back.
        pick(activity, R.id.button_end_date, 1);
        // An end of day 1 pulls the start back to day 1, which the start button labels Tomorrow;
        // the request becomes day 1 to day 2.
        assertEquals("Tomorrow", button(activity, R.id.button_start_date));
        assertEquals("41593 " + day(1, "yyyy-MM-dd") + " " + day(2, "yyyy-MM-dd"), sent(activity));
        waitUntil("the range", () -> shows(activity, "Yoga on the Green") && !shows(activity, "Student Art Exhibit Opening"));

        // A range without events shows the no-results label.
        pick(activity, R.id.button_start_date, 100);
        // A start of day 100 lies past the current end, so the end moves with it and the range
        // holds no events.
        waitUntil("no results", () -> shows(activity, "No results found."));
    }

    @Test
    public void searchListsMatchingEventsAndClearingBringsTheTypesBack() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Events");
        waitUntil("the types", () -> shows(activity, "Student Life"));
        SearchView search = activity.findViewById(R.id.search_view_event_types);
        // Submitting the query replaces the type list with matching events.
        search.setQuery("alumni brunch", true);
        waitUntil("results", () -> shows(activity, "Alumni Homecoming Brunch"));
        assertEquals(Arrays.asList(header(45), "Alumni Homecoming Brunch", "10:00AM - 12:00PM", "Student Center Ballroom"),
                texts(activity).subList(1, texts(activity).size()));
        tap(activity, "Alumni Homecoming Brunch");
        waitUntil("the event", () -> shows(activity, "Celebrate homecoming weekend with alumni, students and faculty."));
        activity.onBackPressed();
        AppDriver.idle();
        // Clearing the query without submitting is enough to bring back the type list.
        search.setQuery("", false);
        waitUntil("the types", () -> shows(activity, "Lectures & Seminars") && !shows(activity, "Alumni Homecoming Brunch"));
    }
}
