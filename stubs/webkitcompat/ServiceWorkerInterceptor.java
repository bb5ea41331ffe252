// Stand-in for AndroidX WebKit's service worker client (androidx.webkit): answers a request, or
// null.
package webkitcompat;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public interface ServiceWorkerInterceptor {
    WebResourceResponse shouldInterceptRequest(WebResourceRequest request);
}
