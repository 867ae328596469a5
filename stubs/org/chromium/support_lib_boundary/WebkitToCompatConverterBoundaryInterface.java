// Stand-in for the WebView support library's webkit-to-compat converter boundary interface.
package org.chromium.support_lib_boundary;

public interface WebkitToCompatConverterBoundaryInterface {
}
