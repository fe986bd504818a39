/*
 * Shows at most one centred toast at a time by cancelling the previous one before showing a new
 * one.
 */
package edu.brareren.common.helpers;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastHelper {
    private static Toast toast;

    @SuppressWarnings("ConstantConditions")
    public static void showCenteredToast(Context context, String message, int toastLength) {
        // The cancel comes before the null-context check, so a null context still clears any toast
        // on screen.
        if (toast != null) toast.cancel();
        if (context == null) return;
        toast = Toast.makeText(context, message, toastLength);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
