// Stand-in for the Sentry SDK's stack trace (io.sentry.protocol): the frames and a snapshot flag.
package io.sentry.protocol;

import java.util.List;

public final class y_2 {
    public final List frames;
    public Boolean c;

    public y_2(List frames) {
        this.frames = frames;
    }
}
