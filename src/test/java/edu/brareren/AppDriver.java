package edu.brareren;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.mobile.R;
import edu.brareren.mobile.activities.HomeActivity;
import edu.brareren.stubs.CampusStubServer;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user does: starts the stub server once, launches the launcher activity,
 * taps rows by their text and waits for answers posted to the main looper.
 */
public class AppDriver {
    private static CampusStubServer server;
    private static HttpServer fixed;
    private static volatile int fixedStatus;
    private static volatile String fixedBody;

    public static synchronized CampusStubServer server() {
        if (server == null) {
            try {
                server = CampusStubServer.start();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        System.setProperty("edu.brareren.api", server.baseUrl());
        return server;
    }

    /** Points the app at a server answering every request with this status and body; launch() points it back at the stub. */
    public static synchronized void answerAll(int status, String body) {
        fixedStatus = status;
        fixedBody = body;
        if (fixed == null) {
            try {
                fixed = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            fixed.createContext("/", ex -> {
                byte[] bytes = fixedBody.getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json");
                ex.sendResponseHeaders(fixedStatus, bytes.length);
                ex.getResponseBody().write(bytes);
                ex.close();
            });
            fixed.start();
        }
        System.setProperty("edu.brareren.api", "http://127.0.0.1:" + fixed.getAddress().getPort());
    }

    /** Starts the stub server and the activity that the manifest declares as the launcher. */
    public static HomeActivity launch() {
        server();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("edu.brareren.mobile");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Every text shown under the content frame, in layout order. */
    public static List<String> texts(HomeActivity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.findViewById(R.id.content_frame_home), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The address the web view under the content frame was last asked to load. */
    public static String loadedUrl(HomeActivity activity) {
        waitUntil("a web view", () -> first(activity.findViewById(R.id.content_frame_home), WebView.class) != null);
        return shadowOf(first(activity.findViewById(R.id.content_frame_home), WebView.class)).getLastLoadedUrl();
    }

    /** Binds the rows of the list under the content frame again, as scrolling back or a refresh does. */
    public static void rebind(HomeActivity activity) {
        first(activity.findViewById(R.id.content_frame_home), RecyclerView.class).getAdapter().notifyDataSetChanged();
        idle();
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    public static boolean shows(HomeActivity activity, String text) {
        return texts(activity).contains(text);
    }

    /** Waits for a row showing text, then taps that row of its list. */
    public static void tap(HomeActivity activity, String text) {
        waitUntil("'" + text + "' in " + texts(activity), () -> find(activity.findViewById(R.id.content_frame_home), text) != null);
        View view = find(activity.findViewById(R.id.content_frame_home), text);
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        (row.getParent() instanceof RecyclerView ? row : view).performClick();
        idle();
    }

    /** The list row (a child of its RecyclerView) that shows text. */
    public static View rowOf(HomeActivity activity, String text) {
        View row = find(activity.findViewById(R.id.content_frame_home), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** The drawable resource shown by the left image of the list row that shows text. */
    public static int iconOf(HomeActivity activity, String text) {
        ImageView image = rowOf(activity, text).findViewById(R.id.image_button_left);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Taps a home grid module by name, scrolling the grid to it first. */
    public static void openModule(HomeActivity activity, String name) {
        RecyclerView grid = activity.findViewById(R.id.recycler_view_home);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            TextView label = holder == null ? null : holder.itemView.findViewById(R.id.text_view_home_module_name);
            if (label != null && name.contentEquals(label.getText())) {
                holder.itemView.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no module " + name);
    }

    private static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
