/*
 * Answers a WebView's request to open a new window by handing back a fresh WebView whose client
 * sends any navigation to the original view. With no delegate set, it refuses the request by
 * returning false.
 */
package app.bridge2;

import android.content.Context;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PopupChromeClient extends WebChromeClient {
    public WebViewClient delegate;

    @Override
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        Context context = webView.getContext();
        if (delegate == null) {
            return false;
        }
        WebView bridge = new WebView(context);
        bridge.setWebViewClient(new DelegatingWebViewClient(this, webView));

        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(bridge);
        resultMsg.sendToTarget();
        return true;
    }
}
