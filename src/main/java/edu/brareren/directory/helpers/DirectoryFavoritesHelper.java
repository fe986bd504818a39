/*
 * Keeps directory favourites in the private preferences file "directory_favorites". Each favourite
 * is keyed by the person's first `cn` value and stored as the person's Gson JSON. The preferences
 * and a single editor are cached in static fields on first use, so the context passed at that time
 * decides the file. Every other context is used only for toasts. toggleFavorite checks membership
 * and then removes or adds the entry, commits it synchronously and shows a toast. getAllFavorites
 * copies every entry into a TreeMap so favourites come back ordered by key.
 */
package edu.brareren.directory.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;

import edu.brareren.common.helpers.ToastHelper;
import edu.brareren.common.models.directory.DirectoryResult;
import edu.brareren.directory.R;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class DirectoryFavoritesHelper {

    /**
     * Static cache shared by all callers, so it is set by the first context passed in.
     */
    static SharedPreferences sharedPreferences;
    static SharedPreferences.Editor editor;

    private static SharedPreferences getSharedPreferences(Context context)
    {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("directory_favorites", Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    private static SharedPreferences.Editor getEditor(Context context)
    {
        if (editor == null) {
            editor = getSharedPreferences(context).edit();
        }
        return editor;
    }

    public static void toggleFavorite(DirectoryResult person, Context context)
    {
        String userId = "";
        // Only the first `cn` entry is used as the key, and it is also the name shown in the
        // toast.
        if (person.getCn() != null)
            userId = person.getCn().get(0);

        String msg;
        if (userInFavorites(userId, context)) {

            // Remove user from favorites
            getEditor(context).remove(userId).commit();

            msg = String.format(Locale.ENGLISH, "Removed %s from favorites.", userId);
        }
        else {
            // Add user to favorites
            getEditor(context).putString(userId, new Gson().toJson(person)).commit();
            msg = String.format(Locale.ENGLISH, "Saved %s to favorites.", userId);
        }

        ToastHelper.showCenteredToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void toggleFavoriteIcon(String userId, ImageView imageView, Context context)
    {
        if (userInFavorites(userId, context)) {
            // A filled star marks a favourite, and an outlined star marks anyone else.
            imageView.setImageResource(R.drawable.ic_star_black_36dp);
        } else {
            imageView.setImageResource(R.drawable.ic_star_border_black_36dp);
        }
    }

    public static boolean userInFavorites(String userId, Context context)
    {
        // Membership depends only on whether the key exists, not on the stored value.
        return getSharedPreferences(context).contains(userId);
    }

    public static Map<String, ?> getAllFavorites(Context context)
    {
        // Get all favorites, sorted by key
        Map<String, ?> sortedFavorites = new TreeMap<>(getSharedPreferences(context).getAll());

        return sortedFavorites;
    }
}
