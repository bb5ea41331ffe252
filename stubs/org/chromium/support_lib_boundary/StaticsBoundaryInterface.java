// Stand-in for an AndroidX WebKit boundary interface (org.chromium.support_lib_boundary).
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
