/*
 * For each insets pass, decides whether the status guard view shows and how much top inset reaches
 * the content. This keeps the guard in step with the action mode bar's visibility.
 */
package app.platform.bridge;

import android.graphics.Rect;
import android.view.View;

import viewcompat.WindowInsetsCompat;

/**
 * Keeps the status guard behind the action mode bar. The guard shows while the bar is visible and
 * the top inset is positive.
 */
public final class InsetsCalculator {
    public final View actionModeBar;
    public final View statusGuard;
    public final boolean overlayActionMode;

    public InsetsCalculator(View actionModeBar, View statusGuard, boolean overlayActionMode) {
        this.actionModeBar = actionModeBar;
        this.statusGuard = statusGuard;
        this.overlayActionMode = overlayActionMode;
    }

    /**
     * Returns the top inset to pass on: none while the guard shows under a bar that does not
     * overlay the content. The insets are read when given, else the rect.
     */
    public int updateStatusGuard(Rect rect, WindowInsetsCompat insets) {
        // Insets win over the rect whenever both are given.
        int top = insets != null ? insets.getSystemWindowInsetTop() : rect.top;
        boolean show = actionModeBar.getVisibility() == View.VISIBLE && top > 0;
        statusGuard.setVisibility(show ? View.VISIBLE : View.GONE);
        // Example with the bar visible and a top of 24: a bar that does not overlay returns 0, and
        // an overlaying bar returns 24. With the bar hidden or a top of 0, the guard is gone and
        // top passes through unchanged.
        return show && !overlayActionMode ? 0 : top;
    }
}
