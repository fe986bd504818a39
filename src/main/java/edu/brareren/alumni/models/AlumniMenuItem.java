package edu.brareren.alumni.models;

import android.app.Fragment;

/**
 * A row of the alumni menu: the title shown and the fragment opened when the row is tapped. The
 * same fragment instance is reused on every tap.
 */
public class AlumniMenuItem {

    private String title;
    private Fragment fragment;

    public AlumniMenuItem(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
