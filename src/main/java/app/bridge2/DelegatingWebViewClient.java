/*
 * Routes navigation from a popup WebView back to its parent WebView. Each URL the popup tries to
 * open is first offered to the outer client's delegate, and the parent loads it if the delegate
 * does not take it.
 */
package app.bridge2;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DelegatingWebViewClient extends WebViewClient {
    public final PopupChromeClient outer;
    public final WebView webView;

    public DelegatingWebViewClient(PopupChromeClient outer, WebView webView) {
        super();
        this.outer = outer;
        this.webView = webView;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView popupView, WebResourceRequest request) {
        WebViewClient delegate = this.outer.delegate;
        WebView parentWebView = this.webView;
        if (delegate.shouldOverrideUrlLoading(parentWebView, request)) {
            return true;
        }
        parentWebView.loadUrl(request.getUrl().toString());
        // Returns true on both paths, so the popup never loads a page itself.
        return true;
    }
}
