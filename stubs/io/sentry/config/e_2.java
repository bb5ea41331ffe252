// Stand-in for an obfuscated class in the Sentry SDK (io.sentry.config), used for Flutter's
// DeviceOrientation names by enums.Ordinals value.
package io.sentry.config;

public final class e_2 {
    private static final String[] NAMES = {"DeviceOrientation.portraitUp", "DeviceOrientation.portraitDown", "DeviceOrientation.landscapeLeft", "DeviceOrientation.landscapeRight"};

    public static String f(int value) {
        return NAMES[enums.Ordinals.ordinal(value)];
    }
}
