// Stand-in for Cloud Storage for Firebase's network constants.
package network;

import android.net.Uri;

public final class Endpoints {
    public static final Uri DEFAULT_BASE = Uri.parse("https://firebasestorage.googleapis.com/v0");
}
