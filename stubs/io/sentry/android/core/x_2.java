// Stand-in for an obfuscated class of the Sentry Android SDK (io.sentry.android.core) that owns
// the holder.
package io.sentry.android.core;

public class x_2 {
}
