/*
 * Uses AppDriver to launch the app, read visible texts and tap, then draws the window's decor view
 * into a bitmap with native graphics so the PNG holds real pixels. The grid is printed position by
 * position. Each step of the path is followed by a fixed idle before that screen's texts and title
 * are printed. The screenshot is taken last, so it shows the final screen of the path, or the home
 * grid when no path is given.
 */
package edu.brareren;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.mobile.R;
import edu.brareren.mobile.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (see README): runs the stub server, launches the app's launcher activity under
 * Robolectric, prints the home grid, optionally walks a path of taps given as
 * -Dstart.path="Module,Row,Row" and prints what that screen shows, then writes target/start.png.
 * Kept out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class Start {

    @Test
    public void start() throws Exception {
        HomeActivity activity = AppDriver.launch();
        System.out.println("Stub server: " + AppDriver.server().baseUrl());
        RecyclerView grid = activity.findViewById(R.id.recycler_view_home);
        System.out.println("Home grid:");
        // A RecyclerView only binds holders for positions on screen, so each position is scrolled
        // to and the looper idled before its holder is asked for.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            AppDriver.idle();
            TextView name = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.text_view_home_module_name);
            if (name != null) System.out.println("  " + name.getText());
        }
        // Returns the grid to its top so the screenshot of an empty path starts at the first
        // module.
        grid.scrollToPosition(0);
        String path = System.getProperty("start.path", "");
        // An empty property gives no steps; "Library, Hours" splits into two steps, trimmed below
        // to "Library" and "Hours".
        String[] steps = path.isEmpty() ? new String[0] : path.split(",");
        for (int i = 0; i < steps.length; i++) {
            // Only the first step names a home grid module; later steps are row texts on the
            // screens that follow.
            if (i == 0) AppDriver.openModule(activity, steps[i].trim());
            else AppDriver.tap(activity, steps[i].trim());
            // Idles for a full two seconds instead of waiting on a condition, because nothing says
            // what the next screen will show; answers posted to the main looper are handled during
            // this loop.
            long end = System.currentTimeMillis() + 2000;
            while (System.currentTimeMillis() < end) {
                AppDriver.idle();
                Thread.sleep(50);
            }
            System.out.println("After tapping " + steps[i].trim() + " (title: " + activity.getSupportActionBar().getTitle() + "):");
            // Texts spanning lines are joined with " / " so each shown text prints on one line.
            for (String text : AppDriver.texts(activity)) System.out.println("  " + text.replace("\n", " / "));
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target directory, so it must exist before this
        // runs.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
