package edu.brareren.common.helpers;

import android.app.Activity;
import android.app.FragmentManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Leaves the current screen for the home grid: the whole fragment back stack is popped, which
 * leaves only the home fragment, and the action bar is hidden as it is on the home grid. A null
 * activity (a fragment that has already left it) does nothing.
 */
public class SendHomeHelper {

    /**
     * Shows the message in a long centered toast, then goes home.
     */
    public static void sendHome(String message, Activity activity) {
        if (activity == null) return;
        ToastHelper.showCenteredToast(activity, message, Toast.LENGTH_LONG);
        sendHomeNoMsg(activity);
    }

    /**
     * Goes home without a message. The pop is queued, so it may be called from onCreateView.
     */
    public static void sendHomeNoMsg(Activity activity) {
        if (activity == null) return;
        activity.getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        ((AppCompatActivity) activity).getSupportActionBar().hide();
    }
}
