/*
 * Drives the Directory module through HomeActivity with AppDriver and checks search, the person
 * screen and favorites. Each test opens the module with openDirectory, enters a query through
 * search, and waits for rows before reading them with rows or rowStar. The star test reads
 * drawable resource ids through starOf and checks them against DirectoryFavoritesHelper, so the
 * stored favorite and both icons must agree.
 */
package edu.brareren.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.AppDriver;
import edu.brareren.directory.helpers.DirectoryFavoritesHelper;
import edu.brareren.mobile.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DirectoryTest {

    private static HomeActivity openDirectory() {
        HomeActivity activity = AppDriver.launch();
        AppDriver.openModule(activity, "Directory");
        return activity;
    }

    /**
     * setQuery with submit false only changes the text, as typing does, while submit true also
     * fires the submit action; the second test relies on submit true for the three-character
     * toast. Idling afterwards lets posted work run before the caller reads views.
     */
    private static void search(HomeActivity activity, String query, boolean submit) {
        ((SearchView) activity.findViewById(R.id.search_view_main)).setQuery(query, submit);
        AppDriver.idle();
    }

    /** Names and letter headers of the result list, in order. */
    private static List<String> rows(HomeActivity activity) {
        // The list begins at the first "A" header, so every text shown above it is cut off; if no
        // "A" is shown, indexOf gives -1 and subList throws.
        List<String> texts = AppDriver.texts(activity);
        return texts.subList(texts.indexOf("A"), texts.size());
    }

    private static int starOf(View star) {
        // Robolectric records which drawable resource an image was created from, so a star's state
        // is compared as a resource id, e.g. ic_star_black_36dp once saved.
        return shadowOf(((ImageButton) star).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void typingListsPeopleUnderLetterHeadersAndATapOpensThePerson() {
        HomeActivity activity = openDirectory();
        search(activity, "and", false);
        AppDriver.waitUntil("results", () -> AppDriver.shows(activity, "Lena Brandt"));
        // Each person takes two rows, name then title, grouped under the first letter of the
        // surname; only letters with matches get a header, here A and B for "and".
        assertEquals(Arrays.asList("A", "Emily Andersen", "Librarian", "Thomas Anderson", "Systems Administrator",
                "B", "Lena Brandt", "Pharmacist"), rows(activity));

        // A letter header opens nothing
        AppDriver.tap(activity, "B");
        // Lena Brandt still being listed shows that the header tap left the result list in place.
        assertTrue(AppDriver.shows(activity, "Lena Brandt"));

        AppDriver.tap(activity, "Emily Andersen");
        AppDriver.waitUntil("person", () -> AppDriver.shows(activity, "555-555-0135"));
        // The person screen shows name, title, department, phone and email, in that order, and
        // nothing else.
        assertEquals(Arrays.asList("Emily Andersen", "Librarian", "Library", "555-555-0135", "emily.andersen@university.example"),
                AppDriver.texts(activity));

        activity.findViewById(R.id.linear_layout_person_phone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-555-0135", dial.getDataString());

        // Email goes out wrapped in a chooser, so the SENDTO intent is read from the chooser's
        // EXTRA_INTENT.
        activity.findViewById(R.id.linear_layout_person_email).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("emily.andersen@university.example", mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void submitNeedsThreeCharactersSendsSpacesOnceEncodedAndShowsNoResults() {
        HomeActivity activity = openDirectory();
        search(activity, "ma", true);
        // Two characters fail the minimum of three and only raise a toast.
        assertEquals("Please enter at least 3 characters.", ShadowToast.getTextOfLatestToast());

        // The server gets "maria alv", not "maria%20alv"
        search(activity, "maria alv", true);
        AppDriver.waitUntil("Maria Alvarez", () -> AppDriver.shows(activity, "Maria Alvarez"));

        search(activity, "mary ann", true);
        // The no-results text quotes the query as it was entered.
        String none = "No results found for \"mary ann\"";
        AppDriver.waitUntil("no results", () -> AppDriver.shows(activity, none));
        // Tapping the no-results row must not navigate away, so the same text is still shown.
        AppDriver.tap(activity, none);
        assertTrue(AppDriver.shows(activity, none));
    }

    @Test
    public void theStarSavesAndRemovesAFavouriteOnTheRowAndOnThePerson() {
        HomeActivity activity = openDirectory();
        search(activity, "brandt", false);
        AppDriver.waitUntil("Lena Brandt", () -> AppDriver.shows(activity, "Lena Brandt"));
        View rowStar = rowStar(activity, "Lena Brandt");
        // The row for Lena Brandt starts with the empty star outline.
        assertEquals(R.drawable.ic_star_border_black_36dp, starOf(rowStar));

        rowStar.performClick();
        assertEquals("Saved Lena Brandt to favorites.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_star_black_36dp, starOf(rowStar));
        // The saved state is read back through DirectoryFavoritesHelper, not only from the icon.
        assertTrue(DirectoryFavoritesHelper.userInFavorites("Lena Brandt", activity));

        AppDriver.tap(activity, "Lena Brandt");
        AppDriver.waitUntil("person", () -> activity.findViewById(R.id.image_button_person_favorite) != null);
        View personStar = activity.findViewById(R.id.image_button_person_favorite);
        // Opening the person screen after saving shows the filled star, so both screens read the
        // same favorite.
        assertEquals(R.drawable.ic_star_black_36dp, starOf(personStar));

        personStar.performClick();
        assertEquals("Removed Lena Brandt from favorites.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_star_border_black_36dp, starOf(personStar));
        assertFalse(DirectoryFavoritesHelper.userInFavorites("Lena Brandt", activity));

        activity.onBackPressed();
        AppDriver.idle();
        // Back returns to the list; the row star is looked up again instead of reusing rowStar,
        // and it must now show the outline set on the person screen.
        assertEquals(R.drawable.ic_star_border_black_36dp, starOf(rowStar(activity, "Lena Brandt")));
    }

    /**
     * Only rows currently attached to the RecyclerView are its children, so a person scrolled out
     * of view is not found and the lookup ends in an AssertionError; rows without the name view,
     * such as letter headers, are skipped by the null check.
     */
    private static View rowStar(HomeActivity activity, String person) {
        RecyclerView list = activity.findViewById(R.id.recycler_view_directory_search);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.text_view_search_name);
            if (name != null && person.contentEquals(name.getText())) {
                return list.getChildAt(i).findViewById(R.id.imageButton_directory_search_favorite);
            }
        }
        throw new AssertionError("no row for " + person);
    }
}
