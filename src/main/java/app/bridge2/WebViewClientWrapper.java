/*
 * Forwards WebView callbacks off the WebView's own call: each override packs its arguments and a
 * kind number into a runnable and hands it to proxy.bridge.runOnMainThread. The kinds are counted
 * per runnable class: CallbackRunnable uses 0 and 1 here, ArgsCallbackRunnable 0 to 3.
 */
package app.bridge2;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The WebViewClient the webview plugin hands to a WebView: each callback is sent to Dart on the
 * main thread through its proxy's registrar.
 */
public final class WebViewClientWrapper extends WebViewClient {
    /**
     * The proxy API that made this client; its bridge field is how every callback here reaches the
     * registrar.
     */
    public final WebViewClientProxy proxy;

    public WebViewClientWrapper(WebViewClientProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        proxy.bridge.runOnMainThread(new CallbackRunnable(this, view, request, 0));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        proxy.bridge.runOnMainThread(new CallbackRunnable(this, view, request, 1));
        // Returns false at once, before the posted runnable can run, so the WebView goes on
        // loading the URL itself and Dart only hears about the request.
        return false;
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        proxy.bridge.runOnMainThread(new ArgsCallbackRunnable(this, view, dontResend, resend, 0));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        proxy.bridge.runOnMainThread(new ArgsCallbackRunnable(this, view, handler, error, 1));
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        proxy.bridge.runOnMainThread(new ArgsCallbackRunnable(this, view, request, error, 2));
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        proxy.bridge.runOnMainThread(new ArgsCallbackRunnable(this, view, request, response, 3));
    }
}
