// Stand-in for AndroidX core's font provider result (androidx.core.provider): one font file
// offered by a provider, with its weight and italic flag.
package fontrequest;

import android.net.Uri;

public final class FontFileInfo {
    public final Uri uri;
    public final int weight;
    public final boolean italic;

    public FontFileInfo(Uri uri, int weight, boolean italic) {
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
    }
}
