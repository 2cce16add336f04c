package com.zenvidex.barnaparichay;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import learningserver.LearningServer;

/**
 * What the tests share: a fresh phone for each test (the start's phone's part and an empty
 * database), the learning server's replacement on one loopback port for the whole run, with a data
 * folder that the tests fill.
 */
public final class Host {
    private static final Path SERVER_DATA = createTempFolder();
    private static LearningServer server;
    private static int port;

    private Host() {
    }

    private static Path createTempFolder() {
        try {
            return Files.createTempDirectory("learning-server");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Called before each test: the phone's part, an empty database, and the server up.
     */
    public static void phone() throws Exception {
        Launcher.phonesPart();
        System.clearProperty("firebase.database.export");
        Field instance = FirebaseDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        if (server == null) {
            server = new LearningServer(SERVER_DATA, port);
            port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
            System.setProperty("barnaparichay.base.url", server.baseUrl());
        }
    }

    /**
     * Stops the server until the next phone(), which starts it again on the same port.
     */
    public static void stopServer() {
        server.stop();
        server = null;
    }

    /**
     * Puts count copies of a picture in the server's folder for a lesson; 0 empties it.
     */
    public static void serve(String lesson, int count) throws IOException {
        Path folder = SERVER_DATA.resolve("Image").resolve(lesson);
        Files.createDirectories(folder);
        try (var files = Files.list(folder)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.delete(file);
            }
        }
        for (int i = 0; i < count; i++) {
            Files.copy(Paths.get("src/main/res/drawable/logo.png"), folder.resolve(i + ".png"));
        }
    }

    /**
     * Saves the banner and interstitial units as the splash does, and reads a screen's banner unit.
     */
    public static void adUnits() {
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_ad_unit", Context.MODE_PRIVATE).edit()
                .putString("Banner", "sample-banner-unit").putString("Interstitial", "sample-interstitial-unit").commit();
    }

    public static String banner(Activity activity, int id) {
        return ((AdView) activity.findViewById(id)).getAdUnitId();
    }

    public static <T extends Activity> T start(Class<T> activity) {
        return Robolectric.buildActivity(activity, new Intent()).setup().get();
    }

    /**
     * Runs the main thread until the condition holds, while other threads (OkHttp, Picasso) work.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Creates and binds every row of a list through its adapter, visible on screen or not, once
     * the screen shows some of them.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List<View> rows(RecyclerView recyclerView) {
        shadowOf(getMainLooper()).idle();
        if (recyclerView.getChildCount() == 0) {
            throw new AssertionError("no row on screen");
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }
}
