/*
 * Checks the Rooms module: a building's free rooms for the chosen dates, a room's bookings grouped
 * under day headers, the Request Room page, and how picked dates are corrected. Expected dates
 * come from day and format relative to the machine's today, so the tests hold on any run date.
 * pick drives the DatePickerDialog that a date button opens, and RoomsMainFragment's static
 * getters then expose the chosen dates as yyyy-MM-dd.
 */
package edu.brareren.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.webkit.WebView;

import edu.brareren.AppDriver;
import edu.brareren.mobile.activities.HomeActivity;
import edu.brareren.rooms.fragments.RoomsMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RoomsTest {

    /**
     * Today moved by offset days; Calendar.add rolls over month and year ends, so day(3) near a
     * month's end lands in the next month.
     */
    private static Calendar day(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, offset);
        return day;
    }

    private static String format(String pattern, int offset) {
        // Locale.US fixes day and month names, so expected headers do not change with the
        // machine's locale.
        return new SimpleDateFormat(pattern, Locale.US).format(day(offset).getTime());
    }

    /** Taps the date button showing buttonText and picks the day offset days from today. */
    private static void pick(HomeActivity activity, String buttonText, int offset) {
        AppDriver.tap(activity, buttonText);
        // The latest dialog must be the picker the tap opened; updateDate takes a zero-based
        // month, which is what Calendar.MONTH already holds.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = day(offset);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    private static HomeActivity openBuilding(String building) {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Rooms");
        AppDriver.tap(activity, building);
        return activity;
    }

    @Test
    public void aFreeRoomShowsItsBookingsByDayOnceTheEndDateMovesAndRequestRoomsOpensItsPage() {
        HomeActivity activity = openBuilding("Education Center");
        AppDriver.waitUntil("rooms", () -> AppDriver.shows(activity, "Classroom 3020"));
        // The first three texts are the start and end buttons, Today and Tomorrow by default, and
        // Request Room, followed by the free room names.
        assertEquals(Arrays.asList("Today", "Tomorrow", "Request Room", "Classroom 3015", "Classroom 3020"),
                AppDriver.texts(activity));

        AppDriver.tap(activity, "Classroom 3015");
        AppDriver.waitUntil("no bookings", () -> AppDriver.shows(activity, "No results found."));

        // The default range of today up to tomorrow holds no bookings for Classroom 3015; moving
        // the end to three days ahead adds days one and two, where its bookings are.
        pick(activity, "Tomorrow", 3);
        AppDriver.waitUntil("bookings", () -> AppDriver.shows(activity, "Study Group"));
        List<String> texts = AppDriver.texts(activity);
        String header = "EEEE, MMMM d, yyyy";
        // After the three buttons, each day with bookings gets a full-date header, then a title
        // and a time range per booking in start order; day one has two bookings and day two one.
        assertEquals(Arrays.asList(format(header, 1), "Biostatistics Review", "4:00PM - 5:30PM",
                "Study Group", "6:00PM - 7:00PM",
                format(header, 2), "Biostatistics Review", "4:00PM - 5:30PM"), texts.subList(3, texts.size()));

        AppDriver.tap(activity, "Request Room");
        // Request Room opens a list dialog; clicking position 0 must lead to the room request form
        // page in the WebView.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        AppDriver.waitUntil("web page", () -> activity.findViewById(R.id.webview_generic) != null);
        WebView page = activity.findViewById(R.id.webview_generic);
        assertEquals("http://rooms.example/mobile/rooms/public/forms/index.cfm", shadowOf(page).getLastLoadedUrl());
        assertEquals("Request Rooms", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void bookingsWithoutTimesShowNoDayAndFractionsOfASecondKeepTheMinutes() {
        HomeActivity activity = openBuilding("Education Center");
        AppDriver.waitUntil("rooms", () -> AppDriver.shows(activity, "Classroom 3020"));
        // The test supplies its own 200 answer here: one booking with null times and one whose
        // times carry milliseconds.
        AppDriver.answerAll(200, "[{\"title\": \"Unscheduled\", \"start_time\": null, \"end_time\": null},"
                + " {\"title\": \"Seminar\", \"start_time\": \"2030-01-07T09:00:00.500\", \"end_time\": \"2030-01-07T10:30:00.250\"}]");
        AppDriver.tap(activity, "Classroom 3015");
        AppDriver.waitUntil("bookings", () -> AppDriver.shows(activity, "Seminar"));
        List<String> texts = AppDriver.texts(activity);
        // The booking with null times gets no day header and shows only the separator, while
        // 09:00:00.500 to 10:30:00.250 still reads 9:00AM - 10:30AM under its own day.
        assertEquals(Arrays.asList("Unscheduled", " - ", "Monday, January 7, 2030", "Seminar", "9:00AM - 10:30AM"),
                texts.subList(3, texts.size()));
    }

    @Test
    public void datesAreKeptInOrderFromTodayAndReRunTheRoomsShown() {
        HomeActivity activity = openBuilding("Education Center");
        AppDriver.waitUntil("rooms", () -> AppDriver.shows(activity, "Classroom 3020"));
        String api = "yyyy-MM-dd";

        // An end on the start day moves one day on
        pick(activity, "Tomorrow", 0);
        assertTrue(AppDriver.shows(activity, "Tomorrow"));
        assertEquals(format(api, 1), RoomsMainFragment.getEndDate());

        // A start before today becomes today
        pick(activity, "Today", -3);
        assertTrue(AppDriver.shows(activity, "Today"));
        assertEquals(format(api, 0), RoomsMainFragment.getStartDate());

        // A start after the end takes the end to the day after it, and the free rooms are asked again
        pick(activity, "Today", 5);
        assertEquals(format(api, 5), RoomsMainFragment.getStartDate());
        assertEquals(format(api, 6), RoomsMainFragment.getEndDate());
        assertTrue(AppDriver.shows(activity, format("MMM d, yyyy", 6)));
        // Auditorium 1 is expected only for the new range, so its appearance shows the free rooms
        // were fetched again.
        AppDriver.waitUntil("rooms of day 5", () -> AppDriver.shows(activity, "Auditorium 1"));
        assertFalse(AppDriver.shows(activity, "Today"));
    }
}
