package edu.brareren.common.helpers;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

/**
 * Shared fragment navigation. Every screen change in the app goes through replaceFragment so that
 * the back stack is built the same way everywhere.
 */
public class FragmentHelper {

    /**
     * Replaces whatever fragment is in containerId with the given fragment and commits. With
     * addToBackStack, the change is recorded as one back stack entry, so a single back press
     * brings the previous fragment back.
     */
    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment);

        if (addToBackStack) {
            transaction.addToBackStack(null);
        }

        transaction.commit();
    }
}
