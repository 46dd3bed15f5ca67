/*
 * Base class for the Robolectric tests. Before each test it empties the project folder and serves
 * a fresh copy of the sample page from a temporary folder. It points the app at that server
 * through the swipepoint.server system property and resets the static flags that would otherwise
 * carry one test's state into the next. After each test it stops the server and clears the
 * property. waitFor drives the main looper while it polls, so callbacks posted from worker threads
 * get to run.
 */
package com.zaltatix.swipepoint;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.zaltatix.swipepoint.device.DeviceManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import swipeserver.SwipeServer;

/**
 * Runs each test in a new application, against a server stand-in on 127.0.0.1 that serves a copy of
 * the sample event (event id 1) and takes the pass key PASS_KEY. The device's storage,
 * /mnt/sdcard/project, starts empty.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    static final String PASS_KEY = "kiosk-key";
    static final File PROJECT = new File("/mnt/sdcard/project");

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();
    AppBackground app;
    SwipeServer server;
    File eventFolder;

    @Before
    public void startServer() throws IOException {
        // deleteDirectory is given the child names of a folder, or an empty array for a plain
        // file.
        for (File file : PROJECT.listFiles()) {
            new EventTools().deleteDirectory(file, file.isDirectory() ? file.list() : new String[0]);
        }
        eventFolder = temporaryFolder.newFolder("event");
        // The page is copied so the server works on a per-test folder and the stub file stays
        // unchanged.
        Files.copy(new File("stubs/server/event/index.html").toPath(), new File(eventFolder, "index.html").toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Port 0 lets the server take a free port, which server.url() then reports. The other
        // arguments set the pass key, the served folder, event id 1, reader id 7 (which the tests
        // read back as virtual_reader_id), the load page and the event config.
        server = new SwipeServer(0, PASS_KEY, eventFolder, 1, 7, "index.html", "{\"text_colour\":\"red\"}");
        System.setProperty("swipepoint.server", server.url());
        // The state one application leaves in AppBackground's statics.
        AppBackground.context = null;
        AppBackground.pushContext = null;
        AppBackground.isAutoRefreshRunning = false;
        AppBackground.isAutoRefreshingPushRunning = false;
        AppBackground.isPushingRightNow = false;
        AppBackground.wasRefreshManuallyCancelled = false;
        MainActivity.isVisible = false;
        app = (AppBackground) RuntimeEnvironment.getApplication();
        // A device always has the sticky battery broadcast.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("swipepoint.server");
    }

    /**
     * Registers the device with the server stand-in and stores it, as MACCallbackHandler does.
     */
    void registerDevice() {
        server.devices.add("AA-BB");
        new DeviceManager(app).createAndStoreDevice("AA-BB", PASS_KEY);
    }

    /**
     * Runs the main looper until the condition holds, while the HTTP and AsyncTask threads work.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The wait lasts ten seconds in all. The looper is idled before every check so main-thread
        // callbacks have run, and a timeout fails the test with an AssertionError.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
