package edu.brareren.mobile.adapters;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.fragments.WebViewFragment;
import edu.brareren.common.helpers.FragmentHelper;
import edu.brareren.mobile.R;
import edu.brareren.mobile.models.Module;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HomeAdapter extends RecyclerView.Adapter {

    /**
     * Public because HomeFragment reads it for span sizes and click handling.
     */
    public List<Module> modules;
    private Context context;
    private FragmentManager fragmentManager;
    private ActionBar actionBar;

    public HomeAdapter(List<Module> modules, Context context, FragmentManager fragmentManager, ActionBar actionBar) {
        this.modules = modules;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.actionBar = actionBar;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 6 modules, positions 0 to 5 return 0 (module) and position 6, the last,
        // returns 1 (footer).
        return position <= modules.size() - 1 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) { // Module
            view = LayoutInflater.from(context).inflate(R.layout.item_home_module, parent, false);
        } else {// Footer
            view = LayoutInflater.from(context).inflate(R.layout.item_home_footer, parent, false);
        }

        // The holder type must match the split checked in onBindViewHolder, whose cast to
        // HomeViewHolder or HomeViewFooterHolder relies on it.
        return viewType == 0 ? new HomeViewHolder(view) : new HomeViewFooterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position <= modules.size() - 1) {
            // Module
            HomeViewHolder homeViewHolder = (HomeViewHolder) holder;

            Module module = modules.get(position);

            homeViewHolder.name.setText(module.getName());
            // Generate resource string name
            String resourceName = module.getName().toLowerCase().replace(" ", "");
            // Convert the resource string name to an actual resource identifier

            int resId = getDrawableIdentifier(resourceName);
            // Set the thumbnail
            homeViewHolder.thumbnail.setImageResource(resId);
        } else {
            // Footer
            HomeViewFooterHolder homeViewFooterHolder = (HomeViewFooterHolder) holder;

            homeViewFooterHolder.websiteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Show the action bar when leaving home
                    actionBar.show();

                    WebViewFragment wvf = WebViewFragment.newInstance("https://www.health-institute.example/");
                    wvf.title = "Example Health Institute Website";

                    FragmentHelper.replaceFragment(fragmentManager, wvf, R.id.content_frame_home, true);
                }
            });

            homeViewFooterHolder.submitFeedbackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "appsupport@health-institute.example", null));
                    // resolveActivity returns null when no installed app handles mailto, and
                    // starting the intent then would throw, so a toast is shown instead.
                    if (emailIntent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(Intent.createChooser(emailIntent, "Choose your mail application"));
                    } else {
                        Toast.makeText(context, "No email client found.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Getting text footer
            try {
                String copyright;
                PackageInfo mInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                int year = Calendar.getInstance().get(Calendar.YEAR);
                String yearString = String.valueOf(year);
                String versionString = mInfo.versionName;
                int versionCode = mInfo.versionCode;
                // Locale.ENGLISH keeps the year and build number in Western digits whatever the
                // device locale is.
                copyright = String.format(Locale.ENGLISH, "\u00a9 %s Example Health Institute\nVersion: %s Build: %d", yearString, versionString, versionCode);
                homeViewFooterHolder.bottomFooterText.setText(copyright);
            } catch (PackageManager.NameNotFoundException e) {
                // If the package lookup fails, the footer text keeps whatever the layout set.
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // The one extra item is the footer.
        return modules.size() + 1;
    }

    //Convert string to drawable ID
    private int getDrawableIdentifier(String resourceName) {
        // getIdentifier returns 0 when no drawable with that name exists in this package.
        return context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
    }
}
