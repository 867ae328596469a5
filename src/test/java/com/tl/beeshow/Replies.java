package com.tl.beeshow;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;

/** The Dart side of a call: each reply in order, a success value, [code, message, details] or "notImplemented". */
public final class Replies extends ArrayList<Object> implements MethodChannel.Result {

    /** Sends a call over a channel of the activity's engine, as Dart does, and runs the main looper. */
    public static Replies call(MainActivity activity, String channel, String method, Object arguments) {
        Replies replies = new Replies();
        new MethodChannel(activity.getFlutterEngine().getDartExecutor().getPeer(), channel).invokeMethod(method, arguments, replies);
        shadowOf(Looper.getMainLooper()).idle();
        return replies;
    }

    public void success(Object result) { add(result); }
    public void error(String code, String message, Object details) { add(Arrays.asList(code, message, details)); }
    public void notImplemented() { add("notImplemented"); }
}
