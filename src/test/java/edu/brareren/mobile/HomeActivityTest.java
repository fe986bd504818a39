package edu.brareren.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.AppDriver;
import edu.brareren.mobile.activities.HomeActivity;
import edu.brareren.mobile.models.Module;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void gridShowsEveryModuleAndTheFooterShowsTheVersion() {
        HomeActivity activity = AppDriver.launch();
        RecyclerView grid = activity.findViewById(R.id.recycler_view_home);
        List<String> shown = new ArrayList<>();
        String footer = null;
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            AppDriver.idle();
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            TextView name = holder.itemView.findViewById(R.id.text_view_home_module_name);
            if (name != null) {
                shown.add(name.getText().toString());
            } else {
                footer = ((TextView) holder.itemView.findViewById(R.id.text_view_bottom_text)).getText().toString();
            }
        }
        List<String> expected = new ArrayList<>();
        for (Module module : Module.createList()) expected.add(module.getName());
        assertEquals(expected, shown);
        assertTrue(footer, footer.contains("Version: 2.1.12 Build: 223"));
    }
}
