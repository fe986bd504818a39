package edu.brareren.mobile.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import edu.brareren.common.services.AnalyticsApplication;
import edu.brareren.mobile.R;
import edu.brareren.mobile.fragments.HomeFragment;

public class HomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        System.out.println("Back At HomeActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        //Back arrow on action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Hide the action bar by default
        getSupportActionBar().hide();

        // A recreated activity gets its home fragment back from the saved state
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.content_frame_home, new HomeFragment(), "HomeFragment").commit();
        }

        //Resize the layout when the keyboard is shown
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        AnalyticsApplication.sendAnalyticsScreen(this, "Home");
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        handleBackPressed();
        return super.onOptionsItemSelected(item);
    }

    private void handleBackPressed() {
        int backStackEntryCount = getFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount == 0) {
            super.onBackPressed();
        } else {
            //only hide the action bar if the home fragment is next
            if (backStackEntryCount == 1) {
                getSupportActionBar().hide();
            }

            getFragmentManager().popBackStack();
        }
    }

    public void setActionBarTitle(String actionBarTitle) {
        getSupportActionBar().setTitle(actionBarTitle);
    }
}
