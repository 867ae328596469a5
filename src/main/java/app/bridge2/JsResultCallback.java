/*
 * Completes a pending WebView JavaScript dialog once an asynchronous answer arrives as a
 * ResultBox. The kind picks the dialog: 0 is a yes/no choice, 1 only needs confirming, and any
 * other kind is a prompt that carries text. On failure the error is logged through
 * PurchaseBridge.logError instead of answering the dialog.
 */
package app.bridge2;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class JsResultCallback implements Function1<Object, Object> {
    public final int kind;
    public final ChromeClientHost owner;
    public final JsResult result;

    public JsResultCallback(ChromeClientHost owner, JsResult result, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                ResultBox box = (ResultBox) value;
                if (box.failed) {
                    PurchaseBridge bridge = this.owner.proxyApi.registrar;
                    Throwable error = box.error;
                    Objects.requireNonNull(error);
                    // getClass() only dereferences the bridge, so a null registrar throws
                    // NullPointerException here; logError itself is static.
                    bridge.getClass();
                    PurchaseBridge.logError(error);
                } else {
                    // Only Boolean.TRUE confirms; false, null or any non-Boolean payload cancels.
                    boolean approved = Boolean.TRUE.equals(box.payload);
                    if (approved) {
                        this.result.confirm();
                    } else {
                        this.result.cancel();
                    }
                }
                return null;
            }
            case 1: {
                ResultBox rb = (ResultBox) value;
                if (rb.failed) {
                    PurchaseBridge bridge = this.owner.proxyApi.registrar;
                    Throwable error = rb.error;
                    Objects.requireNonNull(error);
                    bridge.getClass();
                    PurchaseBridge.logError(error);
                } else {
                    this.result.confirm();
                }
                return null;
            }
            default: {
                // The cast comes before the failure check, so a default kind built with a plain
                // JsResult throws ClassCastException even on a failed box.
                JsPromptResult prompt = (JsPromptResult) this.result;
                ResultBox rb = (ResultBox) value;
                if (rb.failed) {
                    PurchaseBridge bridge = this.owner.proxyApi.registrar;
                    Throwable error = rb.error;
                    Objects.requireNonNull(error);
                    bridge.getClass();
                    PurchaseBridge.logError(error);
                } else {
                    String input = (String) rb.payload;
                    // A null string cancels the prompt, while an empty string still confirms it
                    // with empty text.
                    if (input != null) {
                        prompt.confirm(input);
                    } else {
                        prompt.cancel();
                    }
                }
                return null;
            }
        }
    }
}
