// Stand-in for a Flutter system channel's method-call handler (kinds as the built app numbers them): kind 24 is the localization channel's, others hand calls to the handler set in callback.
package dispatch;

import android.content.Context;

import app.holder.MultiTypeHolder;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class CallbackHolder implements MethodChannel.MethodCallHandler {
    public final int kind;
    public final Object owner;
    /** The plugin's handler the calls go to (kinds other than 24). */
    public Object callback;

    public CallbackHolder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (kind != 24) {
            if (callback == null) {
                result.notImplemented();
            } else {
                ((MethodChannel.MethodCallHandler) callback).onMethodCall(call, result);
            }
            return;
        }
        // The localization channel answers only once a plugin (its context, in payload) is set.
        Context context = (Context) ((MultiTypeHolder) owner).payload;
        if (context == null) {
            return;
        }
        if (!"Localization.getStringResource".equals(call.method)) {
            result.notImplemented();
            return;
        }
        String key = call.argument("key");
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        result.success(id != 0 ? context.getString(id) : null);
    }
}
