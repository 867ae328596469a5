// Stand-in for androidx webkit's WebViewProviderFactory.
package webview;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Only three getters here; the androidx webkit factory also creates WebViews.
 */
public interface ProviderFactoryAccess {
    String[] getSupportedFeatures();

    StaticsBoundaryInterface getStatics();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
