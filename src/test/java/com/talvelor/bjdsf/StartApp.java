package com.talvelor.bjdsf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** Runs the app: mvn -q test -Dtest=StartApp -Dcalls=FILE, FILE holding lines "interface {json}". */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Makes a call as the game's script does, then lets the main looper run ten seconds. */
    static void call(String name, String message) {
        // This throws NullPointerException when no interface has that name.
        EgretConstant.nativeAndroid.interfaces.get(name).callback(message);
        // Ten seconds is long enough for the splash stub's three one-second ticks and its dismiss.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /** Launches the next activity the app started, as Android would, and lets it run ten seconds. */
    static Activity launchStarted(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // setup runs create, start, resume and visible, as a real launch would.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return activity;
    }

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Paths.get throws NullPointerException when -Dcalls is not given.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank()) {
                continue;
            }
            // This splits at the first space only, so the JSON may contain spaces. A line with no
            // space makes call[1] throw.
            String[] call = line.trim().split(" ", 2);
            call(call[0], call[1]);
            // Launches every activity the call started, one by one, until none is left.
            for (Activity started; (started = launchStarted(main)) != null; ) {
                System.out.println(started.getLocalClassName() + (started.isFinishing() ? " finished" : " running"));
            }
        }
        System.out.println("The game received:");
        EgretConstant.nativeAndroid.received.forEach(System.out::println);
    }
}
