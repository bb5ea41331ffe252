// Stand-in for AndroidX WebKit's boundary interface (org.chromium.support_lib_boundary): the
// WebView provider's factory; it returns raw provider objects.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

public interface WebViewProviderFactoryBoundaryInterface {
    Object createWebView(WebView webView);

    Object getProxyController();

    Object getServiceWorkerController();

    Object getStatics();

    Object getTracingController();

    Object getWebkitToCompatConverter();

    String[] getSupportedFeatures();
}
