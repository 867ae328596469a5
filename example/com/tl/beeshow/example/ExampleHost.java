package com.tl.beeshow.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tl.beeshow.MainActivity;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The host's part: starts MainActivity, then plays the Dart side. Reads the calls file named by
 * the system property "calls" (one call a line: channel, method, JSON arguments), sends each call,
 * and prints each reply and each call the plugins send back to Dart. When a call has shown the
 * phone-login page, it prints where the page's login button was laid out and presses it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    @Test
    public void run() throws Exception {
        // The auth page's layout passes ask for a new layout on every pass: frames run only as
        // the clock moves, 16 ms a step.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor().getPeer();
        Set<String> listened = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("\\s+", 3);
            String channelName = parts[0];
            MethodChannel channel = new MethodChannel(dart, channelName);
            if (listened.add(channelName)) {
                // The Dart side's handler: prints what the plugins send back and answers null.
                channel.setMethodCallHandler((call, result) -> {
                    System.out.println("  <= to Dart " + channelName + " " + call.method + " " + call.arguments);
                    result.success(null);
                });
            }
            Object arguments = parts.length > 2 ? toJava(new JSONTokener(parts[2]).nextValue()) : null;
            System.out.println("-> " + channelName + " " + parts[1] + " " + arguments);
            boolean[] replied = {false};
            channel.invokeMethod(parts[1], arguments, new MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    replied[0] = true;
                    System.out.println("  <- success " + result);
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    replied[0] = true;
                    System.out.println("  <- error " + errorCode + ": " + errorMessage + (errorDetails == null ? "" : " " + errorDetails));
                }

                @Override
                public void notImplemented() {
                    replied[0] = true;
                    System.out.println("  <- notImplemented");
                }
            });
            await(replied);
            View login = activity.getWindow().getDecorView().findViewById(activity.getResources().getIdentifier("authsdk_login_view", "id", activity.getPackageName()));
            if (!replied[0] && login != null) {
                int[] at = new int[2];
                login.getLocationOnScreen(at);
                System.out.println("  (auth page shown; login button laid out at " + at[0] + "," + at[1] + ", " + login.getWidth() + "x" + login.getHeight() + "; the user presses it)");
                login.performClick();
                await(replied);
            }
            if (!replied[0]) {
                System.out.println("  <- (no reply yet)");
            }
        }
    }

    /** Replies may come from started activities, the main looper or other threads. */
    private static void await(boolean[] replied) throws InterruptedException {
        for (int i = 0; i < 40 && !replied[0]; i++) {
            runPending();
            if (!replied[0]) {
                Thread.sleep(50);
            }
        }
        runPending();
    }

    /** Runs the main looper and starts, as Android would, each activity the app asked for. */
    private static void runPending() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            System.out.println("  (activity started: " + intent + ")");
            if (intent.getComponent() != null) {
                try {
                    Class<?> cls = Class.forName(intent.getComponent().getClassName());
                    Robolectric.buildActivity(cls.asSubclass(android.app.Activity.class), intent).setup();
                } catch (ClassNotFoundException e) {
                    System.out.println("  (not in this app: " + intent.getComponent().getClassName() + ")");
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** JSON values as the Flutter codec hands them over: maps, lists, strings, numbers, booleans, null. */
    private static Object toJava(Object json) throws Exception {
        if (json == JSONObject.NULL) {
            return null;
        } else if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(object.get(key)));
            }
            return map;
        } else if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.get(i)));
            }
            return list;
        }
        return json;
    }
}
