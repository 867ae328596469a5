package com.tl.beeshow;

import io.flutter.embedding.android.FlutterActivity;

/**
 * The launcher activity. The FlutterActivity it extends creates the engine and registers the
 * plugins.
 */
public class MainActivity extends FlutterActivity {
}
