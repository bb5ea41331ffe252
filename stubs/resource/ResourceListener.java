// Stand-in for AndroidX WebKit's WebView provider adapter (androidx.webkit.internal).
package resource;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.*;

public interface ResourceListener {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    ProxyControllerBoundaryInterface getProxyController();

    ServiceWorkerControllerBoundaryInterface getServiceWorkerController();

    StaticsBoundaryInterface getStatics();

    TracingControllerBoundaryInterface getTracingController();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    String[] fetchSupportedFeatures();
}
