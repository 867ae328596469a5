// Stand-in for a Flutter system-channel plugin's method-call handler (kinds as the built app numbers them): 22 process text, 29 a platform service.
package handlers;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.holder.MultiTypeHolder;

import connectivity.ConnectionSource;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public final class CallHandler implements MethodChannel.MethodCallHandler {
    public final int kind;
    public final MultiTypeHolder owner;

    public CallHandler(int kind, MultiTypeHolder owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (kind == 29) {
            result.success(((ConnectionSource) owner.target).call(call.method, call.arguments));
            return;
        }
        switch (call.method) {
            case "ProcessText.queryTextActions": {
                // Activities that take ACTION_PROCESS_TEXT, by class name, with their labels.
                PackageManager packageManager = (PackageManager) owner.target;
                Intent intent = new Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
                HashMap<String, String> actions = new HashMap<>();
                for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
                    actions.put(info.activityInfo.name, info.loadLabel(packageManager).toString());
                }
                result.success(actions);
                return;
            }
            case "ProcessText.processTextAction":
                // No activity is bound to the plugin here.
                result.error("error", "Plugin not bound to an Activity", null);
                return;
            default:
                result.notImplemented();
        }
    }
}
